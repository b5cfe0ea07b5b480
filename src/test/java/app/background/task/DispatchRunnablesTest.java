/*
 * Robolectric tests pin the behaviour of several small runnables and helpers used by background
 * task code. complete builds a CompletableTask with a ResultHandler and runs either a
 * DispatchRunnable of kind 8 or a TripleTaskRunnable of another kind with it. It then returns the
 * task, so each test reads its outcome. Other tests run a PriorityThreadFactory thread to read
 * back its priority and policy, drive MixedTaskRunnable with a supplier or a gauge collector, and
 * check what TransportDispatcher records.
 */
package app.background.task;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.os.Process;
import android.os.StrictMode;
import com.google.android.gms.tasks.*;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import java.util.*;
import java.util.concurrent.Callable;
import messaging.*;
import metrics.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import tasks.CompletableTask;
import threads.PriorityThreadFactory;
import transport.TransportDispatcher;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnablesTest {
    @Test
    public void persistedQueueAndEventDispatch() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("q", 0);
        // Runnable::run makes the queue's writes happen on the calling thread, so the preferences
        // can be read right after each change.
        PersistedQueue queue = new PersistedQueue(prefs, "topics", ",", Runnable::run);
        queue.add("a");
        queue.add("b");
        // Every item is followed by the separator, so two adds give "a,b," and removing the head
        // leaves "b,".
        assertEquals("a,b,", prefs.getString("topics", null));
        queue.remove();
        assertEquals("b,", prefs.getString("topics", ""));

        List<Event<?>> got = new ArrayList<>();
        Event<String> event = new Event<>(String.class, "x");
        // The entry's key is the handler, and a kind-7 dispatch is expected to hand it the same
        // event object exactly once.
        new DispatchRunnable(new AbstractMap.SimpleEntry<EventHandler<?>, Object>(got::add, null), 7, event).run();
        assertEquals(List.of(event), got);
    }

    private static <T> Task<T> complete(int kind, Object work) {
        CompletableTask<T> owner = new CompletableTask<>();
        CompletableTask.ResultHandler handler = new CompletableTask.ResultHandler(owner);
        (kind == 8 ? new DispatchRunnable(work, 8, handler) : new TripleTaskRunnable(work, kind, handler)).run();
        return owner.getTask();
    }

    @Test
    public void callsAndRunsCompleteTheirTask() {
        assertEquals("r", complete(8, (Callable<String>) () -> "r").getResult());
        assertTrue(complete(8, (Callable<Object>) () -> null).isSuccessful());
        Exception e = new IllegalStateException();
        assertSame(e, complete(8, (Callable<Object>) () -> { throw e; }).getException());
        // An Error is expected to leave run rather than be set on the task.
        assertThrows(AssertionError.class, () -> complete(8, (Callable<Object>) () -> { throw new AssertionError(); }));
        assertFalse(complete(9, (Runnable) () -> {}).isComplete()); // success reports nothing
        assertSame(e, complete(9, (Runnable) () -> { throw (RuntimeException) e; }).getException());
    }

    private static String onFactoryThread(int priority, StrictMode.ThreadPolicy policy) throws Exception {
        String[] seen = new String[1];
        Thread t = new PriorityThreadFactory("p", priority, policy).newThread(() ->
                seen[0] = Process.getThreadPriority(Process.myTid()) + " " + StrictMode.getThreadPolicy());
        t.start();
        t.join();
        return seen[0];
    }

    @Test
    public void factoryThreadsRunWithPriorityAndPolicy() throws Exception {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().penaltyLog().build();
        assertEquals("10 " + policy, onFactoryThread(10, policy));
        // With a null policy the thread runs with LAX. On Android, 10 is a lower priority than the
        // default and -2 a higher one.
        assertEquals("-2 " + StrictMode.ThreadPolicy.LAX, onFactoryThread(-2, null));
    }

    @Test
    public void supplierGaugeAndTraceRunnables() {
        TaskCompletionSource<String> ok = new TaskCompletionSource<>(), failed = new TaskCompletionSource<>();
        new MixedTaskRunnable((ResultSupplier<String>) () -> "v", 5, ok).run();
        assertEquals("v", ok.getTask().getResult());
        Exception e = new Exception();
        new MixedTaskRunnable((ResultSupplier<String>) () -> { throw e; }, 5, failed).run();
        assertSame(e, failed.getTask().getException());

        gauges.GaugeCollector gauges = new gauges.GaugeCollector();
        new MixedTaskRunnable(gauges, 6, new perfutil.Timer()).run();
        new MixedTaskRunnable(gauges, 6, null).run(); // no reading, nothing added
        assertEquals(1, gauges.readings.size());

        TraceRecord trace = TraceRecord.newBuilder().build();
        List<MetricRecord> sent = TransportDispatcher.getInstance().sent;
        // The dispatcher is a shared singleton, so its sent list is cleared before logging and
        // again at the end, which keeps other tests from seeing this record.
        sent.clear();
        TransportDispatcher.getInstance().log(trace, ProcessState.FOREGROUND_BACKGROUND);
        // log is expected to wrap the trace in a MetricRecord carrying the given process state.
        assertSame(trace, sent.get(0).getTrace());
        assertEquals(ProcessState.FOREGROUND_BACKGROUND, sent.get(0).getProcessState());
        sent.clear();
    }
}
