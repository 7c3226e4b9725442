package com.dortalor.sdk.ik_sdk.db

import android.content.Context
import androidx.room.Room
import com.dortalor.android.sdk.data.db.IKSdkDbDAO
import com.dortalor.android.sdk.data.db.IKSdkRoomDB
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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

    /** The widget config (ik_prod_widget_config); null before init, when none is saved or the read fails. */
    suspend fun fetchProdWidget(): IKSdkProdWidgetDto? = withContext(Dispatchers.IO) {
        ConfigWidgetFetcher.fetch() as IKSdkProdWidgetDto?
    }

    /** The widget config's detail of [screen]. */
    suspend fun fetchProdWidgetDetail(screen: String): IKSdkProdWidgetDetailDto? =
        fetchProdWidget()?.data?.firstOrNull { it.screenName == screen }

    /** The native full-screen config (ik_sdk_native_fs_config); null before init, when none is saved or the read fails. */
    suspend fun getNativeFullScreenDto(): IKSdkNativeFullScreenDto? = withContext(Dispatchers.IO) {
        QuerySdkNativeFullScreenAction()() as IKSdkNativeFullScreenDto?
    }
}
