package com.music.mp3.audio.musicplayer.presentation

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.ads4.Advertising
import app.ads4.AdvertisingAuction
import app.ads4.AdvertisingConfig
import app.ads4.AdvertisingSource
import app.ads4.AdvertisingTracker
import app.ads4.EmptyTrackerConfig
import app.ads4.TargetApp
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.sdk.ik_sdk.ads.TormeraRewardListener
import com.dortalor.sdk.ik_sdk.ads3.InitCallback
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.db.ConfigCache
import com.dortalor.android.sdk.data.db.IKSdkDbDAO
import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import com.dortalor.sdk.ik_sdk.db.saveProdWidgetConfig
import com.dortalor.sdk.ik_sdk.startup.AppInitializer
import core.SdkConfig
import io.tormera.sdk.AdType
import io.tormera.sdk.InitError
import io.tormera.sdk.LoadState
import io.tormera.sdk.Reward
import io.tormera.sdk.TormeraAds
import io.tormera.sdk.open.claimReward.ClaimRewardActivity
import io.tormera.server.TormeraAdServer
import java.io.File
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Runs the main looper, its clock held, until [done] (the SDK's loads end on its own threads). */
fun awaitSdk(done: () -> Boolean) = awaitTrue(Duration.ZERO, done)

/** Opens the SDK's config database over [app], as the SDK's start does, and runs [config] on it. */
fun sdkConfig(app: Application = RuntimeEnvironment.getApplication(), config: suspend CoroutineScope.(IKSdkDbDAO) -> Unit = {}) {
    AppContextProvider.set(app)
    RemoteConfigRepository.init(app)
    runBlocking(Dispatchers.IO) { config(RemoteConfigRepository.dao()!!) }
}

/**
 * A screen of the app whose widget config (saved as the SDK saves it, into its memory cache too) lists
 * [widgets]; [config] adds the formats' configs.
 */
fun widgetScreen(vararg widgets: IKSdkProdWidgetDetailDto, config: (IKSdkDbDAO) -> Unit = {}): ActivityController<FragmentActivity> {
    val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    sdkConfig(controller.get().application) {
        RemoteConfigRepository.saveProdWidgetConfig(this, IKSdkProdWidgetDto(data = widgets.toList()))
        config(it)
    }
    return controller
}

/** Clears the widget config the SDK keeps in memory after each test, where other tests' widgets would see it. */
class WidgetCacheRule : ExternalResource() {
    override fun after() {
        ConfigCache.prodWidgetCache = 0L to null
    }
}

/**
 * The app's native layout (its title, body and call to action) in a widget, set as [activity]'s
 * content; returns the widget, its layout and the three texts.
 */
fun nativeWidget(activity: Activity): Triple<IkmWidgetAdView, IkmWidgetAdLayout, List<TextView>> {
    val layout = IkmWidgetAdLayout(activity)
    val texts = List(3) { TextView(activity) }
    layout.addView(LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL; texts.forEach(::addView) })
    layout.titleView = texts[0]
    layout.bodyView = texts[1]
    layout.callToActionView = texts[2]
    val widget = IkmWidgetAdView(activity).apply { view = layout }
    activity.setContentView(FrameLayout(activity).apply { addView(widget) })
    return Triple(widget, layout, texts)
}

/** The banner config listing Tormera's banner unit. */
fun tormeraBannerConfig() = IKSdkBannerDto().apply {
    adapters = listOf(IKAdapterDto(adNetwork = "tormera", adData = listOf(IKAdUnitDto("tormera_banner", 1)), enable = true))
}

/**
 * Runs [block] while Tormera's ad server stand-in serves, from [root], a manifest of one interstitial
 * video of the app "Space Game", Tormera's server setting pointing at it.
 */
fun <T> tormeraServer(root: File, block: (TormeraAdServer) -> T): T = TormeraAdServer(root).use { server ->
    File(root, "assets").mkdirs()
    File(root, "assets/inter-1.mp4").writeBytes(ByteArray(256) { it.toByte() })
    File(root, "api/v1").mkdirs()
    File(root, "api/v1/manifest.json").writeText(
        """{"meta": {}, "config": {}, "ads": [{"id": "inter-1", "type": "video", "ad_type": "interstitial",
        "duration": 15, "uri": {"high": "${server.url}assets/inter-1.mp4"},
        "target_app_meta": {"store_id": "com.example.spacegame", "store_name": "Space Game"}}]}""",
    )
    System.setProperty(SdkConfig.SERVER_URL_PROPERTY, server.url)
    block(server)
}

/** Tormera's start, as the SDK makes it; [onReady] once it is initialized. */
fun initTormera(app: Application, onReady: () -> Unit = {}) = TormeraAds.initialize(app, "key-1", object : InitCallback {
    override fun onInitialized() = onReady()
    override fun onInitializationError(error: InitError) = Unit
})

/** Gives the device a network with internet access (the SDK's loads and shows check it). */
fun connect(context: Context) {
    val manager = context.getSystemService(ConnectivityManager::class.java)!!
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
}

/** Creates the manifest's content providers, as Android does at the app's start (Robolectric creates none). */
@Suppress("UNCHECKED_CAST")
fun createManifestProviders(app: Application = RuntimeEnvironment.getApplication()) =
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        .forEach { Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority) }

/**
 * On wifi, runs the SDK's start (AppInitializer) as the app does, over Tormera's ad server stand-in
 * (serving [root]), until Tormera's claim is ready; [block] runs while the server serves.
 */
fun <T> startSdkOnWifi(root: File = File("src/test/resources/tormera"), block: (TormeraAdServer) -> T): T {
    val app = RuntimeEnvironment.getApplication()
    val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val wifi = ShadowNetworkCapabilities.newInstance()
    shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
    return TormeraAdServer(root).use { server ->
        System.setProperty(SdkConfig.SERVER_URL_PROPERTY, server.url)
        val scope = CoroutineScope(SupervisorJob())
        scope.launch(Dispatchers.Unconfined) { AppInitializer(app).start(scope) }
        awaitTrue { TormeraAds.claimRewardUseCase != null }
        block(server)
    }
}

/** A reward for a banner of the app "Space Game" (com.example.spacegame), whose click opens [page]. */
internal fun spaceGameReward(page: String) = Reward(
    "reward-1", AdType.BANNER, false, 1L,
    Advertising(
        "banner-1", 0, "image", 0, AdvertisingSource("", "", ""),
        AdvertisingTracker(listOf(), listOf(page), listOf(), listOf(), listOf(), listOf(), listOf(), listOf(), listOf(), listOf()),
        AdvertisingConfig(0.0, null, null, false), AdvertisingAuction("", 0, 0.0),
        TargetApp("com.example.spacegame", "Space Game", null), null, false, EmptyTrackerConfig.instance,
    ),
    null,
)

/**
 * Stores the "Space Game" reward whose click opens [page] and waits until its app sheet's web view
 * has loaded that page; returns the web view.
 */
fun preloadAppSheet(page: String): WebView {
    runBlocking { TormeraAds.rewardManager!!.submitReward(spaceGameReward(page)) }
    val sheet = TormeraAds.appSheetDisplayController!!
    var webView: WebView? = null
    awaitTrue { webView = sheet.cache["com.example.spacegame"]?.appSheet?.webView; webView != null }
    assertEquals(page, shadowOf(webView).lastLoadedUrl)
    shadowOf(webView).webViewClient.onPageFinished(webView, page)
    awaitTrue { sheet.cache["com.example.spacegame"]!!.appSheet.renderState == LoadState.LOADED }
    return webView!!
}

/** Tormera's claim (TormeraAds.claimRewards) from a plain activity; returns the claim screen it opens. */
internal fun openClaimScreen(): ClaimRewardActivity {
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    TormeraAds.claimRewards(host, TormeraRewardListener(null))
    var intent = shadowOf(host).nextStartedActivity
    awaitTrue { intent = intent ?: shadowOf(host).nextStartedActivity; intent != null }
    return Robolectric.buildActivity(ClaimRewardActivity::class.java, intent).setup().get()
}

/** Clicks the Compose node under [view] with the test tag [tag] (and the text [text], if given). */
fun click(view: View, text: String? = null, tag: String? = null) = semantics(view).first {
    it.config.getOrNull(SemanticsProperties.TestTag) == tag &&
        (text == null || it.config.getOrNull(SemanticsProperties.Text)?.singleOrNull()?.text == text) &&
        it.config.getOrNull(SemanticsActions.OnClick) != null
}.config[SemanticsActions.OnClick].action!!.invoke()

/** The Compose semantics nodes under [view]. */
fun semantics(view: View): List<SemanticsNode> = when (view) {
    is RootForTest -> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        all(view.semanticsOwner.unmergedRootSemanticsNode)
    }
    is ViewGroup -> (0 until view.childCount).flatMap { semantics(view.getChildAt(it)) }
    else -> emptyList()
}

/** Draws [view] into the PNG [file]. */
fun drawPng(view: View, file: File) {
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}
