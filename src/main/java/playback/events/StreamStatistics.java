/*
 * Immutable record of playback counters, byte totals and timings, plus a fixed-size histogram and
 * several lists, with a static merge that folds any number of records into one. Merge adds most
 * counters, combines a few optional values by min, max or sum while skipping sentinel values, and
 * always leaves every list empty. The EMPTY constant is merge called with no arguments, so it
 * holds the starting value of each field.
 */
package playback.events;

import com.google.android.exoplayer2.C;

import java.util.Collections;
import java.util.List;

public final class StreamStatistics
{
    public final int count;
    /**
     * merge reads and writes exactly 16 slots, so every record it receives needs an array of at
     * least that length.
     */
    public final long[] histogram;
    public final List<Long> keyFrames;
    public final List<Long> cues;

    public final long duration;
    public final int stallCount;
    public final int dropCount;
    public final int seekCount;
    public final int bufferCount;
    public final long bufferDuration;
    public final int skipCount;
    public final int retryCount;
    public final int errorCount;
    public final int switchCount;
    public final int loadCount;
    public final long peakBitrate;
    public final int chunkCount;
    public final List<Long> videoTracks;
    public final List<Long> audioTracks;

    public final long startTime;
    public final long endTime;
    public final long playTime;
    public final long pauseTime;
    public final long waitTime;
    public final long idleTime;

    public final int width;
    public final int height;
    public final int frameIndex;
    public final long frameRate;
    public final int sampleCount;
    public final long sampleDuration;
    public final long readBytes;
    public final long writeBytes;
    public final long netBytes;
    public final long totalBytes;

    public final int sessionCount;
    public final int liveCount;
    public final int vodCount;
    public final List<String> labels;
    public final List<String> tags;

    /**
     * With no inputs the loop never runs: counters are 0, duration, bufferDuration and peakBitrate
     * are C.TIME_UNSET, frameIndex, frameRate and sampleDuration are -1, and the lists are empty.
     */
    public static final StreamStatistics EMPTY = merge();

    /**
     * Lists are wrapped as unmodifiable views, so a null list throws here; the histogram array is
     * stored as given, not wrapped.
     */
    public StreamStatistics(int count, long[] histogram, List<Long> keyFrames, List<Long> cues, long duration, int stallCount, int dropCount, int seekCount, int bufferCount, long bufferDuration, int skipCount, int retryCount, int errorCount, int switchCount, int loadCount, long peakBitrate, int chunkCount, List<Long> videoTracks, List<Long> audioTracks, long startTime, long endTime, long playTime, long pauseTime, long waitTime, long idleTime, int width, int height, int frameIndex, long frameRate, int sampleCount, long sampleDuration, long readBytes, long writeBytes, long netBytes, long totalBytes, int sessionCount, int liveCount, int vodCount, List<String> labels, List<String> tags)
    {
        this.count = count;
        this.histogram = histogram;
        // The view reads through to the caller's list, so later changes the caller makes to that
        // list stay visible.
        this.keyFrames = Collections.unmodifiableList(keyFrames);
        this.cues = Collections.unmodifiableList(cues);
        this.duration = duration;
        this.stallCount = stallCount;
        this.dropCount = dropCount;
        this.seekCount = seekCount;
        this.bufferCount = bufferCount;
        this.bufferDuration = bufferDuration;
        this.skipCount = skipCount;
        this.retryCount = retryCount;
        this.errorCount = errorCount;
        this.switchCount = switchCount;
        this.loadCount = loadCount;
        this.peakBitrate = peakBitrate;
        this.chunkCount = chunkCount;
        this.videoTracks = Collections.unmodifiableList(videoTracks);
        this.audioTracks = Collections.unmodifiableList(audioTracks);
        this.startTime = startTime;
        this.endTime = endTime;
        this.playTime = playTime;
        this.pauseTime = pauseTime;
        this.waitTime = waitTime;
        this.idleTime = idleTime;
        this.width = width;
        this.height = height;
        this.frameIndex = frameIndex;
        this.frameRate = frameRate;
        this.sampleCount = sampleCount;
        this.sampleDuration = sampleDuration;
        this.readBytes = readBytes;
        this.writeBytes = writeBytes;
        this.netBytes = netBytes;
        this.totalBytes = totalBytes;
        this.sessionCount = sessionCount;
        this.liveCount = liveCount;
        this.vodCount = vodCount;
        this.labels = Collections.unmodifiableList(labels);
        this.tags = Collections.unmodifiableList(tags);
    }

    /**
     * The order of the inputs only affects the sentinel handling below, and only when a sentinel
     * appears. An input that is null throws when its fields are read.
     */
    public static StreamStatistics merge(StreamStatistics... unions)
    {
        // A fresh array each call, so the result never shares a histogram with any input.
        long[] histogram = new long[16];

        int count = 0;
        long duration = C.TIME_UNSET;
        int stallCount = 0;
        int dropCount = 0;
        int seekCount = 0;
        int bufferCount = 0;
        long bufferDuration = C.TIME_UNSET;
        int skipCount = 0;
        int retryCount = 0;
        int errorCount = 0;
        int switchCount = 0;
        int loadCount = 0;
        long peakBitrate = C.TIME_UNSET;
        int chunkCount = 0;

        long startTime = 0L;
        long endTime = 0L;
        long playTime = 0L;
        long pauseTime = 0L;
        long waitTime = 0L;
        long idleTime = 0L;

        int width = 0;
        int height = 0;
        int frameIndex = -1;
        long frameRate = -1L;
        int sampleCount = 0;
        long sampleDuration = -1L;
        long readBytes = 0L;
        long writeBytes = 0L;
        long netBytes = 0L;
        long totalBytes = 0L;

        int sessionCount = 0;
        int liveCount = 0;
        int vodCount = 0;

        for (StreamStatistics union : unions)
        {
            count += union.count;
            for (int i = 0; i < 16; i++)
            {
                histogram[i] += union.histogram[i];
            }

            long unionDuration = union.duration;
            // Takes the smallest known duration: inputs unset, 5000 and 3000 give unset, then
            // 5000, then 3000. If every input is unset, the result stays unset.
            if (duration == C.TIME_UNSET)
            {
                duration = unionDuration;
            }
            else if (unionDuration != C.TIME_UNSET)
            {
                duration = Math.min(duration, unionDuration);
            }
            stallCount += union.stallCount;
            dropCount += union.dropCount;
            seekCount += union.seekCount;
            bufferCount += union.bufferCount;

            long unionBufferDuration = union.bufferDuration;
            // Sums only known buffer durations: unset, 200 and 300 give 500; the first known value
            // replaces the sentinel instead of being added to it.
            if (bufferDuration == C.TIME_UNSET)
            {
                bufferDuration = unionBufferDuration;
            }
            else if (unionBufferDuration != C.TIME_UNSET)
            {
                bufferDuration += unionBufferDuration;
            }
            skipCount += union.skipCount;
            retryCount += union.retryCount;
            errorCount += union.errorCount;
            switchCount += union.switchCount;
            loadCount += union.loadCount;

            long unionPeakBitrate = union.peakBitrate;
            // Keeps the largest known peak bitrate, skipping unset inputs in the same way as
            // duration.
            if (peakBitrate == C.TIME_UNSET)
            {
                peakBitrate = unionPeakBitrate;
            }
            else if (unionPeakBitrate != C.TIME_UNSET)
            {
                peakBitrate = Math.max(peakBitrate, unionPeakBitrate);
            }
            chunkCount += union.chunkCount;

            // Time fields are added as plain sums without any sentinel check, so every input
            // contributes its value directly.
            startTime += union.startTime;
            endTime += union.endTime;
            playTime += union.playTime;
            pauseTime += union.pauseTime;
            waitTime += union.waitTime;
            idleTime += union.idleTime;

            // Width and height are summed, not maxed: inputs of 640 and 1280 give a width of 1920.
            width += union.width;
            height += union.height;

            int unionFrameIndex = union.frameIndex;
            // -1 marks an unknown value: inputs of -1, 10 and 5 give -1, then 10, then 15. The
            // same rule applies to frameRate and sampleDuration.
            if (frameIndex == -1)
            {
                frameIndex = unionFrameIndex;
            }
            else if (unionFrameIndex != -1)
            {
                frameIndex += unionFrameIndex;
            }

            long unionFrameRate = union.frameRate;
            if (frameRate == -1L)
            {
                frameRate = unionFrameRate;
            }
            else if (unionFrameRate != -1L)
            {
                frameRate += unionFrameRate;
            }

            sampleCount += union.sampleCount;

            long unionSampleDuration = union.sampleDuration;
            if (sampleDuration == -1L)
            {
                sampleDuration = unionSampleDuration;
            }
            else if (unionSampleDuration != -1L)
            {
                sampleDuration += unionSampleDuration;
            }
            readBytes += union.readBytes;
            writeBytes += union.writeBytes;
            netBytes += union.netBytes;
            totalBytes += union.totalBytes;

            sessionCount += union.sessionCount;
            liveCount +=union.liveCount;
            vodCount += union.vodCount;
        }

        // Lists from the inputs are dropped; the merged record carries empty lists in all six list
        // fields.
        return new StreamStatistics(count, histogram, Collections.emptyList(), Collections.emptyList(), duration, stallCount, dropCount, seekCount, bufferCount, bufferDuration, skipCount, retryCount, errorCount, switchCount, loadCount, peakBitrate, chunkCount, Collections.emptyList(), Collections.emptyList(), startTime, endTime, playTime, pauseTime, waitTime, idleTime, width, height, frameIndex, frameRate, sampleCount, sampleDuration, readBytes, writeBytes, netBytes, totalBytes, sessionCount, liveCount, vodCount, Collections.emptyList(), Collections.emptyList());
    }

}
