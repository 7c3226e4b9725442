/*
 * Gson mapping for lists of strings keyed by tracking events: impression, reward click and
 * impression, skip, ad reward, and video start, quartiles, midpoint and end. Every list is
 * nullable, so a key missing from the JSON gives null, not an empty list.
 */
package app.ads4

import com.google.gson.annotations.SerializedName

internal data class TrackerDto(
    @SerializedName("impression")
    val impression: ArrayList<String>?,
    @SerializedName("reward_click")
    val rewardClick: ArrayList<String>?,
    @SerializedName("reward_impression")
    val rewardImpression: ArrayList<String>?,
    @SerializedName("skip")
    val skip: ArrayList<String>?,
    @SerializedName("ad_reward")
    val adReward: ArrayList<String>?,
    @SerializedName("video_start")
    val videoStart: ArrayList<String>?,
    @SerializedName("video_1st_quartile")
    val video1stQuartile: ArrayList<String>?,
    @SerializedName("video_midpoint")
    val videoMidpoint: ArrayList<String>?,
    @SerializedName("video_3rd_quartile")
    val video3rdQuartile: ArrayList<String>?,
    @SerializedName("video_end")
    val videoEnd: ArrayList<String>?
) {

    /**
     * Logs show the label "TrackerDTO", not the class name, with every list in field order.
     */
    override fun toString(): String =
        "TrackerDTO(impression=$impression, rewardClick=$rewardClick, rewardImpression=$rewardImpression, " +
            "skip=$skip, adReward=$adReward, videoStart=$videoStart, video1stQuartile=$video1stQuartile, " +
            "videoMidpoint=$videoMidpoint, video3rdQuartile=$video3rdQuartile, videoEnd=$videoEnd)"
}
