/*
 * Holds an IronSourceAdapter and a callback so that a later run() hands both to the adapter's
 * static method a. This lets the call be queued on any Runnable executor or handler.
 */
package adapter;

import com.fyber.fairbid.d_2;
import com.fyber.fairbid.e_2;
import com.fyber.fairbid.sdk.mediation.adapter.ironsource.IronSourceAdapter;

public final class IronSourceAdapterRunnable implements Runnable {
    public final int kind;
    public final IronSourceAdapter adapter;
    public final d_2.a_2 callback;

    public IronSourceAdapterRunnable(IronSourceAdapter adapter, e_2 callback, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public final void run() {
        IronSourceAdapter.a(this.adapter, this.callback);
    }
}
