package app.karaoke.core.data;

import android.os.Bundle;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.data.models.Clip;
import id.karaoke.singing.data.models.Wrappers;
import id.karaoke.singing.data.sources.PageSourceFactory;

import u.d_2;

public class ClipSources {

    /**
     * The clips of the sections under "sections" in params, page by page.
     */
    public static class ClipSectionSource extends PageSourceFactory<Clip> {

        public final Bundle params;

        public ClipSectionSource(Bundle params) {
            this.params = params;
        }

        @Override
        public d_2<Wrappers.Paginated<Clip>> fetch(int page) {
            return MainApplication.container.a(ThreadApi.class).listClips(null, params.getIntegerArrayList("sections"), page);
        }
    }
}
