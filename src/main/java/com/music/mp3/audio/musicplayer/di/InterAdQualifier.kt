package com.music.mp3.audio.musicplayer.di

import javax.inject.Qualifier

/** Marks the interstitial AdJobHolder that the home and main screens show. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class InterAdQualifier
