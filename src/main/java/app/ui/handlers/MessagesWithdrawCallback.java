package app.ui.handlers;

import android.widget.Toast;

import app.base.core.data.MessageSources;
import id.karaoke.singing.R;
import id.karaoke.singing.data.models.Message;
import id.karaoke.singing.data.models.Wrappers;
import id.karaoke.singing.fragments.MessagesFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * callback for a single message request that refreshes the messages list
 */
public class MessagesWithdrawCallback implements Callback<Wrappers.Single<Message>> {

    public final MessagesFragment fragment;

    /**
     * constructor for MessagesWithdrawCallback
     *
     * @param fragment object of MessagesFragment
     */
    public MessagesWithdrawCallback(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * onFailure functionality for MessagesWithdrawCallback
     *
     * @param call the failed call
     * @param t    Throwable
     */
    @Override
    public void onFailure(Call<Wrappers.Single<Message>> call, Throwable t) {
        if (fragment.r0()) {
            Toast.makeText(fragment.d1(), R.string.error_internet, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * onResponse functionality for MessagesWithdrawCallback
     *
     * @param call     the finished call
     * @param response the server response
     */
    @Override
    public void onResponse(Call<Wrappers.Single<Message>> call, Response<Wrappers.Single<Message>> response) {
        if (response != null) {
            int code = response.code();
        }

        // A null response is ignored entirely.
        if (response != null) {
            // On success the message in the body is never read. Only the data source's b() is
            // called and the list is marked refreshed.
            if (response.isSuccessful()) {
                // d() may return null. Then b() is skipped, but the refreshed flag below is still
                // set.
                d.y.e_2 dataSource = fragment.viewModel.dataSourceFactory.sourceLiveData.d();
                if (dataSource != null) {
                    dataSource.b();
                }
                fragment.activityModel.isEnabled = true;
            } else {
                // A 403 reloads the thread, so a block shows. Every other code shows the generic
                // error.
                if (response.code() == 403) {
                    fragment.loadThread();
                } else if (fragment.r0()) {
                    Toast.makeText(fragment.d1(), R.string.error_unknown, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
