/*
 * Shows the wallet: a paged list of credit packs inside a bottom sheet, a two-tab pager for
 * purchase and transactions, and a balance fetch started each time R0 runs. Each credit row's buy
 * button gets a PurchaseCreditClickListener; launchPurchaseFlow queries the details of one Play
 * Store product id through the billing client and hands the outcome to PurchaseResponseHandler.
 * Purchases arriving in r1 are posted to DelayedPurchaseTask on handler 500 ms later. Rx
 * subscriptions collected in subscriptions are disposed in F0.
 */
package id.karaoke.singing.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.Purchase;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;

import d.b0.b.o_2;
import d.j.b.f_2;
import d.y.g_2;
import d.y.j_2;

import f.b.a.a.h_2;
import f.b.a.a.k_2;
import f.b.a.a.q_2;
import f.b.a.a.s_2;
import f.b.a.a.w;
import f.s.a.e_2;

import app.common.core.data.CreditDataSource;
import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.common.SimpleItemCallback;
import id.karaoke.singing.common.LoadState;

import app.ui.handlers.BalanceCallback;
import app.ui.handlers.CreditIdExtractor;
import app.ui.handlers.NewsListObserver;
import app.ui.handlers.HeaderBackClickListener;
import app.ui.handlers.ValueFieldMapper;
import app.common.core.ui.DelayedPurchaseTask;
import app.ui.handlers.PurchaseCreditClickListener;
import app.common.core.ui.PurchaseResponseHandler;
import app.common.core.ui.SheetCloseClickListener;
import app.common.core.ui.SheetOpenClickListener;
import app.ui.handlers.WalletLoadingVisibilityObserver;
import app.common.core.ui.WalletPurchaseFragment;
import app.common.core.ui.WalletTabConfigurator;
import app.common.core.ui.WalletTransactionsFragment;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.R;
import id.karaoke.singing.data.models.Credit;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public class WalletFragment extends Fragment implements h_2 {

    public static final int initialState = 0;
    public final List<Disposable> subscriptions = new ArrayList<>();
    /**
     * Created with the looper of the constructing thread; r1 posts the delayed purchase tasks on
     * it.
     */
    public final Handler handler = new Handler();
    /**
     * launchPurchaseFlow reads it and casts it to f.b.a.a.b, so it must be assigned before a
     * purchase is started.
     */
    public f.b.a.a.a billingClient;
    public WalletViewModel viewModel;

    @Override
    public void F0() {
        I = true;

        // Each subscription is disposed and the list emptied, so a later view starts fresh and
        // nothing is disposed twice.
        for (Disposable subscription : subscriptions) {
            subscription.dispose();
        }

        subscriptions.clear();
    }

    @Override
    public void B0(Bundle savedInstanceState) {
        super.B0(savedInstanceState);
        // Fragment-scoped, so the credit list and its load state outlive view recreation.
        viewModel = (new ViewModelProvider(this))
                .get(WalletViewModel.class);
    }

    @Override
    public View E0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wallet, container, false);
    }

    @Override
    public void V0(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.header_back).setOnClickListener((new HeaderBackClickListener(this)));
        ((TextView) view.findViewById(R.id.header_title)).setText(R.string.wallet_label);
        view.findViewById(R.id.header_more).setVisibility(View.GONE);
        View bottomSheet = view.findViewById(R.id.recharge_sheet);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // The sheet reuses the header layout; its back button gets a close icon and is handed to
        // SheetCloseClickListener with the sheet's behavior.
        ImageButton headerBackButton = bottomSheet.findViewById(R.id.header_back);
        headerBackButton.setImageResource(R.drawable.ic_baseline_close_24);
        headerBackButton.setOnClickListener(new SheetCloseClickListener(bottomSheetBehavior));
        ((TextView) bottomSheet.findViewById(R.id.header_title)).setText(R.string.recharge_label);
        bottomSheet.findViewById(R.id.header_more).setVisibility(View.GONE);
        CreditsAdapter creditsAdapter = new CreditsAdapter();
        RecyclerView creditsView = view.findViewById(R.id.credits);
        creditsView.setAdapter(creditsAdapter);
        creditsView.f(new o_2(d1(), RecyclerView.VERTICAL));
        // Each new paged list of credits goes to the adapter, and each load state drives the
        // loading view.
        viewModel.credits.f(p0(), new NewsListObserver(creditsAdapter));
        View loadingView = view.findViewById(R.id.loading);
        viewModel.networkState.f(p0(), new WalletLoadingVisibilityObserver(loadingView));
        // The add button opens the sheet through the same behavior the close button uses.
        view.findViewById(R.id.add).setOnClickListener(new SheetOpenClickListener(bottomSheetBehavior));
        // The pager and tabs are looked up through K rather than the view passed in.
        ViewPager2 viewPager = K.findViewById(R.id.pager);
        viewPager.setAdapter(new WalletPagerAdapter(this));
        TabLayout tabLayout = K.findViewById(R.id.tabs);
        new f.n.b.f.b0.c_2(tabLayout, viewPager, WalletTabConfigurator.INSTANCE)
                .a();
    }

    @Override
    public void R0() {
        I = true;

        FragmentActivity activity = b1();
        // A new dialog is built on each call, set to an indeterminate spinner with the progress
        // title, and passed with the fragment to BalanceCallback, so every R0 starts its own
        // wallet request.
        e_2 dialog = new e_2(activity);
        dialog.e(e_2.b.SPIN_INDETERMINATE);
        dialog.d(n0(R.string.progress_title));
        dialog.c(false);
        dialog.f();
        MainApplication.container.a(ThreadApi.class)
                .getWallet().enqueue(new BalanceCallback(this, dialog));
    }

    public void r1(f.b.a.a.e_2 billingResult, List<Purchase> pList) {
        // Only code 0 is handled; any other code, or a null purchase list, is ignored.
        switch (billingResult.a) {
            case 0:
                if (pList != null) {
                    for (Purchase purchase : pList) {
                        // One task per purchase runs 500 ms later on handler rather than inside
                        // this callback.
                        handler.postDelayed(new DelayedPurchaseTask(this, purchase), 500L);
                    }
                }
                break;
        }
    }

    public final void launchPurchaseFlow(Credit credit) {
        // singletonList is immutable, so it is copied into an ArrayList before use.
        List<String> skus = Collections.singletonList(credit.playStoreProductId);
        List<String> skuList = new ArrayList<>(skus);
        f.b.a.a.a client = this.billingClient;
        PurchaseResponseHandler listener = new PurchaseResponseHandler(this);
        f.b.a.a.b clientImpl = (f.b.a.a.b) client;
        f.b.a.a.e_2 result;

        // Queries the in-app SKU details; on failure the listener gets the error result directly
        if (!clientImpl.a()) {
            // When a() is false no query is made and q_2.k becomes the result passed at the end.
            result = q_2.k;
        } else if (TextUtils.isEmpty("inapp")) {
            int ignored = f.n.b.e.h.m.a.a;
            result = q_2.f_4;
        } else {
            List<s_2> skuDetailsParamsList = new ArrayList<>();

            for (String id : skuList) {
                // A null or empty product id aborts the whole call with an exception before
                // anything is queried, so credit.playStoreProductId must be set.
                if (TextUtils.isEmpty(id)) {
                    throw new IllegalArgumentException("SKU must be set.");
                }

                skuDetailsParamsList.add(new s_2(id, null));
            }

            // A non-null Future from c() means the query was scheduled, with 30000 ms and
            // w(listener) passed along, and the listener is answered later, so the method returns;
            // a null one falls back to clientImpl.e() as the immediate result.
            if ((Future) clientImpl.c(new k_2(clientImpl, "inapp", skuDetailsParamsList, null, listener), 30000L,
                    new w(listener)) != null) {
                return;
            }
            result = clientImpl.e();
        }

        // Every path that neither returned nor threw ends here, handing the listener one result
        // with a null detail list.
        listener.a(result, null);
    }

    /**
     * Same paging setup as ThreadsViewModel, backed by CreditDataSource.Factory, so networkState
     * follows the source the credit list pages from.
     */
    public static class WalletViewModel extends ViewModel {
        public final CreditDataSource.Factory sourceFactory;
        public final LiveData<LoadState> networkState;
        public final LiveData<j_2<Credit>> credits;

        public WalletViewModel() {
            super();
            Executor executor = ArchTaskExecutor.getIOThreadExecutor();
            j_2.b config = (new j_2.b(15, 15,
                    true, 15 * 3,
                    Integer.MAX_VALUE));
            sourceFactory = new CreditDataSource.Factory();
            networkState = f_2.q0(sourceFactory.sourceLiveData, ValueFieldMapper.INSTANCE);
            credits = (new g_2(executor, null, sourceFactory, config,
                    ArchTaskExecutor.getMainThreadExecutor(), executor))
                    .b;
        }

    }

    public static class WalletPagerAdapter extends FragmentStateAdapter {

        public WalletPagerAdapter(Fragment fragment) {
            super(fragment);
        }

        @Override
        public Fragment f(int position) {
            // Position 0 is the purchase page; any other, in practice 1, is transactions.
            return position == 0 ? new WalletPurchaseFragment() : new WalletTransactionsFragment();
        }

        @Override
        public int getItemCount() {
            return 2;
        }

    }

    public static class CreditViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView price;
        public TextView value;
        public Button buyButton;

        /**
         * Looks up the row's child views once so binding does not repeat findViewById.
         */
        public CreditViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            price = (TextView) itemView.findViewById(R.id.price);
            value = (TextView) itemView.findViewById(R.id.value);
            buyButton = (Button) itemView.findViewById(R.id.buy);
        }

    }

    public class CreditsAdapter extends d.y.k_2<Credit, RecyclerView.ViewHolder> {
        public final WalletFragment this$0 = WalletFragment.this;

        public CreditsAdapter() {
            // Rows are diffed through SimpleItemCallback keyed by CreditIdExtractor.
            super(new SimpleItemCallback<>(CreditIdExtractor.INSTANCE));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(WalletFragment.this.d1())
                    .inflate(R.layout.item_credit, parent, false);
            return new CreditViewHolder(itemView);
        }

        @Override
        @SuppressLint("")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CreditViewHolder itemHolder = (CreditViewHolder) holder;
            Credit credit = c.a(position);
            itemHolder.title.setText(credit.title);
            // Concatenating with "" passes text to setText; a bare int there would be read as a
            // string resource id.
            itemHolder.value.setText("" + credit.value);
            itemHolder.price.setText(credit.price);
            // Rebinding on every bind keeps a recycled row's buy button tied to the credit it now
            // shows.
            itemHolder.buyButton.setOnClickListener((new PurchaseCreditClickListener(this, credit)));
        }

    }

}
