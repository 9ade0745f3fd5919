/*
 * Reuses the shared list layout, sets the header title and fills a RecyclerView from a paged list.
 * That list is built on an anonymous PageSourceFactory whose fetch requests notification pages
 * through ThreadApi. The loading view is driven from the factory's sourceLiveData. Each loaded
 * list is handed to NotificationAdapter through NewsListObserver.
 */
package id.karaoke.singing.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.handlers.ItemFieldMapper;
import app.ui.handlers.NewsListObserver;
import app.ui.handlers.NotificationIdExtractor;
import app.ui.handlers.NotificationProfileClickListener;
import app.ui.handlers.HeaderBackClickListener;
import app.ui.handlers.WalletLoadingVisibilityObserver;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.R;
import id.karaoke.singing.common.SimpleItemCallback;
import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.data.models.Notification;
import id.karaoke.singing.data.models.Wrappers;
import id.karaoke.singing.data.sources.PageSourceFactory;

import retrofit2.Call;

/**
 * The signed-in user's notifications, newest first; a tap opens the profile of the user it is about.
 */
public class NotificationsFragment extends Fragment {

    @Override
    public View E0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public void V0(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.header_back).setOnClickListener(new HeaderBackClickListener(this));
        ((TextView) view.findViewById(R.id.header_title)).setText(R.string.notifications_label);
        // This screen has no extra actions, so the shared header's more button is hidden.
        view.findViewById(R.id.header_more).setVisibility(View.GONE);
        NotificationAdapter adapter = new NotificationAdapter();
        ((RecyclerView) view.findViewById(R.id.list)).setAdapter(adapter);
        // A new factory is built each time the view is created, so a recreated view loads the list
        // again from page 1.
        PageSourceFactory<Notification> factory = new PageSourceFactory<Notification>() {
            @Override
            public Call<Wrappers.Paginated<Notification>> fetch(int page) {
                return MainApplication.container.a(ThreadApi.class).listNotifications(page);
            }
        };
        d.j.b.f_2.q0(factory.sourceLiveData, ItemFieldMapper.INSTANCE).f(p0(), new WalletLoadingVisibilityObserver(view.findViewById(R.id.loading)));
        new d.y.g_2(ArchTaskExecutor.getIOThreadExecutor(), null, factory, new d.y.j_2.b(15, 15, true, 45, Integer.MAX_VALUE), ArchTaskExecutor.getMainThreadExecutor(), ArchTaskExecutor.getIOThreadExecutor())
                .b.f(p0(), new NewsListObserver(adapter));
    }

    public class NotificationAdapter extends d.y.k_2<Notification, RecyclerView.a0> {
        public final NotificationsFragment this$0 = NotificationsFragment.this;

        public NotificationAdapter() {
            super(new SimpleItemCallback<>(NotificationIdExtractor.INSTANCE));
        }

        @Override
        public RecyclerView.a0 onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is a plain holder around the item_row layout, so every bind looks its views
            // up again.
            return new RecyclerView.a0(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.a0 holder, int position) {
            Notification notification = c.a(position);
            ((TextView) holder.itemView.findViewById(R.id.title)).setText(notification.user.name);
            ((TextView) holder.itemView.findViewById(R.id.subtitle)).setText(notification.content);
            // A fresh listener is made on every bind and carries this row's notification, so a
            // reused holder never keeps an earlier row's notification.
            holder.itemView.setOnClickListener(new NotificationProfileClickListener(this, notification));
        }
    }
}
