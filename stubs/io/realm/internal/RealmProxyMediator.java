/*
 * Stand-in for the Realm library, not the real library: a small in-memory store so the app can
 * run on the JVM under Robolectric.
 */
package io.realm.internal;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.List;
import java.util.Map;

/**
 * Link between the store and the generated proxies. The project supplies the implementation as
 * io.realm.DefaultRealmModuleMediator (public, with a public no-argument constructor); Realm loads
 * it by name.
 */
public abstract class RealmProxyMediator {

    /** The model classes, each with a table. */
    public abstract List<Class<? extends RealmObject>> getModelClasses();

    /** Creates the class's table when missing and returns it. */
    public abstract Table createTable(Class<? extends RealmObject> clazz, ImplicitTransaction transaction);

    /** Checks the class's table and returns its column indices. */
    public abstract ColumnInfo validateTable(Class<? extends RealmObject> clazz, ImplicitTransaction transaction);

    /** A new, not yet bound proxy for the class. */
    public abstract <E extends RealmObject> E newInstance(Class<E> clazz, ColumnInfo columnInfo);

    /** Copies an object into the Realm (or returns it when already managed there). */
    public abstract <E extends RealmObject> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmObject, RealmObjectProxy> cache);
}
