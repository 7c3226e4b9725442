package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * A row of ik_sdk_data_o_lc: the local open-ad data and the date until which it is valid.
 */
class IKSdkDataOpLocalDto(idAuto: Int = 0, var validDate: String? = null) : IKSdkBaseDto(idAuto)
