/*
 * Builds a table indexed by AdNetwork ordinal that gives AD_MOB 1, AD_MANAGER 2 and AD_MAX 3, with
 * 0 for any other network. Each store is guarded on its own, so a NoSuchFieldError leaves only
 * that slot at 0.
 */
package com.dortalor.sdk.ik_sdk.ads4;

import com.dortalor.android.sdk.data.dto.AdNetwork;

public abstract class AdNetworkSwitch {
    public static final int[] $SwitchMap$com$dortalor$android$sdk$data$dto$AdNetwork;

    static {
        int[] is = new int[AdNetwork.values().length];
        try {
            is[AdNetwork.AD_MOB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdNetwork.AD_MANAGER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdNetwork.AD_MAX.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dortalor$android$sdk$data$dto$AdNetwork = is;
    }
}
