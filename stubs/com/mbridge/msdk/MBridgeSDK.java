// Stand-in for the Mintegral SDK's entry interface (not served by any registry): only the members that the project's code calls.
package com.mbridge.msdk;

public interface MBridgeSDK {

}
