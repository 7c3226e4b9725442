/*
 * Checks that AssetLoader2.loadAsset downloads an AdAsset through HttpClient2 into a
 * ResourceFileStore over FileStorage. The result's state holds the stored path relative to the
 * store, made of the ad id and the file name from the URL. The interceptor gives every request the
 * chosen status and the same body, and sent shows how many GETs actually went out.
 */
package app.ads4

import android.app.Application
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Ad asset download into the SDK's file store; the OkHttp client answers from a local interceptor. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AssetLoader2Test {
    private val context = RuntimeEnvironment.getApplication()
    private val sent = mutableListOf<Request>()

    /**
     * code is the status every request receives; the body is always the same bytes, so the stored
     * file's content is predictable.
     */
    private fun loader(code: Int): AssetLoader2 {
        val okHttp = OkHttpClient.Builder()
            .addInterceptor(Interceptor { chain ->
                val request = chain.request().also { sent += it }
                Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("status $code")
                    .body("clip-bytes".toResponseBody("video/mp4".toMediaType())).build()
            })
            .build()
        val http = HttpClient2(NetworkMonitor2(LogConfig(), Dispatchers.Unconfined), LogConfig(), okHttp)
        return AssetLoader2(http, ResourceFileStore(FileStorage(context, LogConfig()), Logger2()), Logger2())
    }

    @Test
    fun assetIsDownloadedOnceThenServedFromTheStore() = runBlocking {
        val asset = AdAsset("ad-7", false, "https://cdn.example/creatives/clip.mp4")
        val loader = loader(200)

        // The ad id and the last URL segment make the path: ad-7 and clip.mp4 give ad-7/clip.mp4,
        // and the file holds the response body.
        val first = loader.loadAsset(asset)
        assertEquals("ad-7/clip.mp4", first.state.getOrNull())
        assertEquals("clip-bytes", File(context.filesDir, "tormera/ad-7/clip.mp4").readText())
        assertEquals("GET", sent.single().method)

        // The second load finds the stored file and returns the same path without a new request,
        // so sent still holds one.
        val second = loader.loadAsset(asset)
        assertEquals("ad-7/clip.mp4", second.state.getOrNull())
        assertEquals(1, sent.size)
    }

    @Test
    fun failedDownloadComesBackAsAFailedResult() = runBlocking {
        // A 404 comes back as a failed state instead of a thrown exception, and the result still
        // names the source URL.
        val result = loader(404).loadAsset(AdAsset("ad-8", false, "https://cdn.example/creatives/gone.mp4"))

        assertTrue(result.state.isFailure)
        assertEquals("https://cdn.example/creatives/gone.mp4", result.source)
    }
}
