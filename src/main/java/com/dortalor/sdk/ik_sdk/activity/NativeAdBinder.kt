/*
 * Fills the IkmASideC native-ad screen. Ad data and the icon load on Dispatchers.Default, and each
 * text is computed there as well. The title, description, hero image and action label are then set
 * on views that may be absent. The function also resolves which activity class to open and stores
 * it in classRef.
 */
package com.dortalor.sdk.ik_sdk.activity

import android.widget.ImageView
import android.widget.TextView
import com.dortalor.android.sdk.activity.IkmASideC
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.sdk.ik_sdk.startup.NotificationIcons
import com.music.mp3.audio.musicplayer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal suspend fun IkmASideC.bindNativeAdContent(classRef: Ref.ObjectRef<Class<*>?>) {
    val nativeWrap = withContext(Dispatchers.Default) {
        loadAdContent()
    }
    val ic = withContext(Dispatchers.Default) {
        loadAdIcon()
    }

    // Icon
    runCatching {
        // Image-loading failures are caught, so a missing view or a failed load does not stop the
        // remaining bindings.
        val iv = findViewById<ImageView?>(R.id.ikAsIcon)
        com.bumptech.glide.b_2.b(this).d(this)
            .c(ic)
            .u(w9.j_2())
            .o(w9.n_2.g, w9.n_2.a)
            .B(iv)
    }

    // Target
    val s = intent?.getStringExtra(SDKDataHolder.FFun.d()).orEmpty()
    runCatching {
        // A blank or unknown class name makes forName throw, and runCatching swallows it. In that
        // case classRef keeps whatever value it held before.
        classRef.element = java.lang.Class.forName(s)
    }
    // Falls back to NotificationIcons.activityClass only when nothing resolved and classRef held
    // no earlier value.
    if (classRef.element == null) {
        classRef.element = NotificationIcons.activityClass
    }

    // Title
    findViewById<TextView?>(R.id.ikAsTitle)?.text = withContext(Dispatchers.Default) {
        adTitleOf(nativeWrap)
    }.orEmpty()

    // Body
    findViewById<TextView?>(R.id.ikAsDescription)?.text = withContext(Dispatchers.Default) {
        adDescriptionOf(nativeWrap)
    }.orEmpty()

    // Hero image or fallback
    val iv = findViewById<ImageView?>(R.id.ikAsImage)
    val heroUrl = withContext(Dispatchers.Default) {
        adImageUrlOf(nativeWrap)
    }.orEmpty()
    // An empty or whitespace-only URL shows the bundled default image instead.
    if (heroUrl.isBlank()) {
        runCatching {
            val request = com.bumptech.glide.b_2.b(this).d(this)
                .a(android.graphics.drawable.Drawable::class.java)
            request.y(request.D(R.drawable.img_ikm_nf_default))
                .o(w9.n_2.g, w9.n_2.a)
                .B(iv)
        }
    } else {
        runCatching {
            com.bumptech.glide.b_2.b(this).d(this)
                .a(android.graphics.drawable.Drawable::class.java)
                .D(heroUrl)
                .t(w9.x_2(resources.getDimensionPixelSize(R.dimen.ads_margin_gone)), true)
                .o(w9.n_2.g, w9.n_2.a)
                .B(iv)
        }
    }

    // CTA
    findViewById<TextView?>(R.id.ikAsTvAction)?.text = withContext(Dispatchers.Default) {
        // A missing or blank action text shows "Open".
        adActionTextOf(nativeWrap)
    }.orEmpty().ifBlank { "Open" }
}
