/*
 * Checks that a purchase stored in user prefs removes ads only when its product id is listed under
 * the remote config key sdk_other_product_id_will_remove_ads. purchased resets and re-initialises
 * the prefs and writes one stored inapp purchase. It then resets both IapPackageCache entries
 * before asking isRemoveAdsPurchased. Because of that reset, the answer is computed from the
 * stored package, not from a previous call's result.
 */
package com.dortalor.sdk.ik_sdk.billing

import android.app.Application
import com.dortalor.sdk.ik_sdk.prefs.UserPrefsStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoveAdsCheckTest {

    private fun purchased(productId: String): Boolean = runBlocking {
        UserPrefsStore.preferences = null
        UserPrefsStore.init(RuntimeEnvironment.getApplication())
        UserPrefsStore.preferences!!.edit()
            .putString("sdk_iap_package", """[{"productId":"$productId","productType":"inapp"}]""").commit()
        IapPackageCache.iapPackages = Pair(0L, ArrayList())
        IapPackageCache.removeAdsState = Pair(0L, false)
        IapPackageCache.isRemoveAdsPurchased()
    }

    @Test
    fun storedPurchaseRemovesAdsOnlyWhenRemoteConfigListsIt() {
        // The remote config default lists only remove_ads, so the remove_ads purchase removes ads
        // and coins_100 does not.
        FirebaseRemoteConfig.getInstance()
            .setDefaultsAsync(mapOf("sdk_other_product_id_will_remove_ads" to """["remove_ads"]"""))
        assertTrue(purchased("remove_ads"))
        assertFalse(purchased("coins_100"))
    }
}
