package app.common.core.data;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.data.models.Credit;
import id.karaoke.singing.data.models.Wrappers;
import id.karaoke.singing.data.sources.PageSourceFactory;

import retrofit2.Call;


/**
 * The credits for sale, paged from the server.
 */
public class CreditDataSource {

    /**
     * Makes the sources of the credit list; sourceLiveData holds the latest one.
     */
    public static class Factory extends PageSourceFactory<Credit> {

        @Override
        public Call<Wrappers.Paginated<Credit>> fetch(int page) {
            return MainApplication.container.a(ThreadApi.class).listCredits(page);
        }
    }
}
