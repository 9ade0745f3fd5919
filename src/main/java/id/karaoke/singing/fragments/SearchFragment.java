/*
 * Shows a search screen with a query field and two tabs, songs and users, over a ViewPager2. The
 * query text is read from a MainActivity.GiftViewModel obtained from b1() rather than this
 * fragment, so it is restored when the view is rebuilt. Text changes are debounced and handed to
 * SearchQueryHandler, and the resulting Rx subscription is collected in subscriptions and disposed
 * in F0. A banner is shown only when an advertisement is configured for the search banner
 * placement.
 */
package id.karaoke.singing.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import id.karaoke.singing.utils.AppHelpers;
import id.karaoke.singing.ads.BannerAd;

import app.ui.handlers.BannerViewCallback;
import app.ui.handlers.HeaderBackClickListener;
import app.common.core.ui.SearchQueryHandler;
import app.common.core.ui.SearchSongsFragment;
import app.common.core.ui.SearchTabConfigurator;
import app.common.core.ui.SearchUsersFragment;

import id.karaoke.singing.R;
import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.data.models.Advertisement;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchFragment extends Fragment {

    public static final int initialTab = 0;
    public MainActivity.GiftViewModel mainViewModel;
    public BannerAd bannerAd;
    /**
     * Every subscription made in V0 is added here so F0 can dispose it; otherwise the debounced
     * handler could keep firing after the view is gone.
     */
    public final List<Disposable> subscriptions = new ArrayList<>();

    @Override
    public void F0() {
        I = true;

        // Disposing and then clearing leaves the list empty, so a later V0 starts fresh and
        // nothing is disposed twice.
        for (Disposable subscription : subscriptions) {
            subscription.dispose();
        }

        subscriptions.clear();
    }

    @Override
    public void B0(Bundle savedInstanceState) {
        super.B0(savedInstanceState);

        // When no matching advertisement exists, bannerAd stays null and V0 skips the banner.
        Advertisement advertisement = AppHelpers.findAdvertisement("search", "banner");
        if (advertisement != null) {
            bannerAd = new BannerAd(advertisement);
        }

        // Built from b1() rather than this, so the GiftViewModel instance and its searchQuery are
        // not tied to this fragment's lifetime.
        mainViewModel = new ViewModelProvider(b1()).get(MainActivity.GiftViewModel.class);
    }

    @Override
    public View E0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void V0(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.header_back).setOnClickListener((new HeaderBackClickListener(this)));
        ((TextView) view.findViewById(R.id.header_title)).setText(R.string.search_label);
        view.findViewById(R.id.header_more).setVisibility(View.GONE);
        ViewPager2 viewPager = view.findViewById(R.id.pager);
        viewPager.setAdapter(new SearchPagerAdapter(this));
        TabLayout tabLayout = view.findViewById(R.id.tabs);
        new f.n.b.f.b0.c_2(tabLayout, viewPager, SearchTabConfigurator.INSTANCE)
                .a();
        TextInputLayout textInputLayout = view.findViewById(R.id.q);
        // Restores the last query so recreating the view does not blank the field.
        textInputLayout.getEditText().setText(mainViewModel.searchQuery.d());
        f.r.a.a<f.r.a.c.a> searchEvents = f.p.a.a.e(textInputLayout.getEditText());
        f.r.a.a.a_2 skippedEvents = searchEvents.new a_2();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = Schedulers.computation();
        // debounce passes an event only after 250 ms with no newer one, so quickly typing "abc"
        // yields a single event, which SearchQueryHandler then receives on the computation
        // scheduler, not the main thread.
        Disposable searchSubscription = skippedEvents.debounce(250L, unit, scheduler)
                .subscribe(new SearchQueryHandler(this));
        subscriptions.add(searchSubscription);
        // Without an advertisement found in B0 no banner is requested.
        if (bannerAd != null) {
            bannerAd.show(d1(), new BannerViewCallback(view));
        }
    }

    public static class SearchPagerAdapter extends FragmentStateAdapter {

        public SearchPagerAdapter(Fragment fragment) {
            super(fragment);
        }

        @Override
        public Fragment f(int position) {
            // Position 1 is users; every other position, in practice 0, is songs, matching the
            // count of 2 below.
            return position == 1 ? new SearchUsersFragment() : new SearchSongsFragment();
        }

        @Override
        public int getItemCount() {
            return 2;
        }

    }

}
