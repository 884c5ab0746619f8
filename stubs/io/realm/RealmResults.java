/*
 * Stand-in for the Realm library, not the real library: a small in-memory store so the app can
 * run on the JVM under Robolectric.
 */
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.Table;

import java.text.Collator;
import java.util.AbstractList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * Live result of a query: the query (and the sort, once set) is re-run whenever the table changed
 * since the last access, so added, changed and removed rows show up. Elements are managed objects.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;
    private final Predicate<Row> condition;
    private Comparator<Row> order;
    private List<Row> rows;
    private long rowsVersion;

    RealmResults(Realm realm, Class<E> clazz, Predicate<Row> condition) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.getTable(clazz);
        this.condition = condition;
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public E get(int location) {
        return realm.newObject(clazz, rows().get(location));
    }

    /** The first object; ArrayIndexOutOfBoundsException when there is none. */
    public E first() {
        List<Row> current = rows();
        if (current.isEmpty()) {
            throw new ArrayIndexOutOfBoundsException("No results were found.");
        }
        return realm.newObject(clazz, current.get(0));
    }

    /**
     * Sorts these results in place by a field. Strings compare like the en_US collation (letters
     * alphabetical regardless of case, lower case first on ties, accents after the plain letter),
     * nulls first; false before true. DESCENDING reverses all of it.
     */
    public void sort(String fieldName, Sort sortOrder) {
        realm.checkIfValid();
        if (sortOrder == null) {
            throw new IllegalArgumentException("A sort order must be given");
        }
        final long column = realm.getColumnIndex(clazz, fieldName);
        Comparator<Row> byField;
        if (table.getColumnType(column) == RealmFieldType.BOOLEAN) {
            byField = (a, b) -> Boolean.compare(a.getBoolean(column), b.getBoolean(column));
        } else {
            Collator collator = Collator.getInstance(Locale.US);
            Comparator<String> strings = Comparator.nullsFirst(collator::compare);
            byField = (a, b) -> strings.compare(a.getString(column), b.getString(column));
        }
        order = sortOrder == Sort.ASCENDING ? byField : byField.reversed();
        rows = null;
    }

    /** Removes every row in these results from the table. Needs a transaction. */
    @Override
    public void clear() {
        table.removeRows(realm.getTransaction(), rows());
        rows = null;
    }

    private List<Row> rows() {
        realm.checkIfValid();
        long version = table.getVersion();
        if (rows == null || version != rowsVersion) {
            rows = table.findRows(realm.getTransaction(), condition, order);
            rowsVersion = version;
        }
        return rows;
    }
}
