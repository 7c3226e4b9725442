/*
 * Checks when AnalyticsTracker.sendIfDue posts a batch of events and what that POST looks like.
 * The OkHttp interceptor records each request and answers 200 with an empty JSON object. The shown
 * cases post a batch once it reaches the ConfigHolder's limit, or once a single event is old
 * enough. Every test calls sendIfDue directly on Dispatchers.Unconfined with events from event,
 * then inspects sent right after the call.
 */
package app.ads4

import com.google.gson.JsonParser
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The analytics batch upload; the OkHttp client answers from a local interceptor, nothing leaves the JVM. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnalyticsTrackerTest {
    private val sent = mutableListOf<Request>()

    /**
     * The AdRepository2 stub does nothing on dispatchAll, so the only requests recorded are the
     * tracker's own uploads.
     */
    private fun tracker(trackerConfig: ConfigHolder = ConfigHolder(1)): AnalyticsTracker {
        val okHttp = OkHttpClient.Builder()
            .addInterceptor(Interceptor { chain ->
                val request = chain.request().also { sent += it }
                Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("{}".toResponseBody("application/json".toMediaType())).build()
            })
            .build()
        // NetworkMonitor2 and the tracker both run on Dispatchers.Unconfined, so their work runs
        // on the calling thread until it first suspends.
        val http = HttpClient2(NetworkMonitor2(LogConfig(), Dispatchers.Unconfined), LogConfig(), okHttp)
        val stores = object : AdRepository2 {
            override fun dispatchAll() = Unit
        }
        return AnalyticsTracker("key-1", http, stores, trackerConfig, LogConfig(), Dispatchers.Unconfined)
    }

    /**
     * Each event is stamped with BackupAdListener.formatter, so its age can be set by moving at.
     * The payload is a JSON object encoded as a string.
     */
    private fun event(n: Int, at: ZonedDateTime = ZonedDateTime.now()) = AnalyticEvent(
        id = "e$n",
        name = "VIDEO_START",
        timestamp = at.format(BackupAdListener.formatter),
        payload = "{\"ad_placement\":\"main\",\"n\":$n}",
        sessionId = "s1",
        cookieId = "c1",
    )

    @Test
    fun fullBatchIsPostedToTheAnalyticsEndpoint() = runBlocking {
        // Twenty fresh events are sent at once under the default ConfigHolder(1), so no timeout is
        // involved.
        tracker().sendIfDue((1..20).map { event(it) })

        val request = sent.single()
        assertEquals("POST", request.method)
        assertEquals(core.SdkConfig.serverUrl + "api/v1/analytics/", request.url.toString())
        assertEquals("key-1", request.header("apiKey"))
        // The body is read back through an okio Buffer. The event name must arrive lower-cased,
        // and the payload as a nested JSON object instead of a string.
        val body = JsonParser.parseString(Buffer().also { request.body!!.writeTo(it) }.readUtf8()).asJsonArray
        assertEquals(20, body.size())
        val first = body[0].asJsonObject
        assertEquals("video_start", first["name"].asString)
        assertEquals("s1", first["session_id"].asString)
        assertEquals("main", first["payload"].asJsonObject["ad_placement"].asString)
    }

    @Test
    fun smallBatchWaitsUntilTheOldestEventPassesTheTimeout() = runBlocking {
        val tracker = tracker()
        // An empty list sends nothing, and a single event 29 minutes old is still held. The same
        // event at 31 minutes is sent, so the timeout falls between those two ages.
        tracker.sendIfDue(emptyList())
        tracker.sendIfDue(listOf(event(1, ZonedDateTime.now().minusMinutes(29))))
        assertTrue(sent.isEmpty())

        tracker.sendIfDue(listOf(event(1, ZonedDateTime.now().minusMinutes(31))))
        assertEquals(1, sent.size)
    }

    @Test
    fun manifestTrackerConfigSetsTheBatchLimit() = runBlocking {
        val holder = ConfigHolder(1)
        // Parses limit 2 and timeout 60 with the shared Gson into the holder. One fresh event
        // stays below the limit; two reach it and are posted.
        holder.value.set(GsonHolder.gson.fromJson("{\"timeout\":60,\"limit\":2}", TrackerConfig::class.java))
        val tracker = tracker(holder)

        tracker.sendIfDue(listOf(event(1)))
        assertTrue(sent.isEmpty())
        tracker.sendIfDue(listOf(event(1), event(2)))
        assertEquals(1, sent.size)
    }
}
