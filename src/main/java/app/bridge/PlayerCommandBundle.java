/*
 * Carries a type, a position in milliseconds, optional SessionParams and a payload whose shape is
 * given by payloadType, and converts all of it to and from a Bundle keyed "0" through "4". Payload
 * type 2 holds a MediaItem stored as a nested Bundle, type 3 holds an ImmutableList of MediaItems
 * sent through a BundleListBinder, and types 1 and 4 decode to no payload. fromBundle and toBundle
 * must agree on this mapping, which each encodes in its nested payloadType checks.
 */
package app.bridge;

import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;

import com.google.common.collect.ImmutableList;

import media.BundleFunction;
import media.BundleListBinder;
import media.MediaItem;
import util.BundleLists;
import util.Platform;

public final class PlayerCommandBundle implements media.BundleSerializable {
    public static final String FIELD_PAYLOAD;
    public static final String FIELD_PAYLOAD_TYPE;
    public static final String FIELD_POSITION_MS;
    public static final String FIELD_SESSION;
    public static final String FIELD_TYPE;
    public final Object payload;
    public final int payloadType;
    public final long positionMs;
    public final SessionParams sessionInfo;
    public final int type;

    static {
        int version = Platform.VERSION;
        FIELD_TYPE = Integer.toString(0, 36);
        FIELD_POSITION_MS = Integer.toString(1, 36);
        FIELD_SESSION = Integer.toString(2, 36);
        FIELD_PAYLOAD = Integer.toString(3, 36);
        FIELD_PAYLOAD_TYPE = Integer.toString(4, 36);
    }

    public PlayerCommandBundle(int type, long positionMs, SessionParams sessionInfo, Object payload, int payloadType) {
        this.type = type;
        this.positionMs = positionMs;
        this.sessionInfo = sessionInfo;
        this.payload = payload;
        this.payloadType = payloadType;
    }

    public static PlayerCommandBundle fromBundle(Bundle bundle) {
        SessionParams sessionInfo;
        Object payload = null;
        int type = bundle.getInt(FIELD_TYPE, 0);
        // A missing position key falls back to SystemClock.elapsedRealtime() at decode time, not a
        // time from the sender.
        long positionMs = bundle.getLong(FIELD_POSITION_MS, SystemClock.elapsedRealtime());
        Bundle sessionBundle = bundle.getBundle(FIELD_SESSION);
        if (sessionBundle == null) {
            sessionInfo = null;
        } else {
            sessionInfo = SessionParams.fromBundle(sessionBundle);
        }
        // A missing payload type reads as 0 and, like any value outside 1 to 4, throws
        // IllegalStateException.
        int payloadType = bundle.getInt(FIELD_PAYLOAD_TYPE);
        if (payloadType != 1) {
            if (payloadType != 2) {
                if (payloadType != 3) {
                    if (payloadType != 4) {
                        throw new IllegalStateException();
                    }
                } else {
                    IBinder binder = bundle.getBinder(FIELD_PAYLOAD);
                    if (binder == null) {
                        payload = null;
                    } else {
                        BundleFunction bundleFunction = new BundleFunction(29);
                        // The binder's list is converted with BundleLists.fromBundleList and
                        // BundleFunction(29); a null binder leaves the payload null.
                        payload = BundleLists.fromBundleList(BundleListBinder.getList(binder), bundleFunction);
                    }
                }
            } else {
                Bundle payloadBundle = bundle.getBundle(FIELD_PAYLOAD);
                if (payloadBundle == null) {
                    payload = null;
                } else {
                    payload = MediaItem.fromBundle(payloadBundle);
                }
            }
        } else {
            payload = null;
        }
        return new PlayerCommandBundle(type, positionMs, sessionInfo, payload, payloadType);
    }

    @Override
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(FIELD_TYPE, this.type);
        bundle.putLong(FIELD_POSITION_MS, this.positionMs);
        SessionParams session = this.sessionInfo;
        if (session != null) {
            bundle.putBundle(FIELD_SESSION, session.toBundle());
        }
        bundle.putInt(FIELD_PAYLOAD_TYPE, this.payloadType);
        Object obj = this.payload;
        // A null payload writes no payload key at all, whatever payloadType says, and decodes back
        // to null.
        if (obj == null) {
            return bundle;
        }
        int kind = this.payloadType;
        if (kind != 1) {
            if (kind != 2) {
                if (kind != 3) {
                    if (kind != 4) {
                        return bundle;
                    }
                } else {
                    // Each MediaItem becomes a Bundle through ValueMapper(0), which calls
                    // toBundle(false), and the list travels as a binder rather than as inline
                    // Bundles.
                    bundle.putBinder(FIELD_PAYLOAD, new BundleListBinder(BundleLists.toBundleList((ImmutableList) obj, new ValueMapper(0))));
                    return bundle;
                }
            } else {
                bundle.putBundle(FIELD_PAYLOAD, ((MediaItem) obj).toBundle(false));
                return bundle;
            }
        }
        // A non-null payload reaches this line only for types 1 and 4, which throw. Other types
        // outside 1 to 4 returned the bundle above without a payload.
        throw new IllegalStateException();
    }
}
