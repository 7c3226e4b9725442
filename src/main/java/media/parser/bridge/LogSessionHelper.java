package media.parser.bridge;

import android.media.MediaParser;
import android.media.metrics.LogSessionId;

import androidx.media3.exoplayer.analytics.PlayerId;

/**
 * Static helper for passing a player's log session id to a {@link
 * android.media.MediaParser}.
 */
public final class LogSessionHelper
{

    /**
     * Only static members are used, so no instances are created.
     */
    private LogSessionHelper()
    {
    }

    /**
     * Sets the {@link LogSessionId} on the {@link MediaParser}.
     */
    public static void setLogSessionIdOnMediaParser(
            MediaParser mediaParser, PlayerId playerId)
    {
        LogSessionId logSessionId = playerId.getLogSessionId();
        // LOG_SESSION_ID_NONE is skipped, so the parser keeps its own session id.
        if (!logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE))
        {
            mediaParser.setLogSessionId(logSessionId);
        }
    }
}
