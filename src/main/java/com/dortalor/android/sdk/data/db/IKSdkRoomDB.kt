package com.dortalor.android.sdk.data.db

import androidx.room.RoomDatabase

/**
 * The SDK's own database ("ik_sdk_db"): the ad config tables that the remote config fills.
 */
abstract class IKSdkRoomDB : RoomDatabase() {
    abstract fun ikSdkDbDAO(): IKSdkDbDAO
}
