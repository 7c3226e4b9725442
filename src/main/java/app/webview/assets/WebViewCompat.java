/*
 * Static helpers that attach or detach a named JavaScript message listener on a WebView through
 * the support-library boundary interface. Both check WEB_MESSAGE_LISTENER support first and
 * otherwise throw the feature's unsupported-operation exception. Each call builds a fresh provider
 * wrapper around the WebView.
 */
package app.webview.assets;

import android.net.Uri;
import android.webkit.WebView;

import holders.WebViewProviderHolder;

import java.util.Set;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

import webviewsupport.WebMessageListenerAdapter;
import webviewsupport.WebViewFeature;
import webviewsupport.WebViewProviderFactory;

public abstract class WebViewCompat {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        // Both parsed Uri values are discarded.
        Uri.parse("*");
        Uri.parse("");
    }

    public static void addWebMessageListener(WebView webView, String jsObjectName, Set allowedOriginRules, WebMessageListener listener) {
        // The listener is wrapped twice, first in an adapter and then in a boundary object, and
        // the origin rules are copied into a String array.
        if (WebViewFeature.WEB_MESSAGE_LISTENER.isSupported()) {
            ((WebViewProviderBoundaryInterface) createProvider(webView).provider).addWebMessageListener(jsObjectName, (String[]) allowedOriginRules.toArray(new String[0]), new boundary.WebMessageListenerBoundary(new WebMessageListenerAdapter(listener)));
            return;
        }
        throw WebViewFeature.unsupportedOperationException();
    }

    public static WebViewProviderHolder createProvider(WebView webView) {
        return new WebViewProviderHolder(WebViewProviderFactory.INSTANCE.createWebView(webView), 17);
    }

    public static void removeWebMessageListener(WebView webView, String name) {
        // Removes the listener registered under the same jsObjectName that was used when adding
        // it.
        if (WebViewFeature.WEB_MESSAGE_LISTENER.isSupported()) {
            ((WebViewProviderBoundaryInterface) createProvider(webView).provider).removeWebMessageListener(name);
            return;
        }
        throw WebViewFeature.unsupportedOperationException();
    }
}
