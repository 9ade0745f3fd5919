/*
 * Lets the user pick a document for verification and submit it, while showing which kind of file
 * is currently chosen. B0 obtains a fragment-scoped view model whose file field holds the picked
 * copy. V0 wires the header, browse and submit buttons and labels the field with that file's
 * extension. w0 takes the picker result, copies the document into the cache, replaces any earlier
 * copy and relabels the field. B0 must run before V0 and w0, since both read viewModel.
 */
package id.karaoke.singing.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;


import app.ui.handlers.DocumentPickerClickListener;
import app.ui.handlers.OpenMainActivityClickListener;
import app.ui.handlers.UploadDocumentClickListener;
import id.karaoke.singing.utils.FileUtils;

import id.karaoke.singing.R;

import java.io.File;
import java.util.Locale;

@SuppressLint({"LongLogTag"})
public class RequestVerificationFragment extends Fragment {
    // Set in B0; its file field stays null until a document has been picked.
    public RequestVerificationViewModel viewModel;

    @Override
    public void V0(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.header_back).setOnClickListener((new OpenMainActivityClickListener(this)));
        ((TextView) view.findViewById(R.id.header_title)).setText(R.string.verification_label);
        view.findViewById(R.id.header_more).setVisibility(View.GONE);
        TextInputLayout textInputLayout = view.findViewById(R.id.file);
        // A file already kept in the view model has its extension shown again whenever the view is
        // rebuilt.
        if (this.viewModel.file != null) {
            String path = this.viewModel.file.getAbsolutePath();
            char separator = s.a.a.a.b.a;
            String extension;
            // Extension lookup; on Windows, names with an NTFS alternate data stream are rejected
            if (path == null) {
                extension = null;
            } else {
                if (s.a.a.a.b.a()) {
                    // The name part starts after the later of the two characters s.a.a.a.b.a and
                    // s.a.a.a.b.b, or at 0 when neither occurs, so a colon anywhere from there on
                    // is refused; a match at index 3, for example, starts the search at 4.
                    int separatorIndex = path.lastIndexOf(s.a.a.a.b.a);
                    int otherSeparatorIndex = path.lastIndexOf(s.a.a.a.b.b);
                    if (path.indexOf(':',
                            separatorIndex == -1 ? otherSeparatorIndex == -1 ? 0 : otherSeparatorIndex + 1
                            : (otherSeparatorIndex != -1 ? Math.max(separatorIndex, otherSeparatorIndex) : separatorIndex) + 1) != -1) {
                        throw new IllegalArgumentException("NTFS ADS separator (':') in file name is forbidden.");
                    }
                }
                int dotIndex = path.lastIndexOf('.');
                // A slash or backslash after the last dot means that dot belongs to a directory,
                // so there is no extension: "/cache/x.dir/file" gives "", while "/cache/doc.pdf"
                // gives "pdf".
                if (Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\')) > dotIndex) {
                    dotIndex = -1;
                }
                extension = dotIndex == -1 ? "" : path.substring(dotIndex + 1);
            }
            // Locale.US keeps the upper-casing independent of the device language, so "pdf" always
            // becomes "PDF".
            textInputLayout.getEditText().setText(getString(R.string.verification_file_selected, extension.toUpperCase(Locale.US)));
        } else {
            textInputLayout.getEditText().setText(R.string.verification_file_none);
        }
        ((Button) view.findViewById(R.id.browse)).setOnClickListener((new DocumentPickerClickListener(this)));
        ((Button) view.findViewById(R.id.submit)).setOnClickListener((new UploadDocumentClickListener(this)));
    }

    @Override
    public void w0(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request code 60603 that carries an Intent is handled; cancelled or
        // other results leave the current selection untouched.
        if (requestCode == 60603 && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                // The extension is derived from the content's MIME type, since the URI need not
                // carry a file name; an unknown type ends up as an empty extension.
                String type = d1().getContentResolver().getType(uri);
                String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
                if (TextUtils.isEmpty(extension)) {
                    extension = "";
                }
                // The document is copied into the app cache with the extension as suffix, giving
                // the fragment a local file to hold.
                File file1 = FileUtils.copyToCache(d1(), uri, "" + extension);
                // Deleting the previous copy before replacing it stops abandoned picks from piling
                // up in the cache.
                if (this.viewModel.file != null) {
                    this.viewModel.file.delete();
                }
                this.viewModel.file = file1;
                ((TextInputLayout) K.findViewById(R.id.file)).getEditText().setText(getString(R.string.verification_file_selected, extension.toUpperCase(Locale.US)));
            }
        }
    }

    @Override
    public void B0(Bundle savedInstanceState) {
        super.B0(savedInstanceState);
        // Scoped to this fragment, so the picked file survives view recreation but not the
        // fragment itself.
        this.viewModel = (new ViewModelProvider(this)).get(RequestVerificationViewModel.class);
    }

    @Override
    public View E0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container only supplies layout parameters; the
        // fragment framework attaches the returned view.
        return inflater.inflate(R.layout.fragment_request_verification, container, false);
    }

    // Keeps the cached copy chosen in w0 so V0 can relabel the field after the view is recreated.
    public static class RequestVerificationViewModel extends ViewModel {

        public File file;

    }

}
