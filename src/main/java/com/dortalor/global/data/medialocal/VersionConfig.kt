/*
 * Answers which Android API levels the running device meets, each check comparing SDK_INT against
 * a version code so callers can choose version-specific code paths.
 */
package com.dortalor.global.data.medialocal

import android.os.Build

object VersionConfig {

    @JvmStatic
    val isMarshmallow: Boolean
        inline get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    @JvmStatic
    val isQ: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    @JvmStatic
    val isTiramisu: Boolean
        inline get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    fun hasR(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}
