/*
 * A flow of strings built on another flow. Collecting it collects the upstream flow through a
 * PreferenceKeyCollector, which is given the downstream collector and the stored preferences key.
 */
package com.dortalor.sdk.ads;

import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class KeyedPreferenceFlow implements Flow<String> {
    public final Flow flow;
    public final Preferences.Key key;

    public KeyedPreferenceFlow(Flow flow, Preferences.Key key) {
        this.flow = flow;
        this.key = key;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation2) {
        Object collect = this.flow.collect(new PreferenceKeyCollector(flowCollector, this.key), continuation2);
        // COROUTINE_SUSPENDED is passed back to tell the caller that collection has suspended; any
        // other result means it finished, and that is reported as Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
