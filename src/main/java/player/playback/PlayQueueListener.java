/*
 * Callbacks about changes to a song queue, taking songs, queue indices and a start position. Only
 * the contract is declared here, and each boolean flag's meaning is left to implementers.
 */
package player.playback;

import com.dortalor.global.domain.model.Song;

import java.util.List;

public interface PlayQueueListener {
    void onAppend(Song song, boolean flag);

    void onAppend(List<Song> list, boolean flag);

    void onClear();

    void onMove(int from, int to);

    void onSetQueue(List<Song> list, int index, boolean flag, long position);

    void onUpdate(Song song, int index);

    void playNextAndRemoveSong(int index);
}
