/*
 * Sends a "handleFunc" log entry carrying the caller's tag and function in a FuncLabelLambda,
 * through AdLogger.debug from postFunc and AdLogger.info from postFuncDelayed; two helpers build
 * "key:result" strings.
 */
package com.dortalor.sdk.ik_sdk.startup;

import kotlin.jvm.functions.Function0;

import lambdas.FuncLabelLambda;

/** Logs a tagged function result under "handleFunc". */
public abstract class FuncUtils {

    public static void postFunc(String tag, Function0 function0) {
        AdLogger.debug("handleFunc", new FuncLabelLambda(tag, 8, function0));
    }

    /**
     * Invokes the function on every call: key "load" with a result of 3 gives "load:3", and a null
     * result gives "load:null". formatFuncKey builds the same string.
     */
    public static final String formatFuncLabel(String key, Function0 function0) {
        return key + ":" + function0.invoke();
    }

    public static void postFuncDelayed(String messageTag, Function0 function0) {
        AdLogger.info("handleFunc", new FuncLabelLambda(messageTag, 7, function0));
    }

    public static final String formatFuncKey(String key, Function0 function0) {
        return key + ":" + function0.invoke();
    }
}
