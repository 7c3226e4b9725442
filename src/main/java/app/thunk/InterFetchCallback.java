/*
 * Function0 that holds a call on a captured IKSdkProdInterDto until it is invoked, then returns
 * the static helper's result as is.
 */
package app.thunk;

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto;
import com.dortalor.sdk.ik_sdk.remoteconfig.InterConfigLoader;
import com.dortalor.sdk.ik_sdk.remoteconfig.InterDataLoader2;

import kotlin.jvm.functions.Function0;

public final class InterFetchCallback implements Function0 {
    public final IKSdkProdInterDto prodInter;
    public final int kind;

    public InterFetchCallback(IKSdkProdInterDto prodInter, int kind) {
        this.kind = kind;
        this.prodInter = prodInter;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls InterDataLoader2.describeInterData; any other kind calls the
        // single-argument InterConfigLoader.describeInterConfig.
        switch (kind) {
            case 0:
                return InterDataLoader2.describeInterData(prodInter);
            default:
                return InterConfigLoader.describeInterConfig(prodInter);
        }
    }
}
