/*
 * Declares a marker interface with no members, so implementing it requires no methods.
 */
package app.ads4;

public interface AdLoader2 {
}
