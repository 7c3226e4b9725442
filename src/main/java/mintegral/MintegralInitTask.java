/*
 * Wraps a Mintegral start step as a Runnable that passes the stored start callback, SDK handle,
 * configuration map and adapter to one static adapter method.
 */
package mintegral;

import com.fyber.fairbid.d_2;
import com.fyber.fairbid.e_2;
import com.fyber.fairbid.sdk.mediation.adapter.mintegral.MintegralAdapter;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.system.MBridgeSDKImpl;

import java.util.Map;

public final class MintegralInitTask implements Runnable {

    public final d_2.a_2 startCallback;

    public final MintegralAdapter adapter;

    public final Map config;

    public final MBridgeSDK sdk;

    public final int type;

    /**
     * The callback arrives as e_2 but is stored as d_2.a_2, and the SDK implementation is stored
     * as MBridgeSDK, so the fields keep only the wider types.
     */
    public MintegralInitTask(e_2 startCallback, MBridgeSDKImpl sdkImpl, Map config, MintegralAdapter adapter, int type) {
        this.type = type;
        this.startCallback = startCallback;
        this.sdk = sdkImpl;
        this.config = config;
        this.adapter = adapter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        MBridgeSDK sdk = this.sdk;
        d_2.a_2 startCallback = this.startCallback;
        MintegralAdapter adapter = this.adapter;
        MintegralAdapter.a(startCallback, sdk, config, adapter);
    }
}
