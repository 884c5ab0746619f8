/*
 * Backs the RMKontakPenting model with a Realm table row, routing each property get and set
 * through column indices resolved when the schema is validated. initTable creates the table with
 * one boolean and two nullable string columns. validateTable checks an existing table against that
 * shape and returns the column info that the constructor casts and keeps. Static helpers build
 * managed objects from a JSON object, a JSON stream or another instance, and createDetachedCopy
 * builds unmanaged copies. Equality and hashing use realm path, table name and row index rather
 * than field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import ixdalor.jejak.database.RMKontakPenting;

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

public class RMKontakPentingRealmProxy extends RMKontakPenting
        implements RealmObjectProxy {

    /**
     * Looks up each of the three column indices by name in the given table and also records them
     * in a name-to-index map passed to setIndicesMap, so the indices follow the actual file layout
     * rather than declaration order.
     */
    static final class RMKontakPentingColumnInfo extends ColumnInfo {

        public final long isHapusIndex;
        public final long namakontakIndex;
        public final long nomorkontakIndex;

        RMKontakPentingColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.isHapusIndex = getValidColumnIndex(path, table, "RMKontakPenting", "isHapus");
            indicesMap.put("isHapus", this.isHapusIndex);
            this.namakontakIndex = getValidColumnIndex(path, table, "RMKontakPenting", "namakontak");
            indicesMap.put("namakontak", this.namakontakIndex);
            this.nomorkontakIndex = getValidColumnIndex(path, table, "RMKontakPenting", "nomorkontak");
            indicesMap.put("nomorkontak", this.nomorkontakIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Cast from the ColumnInfo given to the constructor; every accessor reads its column index
     * from here, so a proxy built with any other ColumnInfo subclass fails at construction with
     * ClassCastException.
     */
    private final RMKontakPentingColumnInfo columnInfo;

    /**
     * Property names in declaration order, wrapped unmodifiable so callers of getFieldNames cannot
     * change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("isHapus");
        fieldNames.add("namakontak");
        fieldNames.add("nomorkontak");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    RMKontakPentingRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RMKontakPentingColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public boolean isHapus() {
        // checkIfValid runs before the row is touched; every getter and setter in this class keeps
        // that order.
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isHapusIndex);
    }

    public void setIsHapus(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isHapusIndex, value);
    }

    @SuppressWarnings("cast")
    public String getNamakontak() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.namakontakIndex);
    }

    public void setNamakontak(String value) {
        realm.checkIfValid();
        // The string columns are nullable (see initTable), so null is written as a null cell via
        // setNull instead of being passed to setString; setNomorkontak does the same.
        if (value == null) {
            row.setNull(columnInfo.namakontakIndex);
            return;
        }
        row.setString(columnInfo.namakontakIndex, value);
    }

    @SuppressWarnings("cast")
    public String getNomorkontak() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nomorkontakIndex);
    }

    public void setNomorkontak(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.nomorkontakIndex);
            return;
        }
        row.setString(columnInfo.nomorkontakIndex, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // Creates and shapes the table only on the first call; an existing table is returned
        // untouched with no column check, which is left to validateTable.
        if (!transaction.hasTable("class_RMKontakPenting")) {
            Table table = transaction.getTable("class_RMKontakPenting");
            // isHapus is created non-nullable (false) while both string columns are nullable
            // (true); validateTable later demands exactly this nullability.
            table.addColumn(RealmFieldType.BOOLEAN, "isHapus", false);
            table.addColumn(RealmFieldType.STRING, "namakontak", true);
            table.addColumn(RealmFieldType.STRING, "nomorkontak", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_RMKontakPenting");
    }

    public static RMKontakPentingColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RMKontakPenting")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The RMKontakPenting class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RMKontakPenting");
        // Exactly three columns are required, so an extra or missing column fails here before any
        // name check; a file with four columns throws with "expected 3 but was 4".
        if (table.getColumnCount() != 3) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 3 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps each existing column name to its type, so the checks below find fields by name
        // whatever their column position.
        for (long i = 0; i < 3; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability tests below need the resolved
        // column indices.
        final RMKontakPentingColumnInfo columnInfo = new RMKontakPentingColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("isHapus")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isHapus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isHapus") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isHapus' in existing Realm file.");
        }
        // A nullable boolean column is rejected because the Java property is a primitive boolean
        // that cannot hold null.
        if (table.isColumnNullable(columnInfo.isHapusIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isHapus' does support null values in the existing Realm file. Use corresponding boxed type for field 'isHapus' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("namakontak")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'namakontak' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("namakontak") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'namakontak' in existing Realm file.");
        }
        // String columns must be nullable to match the setters, which store null as a null cell.
        if (!table.isColumnNullable(columnInfo.namakontakIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'namakontak' is required. Either set @Required to field 'namakontak' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("nomorkontak")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'nomorkontak' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nomorkontak") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'nomorkontak' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nomorkontakIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'nomorkontak' is required. Either set @Required to field 'nomorkontak' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_RMKontakPenting";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static RMKontakPenting createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // A new row is created first; keys absent from the JSON are simply not written, and keys
        // not named below are ignored.
        RMKontakPenting obj = realm.createObject(RMKontakPenting.class);
        if (json.has("isHapus")) {
            // An explicit JSON null for the primitive boolean throws IllegalArgumentException,
            // whereas null for either string field is stored as a null cell.
            if (json.isNull("isHapus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isHapus to null.");
            } else {
                obj.setIsHapus((boolean) json.getBoolean("isHapus"));
            }
        }
        if (json.has("namakontak")) {
            if (json.isNull("namakontak")) {
                obj.setNamakontak(null);
            } else {
                obj.setNamakontak((String) json.getString("namakontak"));
            }
        }
        if (json.has("nomorkontak")) {
            if (json.isNull("nomorkontak")) {
                obj.setNomorkontak(null);
            } else {
                obj.setNomorkontak((String) json.getString("nomorkontak"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static RMKontakPenting createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        RMKontakPenting obj = realm.createObject(RMKontakPenting.class);
        // Reads one object key by key; unknown keys are skipped so the reader moves on to the next
        // name. For {"isHapus":true,"x":1,"namakontak":null} it sets isHapus, skips x and stores
        // null for namakontak.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("isHapus")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception is thrown, so the reader has
                    // already moved past the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isHapus to null.");
                } else {
                    obj.setIsHapus((boolean) reader.nextBoolean());
                }
            } else if (name.equals("namakontak")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setNamakontak(null);
                } else {
                    obj.setNamakontak((String) reader.nextString());
                }
            } else if (name.equals("nomorkontak")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setNomorkontak(null);
                } else {
                    obj.setNomorkontak((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        // endObject needs every member consumed, which the loop ensures by reading or skipping
        // each value.
        reader.endObject();
        return obj;
    }

    public static RMKontakPenting copyOrUpdate(Realm realm, RMKontakPenting object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already managed by a Realm with the same file path is returned as is;
        // standalone objects (realm null) or objects from another Realm are copied into this one.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static RMKontakPenting copy(Realm realm, RMKontakPenting newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        RMKontakPenting realmObject = realm.createObject(RMKontakPenting.class);
        // The source is mapped to its new managed copy in the shared cache before any field is
        // copied.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setIsHapus(newObject.isHapus());
        realmObject.setNamakontak(newObject.getNamakontak());
        realmObject.setNomorkontak(newObject.getNomorkontak());
        return realmObject;
    }

    public static RMKontakPenting createDetachedCopy(RMKontakPenting realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        RMKontakPenting standaloneObject;
        // Returns null past maxDepth or for a null object. The cache keeps the shallowest depth
        // each object was copied at: reaching a cached object at the same or a deeper depth reuses
        // it, while reaching it shallower refreshes its fields and lowers minDepth, e.g. cached at
        // depth 2 and seen at depth 1 copies the fields again and sets minDepth to 1.
        if (currentDepth <= maxDepth && realmObject != null) {
            CacheData<RMKontakPenting> cachedObject = (CacheData) cache.get(realmObject);
            if (cachedObject != null) {
                if (currentDepth >= cachedObject.minDepth) {
                    return cachedObject.object;
                }
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            } else {
                standaloneObject = new RMKontakPenting();
                cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
            }
            standaloneObject.setIsHapus(realmObject.isHapus());
            standaloneObject.setNamakontak(realmObject.getNamakontak());
            standaloneObject.setNomorkontak(realmObject.getNomorkontak());
            return standaloneObject;
        }
        return null;
    }

    @Override
    public String toString() {
        // Validity is checked first so a deleted or closed object prints "Invalid object" instead
        // of failing inside checkIfValid in the getters.
        if (!isValid()) {
            return "Invalid object";
        }
        // Yields for example RMKontakPenting =
        // [{isHapus:false},{namakontak:null},{nomorkontak:null}] for a row whose strings are null.
        StringBuilder stringBuilder = new StringBuilder("RMKontakPenting = [");
        stringBuilder.append("{isHapus:");
        stringBuilder.append(isHapus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{namakontak:");
        stringBuilder.append(getNamakontak() != null ? getNamakontak() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nomorkontak:");
        stringBuilder.append(getNomorkontak() != null ? getNomorkontak() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the same three identity parts that equals compares, so equal proxies share a
        // hash; the long row index is folded to int by xoring its high and low halves.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a plain RMKontakPenting instance never equals a proxy,
        // even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        RMKontakPentingRealmProxy aRMKontakPentingRealmProxy = (RMKontakPentingRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aRMKontakPentingRealmProxy.realm.getPath();
        // Null-safe comparison in which two null paths count as equal; the table name check below
        // works the same way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aRMKontakPentingRealmProxy.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aRMKontakPentingRealmProxy.row.getIndex()) return false;

        return true;
    }

}
