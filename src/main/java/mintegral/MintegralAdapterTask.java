/*
 * Packages one Mintegral adapter call as a Runnable so it can be posted to an executor or thread.
 * The constructor captures the instance id, adapter, fetch options and the future that receives
 * the outcome; run() hands all four to one of three static adapter methods chosen by type.
 */
package mintegral;

import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.sdk.mediation.adapter.mintegral.MintegralAdapter;

public final class MintegralAdapterTask implements Runnable {

    public final MintegralAdapter adapter;

    public final FetchOptions fetchOptions;

    public final String instanceId;

    public final SettableFuture future;

    /* Selects which adapter call run() makes. */
    public final int type;

    public MintegralAdapterTask(String instanceId, MintegralAdapter adapter, FetchOptions fetchOptions, SettableFuture future, int type) {
        this.type = type;
        this.instanceId = instanceId;
        this.adapter = adapter;
        this.fetchOptions = fetchOptions;
        this.future = future;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Fields are copied to locals and passed in a fixed order: instance id, adapter, options,
        // future.
        int type = this.type;
        MintegralAdapter adapter = this.adapter;
        String instanceId = this.instanceId;
        SettableFuture future = this.future;
        FetchOptions fetchOptions = this.fetchOptions;
        switch (type) {
            case 0:
                MintegralAdapter.a(instanceId, adapter, fetchOptions, future);
                break;
            case 1:
                MintegralAdapter.c(instanceId, adapter, fetchOptions, future);
                break;
            // Any type other than 0 or 1 runs the third method.
            default:
                MintegralAdapter.b(instanceId, adapter, fetchOptions, future);
                break;
        }
    }
}
