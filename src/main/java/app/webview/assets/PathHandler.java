/*
 * Maps a prefix-stripped path to a response; returning null lets the router try later rules.
 */
package app.webview.assets;

import android.webkit.WebResourceResponse;

public interface PathHandler {
    WebResourceResponse handle(String path);
}
