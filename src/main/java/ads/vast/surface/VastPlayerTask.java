/*
 * Wraps a VastVideoAdPlayerView in a Runnable so that a static method of that class can be posted
 * for it later: variant 0 calls d with the view, and any other variant calls b.
 */
package ads.vast.surface;

import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class VastPlayerTask implements Runnable {
    public final int variant;
    public final VastVideoAdPlayerView view;

    public VastPlayerTask(VastVideoAdPlayerView vastVideoAdPlayerView, int variant) {
        this.variant = variant;
        this.view = vastVideoAdPlayerView;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            default: {
                VastVideoAdPlayerView.b(this.view);
                return;
            }
            case 0: {
                VastVideoAdPlayerView.d(this.view);
            }
        }
    }
}
