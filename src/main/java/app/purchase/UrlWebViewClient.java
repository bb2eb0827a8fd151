/*
 * Keeps navigation inside the WebView: every requested URL loads in the same view, and
 * page-finished events are ignored.
 */
package app.purchase;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlWebViewClient extends WebViewClient {
    @Override
    public final void onPageFinished(WebView webView, String str) {
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        webView.loadUrl(str);
        return true;
    }
}
