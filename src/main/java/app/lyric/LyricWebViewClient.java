/*
 * Keeps link navigation inside the stored WebView and drives the SearchLyricFragment's loading
 * indicator: a page start shows it and a page finish hides it.
 */
package app.lyric;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.music.mp3.audio.musicplayer.presentation.lyric.SearchLyricFragment;

public final class LyricWebViewClient extends WebViewClient {

    public final WebView webView;
    public final SearchLyricFragment lyricFragment;

    public LyricWebViewClient(WebView webView, SearchLyricFragment lyricFragment) {
        this.webView = webView;
        this.lyricFragment = lyricFragment;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A null or empty URL returns false and is left to the WebView's default handling. Any
        // other URL is loaded into the stored webView rather than the view argument, and true
        // marks it handled.
        if (url == null || url.length() == 0) {
            return false;
        }
        webView.loadUrl(url);
        return true;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        lyricFragment.getLoadingManager().showLoading(false);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        lyricFragment.getLoadingManager().showLoading(true);
    }
}
