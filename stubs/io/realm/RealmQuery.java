/*
 * Stand-in for the Realm library, not the real library: a small in-memory store so the app can
 * run on the JVM under Robolectric.
 */
package io.realm;

import io.realm.internal.Row;

import java.util.function.Predicate;

/**
 * Conditions on one model class's table; findAll() runs them.
 */
public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private Predicate<Row> condition = row -> true;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        realm.getTable(clazz);
    }

    /** Keeps only rows whose boolean field has the value. */
    public RealmQuery<E> equalTo(String fieldName, boolean value) {
        realm.checkIfValid();
        final long column = realm.getColumnIndex(clazz, fieldName);
        RealmFieldType type = realm.getTable(clazz).getColumnType(column);
        if (type != RealmFieldType.BOOLEAN) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is " + type + ", not BOOLEAN");
        }
        condition = condition.and(row -> row.getBoolean(column) == value);
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return new RealmResults<E>(realm, clazz, condition);
    }
}
