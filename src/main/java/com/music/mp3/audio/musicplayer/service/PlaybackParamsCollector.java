/*
 * Receives each emitted playback-parameters preference for MusicPlayerService and applies it off
 * the caller's thread. emit converts the preference value into a PlaybackParameters object through
 * PlaybackParamsMapper. It then uses withContext to run a suspend block, bound to the service and
 * those parameters, on IoDispatchers.dispatcher.
 */
package com.music.mp3.audio.musicplayer.service;

import dispatching.IoDispatchers;

import scheduling.CoroutineDispatcher;

import com.dortalor.global.data.LocalPreferences;

import coroutines.context.Continuation2;

import app.coroutine.DefaultCoroutineScopeProvider;

import media.PlaybackParameters;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import player.playback.PlaybackParamsMapper;

import builders.CoroutineBuilders;

import concurrent.CoroutineDispatcherType;
import concurrent.Dispatchers;

import lang.Unit;

public final class PlaybackParamsCollector implements FlowCollector {
    public final MusicPlayerService service;

    public PlaybackParamsCollector(MusicPlayerService musicPlayerService) {
        this.service = musicPlayerService;
    }

    @Override // flow.core.FlowCollector
    public final Object emit(Object value, Continuation2 continuation) {
        // Unchecked cast: the flow this collector is attached to must emit
        // LocalPreferences.PlaybackParams, or this throws ClassCastException.
        LocalPreferences.PlaybackParams playbackParams = (LocalPreferences.PlaybackParams) value;
        // The value is converted in two steps, fromPreferences then toPlaybackParameters, before
        // any thread switch, so the IO block receives a ready object.
        PlaybackParameters playbackParameters = PlaybackParamsMapper.toPlaybackParameters(PlaybackParamsMapper.fromPreferences(playbackParams));
        MusicPlayerService musicPlayerService = this.service;
        DefaultCoroutineScopeProvider defaultCoroutineScopeProvider = (DefaultCoroutineScopeProvider) musicPlayerService.getAppCoroutineDispatchers();
        defaultCoroutineScopeProvider.getClass();
        CoroutineDispatcher dispatcher = Dispatchers.dispatcher;
        CoroutineDispatcherType coroutineDispatcherType = IoDispatchers.dispatcher;
        Object withContext = CoroutineBuilders.withContext(new MusicPlayerService$onCreate$4$1$1(musicPlayerService, playbackParameters, null), coroutineDispatcherType, continuation);
        // If withContext suspends, its marker is passed up so the caller resumes later; otherwise
        // emit completes with Unit.
        return withContext != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : withContext;
    }
}
