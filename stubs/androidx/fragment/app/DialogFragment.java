// Stand-in for AndroidX DialogFragment: a fragment without a container whose view is shown in a dialog while it is started; r1 dismisses it.
package androidx.fragment.app;

import android.app.Dialog;

public class DialogFragment extends Fragment {

    public Dialog dialog;

    public void show(FragmentManager manager, String tag) {
        manager.manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog == null) {
            dialog = new Dialog(getActivity());
            dialog.setContentView(getView());
            dialog.setOnCancelListener(d -> r1(true, true));
        }
        dialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (dialog != null) {
            dialog.hide();
        }
    }

    /** dismissInternal */
    public void r1(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
