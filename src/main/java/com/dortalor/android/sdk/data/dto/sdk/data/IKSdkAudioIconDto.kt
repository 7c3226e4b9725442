package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * A row of ik_sdk_audio_icon.
 */
class IKSdkAudioIconDto(idAuto: Int = 0) : IKSdkBaseDto(idAuto)
