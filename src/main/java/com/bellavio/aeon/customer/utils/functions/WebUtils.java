package com.bellavio.aeon.customer.utils.functions;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * HTML text for text views, and web view settings.
 */
public final class WebUtils {

    private WebUtils() {
    }

    /**
     * The HTML rendered as styled text; null gives empty text.
     */
    @SuppressWarnings("deprecation")
    public static Spanned getTextFromHtml(String html) {
        if (html == null) html = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    public static void setHtmlText(TextView textView, String html) {
        if (textView == null) return;
        textView.setText(getTextFromHtml(html));
    }

    /**
     * Drops the web views' cache, stored web data and cookies.
     */
    public static void clearCache(Context context) {
        if (context == null) return;
        try {
            WebView webView = new WebView(context);
            webView.clearCache(true);
            webView.destroy();
            WebStorage.getInstance().deleteAllData();
            CookieManager.getInstance().removeAllCookies(null);
        } catch (RuntimeException ignored) {
            // no web view provider on this device
        }
    }

    public static void enableZoomForWeb(WebView webView) {
        if (webView == null) return;
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    /**
     * Hardware drawing, cache use and DOM storage, for pages that load fast and scroll smoothly.
     */
    public static void prepareWebViewHighPerformance(WebView webView) {
        if (webView == null) return;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }
}
