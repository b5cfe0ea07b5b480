/*
 * Static helpers for the metric stream wrappers. One finishes a MetricsBuilder after an error, and
 * the other two read response headers.
 */
package app.metrics;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

import perfmetrics.MetricsBuilder;

public final class MetricsUtil {
    private MetricsUtil() {
    }

    /** Finishes a request that failed; without a response code it counts as a client error. */
    public static void finishOnError(MetricsBuilder metricsBuilder) {
        // When a response code was already recorded, no client error is set; the metric is
        // finished either way.
        if (!metricsBuilder.hasResponseCode()) {
            metricsBuilder.setClientError();
        }
        metricsBuilder.finish();
    }

    /** The Content-Length header as a number, or null when it is missing or not a number. */
    public static Long getContentLength(HttpResponse response) {
        // getFirstHeader matches header names without regard to case and returns the first of any
        // repeated headers.
        Header header = response.getFirstHeader("content-length");
        if (header == null) {
            return null;
        }
        try {
            // The value is trimmed before parsing, so " 512 " gives 512, while "abc" or a value
            // past the range of long gives null.
            return Long.parseLong(header.getValue().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The Content-Type header, or null when it is missing. */
    public static String getContentType(HttpResponse response) {
        Header header = response.getFirstHeader("content-type");
        return header != null ? header.getValue() : null;
    }
}
