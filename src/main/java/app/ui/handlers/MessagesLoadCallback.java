package app.ui.handlers;

import app.base.core.data.MessageSources;
import id.karaoke.singing.fragments.MessagesFragment;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * class to manage load message callbacks
 */
public class MessagesLoadCallback implements Callback<ResponseBody> {

    public final MessagesFragment fragment;

    /**
     * constructor for MessagesLoadCallback
     *
     * @param fragment object of MessagesFragment
     */
    public MessagesLoadCallback(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * onFailure functionality for MessagesLoadCallback
     *
     * @param call the failed call
     * @param t    Throwable
     */
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // failures are ignored
    }

    /**
     * onResponse functionality for MessagesLoadCallback
     *
     * @param call     the finished call
     * @param response the server response
     */
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response != null) {
            int code = response.code();
        }

        // Only a successful response refreshes the list. A null response or an error code leaves
        // it untouched.
        if (response != null && response.isSuccessful()) {
            // d() may return null. In that case b() is skipped, but the refreshed flag is still
            // set.
            d.y.e_2 dataSource = fragment.viewModel.dataSourceFactory.sourceLiveData.d();
            if (dataSource != null) {
                dataSource.b();
            }
            fragment.activityModel.isEnabled = true;
        }
    }
}
