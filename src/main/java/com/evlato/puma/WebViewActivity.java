/*
 * Shows a web page below the title bar of the mine layout. open puts the url and title into the
 * intent, and onCreate reads them back, sets the title, adds a WebView in code and loads the page.
 * A url that does not start with "http" is joined to ApiClient's base URL.
 */
package com.evlato.puma;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.weli.base.activity.BaseActivity;

import com.evlato.puma.databinding.ActivityMineBinding;
import com.evlato.puma.net.api.ApiClient;

/** Shows a web page under a title bar; a relative URL is a page of the app's server. */
public class WebViewActivity extends BaseActivity {
    public ActivityMineBinding binding;
    public WebView webView;

    public static void open(Context context, String url, String title) {
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("url", url).putExtra("title", title));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.backButton.setOnClickListener(v -> finish());
        binding.titleBar.titleText.setText(getIntent().getStringExtra("title"));
        webView = new WebView(this);
        // A height of 0 with top and bottom constraints makes the WebView fill the space between
        // the title bar and the bottom of the parent.
        ConstraintLayout.LayoutParams belowTitle = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0);
        belowTitle.topToBottom = binding.titleBar.getRoot().getId();
        belowTitle.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        binding.getRoot().addView(webView, belowTitle);
        String url = getIntent().getStringExtra("url");
        // The prefix check also matches "https"; a url such as "/help" becomes the base URL
        // followed by "/help".
        webView.loadUrl(url.startsWith("http") ? url : ApiClient.getBaseUrl() + url);
    }
}
