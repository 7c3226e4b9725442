// Stand-in for the Moloco SDK (not served by any registry): the services of com.moloco.sdk.internal.services
// that the factories in com.moloco.sdk.service_locator build. Each holds what it is given; no Moloco behaviour.
package com.moloco.sdk.internal.services

import android.content.Context
import android.os.Build
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.Lifecycle

class AnalyticsAggregator(val analyticsService: Any, val serviceBundle: Any)
class ApiService(val context: Context, val contextService: Any)
class AppInfoService(val context: Context)
class ContextService(val context: Context) {
    fun getContextInfo(): ContextInfo = ContextInfo(context.packageName)
}
class ContextInfo(val packageName: String)
class DeviceInfoService(val context: Context) {
    fun getDeviceInfo(): DeviceInfo = DeviceInfo(Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE)
}
class DeviceInfo(val manufacturer: String, val model: String, val osVersion: String)
class LifecycleService(val lifecycle: Lifecycle, val analyticsAggregator: Any)
class NetworkClient(val context: Context)
class NetworkInfoService(val context: Context)
class PermissionService(val context: Context)
class PreferenceStoreImpl(val dataStore: DataStore<Preferences>)
class ServiceBundle
