/*
 * Loads the intent's data URI in a WebView with JavaScript enabled. The activity closes itself as
 * soon as any finished page has a path containing "wallet/response". The header back button hands
 * off to PaymentBackClickListener, and the extra header button is hidden.
 */
package id.karaoke.singing.activities;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import id.karaoke.singing.R;

import karaoke.app.core.listeners.PaymentBackClickListener;

public class PaymentActivity extends AppCompatActivity {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        findViewById(R.id.header_back).setOnClickListener(new PaymentBackClickListener(this));
        ((TextView) findViewById(R.id.header_title)).setText(R.string.payment_label);
        findViewById(R.id.header_more).setVisibility(View.GONE);

        WebView webView = findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Only the path is tested, not the query. For example,
                // ".../pay/wallet/response/ok" closes the screen, but
                // ".../pay?next=wallet/response" has the path "/pay" and does not.
                Uri uri = Uri.parse(url);
                String path = uri.getPath();
                // getPath returns null for opaque URIs such as "about:blank", and that counts as
                // no match.
                boolean isPaymentPage = path != null && path.contains("wallet/response");

                if (isPaymentPage) {
                    finish();
                }
            }
        });
        // The starting page is whatever URI the caller put in the intent data.
        webView.loadUrl(getIntent().getDataString());
    }
}
