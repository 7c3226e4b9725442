package app.scanmusic;

import com.dortalor.global.domain.model.Song;
import com.music.mp3.audio.musicplayer.player.PlayQueueMusicManagerImpl;
import com.music.mp3.audio.musicplayer.presentation.scanmusic.ScanMusicViewModel;

import coroutines.QuadFunction;

import flow.core.MutableStateFlow2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lang.Unit;

/**
 * Receives scan progress. It prunes the play queue once the scan completes and publishes progress
 * and the label.
 */
public final class ScanMusicQueueUpdater implements QuadFunction {
    public final ScanMusicViewModel viewModel;

    public ScanMusicQueueUpdater(ScanMusicViewModel scanMusicViewModel) {
        this.viewModel = scanMusicViewModel;
    }

    @Override // coroutines.QuadFunction
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int scannedCount = (int) obj;
        int totalCount = (int) obj2;
        String label = (String) obj3;
        List list = (List) obj4;
        // An empty id list clears the whole queue, whatever the counts are.
        if (list.isEmpty()) {
            ((PlayQueueMusicManagerImpl) this.viewModel.playQueueManager).clearQueue();
        } else if (scannedCount == totalCount && !((Collection) kotlin.collections.d_2.M0(((PlayQueueMusicManagerImpl) this.viewModel.playQueueManager).songs)).isEmpty()) {
            // Collect queued songs whose id is not in the given list and hand them to the queue manager.
            Iterable<Song> iterable = (Iterable<Song>) kotlin.collections.d_2.M0(((PlayQueueMusicManagerImpl) this.viewModel.playQueueManager).songs);
            ArrayList collection = new ArrayList<>();
            for (Song song : iterable) {
                // Membership uses List.contains, a linear scan for each queued song.
                if (!list.contains(song.id)) {
                    collection.add(song);
                }
            }
            ((PlayQueueMusicManagerImpl) this.viewModel.playQueueManager).removeSongs(collection);
        }
        // Integer percent, truncated: 3 of 8 gives 37. A zero total reports 100 and avoids
        // division by zero.
        int progress = totalCount == 0 ? 100 : (scannedCount * 0x64) / totalCount;
        MutableStateFlow2 mutableState = this.viewModel._uiState;

        kotlinx.coroutines.flow.p_2 stateFlow = (kotlinx.coroutines.flow.p_2) mutableState;
        Object self;
        ScanMusicUiState copied;
        // The loop repeats until i returns true. Each pass copies from the latest value, so
        // changes made meanwhile by another writer are kept.
        do {
            self = stateFlow.getValue();
            copied = ScanMusicUiState.copy((ScanMusicUiState) self, null, null, null, Integer.valueOf(progress), label, totalCount, 0x7);
        } while (!stateFlow.i(self, copied));
        return Unit.INSTANCE;
    }
}
