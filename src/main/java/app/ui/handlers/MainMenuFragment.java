package app.ui.handlers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import id.karaoke.singing.R;
import id.karaoke.singing.activities.MainActivity;

/**
 * The "more" destination: the login button while logged out, the own profile, threads,
 * notifications and gift redemption while logged in, and about.
 */
public class MainMenuFragment extends Fragment {

    @Override
    public View E0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_menu, container, false);
    }

    @Override
    public void V0(View view, Bundle savedInstanceState) {
        MainActivity.GiftViewModel mainViewModel = new ViewModelProvider(b1()).get(MainActivity.GiftViewModel.class);
        View login = view.findViewById(R.id.login);
        login.setVisibility(mainViewModel.loggedIn ? View.GONE : View.VISIBLE);
        login.setOnClickListener(new MainMenuClickListener(this));
        view.findViewById(R.id.member_rows).setVisibility(mainViewModel.loggedIn ? View.VISIBLE : View.GONE);
        // Each row's id is the destination it opens.
        for (int row : new int[] {R.id.profileFragment, R.id.threadsFragment, R.id.notificationsFragment,
                R.id.giftRedemptionFragment, R.id.aboutFragment}) {
            view.findViewById(row).setOnClickListener(new MainMenuRowClickListener(this));
        }
    }
}
