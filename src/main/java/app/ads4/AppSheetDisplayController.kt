/*
 * Keeps a per-app cache of app-store sheets keyed by appId, preloads them when the network state
 * allows, and hands a loaded sheet back as composable content for the reward-claim or
 * ad-completion screen.
 */
package app.ads4

import android.content.Context
import androidx.compose.runtime.Composable
import io.tormera.sdk.ContentComposableLambda
import io.tormera.sdk.FlagChangedLambda
import io.tormera.sdk.LoadState
import io.tormera.sdk.ScreenType
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers

internal class AppSheetDisplayController(
    private val networkMonitor: NetworkMonitor2,
    val configProvider: ValueAdapter,
    private val context: Context,
    private val logger: LogConfig,
) : AppSheetController, ExtraMarker{
    /**
     * Entries are added once per new appId by enqueueProducts, and nothing in this class removes
     * them.
     */
    val cache = ConcurrentHashMap<String, Item>()

    init {
        networkMonitor.addListener { FlagChangedLambda(this, it as ShowState) }
    }
    @Composable
    override fun createAppSheet(
        screenType: ScreenType,
        storeProduct: RewardClickTarget,
        fullscreenUIManager: CutoutPadding,
        backPressedDispatcher: Function0<Unit>,
        onClose: (Any?) -> Unit
    ): (@Composable () -> Unit)? {
        // The claim screen is gated by isAllowed and the completion screen by isEnabled. If the
        // gate is false, or the cached sheet is missing or not LOADED, null is returned and no
        // content is shown.
        val isPermitted = when (screenType) {
            ScreenType.CLAIM_REWARD_SCREEN -> configProvider.isAllowed()
            ScreenType.AD_COMPLETION_SCREEN -> configProvider.isEnabled()
        }

        val sheet: WebViewAdRenderer? = if (isPermitted) {
            cache[storeProduct.appId]
                ?.takeIf { it.appSheet.renderState == LoadState.LOADED }
                ?.appSheet
        } else {
            null
        }

        return sheet?.let{ currentSheet ->
            @Composable {
                ContentComposableLambda(
                    appSheet = currentSheet,
                    fullscreenUIManager = fullscreenUIManager,
                    backPressedDispatcher = backPressedDispatcher,
                    onReturned = onClose,
                )
            }
        }
    }

    override fun reloadCache() {
        cache.size
        cache.values.joinToString { it.product.appId }

        // Nothing is refreshed unless the network monitor reports show state. Sheets already
        // LOADED or LOADING are skipped, so only sheets in other states are asked to refresh.
        if (!networkMonitor.state.hasShow) return

        val states = listOf(LoadState.LOADED, LoadState.LOADING)

        cache.values
            .filter { it.appSheet.renderState !in states }
            .forEach { entry -> entry.appSheet.ifReadyForRefresh(context, entry.product) }
    }

    override fun enqueueProducts(products: List<RewardClickTarget>) {
        // Products already cached keep their existing sheet. Afterwards reloadCache is called so
        // the new sheets can start loading.
        val missing = products.filter { cache[it.appId] == null }

        for (product in missing) {
            val item = Item(product = product, appSheet = WebViewAdRenderer(logger = LogConfig(), mainDispatcher = Dispatchers.Main))
            cache[product.appId] = item
        }

        reloadCache()
    }
}
