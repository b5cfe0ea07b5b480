/*
 * Runs instrumented HTTP calls against a local StorePageServer that serves one app row, and checks
 * the network-request metrics each call hands to the shared TransportDispatcher. setUp writes the
 * data file, starts the server and points the store.url system property at it, and tearDown undoes
 * both. It covers URL connections (GET, POST, a 404 and a refused connect), the response handler
 * used with HttpResponse objects, and the version check that AutoScanActivity makes.
 */
package app.metrics;

import static org.junit.Assert.*;

import android.content.pm.ApplicationInfo;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.List;
import org.apache.http.HttpVersion;
import org.apache.http.message.BasicHttpResponse;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import perfmetrics.MetricsBuilder;
import perfproto.NetworkRequestMetricProto;
import perfutil.Timer;
import software.solvefen.phone.update.activities.AutoScanActivity;
import storepage.StorePageServer;
import transport.TransportDispatcher;

@RunWith(RobolectricTestRunner.class)
public class InstrumentedHttpURLConnectionTest {
    static final String PAGE = "/store/apps/details?id=com.example.notes";
    final TransportDispatcher transport = TransportDispatcher.getInstance();
    StorePageServer store;
    String base;

    @Before
    public void setUp() throws IOException {
        // The dispatcher is a singleton, so its sent list is cleared before and after each test to
        // keep counts such as 4 free of other tests' records.
        transport.sent.clear();
        Path data = Files.write(Files.createTempFile("store", ".txt"), List.of("com.example.notes|2.1|1 MB|May 1, 2024"));
        store = StorePageServer.start(data);
        base = store.baseUrl();
        System.setProperty("store.url", base);
    }

    @After
    public void tearDown() {
        store.stop();
        System.clearProperty("store.url");
        transport.sent.clear();
    }

    /**
     * Each connection gets its own Timer and MetricsBuilder. base is read at call time, which lets
     * the test point later calls at another port.
     */
    private InstrumentedHttpURLConnection open(String path) throws IOException {
        return new InstrumentedHttpURLConnection((HttpURLConnection) new URL(base + path).openConnection(),
                new Timer(), new MetricsBuilder(transport));
    }

    /**
     * Returns the network-request part of the i-th record, counted in the order the records were
     * sent.
     */
    private NetworkRequestMetricProto sent(int i) {
        return transport.sent.get(i).getNetworkRequest();
    }

    @Test
    public void connectionRecordsEachRequestOnceAndFinishesOnErrors() throws IOException {
        InputStream in = open(PAGE).getInputStream();
        // The bytes read here are what the first record must report as response payload size.
        int size = in.readAllBytes().length;
        in.close();
        InstrumentedHttpURLConnection post = open(PAGE);
        post.delegate.setDoOutput(true);
        // Writing three bytes through the instrumented output stream is what makes the POST record
        // report a request payload of 3.
        try (OutputStream out = post.getOutputStream()) { out.write("abc".getBytes()); }
        assertEquals(200, post.getResponseCode());
        post.disconnect();
        // For a 404, getInputStream throws FileNotFoundException, yet a record with code 404 is
        // still sent and is not marked as a client error.
        assertThrows(FileNotFoundException.class, () -> open("/x").getInputStream());
        // Binding and then closing an ephemeral loopback port leaves an address with no listener,
        // so connect fails. That record has no response code, is marked as a client error and
        // still gets a request completion time.
        ServerSocket closed = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
        base = "http://127.0.0.1:" + closed.getLocalPort();
        closed.close();
        assertThrows(IOException.class, () -> open("/").connect());

        // Four records come from four requests, even though reading and closing the GET stream,
        // and the POST's getResponseCode and disconnect, each touch their connection more than
        // once.
        assertEquals(4, transport.sent.size());
        NetworkRequestMetricProto m = sent(0);
        assertEquals(store.baseUrl() + PAGE, m.getUrl());
        assertEquals("GET 200 text/html; charset=utf-8 " + size, m.getHttpMethod() + " " + m.getHttpResponseCode()
                + " " + m.getResponseContentType() + " " + m.getResponsePayloadBytes());
        assertTrue(m.getRequestStartTimeUs() > 0 && m.getTimeToResponseCompletedUs() >= 0);
        assertEquals("POST", sent(1).getHttpMethod());
        assertEquals(3L, (long) sent(1).getRequestPayloadBytes());
        assertEquals(404, (int) sent(2).getHttpResponseCode());
        assertFalse(sent(2).isClientError());
        assertNull(sent(3).getHttpResponseCode());
        assertTrue(sent(3).isClientError());
        assertNotNull(sent(3).getTimeToRequestCompletedUs());
    }

    @Test
    public void responseHandlerRecordsBeforeTheDelegateAnswers() throws IOException {
        // The handler receives a ready-made response: status 404, Content-Length 5 and
        // Content-Type text/plain become the code, payload size and content type of the record.
        BasicHttpResponse res = new BasicHttpResponse(HttpVersion.HTTP_1_1, 404, "x");
        res.setHeader("Content-Length", "5");
        res.setHeader("Content-Type", "text/plain");
        assertEquals(404, (int) new InstrumentedResponseHandler<>(r -> r.getStatusLine().getStatusCode(),
                new Timer(), new MetricsBuilder(transport)).handleResponse(res));
        // The delegate throws after the handler has finished the metric, so a record is still sent
        // and the IOException reaches the caller.
        assertThrows(IOException.class, () -> new InstrumentedResponseHandler<>(r -> { throw new IOException(); },
                new Timer(), new MetricsBuilder(transport)).handleResponse(res));
        assertEquals(2, transport.sent.size());
        assertEquals("404 text/plain 5", sent(0).getHttpResponseCode() + " " + sent(0).getResponseContentType()
                + " " + sent(0).getResponsePayloadBytes());
        assertNotNull(sent(0).getTimeToRequestCompletedUs());
        assertEquals(404, (int) sent(1).getHttpResponseCode()); // finished before the delegate threw
    }

    @Test
    public void autoScanStatusCheckIsInstrumented() throws Exception {
        // Joining the load and scan threads lets requests made while the activity starts finish
        // before the list is cleared, so only the two checkAppVersion calls are counted.
        AutoScanActivity a = Robolectric.buildActivity(AutoScanActivity.class).setup().get();
        a.loadThread.join();
        a.scanThread.join();
        transport.sent.clear();
        // com.example.notes is in the server's data and is answered with 200; com.example.none is
        // not, and gets 404.
        for (String pkg : new String[] {"com.example.notes", "com.example.none"}) {
            ApplicationInfo info = new ApplicationInfo();
            info.packageName = pkg;
            a.checkAppVersion(info, 1, 2);
        }
        assertEquals(2, transport.sent.size());
        assertEquals(base + PAGE, sent(0).getUrl());
        assertEquals("GET 200", sent(0).getHttpMethod() + " " + sent(0).getHttpResponseCode());
        assertEquals(404, (int) sent(1).getHttpResponseCode());
    }
}
