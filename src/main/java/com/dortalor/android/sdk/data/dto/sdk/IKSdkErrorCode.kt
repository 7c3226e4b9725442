/*
 * Gives each failure the SDK can report a fixed numeric code and a readable message. The codes run
 * one by one from 4001 to 4021 in declaration order, so each entry's code is its ordinal plus
 * 4001; for example, USER_PREMIUM has ordinal 1 and code 4002.
 */
package com.dortalor.android.sdk.data.dto.sdk

/**
 * Error codes the SDK reports through IKAdError.
 */
enum class IKSdkErrorCode(val code: Int, val message: String) {
    /**
     * IkmWidgetAdView.showAd fails with this code when a loaded ad is neither native nor a View.
     */
    NOT_VALID_ADS_TO_SHOW(4001, "No valid ad to show"),
    USER_PREMIUM(4002, "User is premium"),
    NO_DATA_TO_LOAD_AD(4003, "No data to load ad"),
    NO_AD_FROM_SERVER(4004, "No ad from server"),
    NO_SCREEN_ID_AD(4005, "No ad for this screen"),
    CONTEXT_NOT_VALID(4006, "Context is not valid"),
    DISABLE_SHOW(4007, "Show is disabled"),
    READY_CURRENT_AD(4008, "Current ad is ready"),
    VIEW_GROUP_NOT_VISIBLE(4009, "View group is not visible"),
    VIEW_GROUP_NULL(4010, "View group is null"),
    UNIT_AD_NOT_VALID(4011, "Ad unit is not valid"),
    SHOWING_FAIL(4012, "Showing failed"),
    OTHER_ADS_SHOWING(4013, "Another ad is showing"),
    DISABLE_PRELOAD(4014, "Preload is disabled"),
    SHOW_ADS_FAST(4015, "Ads shown too fast"),
    NETWORK_NOT_INITIALIZED(4016, "Ad network is not initialized"),
    NETWORK_AD_NOT_VALID_TO_LOAD(4017, "Ad network not valid to load"),
    LOAD_ADS_ERROR(4018, "Load ads error"),
    LOADING_AD_TIMEOUT(4019, "Loading ad timed out"),
    AD_NETWORK_NULL(4020, "Ad network is null"),
    AD_LAYOUT_NOT_SHOWN(4021, "Ad layout not shown"),
}
