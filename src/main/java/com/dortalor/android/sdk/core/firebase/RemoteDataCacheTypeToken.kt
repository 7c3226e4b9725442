/*
 * Subclassing TypeToken keeps the HashMap<String, IKRemoteConfigValue> type, which erasure would
 * otherwise drop, available to Gson at runtime.
 */
package com.dortalor.android.sdk.core.firebase

import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue

class RemoteDataCacheTypeToken : TypeToken<HashMap<String, IKRemoteConfigValue>>()
