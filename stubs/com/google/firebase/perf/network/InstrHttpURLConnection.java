// Stand-in for Firebase Performance's instrumented HttpURLConnection: hands the calls the app makes on to
// the app's InstrumentedHttpURLConnection.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.net.HttpURLConnection;

import app.metrics.InstrumentedHttpURLConnection;

/**
 * Unlike Firebase's class, only these six methods are forwarded here; any other call runs the base
 * class code on this object and never reaches the wrapped connection.
 */
public final class InstrHttpURLConnection extends HttpURLConnection {
    public final InstrumentedHttpURLConnection instrumented;

    InstrHttpURLConnection(InstrumentedHttpURLConnection instrumented) {
        super(instrumented.delegate.getURL());
        this.instrumented = instrumented;
    }

    @Override
    public void setUseCaches(boolean useCaches) {
        instrumented.setUseCaches(useCaches);
    }

    @Override
    public boolean getUseCaches() {
        return instrumented.delegate.getUseCaches();
    }

    @Override
    public void connect() throws IOException {
        instrumented.connect();
    }

    @Override
    public int getResponseCode() throws IOException {
        return instrumented.getResponseCode();
    }

    @Override
    public void disconnect() {
        instrumented.disconnect();
    }

    @Override
    public boolean usingProxy() {
        return instrumented.delegate.usingProxy();
    }
}
