/*
 * Reads "title" and "url" from the intent extras that UIHelper.goWebViewIntent sets, shows the
 * title in the header and loads the address in the page view. Tapping the back area finishes the
 * screen.
 */
package com.jalrelor.lxvip.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalrelor.lxvip.R;

/**
 * Shows the page of the extra "url" under the title of the extra "title".
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.activity_web);
        ((TextView) findViewById(R.id.tv_generic_title)).setText(getIntent().getStringExtra("title"));
        // Back finishes this activity directly; the page's own history is not walked.
        findViewById(R.id.rl_generic_back).setOnClickListener(v -> finish());
        ((WebView) findViewById(R.id.web_view)).loadUrl(getIntent().getStringExtra("url"));
    }
}
