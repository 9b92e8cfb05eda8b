/*
 * Holds two untyped slots, owner and value, whose meaning depends on which constructor filled them
 * and which method is called later. Each method casts the slots to the types it expects, so
 * calling it on slots filled for another use throws ClassCastException. getValue and setValue
 * treat value as a weak reference and owner as a change handler. apply reads persisted events with
 * their metadata, fetchFlag reads a cached string map, and execute hands value to a store.
 */
package app.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Binder;

import app.encoding.g6_2;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holder of two values that, depending on the constructor used, serves as a weak-reference
 * property delegate, an event store query, a flag lookup or a critical section.
 */
public final class WeakValueHolder implements com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection, com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Function, df.g_2 {

    public final Object owner;

    public Object value;

    /**
     * The argument is ignored; the slots get g6_2.b and a new lf.b_2 built with 128.
     */
    public WeakValueHolder(Object first) {
        this.value = g6_2.b;
        this.owner = new lf.b_2(128);
    }

    public WeakValueHolder(Object obj, Object obj2) {
        this.owner = obj;
        this.value = obj2;
    }

    /**
     * A concurrent map with initial capacity 16, load factor 0.75 and concurrency level 10, paired
     * with a reference queue.
     */
    public WeakValueHolder() {
        this.owner = new ConcurrentHashMap<>(16, 0.75F, 10);
        this.value = new ReferenceQueue<>();
    }

    /**
     * value starts null, so getValue returns null until setValue stores something.
     */
    public WeakValueHolder(kotlin.jvm.functions.Function2 handler) {
        this.owner = handler;
    }

    public final Object getValue(kotlin.reflect.KProperty property) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");

        // value must be null or a WeakReference. The referent can be cleared by garbage collection
        // at any time, in which case this also returns null.
        Reference<?> reference = (WeakReference<?>) this.value;
        if (reference != null) return reference.get();

        return null;
    }

    public final void setValue(Object firstValue, kotlin.reflect.KProperty property) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");

        // The old value is read before value is overwritten; reading afterwards would hand the
        // handler the new value as the old one.
        Object lastValue = getValue(property);
        // A null argument stores null instead of a reference wrapper.
        this.value = firstValue != null ? new WeakReference<>(firstValue) : null;

        // The handler runs only when old and new differ under areEqual, which compares null-safely
        // with equals. It receives the old value, then the new one.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(lastValue, firstValue)) {
            kotlin.jvm.functions.Function2 handler = (kotlin.jvm.functions.Function2) this.owner;

            if (handler == null) return;
            handler.invoke(lastValue, firstValue);
        }
    }

    @Override
    public final Object apply(Object input) {
        com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore store = (com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore) owner;
        com.google.android.datatransport.runtime.TransportContext transportContext = (com.google.android.datatransport.runtime.TransportContext) value;
        SQLiteDatabase db = (SQLiteDatabase) input;
        com.google.android.datatransport.Encoding logger = com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.e;

        ArrayList<com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent> events = new ArrayList<>();
        // With no context id, events stays empty and the events query is skipped.
        Long contextId = com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.e(db, transportContext);

        if (contextId != null) {
            // The row limit comes from store.d.c(), applied as the query's limit argument.
            Cursor statement = db
                    .query(
                            "events",
                            new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms",
                                    "payload_encoding", "payload", "code", "inline"},
                            "context_id = ?",
                            new String[]{contextId.toString()},
                            null,
                            null,
                            null,
                            String.valueOf(store.d.c())
                    );

            com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.r(statement, new b2.t_2(1, store, events, transportContext));
        }

        HashMap<Long, Set<com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Metadata>> eventMetadatas = new HashMap<>();

        // Builds one IN clause for all event ids, e.g. ids 4 and 7 give "event_id IN (4,7)". The
        // comma is skipped after the last id.
        StringBuilder events_paylods = new StringBuilder("event_id IN (");

        for (int i = 0; i < events.size(); i++) {
            events_paylods.append(events.get(i).getId());
            if (i < events.size() - 1) events_paylods.append(',');
        }

        events_paylods.append(')');

        Cursor eventCursor = db.query(
                "event_metadata",
                new String[]{"event_id", "name", "value"},
                events_paylods.toString(),
                null,
                null,
                null,
                null
        );

        com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.r(eventCursor, new b3.a_2(eventMetadatas));

        // iter.set replaces events in place, so list order is kept and events without metadata
        // stay as read.
        ListIterator<com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent> iter = events.listIterator();

        // rebuild every event that has metadata with the metadata attached
        while (iter.hasNext()) {
            com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent event = iter.next();
            boolean metadata = eventMetadatas.containsKey(event.getId());
            if (!metadata) continue;

            com.google.android.datatransport.runtime.EventInternal.Builder payload = event.getEvent().toBuilder();

            for (com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Metadata eventMetadata : eventMetadatas.get(event.getId())) {
                payload.addMetadata(eventMetadata.a, eventMetadata.b);
            }

            iter.set(com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent.create(
                    event.getId(),
                    event.getTransportContext(),
                    payload.build()
            ));
        }

        return events;
    }

    /**
     * Returns the string stored under the owner's key b in the cache's map. When e_2.f() is true
     * and the caching flag reads true, the map is reloaded through cache.a() on every call.
     * Otherwise the stored cache.e is used.
     */
    public final Object fetchFlag() {
        com.google.android.gms.internal.clearcut.e_2 clearCutCachingService =
                (com.google.android.gms.internal.clearcut.e_2) this.owner;
        com.google.android.gms.internal.clearcut.b_2 cache =
                (com.google.android.gms.internal.clearcut.b_2) this.value;

        boolean booleanFlagValue;
        if (com.google.android.gms.internal.clearcut.e_2.f()) {
            com.google.android.gms.internal.clearcut.f cachingFlag =
                    new com.google.android.gms.internal.clearcut.f("gms:phenotype:phenotype_flag:debug_disable_caching");
            Object flagValue;
            try {
                // If the first read throws SecurityException, the read is retried with the calling
                // identity cleared, and the finally block restores that identity even if the retry
                // throws.
                flagValue = cachingFlag.a();
            } catch (SecurityException e) {
                // retry with the caller's identity cleared
                long identity = Binder.clearCallingIdentity();
                try {
                    flagValue = cachingFlag.a();
                } finally {
                    Binder.restoreCallingIdentity(identity);
                }
            }
            booleanFlagValue = (Boolean) flagValue;
        } else {
            booleanFlagValue = false;
        }

        Map map;

        if (booleanFlagValue) {
            map = cache.a();
        } else {
            map = cache.e;
        }

        if (map == null) {
            // The map is checked again under the lock, so when several threads find it null only
            // the first one loads and stores it.
            synchronized (cache.d) {
                map = cache.e;
                if (map == null) {
                    HashMap loaded = cache.a();
                    map = loaded;
                    cache.e = loaded;
                }
            }
        }

        // An empty map stands in when loading still yields null, so the lookup returns null
        // instead of throwing.
        if (map == null) {
            map = Collections.emptyMap();
        }

        return (String) map.get(clearCutCachingService.b);
    }

    /**
     * Runs as the critical section: owner is read as the store and value as the transport context,
     * and the result of store.c.R for that context is returned.
     */
    @Override
    public final Object execute() {
        ca.j_2 store = (ca.j_2) owner;
        com.google.android.datatransport.runtime.TransportContext transportContext = (com.google.android.datatransport.runtime.TransportContext) value;
        return store.c.R(transportContext);
    }
}
