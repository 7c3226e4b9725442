/*
 * Abstract source of an integer message payload type.
 */
package app.webview.assets;

public abstract class WebMessagePayloadType {
    public abstract int getType();
}
