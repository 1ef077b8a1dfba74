/* Stand-in for Realm's io.realm.Realm: an in-memory store written from the app's callers. */
package io.realm;

import android.content.Context;

import io.realm.annotations.Required;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Rows are the model objects themselves, kept in creation order and shared by every instance, so
 * a write through one instance is seen by all. A commit records what the store holds (the rows
 * and their field values); a cancel puts that back. Each new application starts empty.
 */
public class Realm {
    private static final Object LOCK = new Object();
    private static final List<RealmObject> rows = new ArrayList<>();
    private static final List<RealmObject> committedRows = new ArrayList<>();
    private static final List<Map<Field, Object>> committedValues = new ArrayList<>();
    private static Object application;
    private static RealmConfiguration defaultConfiguration;

    private boolean inTransaction;
    private boolean closed;

    private Realm() {
    }

    /** Starts with an empty store whenever the application differs from the last one seen. */
    public static void init(Context context) {
        Object app = context.getApplicationContext();
        if (app == null) {
            app = context;
        }
        synchronized (LOCK) {
            if (app != application) {
                application = app;
                defaultConfiguration = null;
                rows.clear();
                committedRows.clear();
                committedValues.clear();
            }
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        synchronized (LOCK) {
            defaultConfiguration = configuration;
        }
    }

    /** The store is never older than the configuration, so its migration is never run. */
    public static Realm getDefaultInstance() {
        synchronized (LOCK) {
            // Unlike Realm, whose init also sets a default configuration, this throws until
            // setDefaultConfiguration has been called.
            if (application == null || defaultConfiguration == null) {
                throw new IllegalStateException(
                        "Call Realm.init(Context) and Realm.setDefaultConfiguration first.");
            }
        }
        // A new instance on every call, unlike Realm, which returns the thread's cached one; so
        // here each instance keeps its own transaction flag.
        return new Realm();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<E>(this, clazz);
    }

    /** A new row; its @Required String fields start as "" rather than null. */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkInTransaction();
        E row;
        try {
            row = clazz.getDeclaredConstructor().newInstance();
            for (Field field : clazz.getDeclaredFields()) {
                if (field.isAnnotationPresent(Required.class) && field.getType() == String.class) {
                    field.setAccessible(true);
                    if (field.get(row) == null) {
                        field.set(row, "");
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
        synchronized (LOCK) {
            rows.add(row);
        }
        return row;
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("This Realm is already in a write transaction.");
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        synchronized (LOCK) {
            committedRows.clear();
            committedValues.clear();
            for (RealmObject row : rows) {
                committedRows.add(row);
                committedValues.add(readFields(row));
            }
        }
        inTransaction = false;
    }

    public void cancelTransaction() {
        checkInTransaction();
        synchronized (LOCK) {
            rows.clear();
            for (int i = 0; i < committedRows.size(); i++) {
                RealmObject row = committedRows.get(i);
                writeFields(row, committedValues.get(i));
                rows.add(row);
            }
        }
        inTransaction = false;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    /** A write transaction still open here is cancelled. */
    public void close() {
        if (inTransaction) {
            cancelTransaction();
        }
        closed = true;
    }

    /** The rows of exactly this class, in creation order, as a copy. */
    <E extends RealmObject> List<E> rowsOf(Class<E> clazz) {
        checkOpen();
        List<E> found = new ArrayList<>();
        synchronized (LOCK) {
            for (RealmObject row : rows) {
                if (row.getClass() == clazz) {
                    found.add(clazz.cast(row));
                }
            }
        }
        return found;
    }

    void delete(List<? extends RealmObject> doomed) {
        checkInTransaction();
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        gone.addAll(doomed);
        synchronized (LOCK) {
            for (Iterator<RealmObject> it = rows.iterator(); it.hasNext(); ) {
                if (gone.contains(it.next())) {
                    it.remove();
                }
            }
        }
    }

    /**
     * No thread check, unlike Realm, which throws when an instance is used off the thread that
     * opened it.
     */
    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Not in a write transaction.");
        }
    }

    /** Values of the row's declared non-static fields, private ones included. */
    private static Map<Field, Object> readFields(RealmObject row) {
        Map<Field, Object> values = new LinkedHashMap<>();
        for (Class<?> c = row.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    try {
                        values.put(field, field.get(row));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return values;
    }

    private static void writeFields(RealmObject row, Map<Field, Object> values) {
        for (Map.Entry<Field, Object> entry : values.entrySet()) {
            try {
                entry.getKey().set(row, entry.getValue());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
