/*
 * Turns broadcast intents into player commands by matching the "audio_control" string extra
 * against six action strings, each mapped to one BroadcastCallbacks method on listener. A null
 * intent, null extras or a missing extra are ignored silently, and an unmatched string is only
 * logged.
 */
package app.playback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import app.logging.AppLog;

public final class AudioControlReceiver extends BroadcastReceiver
{
	/**
	 * Assigned from outside; while it is null, matched actions are dropped without any log.
	 */
	public BroadcastCallbacks listener;

	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (intent != null)
		{
			BaseBundle extras = intent.getExtras();
			if (extras != null)
			{
				String extraString = extras.getString("audio_control");
				if (extraString != null)
				{
					switch (extraString)
					{
						case "com.music.mp3.audio.musicplayer.ACTION_LIKE":
							BroadcastCallbacks listener = this.listener;
							if (listener != null)
							{
								listener.onBroadcastLike();
							}
							return;
						case "com.music.mp3.audio.musicplayer.ACTION_NEXT":
							listener = this.listener;
							if (listener != null)
							{
								listener.onBroadcastNext();
							}
							return;
						case "com.music.mp3.audio.musicplayer.ACTION_PREVIOUS":
							listener = this.listener;
							if (listener != null)
							{
								listener.onBroadcastPrevious();
							}
							return;
						case "com.music.mp3.audio.musicplayer.PLAYER_PAUSE_ONLY":
							listener = this.listener;
							if (listener != null)
							{
								listener.onBroadcastPause();
							}
							return;
						// Maps to onBroadcastPausePlay, unlike PLAYER_PAUSE_ONLY above, which maps
						// to onBroadcastPause.
						case "com.music.mp3.audio.musicplayer.ACTION_PAUSE":
							listener = this.listener;
							if (listener != null)
							{
								listener.onBroadcastPausePlay();
							}
							return;
						case "com.music.mp3.audio.musicplayer.ACTION_CANCEL":
							listener = this.listener;
							if (listener != null)
							{
								listener.onBroadcastCancel();
							}
							return;
					}
					// Reached only when no case matched, since each case returns.
					AppLog.INSTANCE.log("no action matched -> " + extraString);
				}
			}
		}
	}
}
