package app.webview.assets;

/**
 * The channel on which a page's posted message can be answered.
 */
public interface WebMessageReplyProxy {
}
