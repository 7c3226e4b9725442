/*
 * Builds a table indexed by IKAdFormat ordinal that gives BANNER, NATIVE, NATIVE_BANNER, MREC,
 * BANNER_INLINE and BANNER_COLLAPSE the case numbers 1 to 6 in that order, so NATIVE maps to 2,
 * and any other format keeps 0. Each store has its own try, so a NoSuchFieldError for one constant
 * leaves only that slot at 0.
 */
package com.dortalor.sdk.ik_sdk.ads4;

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat;

public abstract class AdFormatSwitch {
    public static final int[] $SwitchMap$com$dortalor$android$sdk$data$dto$pub$IKAdFormat;

    static {
        int[] is = new int[IKAdFormat.values().length];
        try {
            is[IKAdFormat.BANNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[IKAdFormat.NATIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[IKAdFormat.NATIVE_BANNER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[IKAdFormat.MREC.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[IKAdFormat.BANNER_INLINE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[IKAdFormat.BANNER_COLLAPSE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dortalor$android$sdk$data$dto$pub$IKAdFormat = is;
    }
}
