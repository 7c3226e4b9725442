/*
 * Collects stored scan settings and turns them into the selectable option lists on the scan
 * screen. For each of the format, duration and size defaults it builds a new list with the
 * selected flag recomputed from the settings. It then writes the three lists into the view model's
 * UI state, leaving scan progress, song path and total untouched.
 */
package app.scanmusic;

import collections.CollectionUtils;

import com.dortalor.global.data.LocalPreferences;
import com.music.mp3.audio.musicplayer.presentation.scanmusic.ScanMusicViewModel;

import coroutines.context.Continuation2;

import kotlinx.coroutines.flow.FlowCollector;
import flow.core.MutableStateFlow2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import lang.Unit;

public final class UiStateCollector2 implements FlowCollector {
    public final ScanMusicViewModel viewModel;

    public UiStateCollector2(ScanMusicViewModel scanMusicViewModel) {
        this.viewModel = scanMusicViewModel;
    }

    // Rebuilds the format, duration and size options from the stored scan settings and publishes them.
    @Override // flow.core.FlowCollector
    public final Object emit(Object value, Continuation2 continuation2) {
        LocalPreferences.ScanOption scanOption = (LocalPreferences.ScanOption) value;
        Iterable formatDefaults = (Iterable) ScanMusicUiState.Companion.getDefaultFormatOptions();
        // The size hint only sets the list's initial capacity, so it never changes which options
        // are produced.
        ArrayList formatOptions = new ArrayList<>(CollectionUtils.sizeOrDefault(formatDefaults, 10));
        Iterator iterator = formatDefaults.iterator();
        while (iterator.hasNext()) {
            ScanMusicOptionWithFormat scanMusicOptionWithFormat = (ScanMusicOptionWithFormat) iterator.next();
            Iterable extensionList = (Iterable) scanMusicOptionWithFormat.value;
            boolean selected = false;
            // An empty collection of extensions is skipped and leaves the option unselected; any
            // other iterable is scanned.
            if (!(extensionList instanceof Collection) || !((Collection) extensionList).isEmpty()) {
                Iterator extensionIterator = extensionList.iterator();
                while (true) {
                    if (!extensionIterator.hasNext()) {
                        break;
                    }
                    // One match is enough: with extensions mp3 and m4a and only m4a authorized,
                    // the format is selected and the scan stops early.
                    if (scanOption.getAuthorizedListList().contains((String) extensionIterator.next())) {
                        selected = true;
                        break;
                    }
                }
            }
            formatOptions.add(ScanMusicOptionWithFormat.copyWithSelected(scanMusicOptionWithFormat, selected));
        }
        Iterable durationDefaults = (Iterable) ScanMusicUiState.Companion.getDefaultDurationOptions();
        ArrayList durationOptions = new ArrayList<>(CollectionUtils.sizeOrDefault(durationDefaults, 10));
        for (ScanMusicOptionWithDuration scanMusicOptionWithDuration : (Iterable<ScanMusicOptionWithDuration>) durationDefaults) {
            // A duration option is selected only when its value equals the stored duration query
            // exactly.
            durationOptions.add(new ScanMusicOptionWithDuration(scanMusicOptionWithDuration.contentRes, scanMusicOptionWithDuration.value, scanMusicOptionWithDuration.value == scanOption.getDurationQuery()));
        }
        Iterable sizeDefaults = (Iterable) ScanMusicUiState.Companion.getDefaultSizeOptions();
        ArrayList sizeOptions = new ArrayList<>(CollectionUtils.sizeOrDefault(sizeDefaults, 10));
        for (ScanMusicOptionWithSize scanMusicOptionWithSize : (Iterable<ScanMusicOptionWithSize>) sizeDefaults) {
            // The same exact-equality rule applies to size; if no default matches the stored
            // query, no size option is selected.
            sizeOptions.add(new ScanMusicOptionWithSize(scanMusicOptionWithSize.contentRes, scanMusicOptionWithSize.value, scanMusicOptionWithSize.value == scanOption.getSizeQuery()));
        }
        MutableStateFlow2 mutableStateFlow = this.viewModel._uiState;

        kotlinx.coroutines.flow.p_2 stateFlow = (kotlinx.coroutines.flow.p_2) mutableStateFlow;
        Object self;
        ScanMusicUiState copied;
        // Each attempt rebuilds the copy from the latest value, keeping progress, song path and
        // total and swapping in the three new option lists.
        do {
            self = stateFlow.getValue();
            ScanMusicUiState current = (ScanMusicUiState) self;
            copied = current.copy(durationOptions, sizeOptions, formatOptions, current.getProcessScan(), current.getSongPath(), current.getTotalSong());
        } while (!stateFlow.i(self, copied));
        return Unit.INSTANCE;
    }
}
