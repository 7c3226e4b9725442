/*
 * Sends a URL to the first DomainPathRule that both matches it and whose handler returns a
 * response, trying rules in list order.
 */
package app.webview.assets;

import android.net.Uri;
import android.webkit.WebResourceResponse;

import java.util.ArrayList;
import java.util.List;

public final class AssetRequestRouter {
    public final List rules;

    public AssetRequestRouter(ArrayList rules) {
        this.rules = rules;
    }

    public final WebResourceResponse resolveRequest(Uri url) {
        for (Object rule : this.rules) {
            DomainPathRule domainPathRule = (DomainPathRule) rule;
            boolean matches = false;
            PathHandler pathHandler = null;
            // A rule matches when the scheme is https, or http with allowHttp set; the authority
            // must equal the domain exactly and the path must start with the prefix.
            if ((!url.getScheme().equals("http") || domainPathRule.allowHttp) && (url.getScheme().equals("http") || url.getScheme().equals("https")) && url.getAuthority().equals(domainPathRule.domain) && url.getPath().startsWith(domainPathRule.pathPrefix)) {
                matches = true;
            }
            if (matches) {
                pathHandler = domainPathRule.handler;
            }
            if (pathHandler != null) {
                // replaceFirst treats the prefix as a regular expression; for prefix "/assets/",
                // the path "/assets/img/a.png" reaches the handler as "img/a.png".
                WebResourceResponse handle = pathHandler.handle(url.getPath().replaceFirst(domainPathRule.pathPrefix, ""));
                // A null response lets later rules try the same URL; returning null overall means
                // no rule served it.
                if (handle != null) {
                    return handle;
                }
            }
        }
        return null;
    }
}
