/*
 * Orders IKCustomEventData items by their getP value and counts a null value as 0. The second
 * argument's value goes to compareInts first.
 */
package com.dortalor.sdk.ik_sdk.ad_show;

import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData;

import java.util.Comparator;

import intrinsics.CoroutineBuilders;

public final class CustomEventDescComparatorE implements Comparator {

    @Override
    public final int compare(Object t, Object t2) {
        // The arguments are swapped. If compareInts orders like Integer.compare, then compare on p
        // 5 and p 2 calls compareInts(2, 5), which gives a negative result, so 5 sorts first.
        IKCustomEventData ikCustomEventData = (IKCustomEventData) t2;
        Integer pInt = ikCustomEventData.getP();
        Integer primary = pInt != null ? pInt : 0;
        IKCustomEventData ikCustomEventData2 = (IKCustomEventData) t;
        Integer pInt2 = ikCustomEventData2.getP();
        int secondary = pInt2 != null ? pInt2 : 0;

        return CoroutineBuilders.compareInts(primary, secondary);
    }
}
