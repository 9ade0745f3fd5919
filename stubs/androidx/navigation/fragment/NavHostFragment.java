// Stand-in for AndroidX NavHostFragment: the container that the NavController (r1()) shows destinations in; the graph comes from the app:navGraph attribute; as the default nav host (app:defaultNavHost) it takes the activity's Back.
package androidx.navigation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;

public class NavHostFragment extends Fragment {

    private int graphId;
    private boolean defaultNavHost;
    private NavController navController;

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("navGraph".equals(attrs.getAttributeName(i))) {
                graphId = attrs.getAttributeResourceValue(i, 0);
            } else if ("defaultNavHost".equals(attrs.getAttributeName(i))) {
                defaultNavHost = attrs.getAttributeBooleanValue(i, false);
            }
        }
    }

    @Override
    public View E0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's fragment tag gives the returned view its own id, so the destinations go in
        // a container inside it.
        FrameLayout frame = new FrameLayout(inflater.getContext());
        FrameLayout destinations = new FrameLayout(inflater.getContext());
        destinations.setId(View.generateViewId());
        frame.addView(destinations);
        navController = new NavController(this, destinations.getId(), graphId);
        if (defaultNavHost) {
            ((FragmentActivity) getActivity()).backHandler = navController::f;
        }
        return frame;
    }

    /** getNavController */
    public NavController r1() {
        return navController;
    }
}
