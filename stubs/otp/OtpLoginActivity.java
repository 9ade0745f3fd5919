// Stand-in for the phone (OTP) sign-in service: takes a number without sending a code, hands the server the phone id token "phone:<number>" and returns the app token it answers as "token".
package otp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.data.models.Token;
import id.karaoke.singing.data.models.Wrappers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


public class OtpLoginActivity extends Activity {

    public EditText phone;
    public Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phone = new EditText(this);
        phone.setHint("Phone number");
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        button = new Button(this);
        button.setText("Verify");
        button.setOnClickListener(view -> MainApplication.container.a(ThreadApi.class)
                .loginPhone("phone:" + phone.getText()).enqueue(new Callback<Wrappers.Single<Token>>() {
                    @Override
                    public void onResponse(Call<Wrappers.Single<Token>> call, Response<Wrappers.Single<Token>> response) {
                        if (response.isSuccessful()) {
                            setResult(RESULT_OK, new Intent().putExtra("token", response.body().data.token));
                            finish();
                        } else {
                            phone.setError("Not accepted");
                        }
                    }

                    @Override
                    public void onFailure(Call<Wrappers.Single<Token>> call, Throwable t) {
                        phone.setError(t.getMessage());
                    }
                }));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(phone);
        layout.addView(button);
        setContentView(layout);
    }
}
