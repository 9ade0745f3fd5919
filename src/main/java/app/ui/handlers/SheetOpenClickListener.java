/*
 * Opens the clip fragment's sheet when the view is clicked.
 */
package app.ui.handlers;

import android.view.View;

public final class SheetOpenClickListener implements View.OnClickListener {
  public final ClipFragment fragment;

  public SheetOpenClickListener(ClipFragment fragment) {
    this.fragment = fragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    // All sheet setup is left to ClipFragment.openSheet; this listener holds only the fragment.
    fragment.openSheet();
  }
}
