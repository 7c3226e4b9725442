/*
 * Processes an incoming push intent in three stages. It copies the message's notification and
 * tracking extras into a string map, logs a receive event, and then runs the filters (country, ad
 * removal, days since install, days of use). If they pass, it shows a custom notification, handing
 * any image to Glide and ImageLoadTarget to finish asynchronously. Apart from that, the intent
 * goes to the service's default handling unless the country check blocks it.
 */
package com.dortalor.sdk.ik_sdk.notify

import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.core.fcm.IkmCoreFMService
import com.dortalor.sdk.ik_sdk.analytics.AdEventTracker
import com.dortalor.sdk.ik_sdk.analytics.AnalyticsEvents
import com.dortalor.sdk.ik_sdk.billing.RemoveAdsChecker
import com.dortalor.sdk.ik_sdk.prefs.readBooleanPref
import com.dortalor.sdk.ik_sdk.prefs.readLongPref
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.concurrent.TimeUnit

class ReceiveIntentJob(
    private val intent: Intent,
    private val service: IkmCoreFMService,
) {

    suspend operator fun invoke() {
        // An intent without extras is dropped entirely, with no tracking and no default handling.
        val bundle: Bundle = intent.extras ?: return

        val ff = SDKDataHolder.FFun

        // 1. Extract the notification data from the message extras
        val map: Map<String, String?>? = try {
            withContext<HashMap<String, String?>?>(Dispatchers.Default) {
                // If reading the key throws, the lookup continues with a fallback key instead of
                // failing.
                val key = runCatching { ff.cFlag }.getOrNull()
                val mode = bundle.getString(key ?: "", "")!!.lowercase(Locale.ROOT)
                // A null result here skips the custom notification but still allows default
                // handling.
                if (ff.c(mode, false)) return@withContext null

                val body: String = bundle.getString("gcm.notification.body", "")
                val title = if (bundle.containsKey("gcm.notification.title")) {
                    bundle.getString("gcm.notification.title", "")
                } else ""
                val image = if (bundle.containsKey("gcm.notification.image")) {
                    bundle.getString("gcm.notification.image", "")
                } else ""

                HashMap<String, String?>().apply {
                    put("ikn_title", title)
                    put("ikn_des", body)
                    put("ikn_image", image)

                    // Filtering and tracking fields
                    try {
                        put(ff.o(), bundle.getString(ff.o(), ""))
                        put(ff.n(), bundle.getString(ff.n(), ""))
                        put("ikn_f_fr", bundle.getString("from", ""))
                        put(ff.e(), bundle.getString(ff.e(), ""))
                        put(ff.a(), bundle.getString(ff.a(), ""))
                        put(ff.f(), bundle.getString(ff.f(), ""))
                        // The sent time is stored as a decimal string, or "0" when absent, because
                        // the map holds only strings.
                        put("ikn_f_ti", bundle.getLong("google.sent_time", 0L).toString())
                    } catch (t: Throwable) {}

                    // Extended Fields
                    try {
                        put(ff.j(), bundle.getString(ff.j(), ""))
                        put(ff.i(), bundle.getString(ff.i(), ""))
                        put(ff.h(), bundle.getString(ff.h(), ""))
                        put(ff.l(), bundle.getString(ff.l(), ""))
                        put(ff.m(), bundle.getString(ff.m(), ""))
                        put(ff.g(), bundle.getString(ff.g(), ""))
                        put(ff.k(), bundle.getString(ff.k(), ""))
                    } catch (t: Throwable) {}
                }
            }
        } catch (e: Exception) {
            // A failed extraction also gives a null map and behaves like the early return.
            null
        }

        // 2. Track Received
        AdEventTracker.logTrackedEvent(
            "ikn_f_tr",
            Pair("act", "receive"),
        )

        // 3. Business Logic
        var shouldShowNotify = true
        withContext(Dispatchers.Default) {
            try {
                if (map == null) return@withContext
                val title = map["ikn_title"]
                // A missing or blank title skips the custom notification, and shouldShowNotify
                // stays true.
                if (title == null || title.isBlank()) return@withContext

                val country = PremiumChecker.getCountryCode(service).lowercase(Locale.ROOT)
                var canShow = !ff.b(country)
                // shouldShowNotify depends only on the country check; the later filters affect
                // only the custom notification.
                shouldShowNotify = canShow

                if (canShow) {
                    canShow = !RemoveAdsChecker.isRemovedAds()
                }

                if (canShow) {
                    var daysSinceInstall = 0L
                    try {
                        val pkg = PremiumChecker.getPackageInfo(service)
                        // Without package info, the install time becomes now, which gives 0 days.
                        val firstInstallTime = pkg?.firstInstallTime ?: System.currentTimeMillis()
                        daysSinceInstall = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - firstInstallTime)
                    } catch (e: Exception) {
                    }
                    val installDays = daysSinceInstall.toInt()

                    val minDaysInstall = map[ff.o()]?.toIntOrNull() ?: 0
                    // The comparison is strict: a minimum of 3 needs 4 or more whole days. A
                    // negative minimum always blocks, while a negative day count, from a clock set
                    // back, always passes.
                    canShow = minDaysInstall == 0 || installDays < 0 ||
                        (1 <= minDaysInstall && minDaysInstall < installDays)
                }

                // If reading the preference throws, canShow keeps its earlier value.
                runCatching {
                    if (canShow) {
                        // When the preference is absent, it defaults to now, so daysUsed is 0 and
                        // any positive minimum blocks.
                        val firstOpenTime = readLongPref("h_f_l_t", System.currentTimeMillis())
                        val daysUsed = TimeUnit.MILLISECONDS.toDays(
                            System.currentTimeMillis() - firstOpenTime,
                        )

                        val minDaysUse = map[ff.n()]?.toIntOrNull() ?: 0
                        // The check is strict here as well: a minimum of 2 needs daysUsed of 3 or
                        // more.
                        canShow = minDaysUse == 0 ||
                            (1L <= minDaysUse.toLong() && minDaysUse.toLong() < daysUsed)
                    }
                }

                val isSodaCc = readBooleanPref("sodaCc", false)

                // A true sodaCc flag lets the notification through even when a filter rejected it.
                if (!canShow && !isSodaCc) return@withContext

                IkmCoreFMService.prepareNotification(service)

                val imageUrl = map["ikn_image"]
                if (imageUrl != null && !imageUrl.isBlank()) {
                    // The download is asynchronous with a 5000 ms timeout, so the event below may
                    // be logged before the notification appears.
                    Glide.with(service)
                        .asBitmap()
                        .load(imageUrl)
                        .timeout(5000)
                        .into(ImageLoadTarget(service, map, bundle))
                } else {
                    IkmCoreFMService.showNotification(service, map, null, bundle)
                }

                AnalyticsEvents.logEventWithParams(
                    "ikn_f_tr",
                    false,
                    Pair("act", "ikn_gf"),
                )
            } catch (e: Exception) {
            }
        }

        // Default handling runs whenever the country check passed or was never reached.
        if (shouldShowNotify) {
            service.handleDefault(intent)
            AdEventTracker.logTrackedEvent(
                "ikn_f_tr",
                Pair("act", "normal"),
            )
        }
    }
}
