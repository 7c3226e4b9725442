package com.music.mp3.audio.musicplayer;

import com.dortalor.global.domain.model.Song;

import com.music.mp3.audio.musicplayer.player.PlayQueueMusicManagerImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Prunes the play queue against a list of song ids. The third argument is never read.
 */
public final class PlayQueueSongRemover implements lm.p_2 {
    public final MainContainerViewModel mainContainerViewModel;

    public PlayQueueSongRemover(MainContainerViewModel mainContainerViewModel) {
        this.mainContainerViewModel = mainContainerViewModel;
    }

    @Override
    public final Object invoke(Object integer, Object integer2, Object s, Object songIds) {
        int first = (Integer) integer;
        int second = (Integer) integer2;
        List ids = (List) songIds;
        // An empty id list clears the entire queue.
        if (ids.isEmpty()) {
            ((PlayQueueMusicManagerImpl) mainContainerViewModel.playQueueManager).clearQueue();
        } else if (first == second
                && !((Collection) kotlin.collections.d_2.M0(((PlayQueueMusicManagerImpl) mainContainerViewModel.playQueueManager).songs)).isEmpty()) {
            // Keep only the queued songs whose ids are not in the given list
            ArrayList remainingSongs = new ArrayList();
            for (Object song : (Iterable) kotlin.collections.d_2.M0(((PlayQueueMusicManagerImpl) mainContainerViewModel.playQueueManager).songs)) {
                if (!ids.contains(((Song) song).id)) {
                    remainingSongs.add(song);
                }
            }
            ((PlayQueueMusicManagerImpl) mainContainerViewModel.playQueueManager).removeSongs(remainingSongs);
        }
        return zl.r_2.a;
    }
}
