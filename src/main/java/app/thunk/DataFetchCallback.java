/*
 * Deferred Function0 that, when invoked, passes an ad id and an IKSdkProdInterDto to one of three
 * static describeInterConfig helpers and returns that helper's result unchanged.
 */
package app.thunk;

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto;
import com.dortalor.sdk.ik_sdk.remoteconfig.InterConfigLoader;
import com.dortalor.sdk.ik_sdk.remoteconfig.InterDataLoader2;
import com.dortalor.sdk.ik_sdk.remoteconfig.InterUpdateHandler;

import kotlin.jvm.functions.Function0;

public final class DataFetchCallback implements Function0 {
    public final IKSdkProdInterDto prodInter;
    public final String adId;
    public final int kind;

    public DataFetchCallback(String adId, IKSdkProdInterDto prodInter, int kind) {
        this.kind = kind;
        this.adId = adId;
        this.prodInter = prodInter;
    }

    @Override
    public final Object invoke() {
        // Kind 0 uses InterDataLoader2, kind 1 uses InterUpdateHandler and any other value uses
        // InterConfigLoader; nothing is computed until invoke runs.
        switch (kind) {
            case 0:
                return InterDataLoader2.describeInterConfig(adId, prodInter);
            case 1:
                return InterUpdateHandler.describeInterConfig(adId, prodInter);
            default:
                return InterConfigLoader.describeInterConfig(adId, prodInter);
        }
    }
}
