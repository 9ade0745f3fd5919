package app.common.core.data;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.data.models.Credit;
import id.karaoke.singing.data.models.Wrappers;
import id.karaoke.singing.data.sources.PageDataSource;

import u.d_2;

/**
 * The credits for sale, paged from the server.
 */
public class CreditDataSource extends PageDataSource<Credit> {

    @Override
    public d_2<Wrappers.Paginated<Credit>> fetch(int page) {
        return MainApplication.container.a(ThreadApi.class).listCredits(page);
    }

    /**
     * Makes the sources of the credit list; sourceLiveData holds the latest one.
     */
    public static class Factory extends d.y.e_2.Factory<Integer, Credit> {

        public final d.r.q_2<CreditDataSource> sourceLiveData = new d.r.q_2<>();

        @Override
        public CreditDataSource create() {
            CreditDataSource source = new CreditDataSource();
            sourceLiveData.k(source);
            return source;
        }
    }
}
