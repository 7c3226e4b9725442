/*
 * Changes the play queue based on a song-id list and two ints. An empty list clears the queue. A
 * non-empty list is acted on only when the two ints are equal and the queue has songs; otherwise
 * nothing happens.
 */
package com.music.mp3.audio.musicplayer;

import com.dortalor.global.domain.model.Song;

import com.music.mp3.audio.musicplayer.player.PlayQueueMusicManagerImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function4;

public final class PlayQueueSongRemover implements Function4 {
    public final MainContainerViewModel mainContainerViewModel;

    public PlayQueueSongRemover(MainContainerViewModel mainContainerViewModel) {
        this.mainContainerViewModel = mainContainerViewModel;
    }

    @Override
    public final Object invoke(Object integer, Object integer2, Object s, Object songIds) {
        int first = (Integer) integer;
        int second = (Integer) integer2;
        List ids = (List) songIds;
        // An empty id list clears the whole queue whatever the two ints are, and a null list
        // throws on isEmpty.
        if (ids.isEmpty()) {
            ((PlayQueueMusicManagerImpl) mainContainerViewModel.playQueueManager).clearQueue();
        } else if (first == second
                && !((Collection) CollectionsKt.toList(((PlayQueueMusicManagerImpl) mainContainerViewModel.playQueueManager).getSongs())).isEmpty()) {
            // Keep only the queued songs whose ids are not in the given list
            ArrayList remainingSongs = new ArrayList();
            // The loop walks a toList copy of the queue's songs. Example: queue ids 1, 2, 3 with
            // ids [2] gives remainingSongs holding songs 1 and 3.
            for (Object song : (Iterable) CollectionsKt.toList(((PlayQueueMusicManagerImpl) mainContainerViewModel.playQueueManager).getSongs())) {
                if (!ids.contains(((Song) song).getId())) {
                    remainingSongs.add(song);
                }
            }
            ((PlayQueueMusicManagerImpl) mainContainerViewModel.playQueueManager).removeSongs(remainingSongs);
        }
        return Unit.INSTANCE;
    }
}
