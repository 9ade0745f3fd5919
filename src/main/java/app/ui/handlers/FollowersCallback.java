/*
 * Retrofit callback for a FollowersFragment request whose outcome is not acted on. The constructor
 * keeps no reference to the fragment, a failure is ignored, and a response only has its status
 * code read.
 */
package app.ui.handlers;

import id.karaoke.singing.fragments.FollowersFragment;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowersCallback
implements Callback<ResponseBody> {
    public FollowersCallback(FollowersFragment followersFragment) {
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response != null) {
            int code = response.code();
        }
    }
}
