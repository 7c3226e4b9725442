/*
 * Each invoke opens a new preferences DataStore on that file. DataStore throws if two instances
 * are active on one file, so build this once per process.
 */
package com.moloco.sdk.service_locator

import androidx.datastore.preferences.core.PreferenceDataStoreFactory

import com.moloco.sdk.internal.services.PreferenceStoreImpl

internal object PreferenceStoreFactory : Function0<Any> {
    override fun invoke(): Any =
        PreferenceStoreImpl(
            PreferenceDataStoreFactory.create(produceFile = PreferenceDataStoreFileFactory)
        )
}
