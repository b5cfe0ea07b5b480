// Stand-in for Firebase Performance's session: an id, turned into a session message.
package com.google.firebase.perf.session;

import java.util.UUID;

import metrics.SessionRecord;

public final class PerfSession {
    public final String sessionId;

    public PerfSession() {
        this(UUID.randomUUID().toString().replace("-", ""));
    }

    public PerfSession(String sessionId) {
        this.sessionId = sessionId;
    }

    public SessionRecord toRecord() {
        return new SessionRecord(sessionId);
    }
}
