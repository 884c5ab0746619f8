/*
 * Stand-in for the Realm library, not the real library: a small in-memory store so the app can
 * run on the JVM under Robolectric.
 */
package io.realm.internal;

/**
 * Marks the generated proxy classes (managed objects).
 */
public interface RealmObjectProxy {

    /** A detached copy and the shallowest depth at which it was made (used by createDetachedCopy). */
    class CacheData<E> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
