/*
 * A WebView subclass that configures itself in every constructor: it turns off long-press, applies
 * the WebUtils setup and installs its own WebViewClient. That client reports page start, finish,
 * errors and tapped links to an optional WebLoadListener. It also opens tel: links in the dialer,
 * sends off-site links to an external app, clears the cache after off-site pages finish and pins
 * image sizes with injected JavaScript. Two setters switch the external-link and resize behaviour.
 * Scroll changes are turned into top and bottom callbacks when a listener is set.
 */
package com.bellavio.aeon.customer.customview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bellavio.aeon.customer.utils.functions.WebUtils;

public class MyWebView extends WebView {

    private WebLoadListener webLoadListener;

    public MyWebView(Context context) {
        super(context);
        prepare();
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        prepare();
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        prepare();
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        prepare();
    }

    private void prepare() {
        disableLongTouch();
        WebUtils.prepareWebViewHighPerformance(this);
        // myWebViewClient is a field initializer, and Java runs those after super() returns but
        // before this constructor body, so the client passed here is already built.
        this.setWebViewClient(myWebViewClient);
    }

    private void disableLongTouch() {
        // Returning true consumes the long click, so WebView shows no context or selection menu.
        this.setOnLongClickListener(view -> true);
        this.setLongClickable(false);
        this.setHapticFeedbackEnabled(false);
    }

    public void setWebLoadListener(WebLoadListener webLoadListener) {
        this.webLoadListener = webLoadListener;
    }

    /**
     * Public and set together with mMinDistance; while null, scrolling triggers no callbacks.
     */
    public OnTopBottomReachedListener mOnTopBottomReachedListener = null;
    private int mMinDistance = 0;

    public void setOnTopBottomReachedListener(OnTopBottomReachedListener onTopBottomReachedListener, int minDistance) {
        mOnTopBottomReachedListener = onTopBottomReachedListener;
        mMinDistance = minDistance;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (mOnTopBottomReachedListener != null) {
            // Bottom is tested first, e.g. with range 2000, height 800, t 1150 and mMinDistance
            // 50, 2000 - 1950 = 50 <= 50 gives onBottomReached; on content no taller than the
            // view, the bottom branch also wins at t = 0, so onTopReached(true) never fires there.
            if (computeVerticalScrollRange() - (t + getHeight()) <= mMinDistance) {
                //Bottom
                mOnTopBottomReachedListener.onBottomReached();
            } else if (t <= mMinDistance) {
                //Top
                mOnTopBottomReachedListener.onTopReached(true);
            } else {
                // This runs on every scroll change away from both edges, so the listener is called
                // repeatedly, not once per transition.
                mOnTopBottomReachedListener.onTopReached(false);
            }
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * Interface definition for a callback to be invoked when scroll reach top, bottom
     */
    public interface OnTopBottomReachedListener {

        /**
         * @param isTopReached if true top is reached
         *                     if false top is not reached
         */
        void onTopReached(boolean isTopReached);

        /**
         * callback method to be invoked when scroll is at bottom
         */
        void onBottomReached();
    }

    public void loadDataFromHtml(String url) {
        // The argument is passed as the HTML data itself, with an empty base URL and history URL.
        loadDataWithBaseURL("", url, "text/html", "UTF-8", "");
    }

    private MyWebViewClient myWebViewClient = new MyWebViewClient();

    public class MyWebViewClient extends WebViewClient {

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            try {
                // Any exception from the listener is swallowed, so a faulty listener cannot break
                // page loading.
                if (webLoadListener != null) {
                    webLoadListener.onError();
                }
            } catch (Exception ignored) {
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                if (webLoadListener != null) {
                    webLoadListener.onClickUrl(url);
                }

                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    view.getContext().startActivity(intent);

                    return true;
                } else {
                    String host = Uri.parse(url).getHost();
                    String hostAPI = Uri.parse("https://members.retailer.example/api/").getHost();
                    // Host matching is by substring, so any host containing the API host counts as
                    // internal; the goto_home URL is also kept in-app.
                    if (host != null && hostAPI != null && !host.contains(hostAPI) && !url.equalsIgnoreCase("http://goto_home.example/")) {
                        // With this flag off, an off-site link is neither opened externally nor
                        // loaded here, because the method still returns true.
                        if (needToOpenBrowser) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            view.getContext().startActivity(intent);
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            // Every URL, including internal ones and those whose handling threw, is reported as
            // handled, so the WebView never follows a tapped link by itself; in-app navigation
            // must come from the listener's onClickUrl.
            return true;
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            try {
                if (webLoadListener != null) {
                    webLoadListener.onStarted(url);
                }
            } catch (Exception ignored) {
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            try {

                if (webLoadListener != null) {
                    webLoadListener.onFinish(url);
                }
                String host = Uri.parse(url).getHost();
                String hostAPI = Uri.parse("https://members.retailer.example/api/").getHost();
                // The cache is cleared only when the finished page's host matches none of the
                // internal patterns and the URL is not goto_home.
                if (host != null && hostAPI != null && !host.contains(hostAPI) && !url.equalsIgnoreCase("http://goto_home.example/") && !host.contains("retailer.example") && !host.contains("retailermall")) {
                    WebUtils.clearCache(getContext());
                }
                if (needToResize) {
                    // For each <p> with non-empty text, every nested <img> gets its whole style
                    // attribute replaced by width and height marked !important, taken from its
                    // existing inline style or, where empty, from its natural pixel size.
                    view.evaluateJavascript("for (i = 0; i <  document.getElementsByTagName(\"p\").length; i++) \n" +
                            "{\n" +
                            "    var element = document.getElementsByTagName(\"p\")[i];\n" +
                            "    var content = element.innerText;\n" +
                            "    if(content.length > 0){\n" +
                            "        var _imgelement =  element.getElementsByTagName(\"img\");\n" +
                            "        if(_imgelement.length > 0)\n" +
                            "        {\n" +
                            "            for (j = 0; j <  _imgelement.length; j++) \n" +
                            "            {\n" +
                            "                var _oldwidth = _imgelement[j].style.width;\n" +
                            "                var _oldheight = _imgelement[j].style.height;\n" +
                            "                var _naturalWidth = _imgelement[j].naturalWidth + \"px\";\n" +
                            "                var _naturalHeight = _imgelement[j].naturalHeight + \"px\";\n" +
                            "                _imgelement[j].setAttribute('style', ['width:', (_oldwidth.length == 0 ? _naturalWidth : _oldwidth), ' !important; height:', (_oldheight.length == 0 ? _naturalHeight : _oldheight), ' !important;'].join(''));\n" +
                            "            }\n" +
                            "        }\n" +
                            "    } \n" +
                            "}", s -> {
                        // The callback receives the script's result as a JSON string and only logs
                        // it.
                        Log.d("AAAAA", s);
                    });
                }
            } catch (Exception ignored) {
            }

        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }
    }

    /**
     * Defaults to true, so images are resized unless a caller turns it off.
     */
    private boolean needToResize = true;

    public void setNeedToResize(Boolean resize) {
        // The parameter is a boxed Boolean, so passing null throws NullPointerException on
        // unboxing.
        needToResize = resize;
    }

    private boolean needToOpenBrowser = true;

    public void setNeedToOpenBrowser(boolean needToOpenBrowser) {
        this.needToOpenBrowser = needToOpenBrowser;
    }

    /**
     * onClickUrl fires for every URL that reaches shouldOverrideUrlLoading, before the tel: and
     * external-link handling.
     */
    public interface WebLoadListener {
        void onStarted(String url);

        void onFinish(String url);

        void onClickUrl(String url);

        void onError();
    }
}
