/*
 * Chooses a playable video file from a list of media files. pickBestMedia removes entries that
 * have a missing type, a missing or out-of-range size, or an empty URL. It sorts the rest with a
 * MediaSizeComparator built on this picker, then returns the first entry whose type names a
 * supported video container. The screen area is read once at construction and can be refreshed
 * with updateScreenArea.
 */
package com.dortalor.sdk.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class DefaultMediaPicker implements MediaPicker {

    /**
     * Screen width times height in pixels; a 1080 by 2400 display gives 2,592,000.
     */
    public int screenArea;
    public final Context context;

    public DefaultMediaPicker(Context context) {
        this.context = context;
        updateScreenArea();
    }

    /**
     * Call again after the display size changes, since the constructor reads the metrics only
     * once.
     */
    public final void updateScreenArea() {
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        this.screenArea = displayMetrics.widthPixels * displayMetrics.heightPixels;
    }

    // Drops invalid media files, then returns the first supported video after sorting.
    public final MediaFile2 pickBestMedia(ArrayList<MediaFile2> arrayList) {
        if (arrayList != null) {
            Iterator<MediaFile2> it = arrayList.iterator();
            while (it.hasNext()) {
                MediaFile2 next = it.next();
                if (TextUtils.isEmpty(next.type)) {
                    AdLogger.logDebug("DefaultMediaPickerValidator error: mediaFile type empty");
                    it.remove();
                } else {
                    BigInteger bigInteger = next.height;
                    if (bigInteger == null) {
                        AdLogger.logDebug("DefaultMediaPickerValidator error: mediaFile height null");
                        it.remove();
                    } else if (bigInteger.intValue() <= 0 || next.height.intValue() >= 5000) {
                        AdLogger.logDebug("DefaultMediaPickerValidator error: mediaFile height invalid: " + next.height.intValue());
                        it.remove();
                    } else {
                        BigInteger bigInteger2 = next.width;
                        if (bigInteger2 == null) {
                            AdLogger.logDebug("DefaultMediaPicker Validator error: mediaFile width null");
                            it.remove();
                        } else if (bigInteger2.intValue() <= 0 || next.width.intValue() >= 5000) {
                            AdLogger.logDebug("DefaultMediaPickerValidator error: mediaFile width invalid: " + next.width.intValue());
                            it.remove();
                        } else if (TextUtils.isEmpty(next.getValue())) {
                            AdLogger.logDebug("DefaultMediaPicker Validator error: mediaFile url empty");
                            it.remove();
                        }
                    }
                }
            }
            if (arrayList.size() == 0) {
                return null;
            }
            Collections.sort(arrayList, new MediaSizeComparator(this));
            AdLogger.logDebug("DefaultMediaPicker getBestMatch");
            Iterator<MediaFile2> it2 = arrayList.iterator();
            while (it2.hasNext()) {
                MediaFile2 next2 = it2.next();
                // matches needs the whole type to match, and (?i) makes only the container suffix
                // case-insensitive, so video/MP4 passes but Video/mp4 does not. If no sorted entry
                // matches, the method returns null.
                if (next2.type.matches("video/.*(?i)(mp4|3gpp|mp2t|webm|matroska)")) {
                    return next2;
                }
            }
            return null;
        }
        return null;
    }
}
