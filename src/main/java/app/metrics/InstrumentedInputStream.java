/*
 * Wraps a response InputStream and reports to a MetricsBuilder as data passes through. Every read
 * and skip adds to bytesRead. Reaching the end of the stream, or closing it, calls complete, which
 * records the response-completed time once and finishes the metric. An IOException from the
 * delegate goes through fail, which records the request-completed time and finishes the metric as
 * an error before the exception is rethrown. mark and markSupported pass straight through to the
 * delegate.
 */
package app.metrics;

import java.io.IOException;
import java.io.InputStream;

import perfmetrics.MetricsBuilder;

import perfutil.Timer;

/**
 * Counts the response bytes read; at the end of the stream or on close it records them with the
 * time to response completed and finishes the metric.
 */
public final class InstrumentedInputStream extends InputStream {
    private final InputStream delegate;
    private final MetricsBuilder metricsBuilder;
    private final Timer timer;
    private long bytesRead = 0;
    /**
     * -1 means the completion time has not been taken yet. complete checks it so the time is
     * recorded only once.
     */
    private long responseCompletedTime = -1;

    public InstrumentedInputStream(InputStream delegate, MetricsBuilder metricsBuilder, Timer timer) {
        this.delegate = delegate;
        this.metricsBuilder = metricsBuilder;
        this.timer = timer;
    }

    @Override
    public int read() throws IOException {
        try {
            int value = delegate.read();
            // -1 marks the end of the stream; otherwise read returns a byte from 0 to 255, which
            // counts as one byte.
            if (value == -1) {
                complete();
            } else {
                bytesRead++;
            }
            return value;
        } catch (IOException e) {
            throw fail(e);
        }
    }

    @Override
    public int read(byte[] b) throws IOException {
        // Routes through the three-argument read so counting and completion are handled in one
        // place.
        return read(b, 0, b.length);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        try {
            // A count of 0, as for len 0, adds nothing and does not complete the metric.
            int count = delegate.read(b, off, len);
            if (count == -1) {
                complete();
            } else {
                bytesRead += count;
            }
            return count;
        } catch (IOException e) {
            throw fail(e);
        }
    }

    @Override
    public long skip(long n) throws IOException {
        try {
            long skipped = delegate.skip(n);
            // Skipped bytes count as received: skipping 100 bytes of a 1000-byte body and reading
            // the rest records 1000.
            bytesRead += skipped;
            return skipped;
        } catch (IOException e) {
            throw fail(e);
        }
    }

    @Override
    public int available() throws IOException {
        try {
            return delegate.available();
        } catch (IOException e) {
            throw fail(e);
        }
    }

    @Override
    public void close() throws IOException {
        try {
            delegate.close();
        } catch (IOException e) {
            throw fail(e);
        }
        // Reached only when the delegate closed without error; a failing close goes through fail
        // instead.
        complete();
    }

    @Override
    public synchronized void mark(int readlimit) {
        delegate.mark(readlimit);
    }

    @Override
    public synchronized void reset() throws IOException {
        try {
            delegate.reset();
        } catch (IOException e) {
            throw fail(e);
        }
    }

    @Override
    public boolean markSupported() {
        return delegate.markSupported();
    }

    private void complete() {
        if (responseCompletedTime == -1) {
            responseCompletedTime = timer.getDuration();
            metricsBuilder.setTimeToResponseCompleted(responseCompletedTime);
        }
        // Unlike the time, the byte count and finish run on every call. Reaching the end of the
        // stream and then closing therefore calls finish twice with the same count.
        metricsBuilder.setResponsePayloadBytes(bytesRead);
        metricsBuilder.finish();
    }

    /**
     * Returns the exception instead of throwing it, so callers write throw fail(e) and the
     * compiler sees the method exit.
     */
    private IOException fail(IOException e) {
        metricsBuilder.setTimeToRequestCompleted(timer.getDuration());
        MetricsUtil.finishOnError(metricsBuilder);
        return e;
    }
}
