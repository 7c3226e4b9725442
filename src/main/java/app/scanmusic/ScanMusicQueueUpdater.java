/*
 * Reacts to scan progress reports by updating the play queue and the scan UI state. An empty list
 * of found ids clears the queue. When the scan has finished, queued songs whose id is missing from
 * the list are removed. Each call then computes a percentage and writes it, the label and the
 * total into the view model's state flow.
 */
package app.scanmusic;

import com.dortalor.global.domain.model.Song;
import com.music.mp3.audio.musicplayer.player.PlayQueueMusicManagerImpl;
import com.music.mp3.audio.musicplayer.presentation.scanmusic.ScanMusicViewModel;

import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class ScanMusicQueueUpdater implements Function4<Integer, Integer, String, List<String>, Unit> {
    public final ScanMusicViewModel viewModel;

    public ScanMusicQueueUpdater(ScanMusicViewModel scanMusicViewModel) {
        this.viewModel = scanMusicViewModel;
    }

    @Override
    public final Unit invoke(Integer obj, Integer obj2, String obj3, List<String> obj4) {
        int scannedCount = (int) obj;
        int totalCount = (int) obj2;
        String label = (String) obj3;
        List list = (List) obj4;
        // No ids reported means nothing remains, so the whole queue is dropped.
        if (list.isEmpty()) {
            ((PlayQueueMusicManagerImpl) this.viewModel.getPlayQueueManager()).clearQueue();
        } else if (scannedCount == totalCount && !((Collection) CollectionsKt.toList(((PlayQueueMusicManagerImpl) this.viewModel.getPlayQueueManager()).getSongs())).isEmpty()) {
            // Collect queued songs whose id is not in the given list and hand them to the queue manager.
            Iterable<Song> iterable = (Iterable<Song>) CollectionsKt.toList(((PlayQueueMusicManagerImpl) this.viewModel.getPlayQueueManager()).getSongs());
            ArrayList collection = new ArrayList<>();
            for (Song song : iterable) {
                if (!list.contains(song.getId())) {
                    collection.add(song);
                }
            }
            ((PlayQueueMusicManagerImpl) this.viewModel.getPlayQueueManager()).removeSongs(collection);
        }
        // Integer percentage with division last, e.g. 3 of 12 gives 300 / 12 = 25; a total of 0
        // reports 100 instead of dividing by zero.
        int progress = totalCount == 0 ? 100 : (scannedCount * 0x64) / totalCount;
        MutableStateFlow<ScanMusicUiState> stateFlow = this.viewModel._uiState;
        Object self;
        ScanMusicUiState copied;
        // Read-copy-compare loop: if another writer changes the state between read and set,
        // compareAndSet fails and the copy is rebuilt from the newer value. The options are kept;
        // progress, label and total are replaced.
        do {
            self = stateFlow.getValue();
            ScanMusicUiState state = (ScanMusicUiState) self;
            copied = state.copy(state.getDurationOption(), state.getSizeOption(), state.getFormatOption(), Integer.valueOf(progress), label, totalCount);
        } while (!stateFlow.compareAndSet((ScanMusicUiState) self, copied));
        return Unit.INSTANCE;
    }
}
