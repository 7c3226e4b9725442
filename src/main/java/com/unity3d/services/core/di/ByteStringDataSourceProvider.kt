/*
 * Produces the ByteStringDataSource by calling the module's privacyDataStore overload that takes a
 * DataStore, rather than constructing the source directly.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.datastore.ByteStringStoreOuterClass

internal class ByteStringDataSourceProvider(private val moduleInstance: UnityAdsModule, private val registry: ServicesRegistry) : () -> ByteStringDataSource {
    override fun invoke(): ByteStringDataSource {
        // The key's class is the erased DataStore type, so the privacy.pb qualifier is what
        // selects this store.
        return moduleInstance.privacyDataStore(
            registry.resolveService<DataStore<ByteStringStoreOuterClass.ByteStringStore>>(ServiceKey("privacy.pb", DataStore::class))
        )
    }
}
