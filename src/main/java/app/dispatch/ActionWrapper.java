/*
 * Adapts a pair of objects to four callback interfaces, so one instance can serve as a deferred
 * handler, a component factory, a listener consumer or a synchronized critical section. Each
 * interface method casts target and payload to the types it needs, so what those two fields hold
 * depends on the method the instance is built for. Only execute reads kind.
 */
package app.dispatch;

import android.os.Trace;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ActionWrapper implements Deferred.DeferredHandler,
                   Consumer,
                   ComponentFactory,
                   SynchronizationGuard.CriticalSection {
    /**
     * Receiver side of the call: a handler, a trace section name, an event dispatcher or an
     * Uploader, depending on which method uses the instance.
     */
    public final Object target;
    /**
     * Argument side of the call: a second handler, a Component, load data, an Iterable of event
     * ids or a HashMap of drop counts.
     */
    public final Object payload;
    /**
     * Read only by execute: 3 deletes events, and any other value records drops.
     */
    public final int    kind;

    public ActionWrapper(int kind, Object target, Object payload) {
        this.kind    = kind;
        this.target  = target;
        this.payload = payload;
    }

    @Override
    public void handle(Provider provider) {
        Deferred.DeferredHandler first  =
            (Deferred.DeferredHandler) target;
        Deferred.DeferredHandler second =
            (Deferred.DeferredHandler) payload;
        // Runs target before payload with the same provider; if the first throws, the second never
        // runs.
        first.handle(provider);
        second.handle(provider);
    }

    @Override
    public Object create(ComponentContainer container) {
        String    sectionName = (String) target;
        Component component   = (Component) payload;
        // The finally block ends the trace section even when the wrapped factory throws, so begin
        // and end calls stay balanced on the thread.
        try {
            Trace.beginSection(sectionName);
            return component.f.create(container);
        } finally {
            Trace.endSection();
        }
    }

    @Override
    public void accept(Object eventListener) {
        // Forwards to the listener's c with the dispatcher's a and b fields and the stored load
        // data.
        MediaSourceEventListener.EventDispatcher dispatcher =
            (MediaSourceEventListener.EventDispatcher) target;
        MediaLoadData loadData =
            (MediaLoadData) payload;
        ((MediaSourceEventListener) eventListener).c(
              dispatcher.a, dispatcher.b, loadData);
    }

    @Override
    public Object execute() {
        switch (kind) {
            case 3: {
                Iterable ids =
                (Iterable) payload;
                SQLiteEventStore store =
                (SQLiteEventStore) ((Uploader) target).c;
                // Throws NullPointerException here, before any SQL runs, if the uploader holds no
                // store.
                store.getClass();
                // An empty id collection skips the DELETE entirely; null is returned either way.
                if (ids.iterator().hasNext()) {
                    String sql =
                    "DELETE FROM events WHERE _id in "
                    + SQLiteEventStore.L(ids);
                    store.i()
                         .compileStatement(sql)
                         .execute();
                }
                return null;
            }
            default: {
                HashMap drops = (HashMap) payload;
                // Each entry pairs a String key with an Integer count and is recorded with reason
                // INVALID_PAYLOD; an empty map makes no calls.
                for (Map.Entry entry : (Set<Map.Entry>) drops.entrySet()) {
                    ClientHealthMetricsStore store =
                        ((Uploader) target).i;
                    ((SQLiteEventStore) store).J(
                        ((Integer) entry.getValue()).intValue(),
                        LogEventDropped.Reason.INVALID_PAYLOD,
                        (String) entry.getKey()
                    );
                }
                return null;
            }
        }
    }
}
