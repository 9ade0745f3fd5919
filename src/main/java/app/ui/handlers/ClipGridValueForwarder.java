/*
 * Forwards each observed value to the clip grid adapter by casting it to d.y.j_2 and passing it to
 * d on the adapter's c field.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;

import id.karaoke.singing.fragments.ClipGridFragment;

public final class ClipGridValueForwarder implements Observer {
  public final ClipGridFragment.ClipGridAdapter holder;

  public ClipGridValueForwarder(ClipGridFragment.ClipGridAdapter holder) {
    this.holder = holder;
  }

  @Override
  public final void onChanged(Object obj) {
    // The adapter is handled through its d.y.k_2 type so that its c field can be reached.
    d.y.k_2 adapter = holder;
    adapter.c.d((d.y.j_2) obj);
  }
}
