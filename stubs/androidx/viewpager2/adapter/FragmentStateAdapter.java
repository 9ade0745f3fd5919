// Stand-in for AndroidX FragmentStateAdapter: each page is a fragment (createFragment, or f under its short name) shown in the pager by the parent's child fragment manager.
package androidx.viewpager2.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter<RecyclerView.a0> {

    private final Fragment parent;

    public FragmentStateAdapter(Fragment parent) {
        this.parent = parent;
    }

    public Fragment createFragment(int position) {
        return f(position);
    }

    public Fragment f(int position) {
        throw new UnsupportedOperationException("createFragment is not implemented");
    }

    public void show(ViewPager2 pager, int position) {
        parent.getChildFragmentManager().beginTransaction()
                .replace(pager.getId(), createFragment(position))
                .commitAllowingStateLoss();
    }

    @Override
    public RecyclerView.a0 onCreateViewHolder(ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException("pages are fragments");
    }

    @Override
    public void onBindViewHolder(RecyclerView.a0 holder, int position) {
        throw new UnsupportedOperationException("pages are fragments");
    }
}
