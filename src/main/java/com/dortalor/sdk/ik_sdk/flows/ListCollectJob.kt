package com.dortalor.sdk.ik_sdk.flows

import vm.o0_2
import flow.core.h_2
import flow.core.m_2
import app.ads4.k3_2

class ListCollectJob(private val list: List<Any?>) {

    suspend fun invokeSuspend(): ArrayList<Any?> {
        // Filled by EndedState as the flow emits and handed back once v0 returns.
        val items = ArrayList<Any?>()
        val source = h_2(list, 0)
        val handler = ListFlowHandler(null)
        val wrapped = m_2(source, handler)
        // Every emitted element is added to items; the flow runs on the given dispatcher
        val flow = k3_2.K0(
            k3_2.o1(EndedState(items, null), wrapped),
            o0_2.a
        )
        k3_2.v0(flow)
        return items
    }
}
