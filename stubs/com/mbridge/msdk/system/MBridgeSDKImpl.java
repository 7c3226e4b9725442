// Stand-in for the Mintegral SDK's implementation (not served by any registry): only the members that the project's code calls.
package com.mbridge.msdk.system;

public class MBridgeSDKImpl implements com.mbridge.msdk.MBridgeSDK {

}
