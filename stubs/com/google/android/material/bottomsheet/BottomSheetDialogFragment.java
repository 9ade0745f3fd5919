// Stand-in for Material BottomSheetDialogFragment: a dialog fragment whose view slides up from the bottom (a plain dialog here).
package com.google.android.material.bottomsheet;

import androidx.fragment.app.DialogFragment;

public class BottomSheetDialogFragment extends DialogFragment {
}
