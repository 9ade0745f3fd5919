package app.ui.paging;

import id.karaoke.singing.common.LoadState;
import id.karaoke.singing.data.entities.Draft;
import id.karaoke.singing.data.entities.DraftStore;

import java.util.List;

import androidx.lifecycle.MutableLiveData;

/**
 * Loads the saved drafts page by page (keyed by how many came before), newest first, and tells its
 * load state once each page is handed on.
 */
public class DraftsDataSource extends d.y.e_2<Integer, Draft> {

    public final MutableLiveData<LoadState> state = new MutableLiveData<>(LoadState.IDLE);

    @Override
    public void loadInitial(int loadSize, Callback<Integer, Draft> callback) {
        load(0, loadSize, callback);
    }

    @Override
    public void loadAfter(Integer offset, int loadSize, Callback<Integer, Draft> callback) {
        load(offset, loadSize, callback);
    }

    private void load(int offset, int loadSize, Callback<Integer, Draft> callback) {
        state.k(LoadState.LOADING);
        List<Draft> drafts = DraftStore.instance.list(offset, loadSize);
        callback.onResult(drafts, offset + drafts.size());
        state.k(LoadState.LOADED);
    }

    /**
     * Makes the draft sources; sourceLiveData holds the latest.
     */
    public static class Factory extends d.y.e_2.Factory<Integer, Draft> {

        public final MutableLiveData<DraftsDataSource> sourceLiveData = new MutableLiveData<>();

        @Override
        public DraftsDataSource create() {
            DraftsDataSource source = new DraftsDataSource();
            sourceLiveData.k(source);
            return source;
        }
    }
}
