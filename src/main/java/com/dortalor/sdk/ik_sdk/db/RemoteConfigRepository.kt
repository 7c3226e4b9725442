package com.dortalor.sdk.ik_sdk.db

import android.content.Context
import androidx.room.Room
import com.dortalor.android.sdk.data.db.IKSdkDbDAO
import com.dortalor.android.sdk.data.db.IKSdkRoomDB

/**
 * The SDK's config database ("ik_sdk_db"), opened once at the SDK's start.
 */
object RemoteConfigRepository : IConfigRepo {
    @Volatile
    private var database: IKSdkRoomDB? = null

    fun init(context: Context) {
        if (database != null) return
        synchronized(this) {
            if (database == null) {
                database = Room.databaseBuilder(context.applicationContext, IKSdkRoomDB::class.java, "ik_sdk_db").build()
            }
        }
    }

    /** The tables' DAO; null before init. */
    fun dao(): IKSdkDbDAO? = database?.ikSdkDbDAO()

    override val localAdSource: IKSdkDbDAO?
        get() = dao()
}
