// Stand-in for Firebase Performance's session message (R8-renamed).
package metrics;

import protobuf.GeneratedMessage;

public final class SessionRecord extends GeneratedMessage {
    private final String sessionId;

    public SessionRecord(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
