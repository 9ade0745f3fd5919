// Stand-in for FinestWebView FinestWebViewActivity: a title bar above a WebView that loads the builder's url.
package com.thefinestartist.finestwebview;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows just a title line over a WebView, without the library's toolbar buttons and progress bar.
 */
public class FinestWebViewActivity extends Activity {
    public TextView title;
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        f.z.b.a builder = (f.z.b.a) getIntent().getSerializableExtra("builder");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(this);
        title.setText(builder.i != null ? builder.i : builder.m);
        webView = new WebView(this);
        layout.addView(title);
        layout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
        webView.loadUrl(builder.m);
    }
}
