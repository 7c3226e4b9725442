/*
 * Gives the adapter's first ad unit; null when adData is null or empty.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

internal suspend fun firstAdUnitLambda(dto: IKAdapterDto): IKAdUnitDto? = dto.adData?.firstOrNull()
