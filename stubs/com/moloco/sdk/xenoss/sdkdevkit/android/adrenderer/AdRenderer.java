// Stand-in for the Moloco SDK's ad-renderer type (not served by any registry): only the members that the project's code calls.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer;

public interface AdRenderer {

}
