/*
 * Groups the pixel lists for each ad event, from impression, reward and skip through the video
 * start, quartile and end milestones, into one value.
 */
package app.ads4

internal data class AdvertisingTracker(
    val impression: List<Pixel>,
    val rewardClick: List<Pixel>,
    val rewardImpression: List<Pixel>,
    val skip: List<Pixel>,
    val adReward: List<Pixel>,
    val videoStart: List<Pixel>,
    val video1stQuartile: List<Pixel>,
    val videoMidpoint: List<Pixel>,
    val video3rdQuartile: List<Pixel>,
    val videoEnd: List<Pixel>
)
