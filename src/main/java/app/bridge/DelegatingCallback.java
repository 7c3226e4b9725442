/*
 * Packs a kind number, one payload object and one boolean so a single class can act as a value
 * consumer, a session task, a future listener and a lazy value. Each interface method reads kind
 * to decide how payload must be cast, so a given kind only makes sense for the methods that handle
 * it. The second constructor fixes kind 6 with a string payload, matching the String cast in get.
 */
package app.bridge;

import android.os.Bundle;

import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;

import common.ValueConsumer;

import io.bidmachine.BidMachine;
import io.bidmachine.utils.lazy.LazyValue;

import player.AudioSettings;
import player.MediaEntry;
import player.PlayerControl;

import java.util.List;

public final class DelegatingCallback implements ValueConsumer, SessionTask, SettableFuture.Listener, LazyValue {
    public final int kind;
    public final Object payload;
    public final boolean flag;

    public DelegatingCallback(int kind, Object payload, boolean flag) {
        this.kind = kind;
        this.payload = payload;
        this.flag = flag;
    }

    public DelegatingCallback(boolean flag, String str) {
        this.kind = 6;
        this.flag = flag;
        this.payload = str;
    }

    @Override
    public void accept(Object obj) {
        int idx = this.kind;
        boolean flag = this.flag;
        Object target = payload;
        switch (idx) {
            case 0: {
                // Kind 0 expects payload to be a ControllerCallback, as created in its captioning
                // handler, and the argument to be a WebAdHost.
                ControllerCallback controllerCallback = (ControllerCallback) target;
                WebAdHost host = (WebAdHost) obj;
                Bundle bundle = new Bundle();
                bundle.putBoolean("androidx.media3.session.ARGUMENT_CAPTIONING_ENABLED", flag);
                PlaybackController controller = controllerCallback.session.b;
                new PlayerCommand("androidx.media3.session.SESSION_COMMAND_ON_CAPTIONING_ENABLED_CHANGED", Bundle.EMPTY);
                Futures.immediateFuture(new CommandResult(-6));
                return;
            }
            default: {
                // Every other kind treats payload as AudioSettings and applies it to the
                // PlayerWrapper argument, with flag as the second setAudioSettings argument.
                AudioSettings settings = (AudioSettings) target;
                PlayerControl control = (PlayerWrapper) obj;
                int version = SessionStub.version;
                control.setAudioSettings(settings, flag);
                return;
            }
        }
    }

    @Override
    public Object execute(SessionImpl session, ControllerInfo controller, int index) {
        switch (kind) {
            case 0:
            default: {
                List list = (List) payload;
                int version = SessionStub.version;
                // With flag false the current item index and position are kept; with flag true, -1
                // and Long.MIN_VALUE + 1 are passed instead. Kind 1 below differs only in wrapping
                // one MediaEntry in a single-item list.
                return session.setMediaItems(controller, list, !flag ? session.player.getCurrentMediaItemIndex() : -1, !flag ? session.player.getCurrentPosition() : -9223372036854775807L);
            }
            case 1: {
                MediaEntry item = (MediaEntry) payload;
                int version = SessionStub.version;
                return session.setMediaItems(controller, ImmutableList.of(item), !flag ? session.player.getCurrentMediaItemIndex() : -1, !flag ? session.player.getCurrentPosition() : -9223372036854775807L);
            }
        }
    }

    @Override
    public Object get() {
        // Nothing is cached here: each call invokes the helper again with the string payload and
        // flag.
        return BidMachine.a((String) payload, flag);
    }

    @Override
    public void onComplete(Object obj, Throwable error) {
        int idx = this.kind;
        boolean flag = this.flag;
        Object target = this.payload;
        switch (idx) {
            case 4: {
                // Kind 4 needs a Boolean result; any other kind casts the result to List, so a
                // mismatched result throws ClassCastException.
                NetworkAdapter.a((NetworkAdapter) target, flag, (Boolean) obj, error);
                return;
            }
            default: {
                com.fyber.fairbid.mediation.config.c_2.a((com.fyber.fairbid.mediation.config.c_2) target, flag, (List) obj, error);
                return;
            }
        }
    }
}
