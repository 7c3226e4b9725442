/*
 * A ViewGroup that takes no layout space and hosts ripple host views. It starts with one host
 * view, which is listed both among all the ripple views and among the reusable ones, and its count
 * starts at one to match.
 */
package ui.ripple;

import android.content.Context;
import android.view.ViewGroup;

import androidx.compose.material.ripple.RippleHostView;

import com.music.mp3.audio.musicplayer.R;

import java.util.ArrayList;

public final class RippleContainer extends ViewGroup {
    public final int maxRipples = 5;
    public final ArrayList rippleViews = new ArrayList();
    public final ArrayList reusableRipples = new ArrayList();
    public int rippleCount;
    public final RippleMapCache rippleCache;

    public RippleContainer(Context context) {
        super(context);
        // Mode 0 selects the LinkedHashMap branch, so insertion order is kept.
        this.rippleCache = new RippleMapCache(0);
        // Without this, children drawing outside this zero-size container would be clipped away.
        setClipChildren(false);
        RippleHostView layerRippleHostView = new RippleHostView(context);
        addView(layerRippleHostView);
        this.rippleViews.add(layerRippleHostView);
        this.reusableRipples.add(layerRippleHostView);
        this.rippleCount = 1;
        // This marks the container so it is hidden from the layout inspector.
        setTag(R.id.hide_in_inspector_tag, Boolean.TRUE);
    }

    @Override
    public final void onLayout(boolean changed, int i, int i2, int i3, int i4) {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The container always measures as 0x0, so it never pushes siblings aside.
        setMeasuredDimension(0, 0);
    }
}
