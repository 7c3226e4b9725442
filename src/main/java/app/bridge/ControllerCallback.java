/*
 * Keeps the a_2 session in step with a legacy MediaControllerCompat. Most callbacks swap the
 * session's stored LegacyState for a copy that differs in one field, then merge the follow-up work
 * into a single delayed handler message 1. Captioning, extras and session events go out at once
 * through notifyListeners on the session's b, and destruction calls release on it. onSessionReady
 * reloads several fields together, cancels any pending message 1 and calls r directly instead of
 * waiting.
 */
package app.bridge;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media3.session.a_2;

import app.pathdata.ConfigStore;
import common.HandlerCallback;
import playback.events.EventTask;
import player.CommandSet;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class ControllerCallback extends MediaControllerCompat.Callback {
    public final a_2 session;
    public final Handler handler;

    public ControllerCallback(a_2 session, Looper looper) {
        super();
        this.session = session;
        // Messages are handled on the given looper by a HandlerCallback built with this instance
        // and kind 2; message 1 is the one scheduleNotification posts.
        this.handler = new Handler(looper, new HandlerCallback(this, 2));
    }

    /**
     * Debounces: only one message 1 can be pending, so changes arriving 0 ms, 200 ms and 450 ms
     * after the first all share the one message due at 500 ms, and a change after it fires posts a
     * new one.
     */
    public final void scheduleNotification() {
        Handler handler = this.handler;
        if (handler.hasMessages(1)) {
            return;
        }
        handler.sendEmptyMessageDelayed(1, 500L);
    }

    @Override
    public final void onAudioInfoChanged(MediaControllerCompat.PlaybackInfo playbackInfo) {
        a_2 impl = this.session;
        LegacyState state = impl.l;
        // LegacyState is rebuilt, not mutated; its eight constructor arguments are positional, so
        // each handler copies every field from the old state except the one it replaces, and a
        // swapped argument would silently move data between fields.
        impl.l = new LegacyState(playbackInfo, state.playbackState, state.metadata, state.queue, state.queueTitle, state.repeatMode, state.shuffleMode, state.extraState);
        scheduleNotification();
    }

    @Override
    public final void onCaptioningEnabledChanged(final boolean enabled) {
        // Not debounced: listeners are told at once, through a kind-0 DelegatingCallback carrying
        // this callback and the new flag.
        session.b.notifyListeners(new DelegatingCallback(0, this, enabled));
    }

    @Override
    public final void onExtrasChanged(final Bundle extras) {
        final a_2 impl = this.session;
        ConfigStore store = impl.m;
        // Only the extras change; snapshot, session commands, commands and entries are carried
        // over from the old ConfigStore, cast back to their declared types.
        impl.m = new ConfigStore((PlayerSnapshot) store.snapshot, (CommandGroup) store.sessionCommands, (CommandSet) store.commands, (ImmutableList) store.entries, extras);
        impl.b.notifyListeners(new EventTask(23, this, extras));
    }

    @Override
    public final void onMetadataChanged(MediaMetadataCompat mediaMetadataCompat) {
        a_2 impl = this.session;
        LegacyState state = impl.l;
        impl.l = new LegacyState(state.playbackInfo, state.playbackState, mediaMetadataCompat, state.queue, state.queueTitle, state.repeatMode, state.shuffleMode, state.extraState);
        scheduleNotification();
    }

    @Override
    public final void onPlaybackStateChanged(final PlaybackStateCompat playbackStateCompat) {
        a_2 impl = this.session;
        LegacyState state = impl.l;
        // The raw PlaybackStateCompat goes through a_2.p before being stored, the same conversion
        // onSessionReady uses.
        impl.l = new LegacyState(state.playbackInfo, a_2.p(playbackStateCompat), state.metadata, state.queue, state.queueTitle, state.repeatMode, state.shuffleMode, state.extraState);
        scheduleNotification();
    }

    @Override
    public final void onQueueChanged(final List list) {
        a_2 impl = this.session;
        LegacyState state = impl.l;
        impl.l = new LegacyState(state.playbackInfo, state.playbackState, state.metadata, a_2.o(list), state.queueTitle, state.repeatMode, state.shuffleMode, state.extraState);
        scheduleNotification();
    }

    @Override
    public final void onQueueTitleChanged(final CharSequence charSequence) {
        a_2 impl = this.session;
        LegacyState state = impl.l;
        impl.l = new LegacyState(state.playbackInfo, state.playbackState, state.metadata, state.queue, charSequence, state.repeatMode, state.shuffleMode, state.extraState);
        scheduleNotification();
    }

    @Override
    public final void onRepeatModeChanged(final int repeatMode) {
        a_2 impl = this.session;
        LegacyState state = impl.l;
        impl.l = new LegacyState(state.playbackInfo, state.playbackState, state.metadata, state.queue, state.queueTitle, repeatMode, state.shuffleMode, state.extraState);
        scheduleNotification();
    }

    @Override
    public final void onSessionDestroyed() {
        this.session.b.release();
    }

    @Override
    public final void onSessionEvent(String str, final Bundle bundle) {
        session.b.notifyListeners(new PaidEventListener(this, 2, str, bundle));
    }

    @Override
    public final void onSessionReady() {
        final a_2 impl = this.session;
        if (!impl.j) {
            impl.u();
            return;
        }
        LegacyState state = impl.l;
        // Refreshes playback state, repeat mode and shuffle mode from g in one rebuild; the
        // captioning flag is also read from g and sent down the same path as a live captioning
        // callback.
        impl.l = new LegacyState(state.playbackInfo, a_2.p(impl.g.getPlaybackState()), state.metadata, state.queue, state.queueTitle, impl.g.getRepeatMode(), impl.g.getShuffleMode(), state.extraState);
        onCaptioningEnabledChanged(impl.g.isCaptioningEnabled());
        // Drops any debounced message 1 still queued, since r receives the fresh state right
        // below.
        this.handler.removeMessages(1);
        impl.r(false, impl.l);
    }

    @Override
    public final void onShuffleModeChanged(int shuffleMode) {
        a_2 impl = this.session;
        LegacyState state = impl.l;
        impl.l = new LegacyState(state.playbackInfo, state.playbackState, state.metadata, state.queue, state.queueTitle, state.repeatMode, shuffleMode, state.extraState);
        scheduleNotification();
    }
}
