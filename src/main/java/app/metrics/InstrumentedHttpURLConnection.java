/*
 * Wraps an HttpURLConnection so that one request fills one MetricsBuilder with its URL, start
 * time, method, response code, content type, payload size and durations, while every call is
 * forwarded to the delegate. Whichever of connect() or the response getters runs first starts the
 * shared Timer and records the wall-clock start. Later calls only read durations from that timer.
 * Request and response bodies are returned wrapped in InstrumentedOutputStream or
 * InstrumentedInputStream, which share the same builder and timer. Paths that end without a stream
 * call finish() here, and any IOException from the delegate records the elapsed time, passes
 * through MetricsUtil.finishOnError and is rethrown unchanged.
 */
package app.metrics;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import perflogging.Logger;

import perfmetrics.MetricsBuilder;

import perfutil.Timer;

import perfproto.NetworkRequestMetricProto;

import messages.NetworkRequestMetric;

/**
 * A delegator for HttpURLConnection that records metrics about network activity.
 */
public final class InstrumentedHttpURLConnection {

    public static final Logger logger = Logger.getInstance();

    public final HttpURLConnection delegate;
    public final MetricsBuilder metricsBuilder;
    public final Timer timer;
    /**
     * -1 means the timer has not started; connect() and recordRequestMethod() both test it, so the
     * timer starts and the start time is recorded once per connection.
     */
    public long requestStartTime = -1;
    /**
     * Stays -1 until getResponseCode() or getResponseMessage() first runs, and then holds the
     * timer duration at that moment, so the time to response initiated is written only once.
     */
    public long responseTime = -1;

    public InstrumentedHttpURLConnection(HttpURLConnection conn, Timer timer, MetricsBuilder metricsBuilder) {
        this.delegate = conn;
        this.metricsBuilder = metricsBuilder;
        this.timer = timer;
        // The URL is recorded at construction, so even a request that fails in connect() carries
        // it.
        metricsBuilder.setUrl(conn.getURL().toString());
    }

    public void connect() throws IOException {
        // This guard means a connect() after a getter has already started the timer neither
        // restarts it nor moves the recorded start time.
        if (requestStartTime == -1) {
            timer.start();
            requestStartTime = timer.wallClockMicros;
            metricsBuilder.setRequestStartTime(requestStartTime);
        }

        try {
            delegate.connect();
        } catch (IOException e) {
            // On failure only the completion time is set before the error finish; rethrowing lets
            // the caller see the original exception.
            metricsBuilder.setTimeToRequestCompleted(timer.getDuration());
            MetricsUtil.finishOnError(metricsBuilder);
            throw e;
        }
    }

    public Object getContent() throws IOException {
        recordRequestMethod();
        // Asking the delegate for the response code makes it send the request, so the code is
        // recorded before the body is fetched.
        metricsBuilder.setResponseCode(delegate.getResponseCode());

        Object content;
        try {
            content = this.delegate.getContent();
        } catch (IOException e) {
            metricsBuilder.setTimeToRequestCompleted(timer.getDuration());
            MetricsUtil.finishOnError(metricsBuilder);
            throw e;
        }
        // A stream body is still being read, so finishing is left to InstrumentedInputStream. Any
        // other content object is complete, so its declared length (-1 when unknown) and the
        // duration are recorded and the builder is finished at once.
        if (content instanceof InputStream) {
            metricsBuilder.setResponseContentType(delegate.getContentType());
            return new InstrumentedInputStream((InputStream) content, metricsBuilder, timer);
        } else {
            metricsBuilder.setResponseContentType(delegate.getContentType());
            metricsBuilder.setResponsePayloadBytes(delegate.getContentLength());
            metricsBuilder.setTimeToRequestCompleted(timer.getDuration());
            metricsBuilder.finish();
            return content;
        }
    }

    /**
     * Same flow as getContent(), with the preferred types passed through to the delegate.
     */
    public Object getContent(Class[] types) throws IOException {
        recordRequestMethod();
        metricsBuilder.setResponseCode(delegate.getResponseCode());

        Object content;
        try {
            content = this.delegate.getContent(types);
        } catch (IOException e) {
            metricsBuilder.setTimeToRequestCompleted(timer.getDuration());
            MetricsUtil.finishOnError(metricsBuilder);
            throw e;
        }

        if (content instanceof InputStream) {
            metricsBuilder.setResponseContentType(delegate.getContentType());
            return new InstrumentedInputStream((InputStream) content, metricsBuilder, timer);
        } else {
            metricsBuilder.setResponseContentType(delegate.getContentType());
            metricsBuilder.setResponsePayloadBytes(delegate.getContentLength());
            metricsBuilder.setTimeToRequestCompleted(timer.getDuration());
            metricsBuilder.finish();

            return content;
        }
    }

    public InputStream getErrorStream() {
        recordRequestMethod();
        // This method declares no IOException, so a failure reading the response code is only
        // logged and the error body is still returned.
        try {
            metricsBuilder.setResponseCode(delegate.getResponseCode());
        } catch (IOException e) {
            logger.error("IOException thrown trying to obtain the response code");
        }

        InputStream responseData = delegate.getErrorStream();
        // A null error stream is returned as null rather than wrapped.
        return responseData != null ? new InstrumentedInputStream(responseData, metricsBuilder, timer) : responseData;
    }

    public InputStream getInputStream() throws IOException {
        recordRequestMethod();
        metricsBuilder.setResponseCode(delegate.getResponseCode());
        metricsBuilder.setResponseContentType(delegate.getContentType());
        // Response code and content type are already recorded when the body request fails, so the
        // error metric still carries them.
        try {
            InputStream responseStream = delegate.getInputStream();
            return responseStream != null
                    ? new InstrumentedInputStream(responseStream, metricsBuilder, timer)
                    : responseStream;
        } catch (IOException e) {
            metricsBuilder.setTimeToRequestCompleted(timer.getDuration());
            MetricsUtil.finishOnError(metricsBuilder);
            throw e;
        }
    }

    public void disconnect() {
        // Records the response-completed time and finishes the builder before the delegate is
        // closed, which makes disconnect() an end point of the measurement.
        metricsBuilder.setTimeToResponseCompleted(timer.getDuration());
        metricsBuilder.finish();
        delegate.disconnect();
    }

    @Override
    public boolean equals(Object obj) {
        return delegate.equals(obj);
    }

    public OutputStream getOutputStream() throws IOException {
        try {
            OutputStream outputStream = delegate.getOutputStream();
            // The request body is wrapped so that writes are observed with the same builder and
            // timer.
            return outputStream != null
                    ? new InstrumentedOutputStream(outputStream, metricsBuilder, timer)
                    : outputStream;
        } catch (IOException e) {
            metricsBuilder.setTimeToRequestCompleted(timer.getDuration());
            MetricsUtil.finishOnError(metricsBuilder);
            throw e;
        }
    }

    public int getResponseCode() throws IOException {
        recordRequestMethod();
        // Only the first of getResponseCode() or getResponseMessage() stores the time.
        // copyOnWrite() is called on the builder before its instance is written directly through
        // NetworkRequestMetricProto.
        if (this.responseTime == -1L) {
            this.responseTime = this.timer.getDuration();
            NetworkRequestMetric.Builder builder = this.metricsBuilder.builder;
            builder.copyOnWrite();
            NetworkRequestMetricProto.setTimeToResponseInitiated(builder.instance, this.responseTime);
        }

        try {
            int status = delegate.getResponseCode();
            metricsBuilder.setResponseCode(status);
            return status;
        } catch (IOException e) {
            metricsBuilder.setTimeToRequestCompleted(timer.getDuration());
            MetricsUtil.finishOnError(metricsBuilder);
            throw e;
        }
    }

    public String getResponseMessage() throws IOException {
        recordRequestMethod();
        if (this.responseTime == -1L) {
            this.responseTime = this.timer.getDuration();
            NetworkRequestMetric.Builder builder = this.metricsBuilder.builder;
            builder.copyOnWrite();
            NetworkRequestMetricProto.setTimeToResponseInitiated(builder.instance, this.responseTime);
        }

        try {
            String message = delegate.getResponseMessage();
            // The response code is read after the message; both come from the same delegate
            // response.
            metricsBuilder.setResponseCode(delegate.getResponseCode());
            return message;
        } catch (IOException e) {
            metricsBuilder.setTimeToRequestCompleted(timer.getDuration());
            MetricsUtil.finishOnError(metricsBuilder);
            throw e;
        }
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    /**
     * Starts the request timer if needed and records the HTTP request method.
     */
    public void recordRequestMethod() {
        if (requestStartTime == -1) {
            timer.start();
            requestStartTime = timer.wallClockMicros;
            metricsBuilder.setRequestStartTime(requestStartTime);
        }

        // The method is read again on every call, so a method set after an earlier call replaces
        // the one recorded before.
        String method = delegate.getRequestMethod();
        if (method != null) {
            metricsBuilder.setRequestMethod(method);
        }
        // No method set: POST when output is enabled, GET otherwise.
        else if (delegate.getDoOutput()) {
            metricsBuilder.setRequestMethod("POST");
        } else {
            metricsBuilder.setRequestMethod("GET");
        }
    }

    public void setUseCaches(boolean useCaches) {
        delegate.setUseCaches(useCaches);
    }

    @Override
    public String toString() {
        return this.delegate.toString();
    }
}
