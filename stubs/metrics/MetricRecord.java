// Stand-in for Firebase Performance's metric envelope message (R8-renamed): one trace or network request
// with the process state it was sent in.
package metrics;

import perfproto.NetworkRequestMetricProto;
import protobuf.GeneratedMessage;

public final class MetricRecord extends GeneratedMessage {
    private TraceRecord trace;
    private NetworkRequestMetricProto networkRequest;
    private ProcessState processState;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void setTrace(MetricRecord record, TraceRecord trace) {
        record.trace = trace;
    }

    public static void setNetworkRequest(MetricRecord record, NetworkRequestMetricProto metric) {
        record.networkRequest = metric;
    }

    public static void setProcessState(MetricRecord record, ProcessState state) {
        record.processState = state;
    }

    /**
     * Unset fields give null in this stub; protobuf getters give the field's default instead.
     */
    public TraceRecord getTrace() {
        return trace;
    }

    public NetworkRequestMetricProto getNetworkRequest() {
        return networkRequest;
    }

    public ProcessState getProcessState() {
        return processState;
    }

    public static final class Builder extends GeneratedMessage.Builder<MetricRecord> {
        Builder() {
            super(new MetricRecord());
        }
    }
}
