/*
 * Requests the discover clip sections one page at a time: SectionRepository's fetch passes the
 * page number it is given to ThreadApi.listClipSections and returns the call without starting it,
 * leaving that to the caller.
 */
package app.karaoke.core.data;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.data.models.ClipSection;
import id.karaoke.singing.data.models.Wrappers;
import id.karaoke.singing.data.sources.PageSourceFactory;

import retrofit2.Call;


public class SectionSources {

    /**
     * The discover clip sections, page by page.
     */
    public static class SectionRepository extends PageSourceFactory<ClipSection> {

        @Override
        public Call<Wrappers.Paginated<ClipSection>> fetch(int page) {
            return MainApplication.container.a(ThreadApi.class).listClipSections(page);
        }
    }
}
