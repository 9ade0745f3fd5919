// Stand-in for AndroidX Fragment: a framework Fragment whose lifecycle calls run the short-named hooks (B0 onCreate, E0 onCreateView, V0 onViewCreated, T0 onStart, R0 onResume, N0 onPause, U0 onStop, F0 onDestroyView).
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class Fragment extends android.app.Fragment implements LifecycleOwner, ViewModelStoreOwner {

    /** arguments */
    public Bundle k;
    /** view */
    public View K;
    /** "super called" flag */
    public boolean I;

    private final Lifecycle lifecycle = new Lifecycle();
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private Lifecycle viewLifecycle;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /**
     * Each instance keeps its own store for its whole life, so a fragment re-created after a
     * configuration change starts with no view models, unlike AndroidX, where they survive it.
     */
    @Override
    public ViewModelStore D() {
        return viewModelStore;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        k = args;
    }

    public void i1(Bundle args) {
        setArguments(args);
    }

    /** requireActivity */
    public FragmentActivity b1() {
        FragmentActivity activity = (FragmentActivity) getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        // Unlike AndroidX requireActivity, which returns any FragmentActivity, this cast throws
        // ClassCastException when the activity is a FragmentActivity but not an AppCompatActivity.
        return (AppCompatActivity) activity;
    }

    /** requireArguments */
    public Bundle c1() {
        if (k == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        return k;
    }

    /** requireContext */
    public Context d1() {
        return b1();
    }

    /** isAdded */
    public boolean r0() {
        return isAdded();
    }

    public String n0(int resId) {
        return getString(resId);
    }

    /** startActivity */
    public void q1(android.content.Intent intent) {
        startActivity(intent);
    }

    public Resources i0() {
        return getResources();
    }

    /** getViewLifecycleOwner */
    public LifecycleOwner p0() {
        // AndroidX throws IllegalStateException here when the view is null; this stub instead
        // makes a CREATED lifecycle and wraps it in a new owner on each call.
        if (viewLifecycle == null) {
            viewLifecycle = new Lifecycle();
            viewLifecycle.set(Lifecycle.State.CREATED);
        }
        Lifecycle current = viewLifecycle;
        return () -> current;
    }

    public LifecycleOwner getViewLifecycleOwner() {
        return p0();
    }

    /** onActivityResult */
    public void w0(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        w0(requestCode, resultCode, data);
    }

    public void B0(Bundle savedInstanceState) {
    }

    public View E0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void V0(View view, Bundle savedInstanceState) {
    }

    public void T0() {
    }

    public void R0() {
    }

    public void N0() {
    }

    public void U0() {
    }

    public void F0() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        B0(savedInstanceState);
        lifecycle.set(Lifecycle.State.CREATED);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return E0(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        K = view;
        V0(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        K = getView();
    }

    @Override
    public void onStart() {
        super.onStart();
        T0();
        setState(Lifecycle.State.STARTED);
    }

    @Override
    public void onResume() {
        super.onResume();
        R0();
        setState(Lifecycle.State.RESUMED);
    }

    @Override
    public void onPause() {
        setState(Lifecycle.State.STARTED);
        super.onPause();
        N0();
    }

    @Override
    public void onStop() {
        setState(Lifecycle.State.CREATED);
        super.onStop();
        U0();
    }

    @Override
    public void onDestroyView() {
        if (viewLifecycle != null) {
            viewLifecycle.set(Lifecycle.State.DESTROYED);
            viewLifecycle = null;
        }
        super.onDestroyView();
        F0();
    }

    @Override
    public void onDestroy() {
        lifecycle.set(Lifecycle.State.DESTROYED);
        super.onDestroy();
    }

    private void setState(Lifecycle.State state) {
        lifecycle.set(state);
        if (getView() != null) {
            p0();
            viewLifecycle.set(state);
        }
    }
}
