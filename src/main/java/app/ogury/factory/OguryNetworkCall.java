/*
 * Pairs an x5_2 client with a NetworkRequest and defers one of five static x5_2 methods that take
 * both. invoke runs the one chosen by caseIndex and returns its result.
 */
package app.ogury.factory;

import com.ogury.ad.internal.x5_2;
import com.ogury.core.internal.network.NetworkRequest;

import kotlin.jvm.functions.Function0;

public final class OguryNetworkCall implements Function0 {
    public final int caseIndex;
    public final x5_2 client;
    public final NetworkRequest request;

    public OguryNetworkCall(x5_2 client, NetworkRequest networkRequest, int caseIndex) {
        this.caseIndex = caseIndex;
        this.client = client;
        this.request = networkRequest;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        NetworkRequest networkRequest = this.request;
        x5_2 client = this.client;
        // The mapping is not alphabetical: 0 calls e, 1 to 3 call a to c, and any other value,
        // such as 4, calls d.
        switch (caseIndex) {
            case 0:
                return x5_2.e(client, networkRequest);
            case 1:
                return x5_2.a(client, networkRequest);
            case 2:
                return x5_2.b(client, networkRequest);
            case 3:
                return x5_2.c(client, networkRequest);
            default:
                return x5_2.d(client, networkRequest);
        }
    }
}
