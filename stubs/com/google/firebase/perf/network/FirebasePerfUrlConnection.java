// Stand-in for Firebase Performance's URL connection instrumentation: an HttpURLConnection is wrapped
// so that its calls go through the app's InstrumentedHttpURLConnection.
package com.google.firebase.perf.network;

import java.net.HttpURLConnection;

import app.metrics.InstrumentedHttpURLConnection;
import perfmetrics.MetricsBuilder;
import perfutil.Timer;
import transport.TransportDispatcher;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        // Unlike Firebase, which wraps an HttpsURLConnection as InstrHttpsURLConnection, this stub
        // wraps one as a plain HttpURLConnection.
        if (connection instanceof HttpURLConnection) {
            return new InstrHttpURLConnection(new InstrumentedHttpURLConnection((HttpURLConnection) connection,
                    new Timer(), new MetricsBuilder(TransportDispatcher.getInstance())));
        }
        return connection;
    }
}
