/*
 * Wraps an Apache HttpClient ResponseHandler. When a response arrives, the builder receives the
 * completion time and status code, plus the payload length and content type whenever MetricsUtil
 * can extract them, and it is finished before the delegate parses the response.
 */
package app.metrics;

import java.io.IOException;

import perfmetrics.MetricsBuilder;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

import perfutil.Timer;

public final class InstrumentedResponseHandler<T> implements ResponseHandler<T> {

    public final ResponseHandler<? extends T> delegate;

    public final MetricsBuilder metricsBuilder;
    public final Timer timer;


    public InstrumentedResponseHandler(ResponseHandler<? extends T> delegate, Timer timer,
                                       MetricsBuilder metricsBuilder) {
        this.delegate = delegate;
        this.timer = timer;
        this.metricsBuilder = metricsBuilder;
    }

    @Override
    public T handleResponse(HttpResponse response) throws IOException {
        metricsBuilder.setTimeToRequestCompleted(timer.getDuration());
        metricsBuilder.setResponseCode(response.getStatusLine().getStatusCode());
        Long contentLength = MetricsUtil.getContentLength(response);
        if (contentLength != null) {
            metricsBuilder.setResponsePayloadBytes(contentLength);
        }
        String contentType = MetricsUtil.getContentType(response);
        if (contentType != null) {
            metricsBuilder.setResponseContentType(contentType);
        }

        // Because finish() runs before the delegate, time spent inside the delegate handler is not
        // counted, and an exception from the delegate leaves the metric already recorded.
        metricsBuilder.finish();

        return delegate.handleResponse(response);
    }
}
