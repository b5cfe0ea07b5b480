/*
 * Pairs a FileStore with a marker file name. CrashlyticsComponent builds one for its crash marker
 * and hands it to ReportContext.
 */
package app.marker;

import app.store.FileStore;

/** A marker file: its name inside the store's files directory. */
public final class MarkerFileRef {
    public final FileStore fileStore;
    public final String name;

    public MarkerFileRef(FileStore fileStore, String name) {
        this.fileStore = fileStore;
        this.name = name;
    }
}
