// Stand-in for Google Sign-In SignInHubActivity: a sign-in screen that returns an account whose id token is "google:<email>".
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class SignInHubActivity extends Activity {
    public EditText email;
    public Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        email = new EditText(this);
        email.setHint("Email");
        button = new Button(this);
        button.setText("Sign in with Google");
        button.setOnClickListener(v -> {
            String address = email.getText().toString();
            // Any typed text, even empty, becomes a successful sign-in, while the real screen
            // signs in through Google's own account flow.
            setResult(RESULT_OK, new Intent()
                    .putExtra("googleSignInAccount", new GoogleSignInAccount("google:" + address, address))
                    .putExtra("googleSignInStatus", Status.k));
            finish();
        });
        layout.addView(email);
        layout.addView(button);
        setContentView(layout);
    }
}
