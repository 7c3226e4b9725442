/*
 * Adapts a target callback to the four-argument p_2 interface. The kind fixed at construction
 * decides which scan step's callback receives the arguments.
 */
package com.dortalor.global.data.repository;

import java.util.List;

import lm.n_2;
import lm.p_2;

import zl.d_2;

// Forwards a four-argument scan callback to the scan step selected by kind.
public final class ScanCallbackAdapter implements p_2 {
    public final int kind;
    public final d_2 target;

    public ScanCallbackAdapter(d_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.kind;
        d_2 functionDelegate = this.target;
        // Kind 0 casts the target to n_2 and routes to the firstScanAllFolder callback. Any other
        // kind casts it to p_2 and routes to the scanAndRemoveIfNeed callback. A target of the
        // wrong type, or arguments that are not Integer, Integer, String and List, throw
        // ClassCastException.
        switch (i) {
            case 0:
                return ScanRepositoryImpl$firstScanAllFolder$2.invokeCallback((n_2) functionDelegate, (Integer) obj, (Integer) obj2, (String) obj3, (List) obj4);
            default:
                return ScanRepositoryImpl$scanAndRemoveIfNeed$1.invokeCallback((p_2) functionDelegate, (Integer) obj, (Integer) obj2, (String) obj3, (List) obj4);
        }
    }
}
