/*
 * Suspend block that logs, then starts a native ad load through NativeAdController with a
 * LoadAdListener built over the shared listener reference.
 */
package com.dortalor.sdk.ik_sdk.loader

import android.content.Context
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.preload.NativeAdController
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class LoadAdLambda(
    private val loader: NativeAdController,
    private val scope: CoroutineScope,
    private val context: Context,
    private val adapterDto: IKAdapterDto,
    private val listenerRef: Ref.ObjectRef<AdLoadListener?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        loader.log("loadAd run")
        // The scope given to the constructor is passed to loadAd, not the scope this block runs
        // in.
        loader.loadAd(scope, context, adapterDto, LoadAdListener(listenerRef, loader))
    }
}
