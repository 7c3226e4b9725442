package com.dortalor.sdk.ik_sdk.bootstrap;

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto;

import java.util.HashMap;

/**
 * In-memory holder for ad adapters and backup ad data.
 */
public final class AdCache {

    /**
     * All fields are static, so this state is shared process-wide.
     */
    public static boolean interstitialReady = false;
    public static boolean openReady = false;

    public static HashMap configMap = new HashMap<>();
    public static IKAdapterDto interAdapter = null;
    public static IKAdapterDto bannerAdapter = null;
    public static IKAdapterDto openAdapter = null;
    public static IKAdapterDto mrecAdapter = null;
    public static IKAdapterDto nativeAdapter = null;
    public static IKAdapterDto rewardAdapter = null;
    public static IKAdapterDto backupAdapter = null;
    public static IKSdkBackupAdDto backupAd = null;
    public static String lastKey = "";
    public static String configKey = "";
    /** The switch of the SDK's tracking-channel log (AnalyticsEvents). */
    public static boolean CHECK_CASH = true;

    /**
     * True when either flag is set; the other adapter types are not considered.
     */
    public static boolean isAnyReady() {
        return interstitialReady || openReady;
    }

    /** The backup ad config that the formats fall back to; null until one is stored. */
    public static IKSdkBackupAdDto fetchAdConfig() {
        return backupAd;
    }

    public static void setConfigMap(HashMap map) {
        // A null or empty map leaves the current configMap in place, so this method cannot clear
        // it.
        if (map != null && !map.isEmpty()) {
            configMap = map;
        }
    }
}
