/*
 * Wraps another BitmapLoader with a one-entry memo. Decode and load both check and replace the
 * same lastRequest slot, so any call for different bytes or a uri evicts the previous entry.
 */
package app.bridge;

import android.net.Uri;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Arrays;

import loader.DefaultBitmapLoader;
import util.BitmapLoader;

/**
 * Remembers the last request and hands back its future when the same bytes or uri are asked for again.
 */
public final class CachedBitmapLoader implements BitmapLoader {
    public final BitmapLoader delegate;
    /**
     * Only one of its bytes and uri slots is filled and the other is left null, so a bytes entry
     * never matches a uri lookup, and the reverse.
     */
    public com.fyber.a_2 lastRequest;

    public CachedBitmapLoader(DefaultBitmapLoader delegate) {
        this.delegate = delegate;
    }

    @Override
    public final ListenableFuture decodeBitmap(byte[] bytes) {
        com.fyber.a_2 cached = this.lastRequest;
        if (cached != null) {
            byte[] cachedBytes = (byte[]) cached.b;
            // Arrays.equals compares contents, so a new array with equal bytes still gets the
            // stored future back, whatever state that future is in.
            if (cachedBytes != null && Arrays.equals(cachedBytes, bytes)) {
                ListenableFuture future = (ListenableFuture) this.lastRequest.d;
                com.bumptech.glide.d_2.F(future);
                return future;
            }
        }
        // On a miss the delegate does the work, and its future becomes the only remembered entry.
        ListenableFuture newFuture = this.delegate.decodeBitmap(bytes);
        com.fyber.a_2 request = new com.fyber.a_2();
        request.b = bytes;
        request.c = null;
        request.d = newFuture;
        this.lastRequest = request;
        return newFuture;
    }

    @Override
    public final ListenableFuture loadBitmap(Uri uri) {
        com.fyber.a_2 cached = this.lastRequest;
        if (cached != null) {
            Uri cachedUri = (Uri) cached.c;
            if (cachedUri != null && cachedUri.equals(uri)) {
                ListenableFuture future = (ListenableFuture) this.lastRequest.d;
                com.bumptech.glide.d_2.F(future);
                return future;
            }
        }
        ListenableFuture futureLoadBitmap = this.delegate.loadBitmap(uri);
        com.fyber.a_2 request = new com.fyber.a_2();
        request.b = null;
        request.c = uri;
        request.d = futureLoadBitmap;
        this.lastRequest = request;
        return futureLoadBitmap;
    }
}
