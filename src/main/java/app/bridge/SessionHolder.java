/*
 * Creates a session while keeping one holder per session id in a static map guarded by LOCK, then
 * builds the SessionImpl that every getter reads from.
 */
package app.bridge;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import com.google.common.collect.ImmutableList;

import common.SessionCallback;

import player.ModuleRegistry;
import player.PlaybackEngine;

import java.util.HashMap;

public class SessionHolder {
    public final SessionImpl impl;

    static {
        // Runs once, when the class is first initialized, before any holder is built.
        ModuleRegistry.register("media3.session");
    }

    public static final Object LOCK = new Object();
    public static final HashMap<String, SessionHolder> sessions = new HashMap();

    public SessionHolder(Context context, String id, PlaybackEngine token, ImmutableList immutableList, SessionListener listener, Bundle tokenExtras, Bundle connectorHints, SessionCallback callback, boolean flag, boolean extraFlag) {
        Object obj = LOCK;
        synchronized (obj) {
            HashMap<String, SessionHolder> hashMap = sessions;
            // A duplicate id throws IllegalStateException before anything is put, so the existing
            // holder keeps its entry; the check and the put share one lock, so two threads cannot
            // both claim one id.
            if (hashMap.containsKey(id)) {
                throw new IllegalStateException("Session ID must be unique. ID=" + id);
            }
            hashMap.put(id, this);
        }
        this.impl = new SessionImpl(this, context, id, token, immutableList, listener, tokenExtras, connectorHints, callback, flag, extraFlag);
    }

    public final SessionCallback getSessionCallback() {
        return this.impl.callback;
    }

    public final SessionImpl getImpl() {
        return impl;
    }

    public final PlaybackEngine getSessionToken() {
        // The token is the player's delegate cast to PlaybackEngine.
        return (PlaybackEngine) this.impl.player.delegate;
    }

    public final PendingIntent getSessionActivity() {
        return this.impl.sessionActivity;
    }

    public final boolean isSessionActive() {
        return this.impl.sessionActive;
    }

}
