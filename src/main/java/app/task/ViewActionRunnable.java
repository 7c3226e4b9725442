/*
 * Runnable that passes two stored ints to one of three targets chosen by action: 0 calls a on the
 * client, 1 calls VideoPlayerView.j, and any other value calls VastElementView.a, each with value1
 * then value2.
 */
package app.task;

import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class ViewActionRunnable
    implements Runnable
{

    public final int action;
    public final int value1;
    public final int value2;
    public final Object target;

    /**
     * action comes third, after both values; target must match the type that action expects, or
     * run throws ClassCastException.
     */
    public ViewActionRunnable(int value1, int value2, int action, Object target)
    {
        this.action = action;
        this.target = target;
        this.value1 = value1;
        this.value2 = value2;
    }

    public final void run() {
        switch(action)
        {
        case 0:
            ((com.elvovia.ad.internal.http.client.a_2)target).a(value1, value2);
            break;

        case 1:
            VideoPlayerView.j((VideoPlayerView)target, value1, value2);
            break;

        default:
            VastElementView.a((VastElementView)target, value1, value2);
            break;
        }
    }

}
