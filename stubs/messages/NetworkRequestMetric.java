// Stand-in for the builder of Firebase Performance's network request message (R8-renamed).
package messages;

import perfproto.NetworkRequestMetricProto;
import protobuf.GeneratedMessage;

public final class NetworkRequestMetric {
    private NetworkRequestMetric() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends GeneratedMessage.Builder<NetworkRequestMetricProto> {
        Builder() {
            super(new NetworkRequestMetricProto());
        }
    }
}
