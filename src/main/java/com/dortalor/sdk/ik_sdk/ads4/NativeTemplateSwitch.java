/*
 * Builds a table indexed by IKNativeTemplate ordinal that gives NORMAL_LAYOUT 1, EXIT_LAYOUT 2 and
 * BANNER_LAYOUT 3, with 0 for any other template. Each store is guarded on its own, so a
 * NoSuchFieldError skips just that entry.
 */
package com.dortalor.sdk.ik_sdk.ads4;

import com.dortalor.android.sdk.data.dto.pub.IKNativeTemplate;

public abstract class NativeTemplateSwitch {
    public static final int[] $SwitchMap$com$dortalor$android$sdk$data$dto$pub$IKNativeTemplate;

    static {
        int[] is = new int[IKNativeTemplate.values().length];
        try {
            is[IKNativeTemplate.NORMAL_LAYOUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[IKNativeTemplate.EXIT_LAYOUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[IKNativeTemplate.BANNER_LAYOUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dortalor$android$sdk$data$dto$pub$IKNativeTemplate = is;
    }
}
