/*
 * Stand-in for the Realm library, not the real library: a small in-memory store so the app can
 * run on the JVM under Robolectric.
 */
package io.realm;

/**
 * Sort direction for {@link RealmResults#sort(String, Sort)}.
 */
public enum Sort {
    ASCENDING,
    DESCENDING
}
