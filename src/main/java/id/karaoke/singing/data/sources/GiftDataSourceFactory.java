package id.karaoke.singing.data.sources;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.data.models.Item;
import id.karaoke.singing.data.models.Wrappers;

import u.d_2;

/**
 * Makes the sources of the gift list; source holds the latest one.
 */
public class GiftDataSourceFactory extends d.y.e_2.Factory<Integer, Item> {

    public final d.r.q_2<PageDataSource<Item>> source = new d.r.q_2<>();

    @Override
    public PageDataSource<Item> create() {
        PageDataSource<Item> dataSource = new PageDataSource<Item>() {
            @Override
            public d_2<Wrappers.Paginated<Item>> fetch(int page) {
                return MainApplication.container.a(ThreadApi.class).listItems(page);
            }
        };
        source.k(dataSource);
        return dataSource;
    }
}
