/*
 * Collects two kinds of state for MusicPlayerService, chosen by the variant fixed at construction.
 * Variant 0 expects RepeatMode values and applies each through a suspend block on
 * IoDispatchers.dispatcher. Any other variant expects Boolean values and passes them to
 * applyEqualizerEnabled, which switches to that dispatcher only for variant 1 and otherwise calls
 * the equalizer controller directly.
 */
package com.music.mp3.audio.musicplayer.service;

import dispatching.IoDispatchers;

import scheduling.CoroutineDispatcher;

import com.music.mp3.audio.musicplayer.player.RepeatMode;

import coroutines.context.Continuation2;

import app.coroutine.DefaultCoroutineScopeProvider;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import builders.CoroutineBuilders;

import concurrent.CoroutineDispatcherType;
import concurrent.Dispatchers;

import lang.Unit;

public final class PlaybackStateCollector implements FlowCollector {
    /**
     * Read on every call and never changed, so one instance always handles one kind of value.
     */
    public final int variant;
    public final MusicPlayerService service;

    public PlaybackStateCollector(MusicPlayerService musicPlayerService, int variant) {
        this.variant = variant;
        this.service = musicPlayerService;
    }

    /**
     * Reached from emit only for variants other than 0. Example: variant 1 with true runs a block
     * on IoDispatchers.dispatcher and may suspend; variant 2 with true calls enableEqualizer(true)
     * on the current thread and returns Unit at once.
     */
    public final Object applyEqualizerEnabled(boolean enabled, Continuation2 continuation) {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        MusicPlayerService musicPlayerService = this.service;
        switch (variant) {
            case 1:
                ((DefaultCoroutineScopeProvider) musicPlayerService.getAppCoroutineDispatchers()).getClass();
                CoroutineDispatcher dispatcher = Dispatchers.dispatcher;
                CoroutineDispatcherType coroutineDispatcherType = IoDispatchers.dispatcher;
                Object withContext = CoroutineBuilders.withContext(new MusicPlayerService$onCreate$7$2$1(musicPlayerService, enabled, null), coroutineDispatcherType, continuation);
                // This check is written the other way round from emit's case 0 but means the same:
                // return the suspension marker if suspended, Unit otherwise.
                return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : unit;
            default:
                musicPlayerService.getEqualizerController().enableEqualizer(enabled);
                return unit;
        }
    }

    @Override // flow.core.FlowCollector
    public final Object emit(Object value, Continuation2 continuation) {
        int variant = this.variant;
        MusicPlayerService musicPlayerService = this.service;
        switch (variant) {
            case 0:
                // Unchecked cast; with variant 0 the source flow must emit RepeatMode.
                RepeatMode repeatMode = (RepeatMode) value;
                DefaultCoroutineScopeProvider defaultCoroutineScopeProvider = (DefaultCoroutineScopeProvider) musicPlayerService.getAppCoroutineDispatchers();
                defaultCoroutineScopeProvider.getClass();
                CoroutineDispatcher dispatcher = Dispatchers.dispatcher;
                CoroutineDispatcherType coroutineDispatcherType = IoDispatchers.dispatcher;
                Object withContext = CoroutineBuilders.withContext(new MusicPlayerService$onCreate$3$1$1(musicPlayerService, repeatMode, null), coroutineDispatcherType, continuation);
                return withContext != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : withContext;
            case 1:
                // Both Boolean branches call the same method; the variant stored in the field, not
                // this switch, decides between IO and a direct call.
                return applyEqualizerEnabled(((Boolean) value).booleanValue(), continuation);
            default:
                return applyEqualizerEnabled(((Boolean) value).booleanValue(), continuation);
        }
    }
}
