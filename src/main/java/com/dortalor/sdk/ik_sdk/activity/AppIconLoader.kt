/*
 * Looks up the activity's own application icon.
 */
package com.dortalor.sdk.ik_sdk.activity

import android.graphics.drawable.Drawable
import com.dortalor.android.sdk.activity.IkmASideC

internal class AppIconLoader(private val activity: IkmASideC) {

    fun load(): Drawable? =
        with(activity) {
            // Gives null instead of an icon when packageManager is null.
            packageManager?.getApplicationIcon(packageName)
        }
}
