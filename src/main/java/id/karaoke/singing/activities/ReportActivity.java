/*
 * Lets the user report a comment, whose id arrives as the "comment" extra. The chosen reason code
 * and the typed message live in ReportViewModel, so they survive recreation, and the check button
 * sends them through ThreadApi. A successful reply closes the screen. A 422 reply is parsed by
 * applyServerErrors into the ViewModel's errors LiveData, which the message field observes to show
 * or clear its error.
 */
package id.karaoke.singing.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.R;
import id.karaoke.singing.data.api.ThreadApi;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportActivity extends AppCompatActivity {

    public static final int defaultCode = 0;
    public ReportViewModel viewModel;

    /**
     * reason holds a code from R.array.reason_codes, not the displayed name; message mirrors the
     * text field.
     */
    public static class ReportViewModel extends ViewModel {
        public MutableLiveData<Map<String, String>> errors = new MutableLiveData<>();
        public String reason = null;
        public String message = "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);

        viewModel = new ViewModelProvider(this).get(ReportViewModel.class);

        ImageButton headerBack = findViewById(R.id.header_back);
        headerBack.setImageResource(R.drawable.ic_baseline_close_24);
        headerBack.setOnClickListener(v -> finish());

        TextView headerTitle = findViewById(R.id.header_title);
        headerTitle.setText(R.string.report_label);

        ImageButton headerMore = findViewById(R.id.header_more);
        headerMore.setImageResource(R.drawable.ic_baseline_check_24);
        headerMore.setOnClickListener(v -> send());

        // reason spinner
        ArrayAdapter<CharSequence> reasonsAdapter = ArrayAdapter.createFromResource(this, R.array.reason_names, android.R.layout.simple_spinner_item);
        reasonsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        Spinner reasonSpinner = findViewById(R.id.reason);
        reasonSpinner.setAdapter(reasonsAdapter);

        // Codes are looked up by spinner position, so reason_codes must list one code per entry of
        // reason_names, in the same order.
        final List<String> reasonCodes = Arrays.asList(getResources().getStringArray(R.array.reason_codes));
        reasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                viewModel.reason = reasonCodes.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // A first launch defaults to the first code; after recreation the stored code is kept.
        if (TextUtils.isEmpty(viewModel.reason)) {
            viewModel.reason = reasonCodes.get(0);
        }

        // Reselects the position of the stored reason, so a rotation keeps the choice.
        reasonSpinner.setSelection(reasonCodes.indexOf(viewModel.reason));

        TextInputLayout messageLayout = findViewById(R.id.message);
        // The text is restored before the watcher is attached.
        messageLayout.getEditText().setText(viewModel.message);
        messageLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the ViewModel in step with every edit, so send uses the current text.
                viewModel.message = s.toString();
            }
        });

        viewModel.errors.f(this, errors -> {
            // show the message error, if any
            if (errors.containsKey("message")) {
                messageLayout.setError(errors.get("message"));
            } else {
                messageLayout.setErrorEnabled(false);
            }
        });
    }

    /** Sends the report of the comment: closes once stored, shows a refusal on the fields. */
    public void send() {
        // Without the extra, the id is 0.
        int commentId = getIntent().getIntExtra("comment", 0);
        MainApplication.container.a(ThreadApi.class).reportComment(commentId, viewModel.reason, viewModel.message).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    finish();
                } else if (response.code() == 422) {
                    try {
                        // An unreadable body, or JSON without an errors object, is swallowed and
                        // leaves the form unchanged.
                        applyServerErrors(ReportActivity.this, new JSONObject(response.errorBody().string()));
                    } catch (JSONException | IOException ignored) {
                    }
                }
            }

            // Network failures are ignored, so the user can press send again.
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
            }
        });
    }

    public static void applyServerErrors(ReportActivity activity, JSONObject errors) throws JSONException {
        // Expects a body like {"errors": {"message": ["..."]}}; getJSONObject throws when errors
        // is missing.
        JSONObject errorsObject = errors.getJSONObject("errors");
        Map<String, String> errorMap = new HashMap<>();

        // take the first error of each attribute
        String[] attributes = {"message"};
        // Only the message attribute is checked; errors for other fields in the reply are dropped.
        for (String attribute : attributes) {
            JSONArray attributeErrors = errorsObject.optJSONArray(attribute);
            if (attributeErrors != null) {
                // With two message errors, only the first is kept.
                errorMap.put(attribute, attributeErrors.getString(0));
            }
        }

        // apply errors to viewModel
        activity.viewModel.errors.i(errorMap);
    }
}
