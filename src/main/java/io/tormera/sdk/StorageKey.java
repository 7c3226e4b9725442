package io.tormera.sdk;

import app.ads4.AdPickerUsage;
import app.ads4.BannerClickUsage;
import app.ads4.CookieId;
import app.ads4.GeneralStorageData;
import app.ads4.ManifestConfig;
import app.ads4.UsageStat;

/**
 * The storageName field holds the storage name. It differs from the enum's own name(), so
 * MANIFEST_STORAGE_KEY.name() is not "ManifestStorage". The two picker keys share AdPickerUsage
 * and differ only by this string.
 */
public enum StorageKey {
    MANIFEST_STORAGE_KEY(ManifestConfig.class, "ManifestStorage"),
    COOKIE_STORAGE_KEY(CookieId.class, "CookieStorage"),
    FULLSCREEN_AD_PICKER_STORAGE_KEY(AdPickerUsage.class, "AdPickerStorage"),
    BANNER_AD_PICKER_STORAGE_KEY(AdPickerUsage.class, "BannerAdPickerStorage"),
    USAGE_STAT_STORAGE_KEY(UsageStat.class, "UsageStatStorage"),
    BANNER_STORAGE_KEY(BannerClickUsage.class, "BannerStorage"),
    GENERAL_STORAGE_KEY(GeneralStorageData.class, "GeneralStorage");
    

    public final Class storageClass;

    /**
     * Each string must stay distinct from the others.
     */
    public final String storageName;

    StorageKey(Class type, String name) {
        this.storageName = name;
        this.storageClass = type;
    }
}
