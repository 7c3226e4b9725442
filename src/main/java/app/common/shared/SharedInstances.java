/*
 * Exposes one shared instance of itself and a DefaultConstructorMarker2 built with 13.
 */
package app.common.shared;

import markers.DefaultConstructorMarker2;

public final class SharedInstances implements SharedInstanceSource {
    public static final SharedInstances INSTANCE = new SharedInstances();
    public static final DefaultConstructorMarker2 DEFAULT_FACTORY = new DefaultConstructorMarker2(13);
}
