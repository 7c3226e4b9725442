/*
 * Every getter is static and passes a default that is returned when the key is absent: -1 for most
 * ints and the frame rate, 0 for rotation, encoder delay, encoder padding and generic key lookups,
 * 1 for the pixel aspect ratio, and Long.MAX_VALUE for the subsample offset. The getFloat,
 * getInteger and getLong overloads that take a default exist from API 29, as do the three-argument
 * startForeground and the executor form of bindService used here.
 */
package app.playback;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaFormat;

import com.music.mp3.audio.musicplayer.service.MusicPlayerService;

import java.util.concurrent.Executor;

/**
 * Static helpers for reading {@link MediaFormat} values and for version-specific service calls.
 */
public abstract class MediaFormatUtils
{

	/**
	 * 8386 is the notification id, and posting again with the same id replaces the shown
	 * notification.
	 */
	public static void startForeground(MusicPlayerService service, Notification notification)
	{
		// 2 is the media playback foreground service type.
		service.startForeground(8386, notification, 2);
	}

	/**
	 * Connection callbacks are delivered on the given executor, and false is returned when binding
	 * cannot be started.
	 */
	public static boolean bindServiceWithExecutor(Context context, Intent intent, ServiceConnection connection, int flags, Executor executor)
	{
		return context.bindService(intent, flags, executor, connection);
	}

	public static float getFrameRate(MediaFormat mediaFormat)
	{
		// -1 marks an unknown frame rate, so callers must test for it before dividing by it.
		return mediaFormat.getFloat(MediaFormat.KEY_FRAME_RATE, -1);
	}

	public static int getCaptionServiceNumber(MediaFormat mediaFormat)
	{
		return mediaFormat.getInteger("caption-service-number", -1);
	}

	public static int getRotationDegrees(MediaFormat mediaFormat)
	{
		// A missing key reads as 0, which means no rotation.
		return mediaFormat.getInteger(MediaFormat.KEY_ROTATION, 0);
	}

	public static int getSampleRate(MediaFormat mediaFormat)
	{
		return mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE, -1);
	}

	public static int getEncoderDelay(MediaFormat mediaFormat)
	{
		return mediaFormat.getInteger("encoder-delay", /* defaultValue= */ 0);
	}

	public static int getEncoderPadding(MediaFormat mediaFormat)
	{
		return mediaFormat.getInteger("encoder-padding", /* defaultValue= */ 0);
	}

	public static float getPixelAspectRatio(MediaFormat mediaFormat)
	{
		// The default of 1 means square pixels, so a width is used unscaled.
		return mediaFormat.getFloat("pixel-width-height-ratio-float", 1);
	}

	public static int getChannelCount(MediaFormat mediaFormat)
	{
		return mediaFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT, -1);
	}

	public static int getIntegerByKey(MediaFormat mediaFormat, String key)
	{
		// A missing key reads as 0, so the caller cannot tell an absent key from a stored 0.
		return mediaFormat.getInteger(key, /* defaultValue= */ 0);
	}

	public static long getSubsampleOffsetUs(MediaFormat mediaFormat)
	{
		// Long.MAX_VALUE marks that no offset is present, and adding it to a timestamp would
		// overflow.
		return mediaFormat.getLong("subsample-offset-us-long", Long.MAX_VALUE);
	}

	public static int getColorStandard(MediaFormat mediaFormat)
	{
		return mediaFormat.getInteger(MediaFormat.KEY_COLOR_STANDARD, -1);
	}

	public static int getColorRange(MediaFormat mediaFormat)
	{
		return mediaFormat.getInteger(MediaFormat.KEY_COLOR_RANGE, -1);
	}

	public static int getColorTransfer(MediaFormat mediaFormat)
	{
		return mediaFormat.getInteger(MediaFormat.KEY_COLOR_TRANSFER, -1);
	}

	public static int getWidth(MediaFormat mediaFormat)
	{
		return mediaFormat.getInteger(MediaFormat.KEY_WIDTH, -1);
	}

	public static int getHeight(MediaFormat mediaFormat)
	{
		return mediaFormat.getInteger(MediaFormat.KEY_HEIGHT, -1);
	}

	public static int getBitrate(MediaFormat mediaFormat)
	{
		return mediaFormat.getInteger(MediaFormat.KEY_BIT_RATE, -1);
	}

	public static int getMaxInputSize(MediaFormat mediaFormat)
	{
		return mediaFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE, -1);
	}

	public static int getPcmEncoding(MediaFormat mediaFormat)
	{
		return mediaFormat.getInteger("exo-pcm-encoding", -1);
	}
}
