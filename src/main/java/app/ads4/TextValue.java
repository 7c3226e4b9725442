/*
 * BaseResult subtype that carries a single string, which may be null.
 */
package app.ads4;

public final class TextValue extends BaseResult {
    public final String value;

    public TextValue(String str) {
        this.value = str;
    }
}
