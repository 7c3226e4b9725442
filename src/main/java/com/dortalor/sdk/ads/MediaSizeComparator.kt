package com.dortalor.sdk.ads

/** Orders media files by how near their size (width x height) is to [picker]'s screen area, nearest first. */
class MediaSizeComparator(private val picker: DefaultMediaPicker) : Comparator<MediaFile2> {
    override fun compare(first: MediaFile2, second: MediaFile2): Int =
        distance(first).compareTo(distance(second))

    private fun distance(media: MediaFile2): Long =
        Math.abs(media.width.toLong() * media.height.toLong() - picker.screenArea)
}
