/*
 * Stand-in for the Realm library, not the real library: a small in-memory store so the app can
 * run on the JVM under Robolectric.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.MemoryStore;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

/**
 * One open instance on an in-memory store. Instances opened with the same configuration path (from
 * any thread) share the data; changes are visible to all of them at once. One writer at a time per
 * path: beginTransaction() waits for the store's lock, commitTransaction() releases it. There is no
 * rollback.
 */
public final class Realm {
    private static final String MEDIATOR_CLASS = "io.realm.DefaultRealmModuleMediator";
    private static RealmProxyMediator mediator; // guarded by Realm.class

    private final RealmConfiguration configuration;
    private final MemoryStore store;
    private final ImplicitTransaction transaction;
    private final Map<Class<? extends RealmObject>, Table> tables = new HashMap<Class<? extends RealmObject>, Table>();
    private final Map<Class<? extends RealmObject>, ColumnInfo> columnInfos = new HashMap<Class<? extends RealmObject>, ColumnInfo>();
    private volatile boolean closed;

    private Realm(RealmConfiguration configuration, MemoryStore store) {
        this.configuration = configuration;
        this.store = store;
        this.transaction = new ImplicitTransaction(store);
    }

    /** Opens an instance on the configuration's store, creating and checking the tables. */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        RealmProxyMediator proxyMediator = getMediator();
        Realm realm = new Realm(configuration, MemoryStore.open(configuration.getPath()));
        try {
            realm.initSchema(proxyMediator);
        } catch (RuntimeException | Error e) {
            realm.close();
            throw e;
        }
        return realm;
    }

    private void initSchema(RealmProxyMediator proxyMediator) {
        transaction.beginWrite();
        try {
            for (Class<? extends RealmObject> clazz : proxyMediator.getModelClasses()) {
                tables.put(clazz, proxyMediator.createTable(clazz, transaction));
            }
            for (Class<? extends RealmObject> clazz : proxyMediator.getModelClasses()) {
                columnInfos.put(clazz, proxyMediator.validateTable(clazz, transaction));
            }
        } finally {
            transaction.endWrite();
        }
    }

    /** Drops the store of the configuration. Throws IllegalStateException while instances are open. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return MemoryStore.delete(configuration.getPath());
    }

    /** Nothing to compact in memory: true when no instance is open on the path, else false. */
    public static boolean compactRealm(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return !MemoryStore.isOpen(configuration.getPath());
    }

    /** Closes this instance (a second call does nothing); an unfinished transaction is ended. */
    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        transaction.close();
        store.release();
    }

    public void beginTransaction() {
        checkIfValid();
        transaction.beginWrite();
    }

    public void commitTransaction() {
        checkIfValid();
        transaction.endWrite();
    }

    /** Copies an unmanaged object into a new row and returns the managed copy. */
    public <E extends RealmObject> E copyToRealm(E object) {
        checkIfValid();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return getMediator().copyOrUpdate(this, object, false, new HashMap<RealmObject, RealmObjectProxy>());
    }

    /** Adds a row with default values and returns its managed object. Needs a transaction. */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkIfValid();
        Row row = getTable(clazz).addRow(transaction);
        return newObject(clazz, row);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<E>(this, clazz);
    }

    public String getPath() {
        return configuration.getPath();
    }

    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    boolean isClosed() {
        return closed;
    }

    ImplicitTransaction getTransaction() {
        return transaction;
    }

    Table getTable(Class<? extends RealmObject> clazz) {
        Table table = tables.get(clazz);
        if (table == null) {
            throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm");
        }
        return table;
    }

    /** Column index of a model field; IllegalArgumentException when there is no such field. */
    long getColumnIndex(Class<? extends RealmObject> clazz, String fieldName) {
        getTable(clazz);
        Long index = columnInfos.get(clazz).getIndicesMap().get(fieldName);
        if (index == null) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist.");
        }
        return index;
    }

    /** A proxy of the class bound to this instance and the row. */
    <E extends RealmObject> E newObject(Class<E> clazz, Row row) {
        E object = getMediator().newInstance(clazz, columnInfos.get(clazz));
        object.realm = this;
        object.row = row;
        return object;
    }

    private static synchronized RealmProxyMediator getMediator() {
        if (mediator == null) {
            try {
                Class<?> type = Class.forName(MEDIATOR_CLASS, true, Realm.class.getClassLoader());
                mediator = (RealmProxyMediator) type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalStateException("Could not load " + MEDIATOR_CLASS, e);
            }
        }
        return mediator;
    }
}
