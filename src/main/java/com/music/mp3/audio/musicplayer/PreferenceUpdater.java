package com.music.mp3.audio.musicplayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Called with the first scan's progress and its end: records whether the scan got to the end (the
 * first scan is done), then sets playback params.
 */
public final class PreferenceUpdater implements Function2<Integer, Integer, Unit> {
    public final MainContainerViewModel mainContainerViewModel;

    public PreferenceUpdater(MainContainerViewModel mainContainerViewModel) {
        this.mainContainerViewModel = mainContainerViewModel;
    }

    @Override
    public final Unit invoke(Integer scanId, Integer savedScanId) {
        int scanIdValue = (Integer) scanId;
        int savedScanIdValue = (Integer) savedScanId;
        boolean isScanIdEqual = scanIdValue == savedScanIdValue;
        // Only the last step (3 and 3) writes true: each write is its own launch, so an earlier
        // step's false could land after it.
        if (isScanIdEqual) {
            mainContainerViewModel.localPreferencesStore.scanFirstTimes(true);
        }
        // The playback value 100 is written on every call, whatever the ids are.
        mainContainerViewModel.localPreferencesStore.updatePlaybackParams(100);
        return Unit.INSTANCE;
    }
}
