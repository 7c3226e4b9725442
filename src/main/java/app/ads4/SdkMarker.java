/*
 * Empty marker interface with no methods or fields.
 */
package app.ads4;

public interface SdkMarker {
}
