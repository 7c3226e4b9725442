package app.ads4

import androidx.compose.runtime.Composable
import io.tormera.sdk.ScreenType
import util.toAppSheetProduct

/**
 * The app sheets: the store pages of the advertised apps, preloaded in web views
 * ([enqueueProducts], [reloadCache]) and shown over a claim or ad screen ([createAppSheet]).
 * As the manifest syncer's [AdReporter], the ads of each manifest get their sheets preloaded.
 */
internal interface AppSheetController : AdReporter {
    @Composable
    fun createAppSheet(
        screenType: ScreenType,
        storeProduct: RewardClickTarget,
        fullscreenUIManager: CutoutPadding,
        backPressedDispatcher: () -> Unit,
        onClose: (Any?) -> Unit
    ): (@Composable () -> Unit)?

    fun reloadCache()

    fun enqueueProducts(products: List<RewardClickTarget>)

    /** An ad without a reward-click page (its store page) has no app sheet. */
    override fun enqueueAds(ads: List<Advertising>) =
        enqueueProducts(ads.mapNotNull { runCatching { toAppSheetProduct(it) }.getOrNull() })
}
