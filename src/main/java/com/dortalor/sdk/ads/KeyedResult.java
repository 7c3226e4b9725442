/*
 * Holds an optional value together with an id and a numeric code; all three are final and may be
 * null.
 */
package com.dortalor.sdk.ads;

public abstract class KeyedResult<T> {
    public final T value;
    public final String id;
    public final Integer code;

    public KeyedResult(T obj, String str, Integer num) {
        this.value = obj;
        this.id = str;
        this.code = num;
    }

    public KeyedResult(T obj, String str, Integer num, int i2) {
        // Each set bit of i2 replaces one argument with null: 1 the value, 2 the id, 4 the code. A
        // mask of 6 keeps the value and nulls the other two.
        this((i2 & 1) != 0 ? null : obj, (i2 & 2) != 0 ? null : str, (i2 & 4) != 0 ? null : num, null);
    }

    public KeyedResult(T obj, String str, Integer num, Object marker) {
        this(obj, str, num);
    }

    public final T getValue() {
        return this.value;
    }

    public final Integer getCode() {
        return this.code;
    }

    public final String getId() {
        return this.id;
    }
}
