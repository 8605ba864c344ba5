// Stand-in for the bundled ad SDK's web page (an ad service, see README): the url in a WebView under
// its title.
package com.pw.view;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WebActivity extends Activity {
    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_DATA = "extra_data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        page.addView(title);
        WebView web = new WebView(this);
        web.loadUrl(getIntent().getStringExtra(EXTRA_URL));
        page.addView(web);
        setContentView(page);
    }
}
