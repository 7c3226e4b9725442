/*
 * Empty marker interface; it declares no methods and carries no state.
 */
package app.ads4;

public interface ExtraMarker {
}
