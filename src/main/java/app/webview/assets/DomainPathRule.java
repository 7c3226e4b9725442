/*
 * Immutable routing rule that pairs a domain and a path prefix with the handler AssetRequestRouter
 * uses.
 */
package app.webview.assets;

public final class DomainPathRule {
    public final boolean allowHttp;
    public final String domain;
    public final PathHandler handler;
    public final String pathPrefix;

    public DomainPathRule(String domain, String path, boolean allowHttp, PathHandler pathHandler) {
        // The prefix must begin and end with '/': "/assets/" and "/" pass, while "assets/" and
        // "/assets" throw IllegalArgumentException.
        if (path.isEmpty() || path.charAt(0) != '/') {
            throw new IllegalArgumentException("Path should start with a slash '/'.");
        } else if (!path.endsWith("/")) {
            throw new IllegalArgumentException("Path should end with a slash '/'");
        } else {
            this.domain = domain;
            this.pathPrefix = path;
            this.allowHttp = allowHttp;
            this.handler = pathHandler;
        }
    }
}
