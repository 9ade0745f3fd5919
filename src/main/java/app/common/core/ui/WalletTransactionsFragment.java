/*
 * Shows the user's transactions as a RecyclerView list. R0 builds a new EntryAdapter on every
 * call, handing it fetch to request a page by number from ThreadApi and bind to fill one row with
 * a transaction's description and amount.
 */
package app.common.core.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.R;
import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.data.models.Transaction;

import retrofit2.Call;


/**
 * The wallet's transactions tab: the balance changes, paged from the server, newest first.
 */
public class WalletTransactionsFragment extends Fragment {

    @Override
    public View E0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new RecyclerView(inflater.getContext());
    }

    /** Loads anew on each resume, showing payments made meanwhile. */
    @Override
    public void R0() {
        new EntryAdapter(item -> item, this::bind).show(this, (RecyclerView) K, this::fetch);
    }

    /**
     * The page number goes straight to listTransactions; which numbers are asked for is up to the
     * adapter.
     */
    public Call fetch(int page) {
        return MainApplication.container.a(ThreadApi.class).listTransactions(page);
    }

    /**
     * Casts item to Transaction, so a row handed any other object throws ClassCastException.
     */
    public void bind(View row, Object item) {
        Transaction transaction = (Transaction) item;
        ((TextView) row.findViewById(R.id.title)).setText(transaction.description);
        ((TextView) row.findViewById(R.id.value)).setText( "" + transaction.amount);
    }
}
