/*
 * Stand-in for the Realm library, not the real library: a small in-memory store so the app can
 * run on the JVM under Robolectric.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

/**
 * Accessor for one row of a {@link Table}, as seen by one Realm instance. It follows its row when
 * other rows are removed; once its own row is removed it is detached and every access throws.
 * Changes are only allowed while the owning instance is in a write transaction.
 */
public final class Row {
    private final Table table;
    private final Table.Record record;
    private final ImplicitTransaction owner;

    Row(Table table, Table.Record record, ImplicitTransaction owner) {
        this.table = table;
        this.record = record;
        this.owner = owner;
    }

    public Table getTable() {
        return table;
    }

    /** Current position of the row in its table. */
    public long getIndex() {
        return table.indexOf(record);
    }

    /** False once the row was removed. */
    public boolean isAttached() {
        return table.isAttached(record);
    }

    public String getString(long columnIndex) {
        return (String) table.get(record, columnIndex, RealmFieldType.STRING);
    }

    public void setString(long columnIndex, String value) {
        table.set(owner, record, columnIndex, RealmFieldType.STRING, value);
    }

    public void setNull(long columnIndex) {
        table.set(owner, record, columnIndex, null, null);
    }

    public boolean getBoolean(long columnIndex) {
        return (Boolean) table.get(record, columnIndex, RealmFieldType.BOOLEAN);
    }

    public void setBoolean(long columnIndex, boolean value) {
        table.set(owner, record, columnIndex, RealmFieldType.BOOLEAN, value);
    }

    Table.Record record() {
        return record;
    }
}
