/*
 * Maps each picker type to a StorageKey; both keys share AdPickerUsage and differ only by storage
 * name.
 */
package io.tormera.sdk;

public enum StoragePickerType {
    BANNER(StorageKey.BANNER_AD_PICKER_STORAGE_KEY),
    FULLSCREEN(StorageKey.FULLSCREEN_AD_PICKER_STORAGE_KEY);
    
    public final StorageKey storageKey;

    StoragePickerType(StorageKey storageKey) {
        this.storageKey = storageKey;
    }
}
