/*
 * Filled once when the class loads. Code that switches on a format can index this table by ordinal
 * and branch on the fixed numbers 1 to 9, whatever order the enum declares its constants in.
 */
package com.dortalor.sdk.ik_sdk.ads;

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat;

// Maps IKAdFormat ordinals to switch case numbers.
public abstract class AdFormatOrdinalMap {

    public static final int[] $SwitchMap$com$dortalor$android$sdk$data$dto$pub$IKAdFormat;

    static {
        // Sized to the enum's constant count at run time; a constant not assigned below keeps 0,
        // which matches no case.
        int[] is = new int[IKAdFormat.values().length];
        // Each assignment is guarded on its own: if the enum lacks one of these constants at run
        // time, the NoSuchFieldError is ignored and the other entries are still filled.
        try {
            is[IKAdFormat.INTER.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            is[IKAdFormat.NATIVE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            is[IKAdFormat.NATIVE_BANNER.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            is[IKAdFormat.BANNER.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            is[IKAdFormat.REWARD.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            is[IKAdFormat.BANNER_INLINE.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            is[IKAdFormat.MREC.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            is[IKAdFormat.NATIVE_FULL.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            is[IKAdFormat.BANNER_COLLAPSE.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$dortalor$android$sdk$data$dto$pub$IKAdFormat = is;
    }
}
