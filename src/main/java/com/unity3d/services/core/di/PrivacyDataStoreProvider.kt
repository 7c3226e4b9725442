/*
 * Creates the privacy DataStore of ByteStringStore messages by calling the module's
 * privacyDataStore overload that takes a Context and a dispatcher.
 */
package com.unity3d.services.core.di

import android.content.Context

import androidx.datastore.core.DataStore

import com.unity3d.ads.datastore.ByteStringStoreOuterClass

import vm.CoroutineDispatcher

internal class PrivacyDataStoreProvider(private val moduleInstance: UnityAdsModule, private val registry: ServicesRegistry) : () -> DataStore<ByteStringStoreOuterClass.ByteStringStore> {
    override fun invoke(): DataStore<ByteStringStoreOuterClass.ByteStringStore> {
        // The io_dispatcher qualifier selects the dispatcher that is passed to the store, and the
        // Context comes from the same registry.
        return moduleInstance.privacyDataStore(
            registry.resolveService<Context>(ServiceKey("", Context::class)), registry.resolveService<CoroutineDispatcher>(ServiceKey("io_dispatcher", CoroutineDispatcher::class))
        )
    }
}
