/*
 * Wraps a request OutputStream and counts the bytes the delegate accepts, reporting to a
 * MetricsBuilder. close records the total and the request-completed time but does not call finish.
 * Any delegate IOException goes through fail, which records the time and finishes the metric as an
 * error.
 */
package app.metrics;

import java.io.IOException;
import java.io.OutputStream;

import perfmetrics.MetricsBuilder;

import perfutil.Timer;

/**
 * Counts the request bytes written; on close it records them with the time to request completed.
 */
public final class InstrumentedOutputStream extends OutputStream {
    private final OutputStream delegate;
    private final MetricsBuilder metricsBuilder;
    private final Timer timer;
    private long bytesWritten = 0;

    public InstrumentedOutputStream(OutputStream delegate, MetricsBuilder metricsBuilder, Timer timer) {
        this.delegate = delegate;
        this.metricsBuilder = metricsBuilder;
        this.timer = timer;
    }

    @Override
    public void write(int b) throws IOException {
        try {
            delegate.write(b);
            // The byte is counted only after the delegate accepts it, so a failed write adds
            // nothing.
            bytesWritten++;
        } catch (IOException e) {
            throw fail(e);
        }
    }

    @Override
    public void write(byte[] b) throws IOException {
        write(b, 0, b.length);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        try {
            delegate.write(b, off, len);
            // The full len is added, because an OutputStream write either writes all len bytes or
            // throws.
            bytesWritten += len;
        } catch (IOException e) {
            throw fail(e);
        }
    }

    @Override
    public void flush() throws IOException {
        try {
            delegate.flush();
        } catch (IOException e) {
            throw fail(e);
        }
    }

    @Override
    public void close() throws IOException {
        // The size is recorded before the delegate closes, so it is kept even when the close
        // fails.
        metricsBuilder.setRequestPayloadBytes(bytesWritten);
        try {
            delegate.close();
        } catch (IOException e) {
            throw fail(e);
        }
        // Reached only on a clean close.
        metricsBuilder.setTimeToRequestCompleted(timer.getDuration());
    }

    private IOException fail(IOException e) {
        metricsBuilder.setTimeToRequestCompleted(timer.getDuration());
        MetricsUtil.finishOnError(metricsBuilder);
        return e;
    }
}
