/*
 * Stand-in for the Realm library, not the real library: a small in-memory store so the app can
 * run on the JVM under Robolectric.
 */
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The shared data behind one path: its tables and the single writer lock. Every Realm instance
 * opened on the same path, from any thread, works on the same MemoryStore.
 */
public final class MemoryStore {
    // path -> store; also guards every store's openCount
    private static final Map<String, MemoryStore> STORES = new HashMap<String, MemoryStore>();

    private final String path;
    private final Map<String, Table> tables = new HashMap<String, Table>(); // guarded by this
    private final ReentrantLock writeLock = new ReentrantLock();
    private int openCount;

    private MemoryStore(String path) {
        this.path = path;
    }

    /** Returns the store for the path, creating an empty one if needed, and counts one more open instance. */
    public static MemoryStore open(String path) {
        synchronized (STORES) {
            MemoryStore store = STORES.get(path);
            if (store == null) {
                store = new MemoryStore(path);
                STORES.put(path, store);
            }
            store.openCount++;
            return store;
        }
    }

    /** Counts one open instance less. */
    public void release() {
        synchronized (STORES) {
            if (openCount > 0) {
                openCount--;
            }
        }
    }

    /** True while at least one instance on the path is open. */
    public static boolean isOpen(String path) {
        synchronized (STORES) {
            MemoryStore store = STORES.get(path);
            return store != null && store.openCount > 0;
        }
    }

    /** Drops the store of the path; the next open starts empty. */
    public static boolean delete(String path) {
        synchronized (STORES) {
            if (isOpen(path)) {
                throw new IllegalStateException("It's not allowed to delete the Realm at " + path
                        + " while instances of it are open. Close them all first.");
            }
            STORES.remove(path);
            return true;
        }
    }

    String getPath() {
        return path;
    }

    synchronized boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    /** Returns the named table; creating a missing one needs a write transaction. */
    synchronized Table getTable(String name, ImplicitTransaction transaction) {
        Table table = tables.get(name);
        if (table == null) {
            transaction.checkCanWrite();
            table = new Table(name);
            tables.put(name, table);
        }
        return table;
    }

    void lockWrite() {
        writeLock.lock();
    }

    void unlockWrite() {
        writeLock.unlock();
    }

    boolean isWriteLockedByCurrentThread() {
        return writeLock.isHeldByCurrentThread();
    }
}
