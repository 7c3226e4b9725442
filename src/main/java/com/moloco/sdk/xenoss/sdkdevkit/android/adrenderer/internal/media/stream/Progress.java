/*
 * Immutable pair of downloaded and total byte counts. Equality and hashing use both fields, so two
 * reports with the same counts are interchangeable, for example as map keys.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

/**
 * Describes download progress by giving the bytes downloaded so far and the full size.
 */
public final class Progress {
    public final long bytesDownloaded;
    public final long totalBytes;

    public Progress(long bytesDownloaded, long totalBytes) {
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytes = totalBytes;
    }

    @Override
    public final String toString() {
        return "Progress(bytesDownloaded=" + this.bytesDownloaded + ", totalBytes=" + this.totalBytes + ')';
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.bytesDownloaded);
        // The first hash is multiplied by 31 before the second is added, so the order of the
        // fields counts: Progress(1, 2) gives 1*31+2=33, while Progress(2, 1) gives 2*31+1=63.
        result = result * 31 + Long.hashCode(this.totalBytes);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // A null or non-Progress argument fails this check and returns false; otherwise both
            // counts must match exactly.
            if (!(other instanceof Progress)) {
                return false;
            } else {
                Progress progress = (Progress) other;
                if (this.bytesDownloaded != progress.bytesDownloaded) {
                    return false;
                } else {
                    return this.totalBytes == progress.totalBytes;
                }
            }
        }
    }
}
