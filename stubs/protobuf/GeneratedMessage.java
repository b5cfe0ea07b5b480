// Stand-in for the protobuf-lite runtime under Firebase Performance's messages (R8-renamed):
// a message and its copy-on-write builder.
package protobuf;

public abstract class GeneratedMessage implements Cloneable {

    protected GeneratedMessage copy() {
        try {
            // A shallow clone: unlike protobuf-lite's copy, mutable fields stay shared unless a
            // subclass copies them.
            return (GeneratedMessage) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public static class Builder<M extends GeneratedMessage> {
        public M instance;
        private boolean shared;

        protected Builder(M instance) {
            this.instance = instance;
        }

        /** Copies the message before a write when an earlier build() handed it out. */
        @SuppressWarnings("unchecked")
        public void copyOnWrite() {
            if (shared) {
                instance = (M) instance.copy();
                shared = false;
            }
        }

        public M build() {
            shared = true;
            return instance;
        }
    }
}
