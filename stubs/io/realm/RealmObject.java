/*
 * Stand-in for the Realm library, not the real library: a small in-memory store so the app can
 * run on the JVM under Robolectric.
 */
package io.realm;

import io.realm.internal.Row;

/**
 * Base of the model classes. A plain instance (made with new) is unmanaged and keeps its values in
 * its own fields; a proxy returned by a Realm has realm and row set and reads/writes the row.
 */
public abstract class RealmObject {
    protected Realm realm;
    protected Row row;

    /** True for a managed object whose Realm is open and whose row still exists. */
    public boolean isValid() {
        return realm != null && row != null && !realm.isClosed() && row.isAttached();
    }
}
