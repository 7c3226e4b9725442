package app.ads4

import android.app.Application
import android.os.Build
import io.tormera.sdk.AdType
import io.tormera.sdk.CtaStyle
import io.tormera.sdk.NetworkType2
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayloadEnricherTest {
    private fun enricher(transport: NetworkType2?) = PayloadEnricher(
        NetworkMonitor2(LogConfig(), Dispatchers.Unconfined).apply { state = ShowState(transport) },
        ConfigHolder(0),
    )

    @Test
    fun eventPayloadCarriesConnectionDeviceParametersAndSdkVersion() {
        val payload = enricher(null).buildPayload(
            RuntimeEnvironment.getApplication(), AdType.REWARDED, null, "event-1", null, CtaStyle.ENDSCREEN, "ts",
        )
        assertEquals("offline", payload["source"])
        assertEquals("false", payload["has_connection"])
        assertEquals("", payload["app_id"])
        assertEquals(Build.MODEL, payload["device_model"])
        assertEquals(Build.VERSION.RELEASE, payload["os_version"])
        assertEquals("3.0.1", payload["sdk_version"])
        assertEquals("rewarded", payload["ad_type"])
        assertEquals("event-1", payload["event_object_id"])
        assertEquals("endscreen", payload["ui_click_source"])
        assertFalse(payload.containsKey("ad_id"))
    }

    @Test
    fun givenStatusWinsOverMonitor() {
        val payload = enricher(NetworkType2.WIFI).buildPayload(
            RuntimeEnvironment.getApplication(), null, null, null, io.tormera.sdk.ConnectionStatus.OFFLINE, null, null,
        )
        assertEquals("true", payload["has_connection"])
        assertEquals("offline", payload["source"])
        assertFalse(payload.containsKey("ad_type"))
    }
}
