/*
 * An empty holder class whose only role is its annotation. The annotation records
 * ShowCaseApplication in package com.music.mp3.audio.musicplayer as the HiltAndroidApp root,
 * serving as both root and originating root for Hilt's aggregation step.
 */
package dagger.hilt.internal.aggregatedroot.codegen;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

@AggregatedRoot(
    root = "com.music.mp3.audio.musicplayer.ShowCaseApplication",
    originatingRoot = "com.music.mp3.audio.musicplayer.ShowCaseApplication",
    rootAnnotation = HiltAndroidApp.class,
    rootPackage = "com.music.mp3.audio.musicplayer",
    originatingRootPackage = "com.music.mp3.audio.musicplayer",
    rootSimpleNames = "ShowCaseApplication",
    originatingRootSimpleNames = "ShowCaseApplication")
public class _com_music_mp3_audio_musicplayer_ShowCaseApplication {
}
