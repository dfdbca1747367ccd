package com.pribevel.statuscrbchekrke;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class WebViewActivity extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true); // Enable JavaScript
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // Load files from cache if available, otherwise from network

        // Set render priority to HIGH
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        // Use software rendering
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Set WebViewClient to handle page navigation within the WebView
        webView.setWebViewClient(new WebViewClient());

        // Load URL
        String url = "https://tawk.to/chat/PROPERTY_ID/WIDGET_ID";
        webView.loadUrl(url);
    }
}
