/*
 * Point.newBuilder casts its result to this type, and Point's NEW_BUILDER case creates it. setX
 * and setY copy the held Point first, then assign its x_ and y_ floats directly.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PointBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public PointBuilder() {
        super(Point.getDefaultInstance());
    }

    public final void setX(float value) {
        copyOnWrite();
        Point.setX((Point) this.instance, value);
    }

    public final void setY(float value) {
        copyOnWrite();
        Point.setY((Point) this.instance, value);
    }
}
