/*
 * Combines AdRepositoryImpl with Releasable and adds no members of its own.
 */
package app.ads4;

public interface Repository extends AdRepositoryImpl, Releasable {
}
