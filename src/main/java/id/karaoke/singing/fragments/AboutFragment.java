/*
 * Shows the About screen: onCreateView inflates fragment_about, and onViewCreated wires the shared
 * header so back goes through HeaderBackClickListener, the title reads about_label and the more
 * button is removed.
 */
package id.karaoke.singing.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import id.karaoke.singing.R;

import app.ui.handlers.HeaderBackClickListener;

public class AboutFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.header_back).setOnClickListener(new HeaderBackClickListener(this));
        ((TextView) view.findViewById(R.id.header_title)).setText(R.string.about_label);
        // GONE rather than INVISIBLE, so the hidden button takes no space in the header.
        view.findViewById(R.id.header_more).setVisibility(View.GONE);
    }
}
