// Stand-in for the Unity Ads SDK's Koin-style module (not served by any registry): the builders that the
// providers in this package hand their resolved services to. Scopes and jobs are plain objects, the privacy
// DataStore keeps its value in memory.
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.datastore.ByteStringStoreOuterClass
import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import vm.AdCloseHandler
import vm.CoroutineDispatcher
import vm.CoroutineScope
import vm.SdkCoroutineScope
import vm.c0_2
import vm.e0_2
import vm.h1_2

/**
 * Every builder ignores its arguments; each privacyDataStore(context, dispatcher) call makes a new
 * store with its own in-memory value, and updateData runs transforms without the one-at-a-time
 * ordering Jetpack DataStore gives concurrent updates.
 */
class UnityAdsModule {
    fun privacyDataStore(context: Context, dispatcher: CoroutineDispatcher): DataStore<ByteStringStoreOuterClass.ByteStringStore> =
        object : DataStore<ByteStringStoreOuterClass.ByteStringStore> {
            private val state = MutableStateFlow(ByteStringStoreOuterClass.ByteStringStore())
            override val data: Flow<ByteStringStoreOuterClass.ByteStringStore> = state
            override suspend fun updateData(
                transform: suspend (t: ByteStringStoreOuterClass.ByteStringStore) -> ByteStringStoreOuterClass.ByteStringStore
            ): ByteStringStoreOuterClass.ByteStringStore = transform(state.value).also { state.value = it }
        }

    fun privacyDataStore(dataStore: DataStore<ByteStringStoreOuterClass.ByteStringStore>): ByteStringDataSource =
        object : ByteStringDataSource {}

    fun loadCoroutineScope(dispatchers: ISDKDispatchers, errorHandler: c0_2, parentJob: h1_2): e0_2 = object : e0_2 {}

    fun transactionCoroutineScope(dispatchers: ISDKDispatchers, errorHandler: c0_2, parentJob: h1_2): e0_2 = object : e0_2 {}

    fun getTokenCoroutineScope(dispatchers: ISDKDispatchers, errorHandler: c0_2, parentJob: h1_2): e0_2 = object : e0_2 {}

    fun omidCoroutineScope(dispatchers: ISDKDispatchers, sdkScope: SdkCoroutineScope, parentJob: AdCloseHandler): CoroutineScope =
        object : CoroutineScope {}

    fun publicApiJob(diagnosticEventRepository: DiagnosticEventRepository): AdCloseHandler = object : AdCloseHandler {}
}
