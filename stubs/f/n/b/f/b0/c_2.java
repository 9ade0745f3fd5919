// Stand-in for Material TabLayoutMediator (short name): makes a tab per pager page, configured by the strategy, and keeps tab and page in step.
package f.n.b.f.b0;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public class c_2 {

    /** TabConfigurationStrategy */
    public interface b {
        void a(TabLayout.Tab tab, int position);
    }

    private final TabLayout tabs;
    private final ViewPager2 pager;
    private final b strategy;

    public c_2(TabLayout tabs, ViewPager2 pager, b strategy) {
        this.tabs = tabs;
        this.pager = pager;
        this.strategy = strategy;
    }

    /** attach */
    public void a() {
        tabs.removeAllViews();
        for (int i = 0; i < pager.getAdapter().getItemCount(); i++) {
            strategy.a(tabs.newTab(), i);
        }
        tabs.select(pager.getCurrentItem());
        tabs.onTabSelected = pager::setCurrentItem;
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                tabs.select(position);
            }
        });
    }
}
