/*
 * A map holder with a backing map and a snapshot map. Mode 1 leaves the snapshot null until the
 * first getSnapshot call, mode 2 uses plain HashMaps, and any other mode uses insertion-ordered
 * maps.
 */
package ui.ripple;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RippleMapCache {
    public final HashMap backing;

    public Map snapshot;

    // lazily builds an unmodifiable copy of the backing map
    public final synchronized Map getSnapshot() {
        // Only mode 1 starts with a null snapshot; the other modes return the empty, modifiable
        // map set in the constructor. Once set, the snapshot no longer follows changes to the
        // backing map.
        if (this.snapshot == null) {
            this.snapshot = Collections.unmodifiableMap(new HashMap(this.backing));
        }
        return this.snapshot;
    }

    public RippleMapCache(int i) {
        switch (i) {
            case 1:
                this.backing = new HashMap();
                return;
            case 2:
                this.backing = new HashMap();
                this.snapshot = new HashMap();
                return;
            default:
                this.backing = new LinkedHashMap();
                this.snapshot = new LinkedHashMap();
                return;
        }
    }
}
