/*
 * Passes a new UserPropertyWriter for the key and value, a dispatcher value and the caller's
 * continuation to vk.h_2.U. If that returns the suspended marker, the marker goes back so the
 * caller suspends; otherwise r_2.a is returned.
 */
package com.dortalor.sdk.ik_sdk.prefs;

import com.dortalor.sdk.ik_sdk.billing.PurchaseCacheSaver;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import vm.o0_2;

import zl.r_2;

public abstract class RequestLauncher {

    public static Object writeUserProperty(String key, String value, PurchaseCacheSaver continuation) {
        bn.d_2 dispatcher = o0_2.a;
        bn.c_2 ioDispatcher = bn.c_2.c;
        Object result = vk.h_2.U(new UserPropertyWriter(key, value, null), ioDispatcher, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return r_2.a;
    }
}
