// Stand-in for Firebase Performance's network request metric builder (R8-renamed): holds what the
// instrumentation records and sends the metric once to the transport on finish().
package perfmetrics;

import messages.NetworkRequestMetric;
import metrics.MetricRecord;
import metrics.ProcessState;
import perfproto.NetworkRequestMetricProto;
import transport.TransportDispatcher;

public final class MetricsBuilder {
    public final NetworkRequestMetric.Builder builder = NetworkRequestMetric.newBuilder();
    private final TransportDispatcher transport;
    private boolean finished;

    public MetricsBuilder(TransportDispatcher transport) {
        this.transport = transport;
    }

    private NetworkRequestMetricProto edit() {
        builder.copyOnWrite();
        return builder.instance;
    }

    /**
     * The URL is stored as given here, without Firebase's removal of sensitive parts or its length
     * limit.
     */
    public MetricsBuilder setUrl(String url) { NetworkRequestMetricProto.setUrl(edit(), url); return this; }
    public MetricsBuilder setRequestMethod(String method) { NetworkRequestMetricProto.setHttpMethod(edit(), method); return this; }
    public MetricsBuilder setRequestStartTime(long micros) { NetworkRequestMetricProto.setRequestStartTime(edit(), micros); return this; }
    public MetricsBuilder setTimeToRequestCompleted(long micros) { NetworkRequestMetricProto.setTimeToRequestCompleted(edit(), micros); return this; }
    public MetricsBuilder setTimeToResponseCompleted(long micros) { NetworkRequestMetricProto.setTimeToResponseCompleted(edit(), micros); return this; }
    public MetricsBuilder setResponseCode(int code) { NetworkRequestMetricProto.setHttpResponseCode(edit(), code); return this; }
    public MetricsBuilder setResponseContentType(String type) { NetworkRequestMetricProto.setResponseContentType(edit(), type); return this; }
    public MetricsBuilder setRequestPayloadBytes(long bytes) { NetworkRequestMetricProto.setRequestPayloadBytes(edit(), bytes); return this; }
    public MetricsBuilder setResponsePayloadBytes(long bytes) { NetworkRequestMetricProto.setResponsePayloadBytes(edit(), bytes); return this; }
    public MetricsBuilder setClientError() { NetworkRequestMetricProto.setClientError(edit(), true); return this; }

    public boolean hasResponseCode() {
        return builder.instance.getHttpResponseCode() != null;
    }

    public boolean isFinished() {
        return finished;
    }

    /** Builds the metric; the first call sends it to the transport. */
    public NetworkRequestMetricProto finish() {
        NetworkRequestMetricProto metric = builder.build();
        if (!finished) {
            finished = true;
            MetricRecord.Builder record = MetricRecord.newBuilder();
            record.copyOnWrite();
            MetricRecord.setNetworkRequest(record.instance, metric);
            // Always sent as FOREGROUND_BACKGROUND here; Firebase passes the app state seen while
            // the request ran.
            transport.dispatch(record, ProcessState.FOREGROUND_BACKGROUND);
        }
        return metric;
    }
}
