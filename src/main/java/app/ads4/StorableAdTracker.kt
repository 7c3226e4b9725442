/*
 * Holds one string array per ad event, from impressions and rewards to video quartiles. Because
 * this is a data class, equality compares these arrays by reference, not by content.
 */
package app.ads4

internal data class StorableAdTracker(
    val impression: Array<String>,
    val rewardClick: Array<String>,
    val rewardImpression: Array<String>,
    val skip: Array<String>,
    val adReward: Array<String>,
    val videoStart: Array<String>,
    val video1stQuartile: Array<String>,
    val videoMidpoint: Array<String>,
    val video3rdQuartile: Array<String>,
    val videoEnd: Array<String>
)
