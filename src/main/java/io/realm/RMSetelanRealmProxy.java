/*
 * Binds the two string fields of RMSetelan to columns of the Realm table "class_RMSetelan" through
 * a proxy subclass. initTable creates that table when it is absent, and validateTable checks an
 * existing one and builds the column-index cache that the constructor receives. Getters and
 * setters then read and write the current row through those cached indices. Static helpers fill
 * new managed objects from a JSONObject, from a JsonReader stream or from another RMSetelan, and
 * also build unmanaged copies limited by depth. equals and hashCode identify an object by realm
 * path, table name and row index, not by its field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import ixdalor.jejak.database.RMSetelan;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RMSetelanRealmProxy extends RMSetelan implements RealmObjectProxy {

    /**
     * Field names in column order, wrapped as unmodifiable so callers of getFieldNames cannot
     * change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("setelan_jedawaktucatat");
        fieldNames.add("setelan_bahasa");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indices for this table, normally the result of validateTable; the cast in the
     * constructor throws ClassCastException if a ColumnInfo for another class is passed.
     */
    private final RMSetelanColumnInfo columnInfo;

    RMSetelanRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RMSetelanColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String getSetelan_jedawaktucatat() {
        // Every accessor calls checkIfValid before touching the row, so each one relies on the
        // inherited realm and row fields having been set on this proxy.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.setelan_jedawaktucatatIndex);
    }

    public void setSetelan_jedawaktucatat(String value) {
        realm.checkIfValid();
        // Null is stored with setNull rather than rejected, which works because both columns are
        // created nullable and validateTable refuses a non-nullable column.
        if (value == null) {
            row.setNull(columnInfo.setelan_jedawaktucatatIndex);
        } else {
            row.setString(columnInfo.setelan_jedawaktucatatIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String getSetelan_bahasa() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.setelan_bahasaIndex);
    }

    public void setSetelan_bahasa(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.setelan_bahasaIndex);
        } else {
            row.setString(columnInfo.setelan_bahasaIndex, value);
        }
    }

    /**
     * The hasTable check makes this idempotent: a second call returns the existing table without
     * adding the columns again. The third addColumn argument makes each column nullable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_RMSetelan")) {
            Table table = transaction.getTable("class_RMSetelan");
            table.addColumn(RealmFieldType.STRING, "setelan_jedawaktucatat", true);
            table.addColumn(RealmFieldType.STRING, "setelan_bahasa", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_RMSetelan");
    }

    /**
     * Checks run in a fixed order and stop at the first mismatch with
     * RealmMigrationNeededException; for example a table with three columns fails the count check
     * before any name or type is looked at.
     */
    public static RMSetelanColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RMSetelan")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The RMSetelan class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RMSetelan");
        if (table.getColumnCount() != 2) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reads the names and types of columns 0 and 1 only, which covers the whole table because
        // the count has just been checked to equal 2.
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks so that the nullability tests can use its resolved
        // indices.
        final RMSetelanColumnInfo columnInfo = new RMSetelanColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("setelan_jedawaktucatat")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'setelan_jedawaktucatat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("setelan_jedawaktucatat") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'setelan_jedawaktucatat' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.setelan_jedawaktucatatIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'setelan_jedawaktucatat' is required. Either set @Required to field 'setelan_jedawaktucatat' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("setelan_bahasa")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'setelan_bahasa' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("setelan_bahasa") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'setelan_bahasa' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.setelan_bahasaIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'setelan_bahasa' is required. Either set @Required to field 'setelan_bahasa' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_RMSetelan";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Always inserts a new row first and then copies only the keys present in the JSON. For
     * example, {"setelan_bahasa": null} sets setelan_bahasa to null and leaves
     * setelan_jedawaktucatat at the column's initial value.
     */
    public static RMSetelan createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        RMSetelan obj = realm.createObject(RMSetelan.class);
        if (json.has("setelan_jedawaktucatat")) {
            if (json.isNull("setelan_jedawaktucatat")) {
                obj.setSetelan_jedawaktucatat(null);
            } else {
                obj.setSetelan_jedawaktucatat((String) json.getString("setelan_jedawaktucatat"));
            }
        }
        if (json.has("setelan_bahasa")) {
            if (json.isNull("setelan_bahasa")) {
                obj.setSetelan_bahasa(null);
            } else {
                obj.setSetelan_bahasa((String) json.getString("setelan_bahasa"));
            }
        }
        return obj;
    }

    /**
     * Streaming version of the JSON import. A NULL token still has to be consumed with skipValue
     * so that the reader moves on to the next name, and any name that is not one of the two fields
     * has its value skipped.
     */
    @SuppressWarnings("cast")
    public static RMSetelan createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        RMSetelan obj = realm.createObject(RMSetelan.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("setelan_jedawaktucatat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSetelan_jedawaktucatat(null);
                } else {
                    obj.setSetelan_jedawaktucatat((String) reader.nextString());
                }
            } else if (name.equals("setelan_bahasa")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSetelan_bahasa(null);
                } else {
                    obj.setSetelan_bahasa((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object unchanged when it already belongs to a realm with the same path, so two
     * Realm instances on the same file count as the same. Any other object, standalone or from
     * another file, is copied into a new row.
     */
    public static RMSetelan copyOrUpdate(Realm realm, RMSetelan object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        return (object.realm != null && object.realm.getPath().equals(realm.getPath())) ? object : copy(realm, object, update, cache);
    }

    public static RMSetelan copy(Realm realm, RMSetelan newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        RMSetelan realmObject = realm.createObject(RMSetelan.class);
        // Records the source object against its new proxy in the caller's cache before any field
        // is copied.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setSetelan_jedawaktucatat(newObject.getSetelan_jedawaktucatat());
        realmObject.setSetelan_bahasa(newObject.getSetelan_bahasa());
        return realmObject;
    }

    /**
     * Returns null past maxDepth or for a null input. A cached copy first reached at the same or a
     * shallower depth is returned as it is. If the object is reached at a shallower depth than
     * before, the same copy is filled again and its minDepth is lowered; for example minDepth 2
     * reached again at depth 1 becomes minDepth 1.
     */
    public static RMSetelan createDetachedCopy(RMSetelan realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        RMSetelan standaloneObject;
        if (currentDepth <= maxDepth && realmObject != null) {
            CacheData<RMSetelan> cachedObject = (CacheData) cache.get(realmObject);
            if (cachedObject != null) {
                // Reuse cached object or create new one
                if (currentDepth >= cachedObject.minDepth) {
                    return cachedObject.object;
                } else {
                    standaloneObject = cachedObject.object;
                    cachedObject.minDepth = currentDepth;
                }
            } else {
                standaloneObject = new RMSetelan();
                cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
            }
            standaloneObject.setSetelan_jedawaktucatat(realmObject.getSetelan_jedawaktucatat());
            standaloneObject.setSetelan_bahasa(realmObject.getSetelan_bahasa());
        } else {
            standaloneObject = null;
        }
        return standaloneObject;
    }

    @Override
    public String toString() {
        // Checked first, so that a deleted or closed object never has its row read.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RMSetelan = [");
        stringBuilder.append("{setelan_jedawaktucatat:");
        // Missing values print as the text null, giving output such as RMSetelan =
        // [{setelan_jedawaktucatat:a},{setelan_bahasa:null}].
        stringBuilder.append(getSetelan_jedawaktucatat() != null ? getSetelan_jedawaktucatat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{setelan_bahasa:");
        stringBuilder.append(getSetelan_bahasa() != null ? getSetelan_bahasa() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Combines the path, table name and row index with the usual 17 and 31 multipliers. The
        // long index is folded into an int by XOR-ing its high 32 bits into its low 32 bits.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means only another RMSetelanRealmProxy can be equal, never a plain
        // standalone RMSetelan.
        if (o == null || getClass() != o.getClass()) return false;

        RMSetelanRealmProxy aRMSetelan = (RMSetelanRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aRMSetelan.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aRMSetelan.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxy instances pointing at the same row in the same realm file and table are equal
        // even if they were fetched separately.
        if (row.getIndex() != aRMSetelan.row.getIndex()) return false;

        return true;
    }

    /**
     * Caches the column index of each field so that accessors do not look columns up by name on
     * every call.
     */
    static final class RMSetelanColumnInfo extends ColumnInfo {

        public final long setelan_jedawaktucatatIndex;
        public final long setelan_bahasaIndex;

        RMSetelanColumnInfo(String path, Table table) {
            // Also passes the name-to-index map to the base class through setIndicesMap, alongside
            // the two typed fields.
            Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.setelan_jedawaktucatatIndex = getValidColumnIndex(path, table, "RMSetelan", "setelan_jedawaktucatat");
            indicesMap.put("setelan_jedawaktucatat", this.setelan_jedawaktucatatIndex);

            this.setelan_bahasaIndex = getValidColumnIndex(path, table, "RMSetelan", "setelan_bahasa");
            indicesMap.put("setelan_bahasa", this.setelan_bahasaIndex);

            setIndicesMap(indicesMap);
        }
    }
}
