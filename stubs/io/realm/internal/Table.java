/*
 * Stand-in for the Realm library, not the real library: a small in-memory store so the app can
 * run on the JVM under Robolectric.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * A table of typed columns and rows, shared by every instance on a path. All access is
 * synchronized on the table itself.
 */
public class Table {
    public static final boolean NULLABLE = true;
    public static final boolean NOT_NULLABLE = false;

    private static final class Column {
        final String name;
        final RealmFieldType type;
        final boolean nullable;

        Column(String name, RealmFieldType type, boolean nullable) {
            this.name = name;
            this.type = type;
            this.nullable = nullable;
        }
    }

    /** One stored row. Removed records are detached and keep no position. */
    static final class Record {
        final List<Object> values = new ArrayList<Object>();
        long index;
        boolean attached = true;
    }

    private final String name;
    private final List<Column> columns = new ArrayList<Column>();
    private final List<Record> records = new ArrayList<Record>();
    // bumped on every change, so results know when to re-run their query
    private long version;

    Table(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public synchronized long addColumn(RealmFieldType type, String columnName, boolean isNullable) {
        if (type == null || columnName == null || columnName.isEmpty()) {
            throw new IllegalArgumentException("A column needs a type and a non-empty name");
        }
        if (getColumnIndex(columnName) != -1) {
            throw new IllegalArgumentException("Column '" + columnName + "' already exists in " + name);
        }
        columns.add(new Column(columnName, type, isNullable));
        for (Record record : records) {
            record.values.add(defaultValue(type, isNullable));
        }
        version++;
        return columns.size() - 1;
    }

    /** Only "" (no primary key) is supported; the app's models have none. */
    public void setPrimaryKey(String columnName) {
        if (columnName != null && !columnName.isEmpty()) {
            throw new UnsupportedOperationException("Primary keys are not supported by this stand-in");
        }
    }

    public synchronized long getColumnCount() {
        return columns.size();
    }

    public synchronized String getColumnName(long columnIndex) {
        return column(columnIndex).name;
    }

    public synchronized RealmFieldType getColumnType(long columnIndex) {
        return column(columnIndex).type;
    }

    public synchronized boolean isColumnNullable(long columnIndex) {
        return column(columnIndex).nullable;
    }

    /** Index of the named column, or -1 when there is none. */
    public synchronized long getColumnIndex(String columnName) {
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).name.equals(columnName)) {
                return i;
            }
        }
        return -1;
    }

    /** Change counter; differs after any row is added, removed or changed. */
    public synchronized long getVersion() {
        return version;
    }

    /** Appends a row holding default values (false, "" or null for nullable columns). */
    public synchronized Row addRow(ImplicitTransaction owner) {
        owner.checkCanWrite();
        Record record = new Record();
        for (Column c : columns) {
            record.values.add(defaultValue(c.type, c.nullable));
        }
        record.index = records.size();
        records.add(record);
        version++;
        return new Row(this, record, owner);
    }

    /** Rows accepted by the condition, in table order or sorted (stable) by the given order. */
    public synchronized List<Row> findRows(ImplicitTransaction owner, Predicate<Row> condition, Comparator<Row> order) {
        List<Row> found = new ArrayList<Row>();
        for (Record record : records) {
            Row row = new Row(this, record, owner);
            if (condition == null || condition.test(row)) {
                found.add(row);
            }
        }
        if (order != null) {
            Collections.sort(found, order);
        }
        return found;
    }

    /** Removes the given rows; the remaining rows move up and the removed ones are detached. */
    public synchronized void removeRows(ImplicitTransaction owner, Collection<Row> rows) {
        owner.checkCanWrite();
        Map<Record, Boolean> doomed = new IdentityHashMap<Record, Boolean>();
        for (Row row : rows) {
            if (row.getTable() != this) {
                throw new IllegalArgumentException("Row does not belong to table " + name);
            }
            doomed.put(row.record(), Boolean.TRUE);
        }
        List<Record> kept = new ArrayList<Record>(records.size());
        for (Record record : records) {
            if (doomed.containsKey(record)) {
                record.attached = false;
            } else {
                record.index = kept.size();
                kept.add(record);
            }
        }
        records.clear();
        records.addAll(kept);
        version++;
    }

    synchronized boolean isAttached(Record record) {
        return record.attached;
    }

    synchronized long indexOf(Record record) {
        checkAttached(record);
        return record.index;
    }

    synchronized Object get(Record record, long columnIndex, RealmFieldType type) {
        checkAttached(record);
        checkType(columnIndex, type);
        return record.values.get((int) columnIndex);
    }

    /** Stores value; a null type means "set to null" and fits any nullable column. */
    synchronized void set(ImplicitTransaction owner, Record record, long columnIndex, RealmFieldType type, Object value) {
        owner.checkCanWrite();
        checkAttached(record);
        Column c = column(columnIndex);
        if (type != null) {
            checkType(columnIndex, type);
        }
        if (value == null && !c.nullable) {
            throw new IllegalArgumentException("Trying to set non-nullable field '" + c.name + "' to null.");
        }
        record.values.set((int) columnIndex, value);
        version++;
    }

    private Column column(long columnIndex) {
        if (columnIndex < 0 || columnIndex >= columns.size()) {
            throw new ArrayIndexOutOfBoundsException("Column index " + columnIndex + " is out of range in " + name);
        }
        return columns.get((int) columnIndex);
    }

    private void checkType(long columnIndex, RealmFieldType type) {
        Column c = column(columnIndex);
        if (c.type != type) {
            throw new IllegalArgumentException("Column '" + c.name + "' is " + c.type + ", not " + type);
        }
    }

    private static void checkAttached(Record record) {
        if (!record.attached) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted?");
        }
    }

    private static Object defaultValue(RealmFieldType type, boolean nullable) {
        if (nullable) {
            return null;
        }
        return type == RealmFieldType.BOOLEAN ? Boolean.FALSE : "";
    }
}
