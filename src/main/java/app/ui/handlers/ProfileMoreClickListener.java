/*
 * Shows a popup menu from the own profile's more button and navigates to the chosen entry. Each
 * menu item's id is itself a destination id, so the click handler needs no mapping.
 */
package app.ui.handlers;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import id.karaoke.singing.R;
import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.fragments.ProfileFragment;

/**
 * The own profile's menu: edit the profile, request verification.
 */
public final class ProfileMoreClickListener implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    public final ProfileFragment fragment;

    public ProfileMoreClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PopupMenu menu = new PopupMenu(fragment.d1(), view);
        // The order values 0 and 1 put edit above verification. A new menu is built on each click
        // and anchored to the tapped view.
        menu.getMenu().add(0, R.id.profileEditorFragment, 0, R.string.edit_label);
        menu.getMenu().add(0, R.id.requestVerificationFragment, 1, R.string.verification_label);
        menu.setOnMenuItemClickListener(this);
        menu.show();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        ((MainActivity) fragment.b1()).navigateToDestination(item.getItemId(), null);
        // Returning true marks the click as handled.
        return true;
    }
}
