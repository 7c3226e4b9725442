package com.dortalor.sdk.ads

/** Chooses the media file of a VAST video that the screen plays. */
interface MediaPicker {
    /** The media file to play out of [mediaFiles], or null when none of them can be played. */
    fun pickBestMedia(mediaFiles: ArrayList<MediaFile2>?): MediaFile2?
}
