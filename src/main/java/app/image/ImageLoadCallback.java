/*
 * Declares three callbacks: a bare success signal, delivery of a Drawable, and an error signal.
 */
package app.image;

import android.graphics.drawable.Drawable;

public interface ImageLoadCallback {
    void onSuccess();

    void onDrawable(Drawable drawable);

    void onError();
}
