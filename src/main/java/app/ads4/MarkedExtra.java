/*
 * Extends ExtraMarker without adding members, so it carries exactly ExtraMarker's contract.
 */
package app.ads4;

public interface MarkedExtra extends ExtraMarker {
}
