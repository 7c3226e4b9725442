/*
 * A mutable record for one media file entry, with public fields, setters, a getter only for value,
 * and a toString that prints every field. DefaultMediaPicker reads the fields directly and treats
 * value as the file's URL.
 */
package com.dortalor.sdk.ads;

import java.math.BigInteger;

public final class MediaFile2 {

    /**
     * DefaultMediaPicker rejects the entry when this is null or empty.
     */
    public String value;

    public String id;

    public String delivery;

    /**
     * A MIME type such as video/mp4; DefaultMediaPicker drops entries where it is empty.
     */
    public String type;

    public BigInteger bitrate;

    /**
     * Width and height are boxed and may be null; DefaultMediaPicker keeps an entry only when both
     * are set and their int values fall in 1..4999.
     */
    public BigInteger width;

    public BigInteger height;

    /**
     * Boxed, so these may be null as well as true or false.
     */
    public Boolean scalable;

    public Boolean maintainAspectRatio;

    public String apiFramework;

    public final String getValue() {
        return this.value;
    }

    public final void setScalable(Boolean bool) {
        this.scalable = bool;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final void setMaintainAspectRatio(Boolean bool) {
        this.maintainAspectRatio = bool;
    }

    public final void setDelivery(String str) {
        this.delivery = str;
    }

    public final void setWidth(BigInteger bigInteger) {
        this.width = bigInteger;
    }

    public final void setApiFramework(String str) {
        this.apiFramework = str;
    }

    public final void setHeight(BigInteger bigInteger) {
        this.height = bigInteger;
    }

    public final void setBitrate(BigInteger bigInteger) {
        this.bitrate = bigInteger;
    }

    public final void setType(String str) {
        this.type = str;
    }

    public final void setValue(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return "MediaFile [value=" + this.value + ", id=" + this.id + ", delivery=" + this.delivery + ", type=" + this.type + ", bitrate=" + this.bitrate + ", width=" + this.width + ", height=" + this.height + ", scalable=" + this.scalable + ", maintainAspectRatio=" + this.maintainAspectRatio + ", apiFramework=" + this.apiFramework + "]";
    }
}
