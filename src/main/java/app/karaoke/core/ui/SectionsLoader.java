package app.karaoke.core.ui;

import id.karaoke.singing.common.LoadState;
import id.karaoke.singing.data.models.Challenge;
import id.karaoke.singing.data.models.Wrappers;
import id.karaoke.singing.fragments.DiscoverFragment;

import java.util.List;

import u.a0;
import u.d_2;
import u.f_2;

/**
 * Takes the discover answer: its challenges go to the pager, and the request's state follows.
 */
public final class SectionsLoader implements f_2<Wrappers.Single<List<Challenge>>> {
    public final DiscoverFragment fragment;

    public SectionsLoader(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void b(d_2<Wrappers.Single<List<Challenge>>> call, a0<Wrappers.Single<List<Challenge>>> response) {
        if (response.a()) {
            fragment.viewModel.challenges.i(response.b.data);
            fragment.viewModel.state.i(LoadState.LOADED);
        } else {
            fragment.viewModel.state.i(LoadState.ERROR);
        }
    }

    @Override
    public final void a(d_2<Wrappers.Single<List<Challenge>>> call, Throwable t) {
        fragment.viewModel.state.i(LoadState.ERROR);
    }
}
