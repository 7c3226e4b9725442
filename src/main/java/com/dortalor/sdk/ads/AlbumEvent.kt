package com.dortalor.sdk.ads

/** The house ads' log level; AdLogger writes only at DEBUG. */
enum class AlbumEvent {
    DEBUG,
}
