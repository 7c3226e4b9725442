/*
 * Status probe that reads code and readiness straight from a BackupAdListener, carrying an int
 * kind that changes only toString.
 */
package app.folder;

import app.network.grpc.BackupAdListener;
import app.network.grpc.StatusProbe;

public final class BufferingState implements StatusProbe {

    public int kind;

    public BufferingState() {
        // The default kind is 27, which keeps the Object form of toString; only kind 28 gives the
        // fixed message.
        this.kind = 27;
    }

    @Override
    public final int code(Object obj) {
        return ((BackupAdListener) obj).code();
    }

    @Override
    public final boolean isReady(Object obj) {
        return ((BackupAdListener) obj).isReady();
    }

    @Override
    public final String toString() {
        return this.kind != 28 ? super.toString() : "service config is unused";
    }

    public BufferingState(int kind) {
        this.kind = kind;
    }

    public BufferingState(Object obj) {
        this();
    }
}
