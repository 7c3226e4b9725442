package com.dortalor.sdk.ik_sdk.db

import android.content.Context
import androidx.room.Room
import com.dortalor.android.sdk.data.db.IKSdkDbDAO
import com.dortalor.android.sdk.data.db.IKSdkRoomDB
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDetailDto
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

    /** The first-ad config (what the splash shows first, and how long it waits); null before init or when none is saved. */
    suspend fun getFirstAdDto(): IKSdkFirstAdDto? = withContext(Dispatchers.IO) {
        runCatching { dao()?.getSDKFirstAd() }.getOrNull()
    }

    /** The open-ad config; null before init or when none is saved. */
    suspend fun fetchOpenDto(): IKSdkOpenDto? = withContext(Dispatchers.IO) {
        runCatching { dao()?.getSDKOpen() }.getOrNull()
    }

    /** The interstitial config (ik_sdk_inter_config) with its adapters; null before init or when none is saved. */
    suspend fun fetchInterDto(): IKSdkInterDto? = withContext(Dispatchers.IO) {
        runCatching { dao()?.getSDKInter() }.getOrNull()
    }

    /** The open-ad config's detail of [screen] (ik_prod_open_config); null before init or when none is saved. */
    suspend fun getOpenDetail(screen: String): IKSdkProdOpenDetailDto? = withContext(Dispatchers.IO) {
        runCatching { dao()?.getConfigOpen()?.data?.firstOrNull { it.screenName == screen } }.getOrNull()
    }

    /** The interstitial config's detail of [screen] (ik_prod_inter_config); null before init or when none is saved. */
    suspend fun getInterDetail(screen: String): IKSdkProdInterDetailDto? = withContext(Dispatchers.IO) {
        runCatching { dao()?.getConfigInter()?.data?.firstOrNull { it.screenName == screen } }.getOrNull()
    }

    /** The widget config's detail of [screen] for the ad format [format]. */
    suspend fun getDetail(screen: String, format: IKAdFormat): IKSdkProdWidgetDetailDto? =
        fetchProdWidget()?.data?.firstOrNull { it.screenName == screen && it.adFormat == format.value }

    /** The widget config's detail of [screen]. */
    suspend fun fetchProdWidgetDetail(screen: String): IKSdkProdWidgetDetailDto? =
        fetchProdWidget()?.data?.firstOrNull { it.screenName == screen }

    /** The custom native config of [screen] (ik_sdk_custom_ncl_config); null before init or when none is saved. */
    suspend fun getConfig(screen: String): IKSdkCustomNCLDetailDto? = withContext(Dispatchers.IO) {
        runCatching { dao()?.getConfigNCL()?.data?.firstOrNull { it.screenName == screen } }.getOrNull()
    }

    /** The native full-screen config (ik_sdk_native_fs_config); null before init, when none is saved or the read fails. */
    suspend fun getNativeFullScreenDto(): IKSdkNativeFullScreenDto? = withContext(Dispatchers.IO) {
        QuerySdkNativeFullScreenAction()() as IKSdkNativeFullScreenDto?
    }
}
