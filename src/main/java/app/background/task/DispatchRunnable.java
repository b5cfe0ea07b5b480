/*
 * Wraps two objects and an integer selector so that one deferred action can be posted as a single
 * Runnable, and run() picks the action by kind. Depending on kind, it notifies table observers,
 * forwards to a library callback, finishes a scheduled job, delivers an event to a handler,
 * completes a task from a Callable, or loads a consent form. All three fields are final and set
 * once by the constructor. Each caller must pair a kind with objects of the types that branch
 * casts to, or run() throws ClassCastException.
 */
package app.background.task;

import android.app.job.JobParameters;
import android.app.job.JobService;

import callbacks.ConsentCallback;
import app.premium.ConsentHolder;

import kotlin.jvm.internal.Intrinsics;

import collections.IterableMap;

import app.premium.ConsentFormFailedListener;
import app.premium.ConsentFormLoadedListener;
import com.applovin.mediation.adapters.NimbusMediationAdapter;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.ump.UserMessagingPlatform;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;

import tasks.CompletableTask;

public final class DispatchRunnable implements Runnable {
    /**
     * The meaning and type of first and second depend entirely on kind.
     */
    public final Object first;
    public final Object second;
    /**
     * Values 0 to 8 select their own branch. Any other value, negative included, falls through to
     * the consent-form branch.
     */
    public final int kind;

    /**
     * The selector sits between the two objects in the argument order, so a call looks like new
     * DispatchRunnable(owner, 0, tables).
     */
    public DispatchRunnable(Object first, int type, Object second) {
        this.kind = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                TableChangeClient owner = (TableChangeClient) this.first;
                String[] strArr = (String[]) this.second;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(strArr, "$tables");
                TableTracker tracker = owner.tracker;
                // A new array is built here, and every notified observer receives this copy rather
                // than the caller's array.
                Object copyOf = Arrays.copyOf(strArr, strArr.length);
                tracker.getClass();
                Intrinsics.checkNotNullParameter(copyOf, "tables");
                // The map's lock is held for the whole walk, so changes made under the same lock
                // cannot interleave with it.
                synchronized (tracker.observerMap) {
                    Iterator<Map.Entry<TableTracker.Observer, TableTracker.ObserverWrapper>> iterator = tracker.observerMap.iterator();
                    while (true) {
                        // The iterator has to be the map's own entry iterator, or this cast
                        // throws.
                        IterableMap.EntryIterator it = (IterableMap.EntryIterator) iterator;
                        if (!it.hasNext()) {
                            break;
                        }
                        Map.Entry entry = it.next();
                        Intrinsics.checkNotNullExpressionValue(entry, "(observer, wrapper)");
                        TableTracker.Observer key = (TableTracker.Observer) entry.getKey();
                        TableTracker.ObserverWrapper value = (TableTracker.ObserverWrapper) entry.getValue();
                        // Calling getClass() throws on a null key before the instanceof test is
                        // reached.
                        key.getClass();
                        // The client's own observer is skipped
                        if (!(key instanceof TableChangeClient.ClientObserver))
                            value.notifyTables((String[]) copyOf);
                    }
                }
                return;
            }
            // Cases 1 to 5 only cast both fields and pass them to a library static method.
            case 1: {
                com.applovin.exoplayer2.b.g_2.a_2.a(
                        (com.applovin.exoplayer2.b.g_2.a_2) this.first, (Exception) this.second);
                return;
            }
            case 2: {
                com.applovin.exoplayer2.d.g_2.a_2.e(
                        (com.applovin.exoplayer2.d.g_2.a_2) this.first, (com.applovin.exoplayer2.d.g_2) this.second);
                return;
            }
            case 3: {
                com.applovin.impl.sdk.utils.m_2.F(
                        (AppLovinAdDisplayListener) this.first, (AppLovinAd) this.second);
                return;
            }
            case 4: {
                com.applovin.impl.sdk.utils.m_2.N(
                        (AppLovinPostbackListener) this.first, (String) this.second);
                return;
            }
            case 5: {
                NimbusMediationAdapter.NimbusAdapterAdViewListener.a(
                        (NimbusMediationAdapter.NimbusAdapterAdViewListener) this.first, (AppLovinAd) this.second);
                return;
            }
            case 6: {
                JobService service = (JobInfoSchedulerService) this.first;
                JobParameters params = (JobParameters) this.second;
                int unused = JobInfoSchedulerService.a;
                // Passing false tells the scheduler that the job is done and should not be
                // rescheduled.
                service.jobFinished(params, false);
                return;
            }
            case 7: {
                // The first object is a map entry whose key is the handler. The entry's value is
                // not used here.
                Map.Entry eventHandler = (Map.Entry) this.first;
                Event event = (Event) this.second;
                ((EventHandler) eventHandler.getKey()).handle(event);
                return;
            }
            case 8: {
                // Complete the owning task with the call's result or its failure
                Callable callable = (Callable) this.first;
                CompletableTask.ResultCallback responseManager = (CompletableTask.ResultCallback) this.second;
                try {
                    // Only Exception is caught, so an Error thrown by the callable leaves run()
                    // and reaches neither setResult nor setException.
                    Object result = callable.call();
                    ((CompletableTask.ResultHandler) responseManager).this$0.setResult(result);
                } catch (Exception e) {
                    ((CompletableTask.ResultHandler) responseManager).this$0.setException(e);
                }
                return;
            }
            default: {
                // This branch runs for any kind outside 0 to 8.
                ConsentHolder holder = (ConsentHolder) this.first;
                ConsentCallback consentCallback = (ConsentCallback) this.second;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(consentCallback, "$consentCallback");
                // The form loads on the holder's activity. The loaded listener gets both the
                // holder and the callback, while the failure listener gets only the callback.
                UserMessagingPlatform.loadConsentForm(holder.activity, new ConsentFormLoadedListener(holder, consentCallback), new ConsentFormFailedListener(consentCallback));
                return;
            }
        }
    }
}
