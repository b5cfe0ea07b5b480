// Stand-in for Firebase Performance's network request message (R8-renamed); unset values read as null.
package perfproto;

import protobuf.GeneratedMessage;

public final class NetworkRequestMetricProto extends GeneratedMessage {
    private String url;
    private String httpMethod;
    private Long requestStartTimeUs;
    private Long timeToRequestCompletedUs;
    private Long timeToResponseInitiatedUs;
    private Long timeToResponseCompletedUs;
    private Integer httpResponseCode;
    private String responseContentType;
    private Long requestPayloadBytes;
    private Long responsePayloadBytes;
    private boolean clientError;

    /**
     * These setters store a null string here, whereas generated protobuf-lite setters throw
     * NullPointerException on null.
     */
    public static void setUrl(NetworkRequestMetricProto m, String v) { m.url = v; }
    public static void setHttpMethod(NetworkRequestMetricProto m, String v) { m.httpMethod = v; }
    public static void setRequestStartTime(NetworkRequestMetricProto m, long v) { m.requestStartTimeUs = v; }
    public static void setTimeToRequestCompleted(NetworkRequestMetricProto m, long v) { m.timeToRequestCompletedUs = v; }
    public static void setTimeToResponseInitiated(NetworkRequestMetricProto m, long v) { m.timeToResponseInitiatedUs = v; }
    public static void setTimeToResponseCompleted(NetworkRequestMetricProto m, long v) { m.timeToResponseCompletedUs = v; }
    public static void setHttpResponseCode(NetworkRequestMetricProto m, int v) { m.httpResponseCode = v; }
    public static void setResponseContentType(NetworkRequestMetricProto m, String v) { m.responseContentType = v; }
    public static void setRequestPayloadBytes(NetworkRequestMetricProto m, long v) { m.requestPayloadBytes = v; }
    public static void setResponsePayloadBytes(NetworkRequestMetricProto m, long v) { m.responsePayloadBytes = v; }
    public static void setClientError(NetworkRequestMetricProto m, boolean v) { m.clientError = v; }

    public String getUrl() { return url; }
    public String getHttpMethod() { return httpMethod; }
    public Long getRequestStartTimeUs() { return requestStartTimeUs; }
    public Long getTimeToRequestCompletedUs() { return timeToRequestCompletedUs; }
    public Long getTimeToResponseInitiatedUs() { return timeToResponseInitiatedUs; }
    public Long getTimeToResponseCompletedUs() { return timeToResponseCompletedUs; }
    public Integer getHttpResponseCode() { return httpResponseCode; }
    public String getResponseContentType() { return responseContentType; }
    public Long getRequestPayloadBytes() { return requestPayloadBytes; }
    public Long getResponsePayloadBytes() { return responsePayloadBytes; }
    public boolean isClientError() { return clientError; }
}
