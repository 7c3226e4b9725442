/*
 * Three constructors put the shared fields to three different uses. In the flow-control use, data
 * is buffered and written as frames within both this stream's window and a connection window held
 * by the controller. In the emoji use, the class decides whether a node shows in emoji
 * presentation. The third use stores strings, a list and ints as given. Each method casts fields
 * to one use's types, so it only works on objects built by the matching constructor. In the flow
 * use, flushBuffered feeds writeFrames, which splits data into frames, debits both windows and may
 * notify the transport listener.
 */
package ui.tooling;

import com.google.common.base.Preconditions;

import emoji.EmojiNode;

import flatbuffer.MetadataItem;

import flow.FlowController;

import io.Buffer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stats.WriteCounter;

import stream.AbstractTransportState;
import stream.ClientTransportState;

import transport.TransportStream;

import writer.FrameWriter;

public final class FlowWindow {
    public int availableBytes;
    public final Object buffer;
    public final Object output;
    public Object stream;
    public boolean endOfStream;
    public int readableBytes;
    public Object source;
    public int unacknowledgedBytesRead;

    /**
     * readableBytes holds the stream id and availableBytes the window size. The controller's
     * stream field is the connection-wide window, and its cleaner field is the frame writer.
     */
    public FlowWindow(FlowController flowController, int streamId, int windowSize, TransportStream transportStream) {
        this.buffer = new Buffer();
        this.endOfStream = false;
        this.output = flowController;
        this.readableBytes = streamId;
        this.availableBytes = windowSize;
        this.stream = transportStream;
    }

    public final boolean hasBuffered() {
        return ((Buffer) this.buffer).size > 0;
    }

    public final int increaseWindow(int increment) {
        // Only positive increments are range-checked. For example, a window of 2147483000 plus
        // 1000 throws, because Integer.MAX_VALUE minus 1000 is 2147482647, which is less than the
        // window.
        if (increment > 0 && Integer.MAX_VALUE - increment < this.availableBytes) {
            throw new IllegalArgumentException("Window size overflow for stream: " + this.readableBytes);
        }
        return this.availableBytes += increment;
    }

    /**
     * Returns the emoji walk to its start: state 1, source pointing back at the starting node kept
     * in buffer, and the counter cleared.
     */
    public final void reset() {
        this.readableBytes = 1;
        this.source = (EmojiNode) this.buffer;
        this.unacknowledgedBytesRead = 0;
    }

    /**
     * Returns true if the node's metadata holds a nonzero byte at field 6, if availableBytes
     * equals 65039, or if the end flag is set and the node's first codepoint is missing from
     * codepoints or codepoints is null.
     */
    public final boolean isEmojiPresentation() {
        MetadataItem metadata = ((EmojiNode) this.source).data.getMetadataItem();
        int offset = metadata.offset(6);
        // An offset of 0 skips the byte read.
        if (offset != 0) {
            if (metadata.buffer.get(offset + metadata.position) != 0) {
                return true;
            }
        }
        if (this.availableBytes == 65039) {
            return true;
        }
        if (this.endOfStream) {
            int[] codepoints = (int[]) this.output;
            if (codepoints == null) {
                return true;
            }
            // binarySearch needs codepoints sorted in ascending order; a negative result means the
            // codepoint was not found.
            if (Arrays.binarySearch(codepoints, ((EmojiNode) this.source).data.getCodepointAt(0)) < 0) {
                return true;
            }
        }
        return false;
    }

    public final int availableWindow() {
        // The writable amount is the smaller of the two windows; for example, a stream window of
        // 500 and a connection window of 300 allow 300.
        return Math.min(this.availableBytes, ((FlowWindow) ((FlowController) this.output).stream).availableBytes);
    }

    public final void writeFrames(int bytes, Buffer data, boolean endStream) {
        // The do-while runs once even when bytes is 0, writing an empty frame so that an
        // end-of-stream flag can go out with no data.
        do {
            // Each frame is capped at the writer's maximum; for example, 40000 bytes with a 16384
            // limit become frames of 16384, 16384 and 7232.
            int min = Math.min(bytes, ((FrameWriter) ((FlowController) this.output).cleaner).maxDataLength());
            FlowWindow flowWindow = (FlowWindow) ((FlowController) this.output).stream;
            // Both windows are debited before the write, so a failed write still leaves them
            // reduced.
            flowWindow.increaseWindow(-min);
            increaseWindow(-min);
            try {
                // Only the frame that drains the data buffer carries the end-of-stream flag.
                boolean lastFrame = data.size == min && endStream;
                ((FrameWriter) ((FlowController) this.output).cleaner).writeData(this.readableBytes, min, data, lastFrame);
            } catch (IOException e) {
                // IOException is wrapped unchecked, which ends the loop with the windows already
                // debited.
                throw new RuntimeException(e);
            }
            AbstractTransportState transportState = (AbstractTransportState) ((TransportStream) this.stream);
            boolean notifyReady;
            synchronized (transportState.lock) {
                // This throws IllegalStateException if the stream was never allocated.
                Preconditions.checkState(transportState.allocated, "onStreamAllocated was not called, but it seems the stream is active");
                int queued = transportState.queuedBytes;
                // For example, 40000 queued minus 16384 leaves 23616, which crosses below 32768
                // and triggers a readiness check.
                boolean wasBelowThreshold = queued < 32768;
                transportState.queuedBytes = queued - min;
                // the stream only becomes ready again when the queue drops under the threshold
                notifyReady = !wasBelowThreshold && transportState.queuedBytes < 32768;
            }
            if (notifyReady) {
                boolean ready;
                // Readiness is read under a second acquisition of the lock, and the listener is
                // then called outside the lock.
                synchronized (transportState.lock) {
                    ready = transportState.isReady();
                }
                if (ready) {
                    ((ClientTransportState) transportState).listener.onReady();
                }
            }
            bytes -= min;
        } while (bytes > 0);
    }

    /**
     * Writes up to i buffered bytes, limited each round by availableWindow. Once the buffer is
     * empty, a pending Runnable stored in source runs once and is then cleared.
     */
    public final void flushBuffered(int i, WriteCounter writeCounter) {
        Runnable runnable;
        int min = Math.min(i, availableWindow());
        int written = 0;
        while (hasBuffered() && min > 0) {
            Buffer buffered = (Buffer) this.buffer;
            long size = buffered.size;
            // When the remaining buffered data fits, all of it is sent with the stream's end flag;
            // otherwise a partial chunk is sent that is never marked as last.
            if (min >= size) {
                written += (int) size;
                writeFrames((int) size, buffered, this.endOfStream);
            } else {
                written += min;
                writeFrames(min, buffered, false);
            }
            // The counter rises once for each chunk handed to writeFrames, not once for each
            // frame.
            writeCounter.count++;
            // For example, with i at 1000 and a window of 600, the first round writes 600, then
            // min(400, 0) is 0 and the loop stops.
            min = Math.min(i - written, availableWindow());
        }
        // When data is still buffered, the pending Runnable waits for a later flush.
        if (hasBuffered() || (runnable = (Runnable) this.source) == null) {
            return;
        }
        runnable.run();
        this.source = null;
    }

    /**
     * buffer keeps the starting node so that reset can return to it, and readableBytes starts at 1
     * to match reset.
     */
    public FlowWindow(EmojiNode node, boolean endOfStream, int[] codepoints) {
        this.readableBytes = 1;
        this.buffer = node;
        this.source = node;
        this.endOfStream = endOfStream;
        this.output = codepoints;
    }

    /**
     * Each argument is stored unchanged. The methods above cast buffer and output to other types
     * and would throw ClassCastException on an object built here.
     */
    public FlowWindow(String buffer, String source, int readableBytes, ArrayList stream, int availableBytes, List output, boolean endOfStream) {
        this.buffer = buffer;
        this.source = source;
        this.readableBytes = readableBytes;
        this.stream = stream;
        this.availableBytes = availableBytes;
        this.output = output;
        this.endOfStream = endOfStream;
    }
}
