// Stand-in for Firebase Performance's trace message and its builder (R8-renamed).
package metrics;

import java.util.ArrayList;
import java.util.List;

import protobuf.GeneratedMessage;

public final class TraceRecord extends GeneratedMessage {
    private String name;
    private long clientStartTimeUs;
    private long durationUs;
    private List<TraceRecord> subtraces = new ArrayList<>();
    private List<SessionRecord> sessions = new ArrayList<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void addSubtraces(TraceRecord trace, Iterable<? extends TraceRecord> values) {
        for (TraceRecord value : values) {
            trace.subtraces.add(value);
        }
    }

    public static void addSessions(TraceRecord trace, SessionRecord session) {
        trace.sessions.add(session);
    }

    public String getName() {
        return name;
    }

    public long getClientStartTimeUs() {
        return clientStartTimeUs;
    }

    public long getDurationUs() {
        return durationUs;
    }

    /**
     * Generated protobuf-lite code hands out an unmodifiable list; this stub returns the live
     * list, so adding to it changes the message even after build().
     */
    public List<TraceRecord> getSubtraces() {
        return subtraces;
    }

    public List<SessionRecord> getSessions() {
        return sessions;
    }

    @Override
    protected GeneratedMessage copy() {
        TraceRecord copy = (TraceRecord) super.copy();
        copy.subtraces = new ArrayList<>(subtraces);
        copy.sessions = new ArrayList<>(sessions);
        return copy;
    }

    public static final class Builder extends GeneratedMessage.Builder<TraceRecord> {
        Builder() {
            super(new TraceRecord());
        }

        public Builder setName(String name) {
            copyOnWrite();
            instance.name = name;
            return this;
        }

        public Builder setClientStartTimeUs(long value) {
            copyOnWrite();
            instance.clientStartTimeUs = value;
            return this;
        }

        public Builder setDurationUs(long value) {
            copyOnWrite();
            instance.durationUs = value;
            return this;
        }

        public Builder addSubtrace(TraceRecord subtrace) {
            copyOnWrite();
            instance.subtraces.add(subtrace);
            return this;
        }
    }
}
