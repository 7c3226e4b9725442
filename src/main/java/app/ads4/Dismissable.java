/*
 * Single-method contract for anything that can be dismissed on request.
 */
package app.ads4;

public interface Dismissable {
    void dismiss();
}
