/*
 * Sends the identity document picked on the verification screen to the server. With a chosen file,
 * it shows a progress indicator, wraps the file as the multipart form field "document" under the
 * file's own name, and enqueues ThreadApi.requestVerification. The progress indicator is passed to
 * VerificationRequestCallback along with the fragment. With no file chosen, it only shows the
 * error_choose_file toast.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.MainApplication;
import id.karaoke.singing.R;
import id.karaoke.singing.fragments.RequestVerificationFragment;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * class to manage on upload document button click listener
 */
public final class UploadDocumentClickListener implements View.OnClickListener {

    public final RequestVerificationFragment fragment;

    /**
     * constructor for UploadDocumentClickListener
     * @param fragment object of RequestVerificationFragment
     */
    public UploadDocumentClickListener(RequestVerificationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * onClick functionality for UploadDocumentClickListener
     * @param v object of View
     */
    @Override
    public final void onClick(View v) {
        RequestVerificationFragment fragment = this.fragment;
        // The file is read from the view model at click time, so the choice must already be stored
        // there.
        if (fragment.viewModel.file != null) {
            FragmentActivity activity = fragment.b1();
            f.s.a.e_2 progress = new f.s.a.e_2(activity);
            progress.e(f.s.a.e_2.b.SPIN_INDETERMINATE);
            progress.d(fragment.n0(R.string.progress_title));
            progress.c(false);
            progress.f();
            ThreadApi api = MainApplication.container.a(ThreadApi.class);
            // With a null media type, OkHttp sends the part without a Content-Type header.
            RequestBody body = RequestBody.create(fragment.viewModel.file, null);
            // enqueue runs the request in the background, and onClick returns before the server
            // replies.
            api.requestVerification(MultipartBody.Part.createFormData("document", fragment.viewModel.file.getName(), body))
                    .enqueue(new VerificationRequestCallback(fragment, progress));
        } else {
            Toast.makeText(fragment.d1(), R.string.error_choose_file, Toast.LENGTH_SHORT).show();
        }
    }
}
