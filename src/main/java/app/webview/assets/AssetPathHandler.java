/*
 * Serves a WebView request path from the app's bundled assets. The asset stream is returned inside
 * a WebResourceResponse, with a MIME type chosen from the path.
 */
package app.webview.assets;

import android.content.Context;
import android.util.Log;
import android.webkit.WebResourceResponse;

import app.device.DeviceInfoProvider;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public final class AssetPathHandler implements PathHandler {
    public final DeviceInfoProvider pathHelper;

    public AssetPathHandler(Context context) {
        this.pathHelper = new DeviceInfoProvider(context, 2, 0);
    }

    @Override // app.webview.assets.PathHandler
    public final WebResourceResponse handle(String path) {
        try {
            DeviceInfoProvider deviceInfoProvider = this.pathHelper;
            String assetPath = path;
            // Drops one leading slash, so "/img/a.png" opens asset "img/a.png"; a bare "/" is
            // passed on unchanged.
            if (path.length() > 1 && path.charAt(0) == '/') {
                assetPath = path.substring(1);
            }
            // Mode 2 is AssetManager.ACCESS_STREAMING.
            InputStream open = deviceInfoProvider.context.getAssets().open(assetPath, 2);
            if (assetPath.endsWith(".svgz")) {
                // Files ending in .svgz are gzip-compressed, so the stream is inflated before it
                // is served.
                open = new GZIPInputStream(open);
            }
            return new WebResourceResponse(DeviceInfoProvider.mimeTypeFromName(path), null, open);
        } catch (IOException e) {
            Log.e("WebViewAssetLoader", "Error opening asset path: " + path, e);
            // Returns a response with null fields rather than null, so AssetRequestRouter stops at
            // this rule and tries no later ones.
            return new WebResourceResponse(null, null, null);
        }
    }
}
