package com.dortalor.android.sdk.core.firebase

import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto

/**
 * The list type of the "sdk_data_o_lc" config: the local open-ad data rows.
 */
class DataRemoteConfigOenDataType : TypeToken<ArrayList<IKSdkDataOpLocalDto>>()
