// Stand-in for the Smaato SDK's ad-request info provider (not served by any registry): only the members that the project's code calls.
package com.smaato.sdk.core.ad;

public class RequestInfoProvider {
}
