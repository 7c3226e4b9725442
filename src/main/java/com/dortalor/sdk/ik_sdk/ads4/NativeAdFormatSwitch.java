/*
 * Builds a table indexed by IKAdFormat ordinal that gives NATIVE 1, NATIVE_FULL 2 and
 * NATIVE_BANNER 3, with every other format left at 0. Its numbering differs from AdFormatSwitch,
 * where NATIVE is 2.
 */
package com.dortalor.sdk.ik_sdk.ads4;

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat;

public abstract class NativeAdFormatSwitch {
    public static final int[] $SwitchMap$com$dortalor$android$sdk$data$dto$pub$IKAdFormat;

    static {
        int[] is = new int[IKAdFormat.values().length];
        try {
            is[IKAdFormat.NATIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[IKAdFormat.NATIVE_FULL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[IKAdFormat.NATIVE_BANNER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dortalor$android$sdk$data$dto$pub$IKAdFormat = is;
    }
}
