/*
 * Exercises NativeController.showNativeAd and loadAdCoroutine for the native_home screen against a
 * native full-screen config written straight into the SDK's database. Each callback of the shared
 * listener appends a short tagged string to events, so each test states its expected outcome as an
 * ordered list of those strings. config replaces the stored native config before a call.
 * awaitEvents pumps the Robolectric main looper until the expected number of events has arrived.
 * setUp must run first so that the database and the app context exist for config and for the
 * controller.
 */
package com.dortalor.sdk.ik_sdk.preload

import android.app.Application
import android.os.Looper
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.ads.ScreenAdCallback
import com.dortalor.sdk.ik_sdk.bootstrap.AdCache
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.remoteconfig.BackupAdSaver
import com.google.gson.Gson
import org.json.JSONObject
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.AdObjectHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NativeControllerTest {
    /**
     * Synchronized because the callbacks can append from other threads while the test thread reads
     * its size in awaitEvents.
     */
    private val events = Collections.synchronizedList(ArrayList<String>())

    private val listener = object : AdEventListener4 {
        override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {
            // Records the ad unit id and network name, for example loaded:native_unit:admob in the
            // first test.
            events += "loaded:${(adData.loadedAd as NativeAd).adUnitId}:$adNetworkName"
        }

        override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {
            // Only the error code is kept, so the assertions compare against IKSdkErrorCode
            // values.
            events += "loadFail:${error.code}"
        }

        override fun onAdShowFail(error: IKAdError, scriptName: String, adNetworkName: String) {
            events += "showFail:${error.code}"
        }
    }

    /**
     * enableBackup is false here; the backup test copies the widget with it switched on.
     */
    private val widget = IKSdkProdWidgetDetailDto("native_home", "native_full", enable = true, enableBackup = false)

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextProvider.set(app)
        RemoteConfigRepository.init(app)
    }

    /**
     * Runs on Dispatchers.IO because the DAO calls do blocking database work. Deleting first means
     * this call's adapters replace any written by an earlier call.
     */
    private fun config(vararg adapters: IKAdapterDto) = runBlocking(Dispatchers.IO) {
        // The !! fails at once if setUp's RemoteConfigRepository.init has not run.
        val dao = RemoteConfigRepository.dao()!!
        dao.deleteAllSDKNativeFullScreen()
        dao.insertSDKNativeFullScreen(IKSdkNativeFullScreenDto().apply { this.adapters = adapters.toList() })
    }

    /**
     * Polls for up to 5 seconds and idles the main looper on each pass so posted callbacks run. On
     * timeout it returns quietly and leaves the following assertEquals to report the shortfall.
     */
    private fun awaitEvents(count: Int) {
        val until = System.currentTimeMillis() + 5000
        while (events.size < count && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun showLoadsTheConfiguredNetworksNativeAd() {
        config(IKAdapterDto("admob", 1, listOf(IKAdUnitDto("native_unit", 1))))
        NativeController.showNativeAd("native_home", widget, listener, false, true)
        awaitEvents(1)
        assertEquals(listOf("loaded:native_unit:admob"), events)
    }

    @Test
    fun unknownNetworkFailsThenTheDisabledBackupFailsTheShow() {
        // No native config has been written yet in this test, and the call reports a single
        // NOT_VALID_ADS_TO_SHOW show failure.
        NativeController.showNativeAd("native_home", widget, listener, false, false)
        awaitEvents(1)
        assertEquals(listOf("showFail:${IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW.code}"), events)
        // Cleared so the second call's two events are checked on their own.
        events.clear()
        config(IKAdapterDto("unknown_net", 1, listOf(IKAdUnitDto("unit", 1))))
        NativeController.showNativeAd("native_home", widget, listener, false, true)
        awaitEvents(2)
        val noData = IKSdkErrorCode.NO_DATA_TO_LOAD_AD.code
        val notValid = IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW.code
        // An adapter with an unrecognized network name fails with NO_DATA_TO_LOAD_AD. With the
        // widget's backup switched off, the show then fails with NOT_VALID_ADS_TO_SHOW, in that
        // order.
        assertEquals(listOf("showFail:$noData", "showFail:$notValid"), events)
    }

    @Test
    fun whenNoNetworkShowsTheBackupConfigsNativeUnitIsLoadedAndShown() {
        // Two units with the same priority; the expected event names native_backup, not the unit
        // labelled nfx.
        val units = listOf(IKAdUnitDto("native_nfx", 1, label = "nfx"), IKAdUnitDto("native_backup", 1))
        // The SDK's start saves the backup config of the remote config's defaults (ConfigLoader).
        val backup = Gson().toJson(IKSdkBackupAdDto(nativeAd = IKAdapterDto("admob", 1, units, enable = true)))
        // Saves the backup under sdk_data_backup_config before the show. getOrThrow makes a failed
        // save fail the test here rather than later as a missing event.
        runBlocking { BackupAdSaver(JSONObject().put("sdk_data_backup_config", backup)).save().getOrThrow() }
        try {
            config(IKAdapterDto("unknown_net", 1, listOf(IKAdUnitDto("unit", 1))))
            NativeController.showNativeAd("native_home", widget.copy(enableBackup = true), listener, false, true)
            awaitEvents(2)
            val noData = IKSdkErrorCode.NO_DATA_TO_LOAD_AD.code
            // The unknown network still fails first, and then the backup config's admob unit loads
            // in its place.
            assertEquals(listOf("showFail:$noData", "loaded:native_backup:admob"), events)
        } finally {
            // AdCache.backupAd is process-wide, so it is reset even when an assertion fails, which
            // keeps this backup out of later tests.
            AdCache.backupAd = null
        }
    }

    @Test
    fun displayAdLoadPreloadsTheScreensNetworksAndHandsTheAppTheBestAd() {
        config(IKAdapterDto("admob", 1, listOf(IKAdUnitDto("native_display", 1)), enable = true))
        // An app-side listener: the held object is cast to IKSdkBaseLoadedAd and recorded with its
        // priority's network, for example held:native_display:admob.
        val app = object : app.listener.AdLoadListener {
            override fun onAdLoaded(adObject: AdObjectHolder?) {
                val ad = adObject?.adObject as? IKSdkBaseLoadedAd
                events += "held:${(ad?.loadedAd as NativeAd).adUnitId}:${adObject.priority?.adNetwork}"
            }

            override fun onAdLoadFail(adError: IKAdError) {
                events += "loadFail:${adError.code}"
            }
        }
        // Launched on Dispatchers.Default and not awaited; awaitEvents does the waiting through
        // the listener.
        CoroutineScope(Dispatchers.Default).launch { loadAdCoroutine(ScreenAdCallback(app, "native_home"), "native_home") }
        awaitEvents(1)
        assertEquals(listOf("held:native_display:admob"), events)
    }
}
