/*
 * Stand-in for the Realm library, not the real library: a small in-memory store so the app can
 * run on the JVM under Robolectric.
 */
package io.realm.internal;

/**
 * One Realm instance's handle on a shared {@link MemoryStore}. Tracks whether that instance is in
 * a write transaction; rows created through it refuse changes otherwise.
 */
public class ImplicitTransaction {
    private final MemoryStore store;
    private volatile boolean inWrite;

    public ImplicitTransaction(MemoryStore store) {
        this.store = store;
    }

    public boolean hasTable(String tableName) {
        return store.hasTable(tableName);
    }

    /** Returns the table, creating it (empty, no columns) when missing. */
    public Table getTable(String tableName) {
        return store.getTable(tableName, this);
    }

    public String getPath() {
        return store.getPath();
    }

    /** Waits for the store's writer lock (held until {@link #endWrite()}). No nesting per instance. */
    public void beginWrite() {
        if (inWrite) {
            throw new IllegalStateException("Nested transactions are not allowed. Use commitTransaction() after each beginTransaction().");
        }
        store.lockWrite();
        inWrite = true;
    }

    /** Ends the write transaction and releases the lock. Changes were applied as they were made. */
    public void endWrite() {
        if (!isInWriteTransaction()) {
            throw new IllegalStateException("Not in a write transaction on this thread.");
        }
        inWrite = false;
        store.unlockWrite();
    }

    /** True when this instance began a write transaction on the current thread. */
    public boolean isInWriteTransaction() {
        return inWrite && store.isWriteLockedByCurrentThread();
    }

    /** Releases the writer lock if a transaction was left open. */
    public void close() {
        if (isInWriteTransaction()) {
            store.unlockWrite();
        }
        inWrite = false;
    }

    void checkCanWrite() {
        if (!isInWriteTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}
