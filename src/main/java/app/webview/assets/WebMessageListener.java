/*
 * Callback that receives a posted web message with its WebView, source origin, main-frame flag and
 * reply proxy; it may throw JSONException.
 */
package app.webview.assets;

import android.net.Uri;
import android.webkit.WebView;

import org.json.JSONException;

public interface WebMessageListener {
    void onPostMessage(WebView webView, WebMessagePayload message, Uri sourceOrigin, boolean isMainFrame, WebMessageReplyProxy replyProxy) throws JSONException;
}
