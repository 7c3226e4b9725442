/*
 * Tests PreferenceStore over a real Robolectric SharedPreferences file named "tormera". Typed
 * values are stored there as JSON under a storage name and read back. An entry under the old key
 * is moved to its new key, and the old key is removed. Entries that cannot be read come back as
 * null, and the banner click list grows and shrinks. The store and the raw prefs share one file,
 * so a test can seed or inspect entries the store never wrote.
 */
package app.ads4

import android.app.Application
import android.content.Context
import io.tormera.sdk.StorageKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferenceStoreTest {
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("tormera", Context.MODE_PRIVATE)
    private val store = PreferenceStore(prefs, Logger2())

    @Test
    fun writtenValueIsReadBackUnderItsStorageName() {
        store.write(StorageKey.COOKIE_STORAGE_KEY, CookieId("cookie-1"))

        assertEquals(CookieId("cookie-1"), store.read(StorageKey.COOKIE_STORAGE_KEY))
        // Checking the raw prefs pins the stored name and the JSON shape, so renaming the key or
        // the id field would stop values already on disk from being read.
        assertEquals("{\"id\":\"cookie-1\"}", prefs.getString("CookieStorage", null))
        // A key that was never written reads as null, not as a default object.
        assertNull(store.read(StorageKey.BANNER_AD_PICKER_STORAGE_KEY))
    }

    @Test
    fun legacyEntryMovesToTheFirstFreeTargetKey() {
        prefs.edit().putString("old_usage", "{\"a\":3,\"d\":1}").commit()

        // The seeded JSON sets a to 3 and d to 1. The read yields initializeAttempt 3 and
        // claimRewardAttempt 1, with every other counter at 0, so the short legacy names map onto
        // these two fields.
        val usage = store.read(StorageKey.USAGE_STAT_STORAGE_KEY) as UsageStat

        assertEquals(1, usage.claimRewardAttempt)
        assertEquals("UsageStat(initializeAttempt=3, showRewardedAttempt=0, showInterstitialAttempt=0, showBannerAttempt=0, hideBannerAttempt=0, claimRewardAttempt=1)", usage.toString())
        // After the read the legacy key is gone from the file, so it is moved rather than copied.
        assertFalse(prefs.contains("old_usage"))
    }

    @Test
    fun migratingALegacyEntryKeepsTheBannerClicks() {
        // A click is recorded before the migration to show that moving the usage entry leaves the
        // banner key's list alone.
        store.updateBannerList("banner-1", true)
        prefs.edit().putString("old_usage", "{\"a\":3,\"d\":1}").commit()

        store.read(StorageKey.USAGE_STAT_STORAGE_KEY)

        assertEquals(listOf("banner-1"), (store.read(StorageKey.BANNER_STORAGE_KEY) as BannerClickUsage).clickedOfflineBannerIds)
    }

    @Test
    fun unreadableValueReadsAsNull() {
        // One entry is malformed JSON and the other is an Int where a String is expected. Both
        // must read as null; a throw would fail the test.
        prefs.edit().putString("CookieStorage", "not json {").putInt("ManifestStorage", 7).commit()

        assertNull(store.read(StorageKey.COOKIE_STORAGE_KEY))
        assertNull(store.read(StorageKey.MANIFEST_STORAGE_KEY))
    }

    @Test
    fun bannerClicksAreAddedAndRemoved() {
        store.updateBannerList("banner-1", true)
        store.updateBannerList("banner-2", true)
        // Removing banner-1 takes out only that id and leaves banner-2.
        store.updateBannerList("banner-1", false)

        assertEquals(listOf("banner-2"), (store.read(StorageKey.BANNER_STORAGE_KEY) as BannerClickUsage).clickedOfflineBannerIds)
    }
}
