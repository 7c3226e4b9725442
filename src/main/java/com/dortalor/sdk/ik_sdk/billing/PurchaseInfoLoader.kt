package com.dortalor.sdk.ik_sdk.billing

import android.text.TextUtils
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.sdk.ik_sdk.prefs.StringPrefWithDefaultReader
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Restores saved purchase info from persisted storage.
 *
 * Responsibilities:
 *  - Load stored "purchase info" payload from persisted preferences
 *  - Parse serialized token groups and repopulate [BillingCache.productCache]
 *  - Restore [BillingCache.latestVersion] from version prefs
 *
 * NOTE:
 *  - The cache is updated while holding [BillingCache.store].
 */
internal class PurchaseInfoLoader(
    private val owner: BillingCache
) {

    /**
     * Reads the saved groups and repopulates the cache. The version is read while still holding
     * the lock, so anyone holding store sees the cache and version together.
     */
    suspend operator fun invoke() {
        val cacheName = owner.buildCacheName()
        val raw = withContext(Dispatchers.IO) {
            StringPrefWithDefaultReader(cacheName, "").read()
        }
        // An empty pref yields no groups, because the single empty part is dropped. For example,
        // "k1>>>>>t1>>>>>o1#####k2>>>>>t2" gives two groups.
        val tokenGroups = raw.splitNonEmptyTail("#####")

        owner.store.withLock {
            for (group in tokenGroups) {
                if (!TextUtils.isEmpty(group)) {
                    // Parts are key, responseData, signature and productType, as PurchaseCacheSaver writes them. Missing trailing fields
                    // become null, so "k2>>>>>t2" stores signature and productType as null.
                    val infoParts = group.splitNonEmptyTail(">>>>>")
                    // A group made only of delimiters splits to an empty list. Its lookup of index
                    // 0 throws, and the group is skipped.
                    try {
                        owner.productCache[infoParts[0]] = PurchaseInfo(
                            responseData = infoParts.getOrNull(1),
                            signature = infoParts.getOrNull(2),
                            productType = infoParts.getOrNull(3),
                        )
                    } catch (_: Throwable) {
                    }
                }
            }
            // When no version was saved, this falls back to "0".
            owner.latestVersion = withContext(Dispatchers.IO) {
                StringPrefWithDefaultReader(owner.buildVersionName(), "0").read()
            }
        }
    }

    // Splits on the literal token and drops trailing empty parts.
    private fun CharSequence.splitNonEmptyTail(delimiterToken: String): List<String> {
        // The token is quoted so it is matched literally rather than as a regex.
        return Pattern.quote(delimiterToken)
            .toRegex()
            .split(this)
            .dropLastWhile { it.isEmpty() }
    }
}
