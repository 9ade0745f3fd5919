/*
 * Handles the duet button on a clip screen. A logged-in user gets the duet/solo bottom sheet,
 * expanded, with its two buttons wired to the clip currently held by the fragment. A logged-out
 * user is shown the login sheet instead.
 */
package app.ui.handlers;

import android.view.View;

import app.listeners.DuetClickListener;
import app.listeners.SoloClickListener;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import id.karaoke.singing.R;
import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.data.models.Clip;

public final class DuetSheetClickListener implements View.OnClickListener {
  public final ClipFragment fragment;

  public DuetSheetClickListener(ClipFragment fragment) {
    this.fragment = fragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    if (fragment.mainViewModel.loggedIn) {
      MainActivity activity = (MainActivity) fragment.b1();
      Clip clip = fragment.clip;
      View sheet = activity.findViewById(R.id.duet_solo_sheet);
      BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);
      // Both listeners are created again on every click, so the sheet buttons always act on the
      // clip held by the fragment at click time and not on an earlier one.
      sheet.findViewById(R.id.duet).setOnClickListener(new DuetClickListener(activity, behavior, clip));
      sheet.findViewById(R.id.solo).setOnClickListener(new SoloClickListener(activity, behavior, clip));
      // 3 is the expanded state.
      behavior.K(3);
    } else {
      ((MainActivity) fragment.b1()).showLoginSheet();
    }
  }
}
