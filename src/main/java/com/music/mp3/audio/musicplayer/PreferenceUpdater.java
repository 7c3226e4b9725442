package com.music.mp3.audio.musicplayer;

/**
 * Records whether the two scan ids match, then sets playback params.
 */
public final class PreferenceUpdater implements lm.n_2 {
    public final MainContainerViewModel mainContainerViewModel;

    public PreferenceUpdater(MainContainerViewModel mainContainerViewModel) {
        this.mainContainerViewModel = mainContainerViewModel;
    }

    @Override
    public final Object invoke(Object scanId, Object savedScanId) {
        int scanIdValue = (Integer) scanId;
        int savedScanIdValue = (Integer) savedScanId;
        boolean isScanIdEqual = scanIdValue == savedScanIdValue;
        // Equal ids pass true, so 3 and 3 give true and 3 and 4 give false.
        mainContainerViewModel.localPreferencesStore.scanFirstTimes(isScanIdEqual);
        // The playback value 100 is written on every call, whatever the ids are.
        mainContainerViewModel.localPreferencesStore.updatePlaybackParams(100);
        return zl.r_2.a;
    }
}
