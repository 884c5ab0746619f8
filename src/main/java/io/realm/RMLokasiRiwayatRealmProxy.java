/*
 * Backs the RMLokasiRiwayat model with a row in the Realm table "class_RMLokasiRiwayat", which has
 * one boolean column and five nullable string columns. initTable creates that table when it is
 * absent, and validateTable checks an existing one and resolves column indices into a
 * RMLokasiRiwayatColumnInfo. The proxy constructor receives that column info, and every accessor
 * reads or writes the inherited row through those indices after checking the inherited realm. The
 * static helpers move values between this model and JSON objects, JSON streams, other objects and
 * standalone copies, and each managed object is created with realm.createObject. equals and
 * hashCode identify a proxy by Realm path, table name and row index, not by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import ixdalor.jejak.database.RMLokasiRiwayat;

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

public class RMLokasiRiwayatRealmProxy extends ixdalor.jejak.database.RMLokasiRiwayat
    implements RealmObjectProxy {

    /**
     * Holds the column index of each of the six fields, looked up once by name so that accessors
     * never search by column name. validateTable builds it from the table it has just checked.
     */
    static final class RMLokasiRiwayatColumnInfo extends ColumnInfo {

        public final long isHapusStatIndex;
        public final long tetap_judulintasanIndex;
        public final long tetap_jsonlokasiIndex;
        public final long tetap_kecepatanrataIndex;
        public final long tetap_jaraktempuhIndex;
        public final long tetap_waktusimpanIndex;

        /**
         * Each index comes from getValidColumnIndex with the Realm path, the table and the class
         * name, and is also recorded under its field name. The map's initial capacity of 6 matches
         * the six fields.
         */
        RMLokasiRiwayatColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(6);
            this.isHapusStatIndex = getValidColumnIndex(path, table, "RMLokasiRiwayat", "isHapusStat");
            indicesMap.put("isHapusStat", this.isHapusStatIndex);

            this.tetap_judulintasanIndex = getValidColumnIndex(path, table, "RMLokasiRiwayat", "tetap_judulintasan");
            indicesMap.put("tetap_judulintasan", this.tetap_judulintasanIndex);

            this.tetap_jsonlokasiIndex = getValidColumnIndex(path, table, "RMLokasiRiwayat", "tetap_jsonlokasi");
            indicesMap.put("tetap_jsonlokasi", this.tetap_jsonlokasiIndex);

            this.tetap_kecepatanrataIndex = getValidColumnIndex(path, table, "RMLokasiRiwayat", "tetap_kecepatanrata");
            indicesMap.put("tetap_kecepatanrata", this.tetap_kecepatanrataIndex);

            this.tetap_jaraktempuhIndex = getValidColumnIndex(path, table, "RMLokasiRiwayat", "tetap_jaraktempuh");
            indicesMap.put("tetap_jaraktempuh", this.tetap_jaraktempuhIndex);

            this.tetap_waktusimpanIndex = getValidColumnIndex(path, table, "RMLokasiRiwayat", "tetap_waktusimpan");
            indicesMap.put("tetap_waktusimpan", this.tetap_waktusimpanIndex);

            // Hands the name-to-index map to the ColumnInfo base class once all six lookups have
            // finished.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared by every accessor; it is set once in the constructor and never changed.
     */
    private final RMLokasiRiwayatColumnInfo columnInfo;

    /**
     * Lists the field names in the same order in which initTable adds the columns. The list is
     * wrapped as unmodifiable, so getFieldNames can return it directly.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("isHapusStat");
        fieldNames.add("tetap_judulintasan");
        fieldNames.add("tetap_jsonlokasi");
        fieldNames.add("tetap_kecepatanrata");
        fieldNames.add("tetap_jaraktempuh");
        fieldNames.add("tetap_waktusimpan");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The argument must be a RMLokasiRiwayatColumnInfo; any other ColumnInfo subclass fails this
     * cast with a ClassCastException.
     */
    RMLokasiRiwayatRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RMLokasiRiwayatColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public boolean isHapusStat() {
        // Every accessor calls realm.checkIfValid before it touches row, so a Realm that is no
        // longer usable is caught before the column is read or written.
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isHapusStatIndex);
    }

    /**
     * The boolean column is created non-nullable, so this setter has no null branch, unlike the
     * string setters below.
     */
    public void setIsHapusStat(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isHapusStatIndex, value);
    }

    @SuppressWarnings("cast")
    public String getTetap_judulintasan() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.tetap_judulintasanIndex);
    }

    /**
     * A null value is stored as a column null with setNull, and a non-null value with setString.
     * This works because initTable creates every string column as nullable and validateTable
     * refuses a file where one is not.
     */
    public void setTetap_judulintasan(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.tetap_judulintasanIndex);
            return;
        }
        row.setString(columnInfo.tetap_judulintasanIndex, value);
    }

    @SuppressWarnings("cast")
    public String getTetap_jsonlokasi() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.tetap_jsonlokasiIndex);
    }

    public void setTetap_jsonlokasi(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.tetap_jsonlokasiIndex);
            return;
        }
        row.setString(columnInfo.tetap_jsonlokasiIndex, value);
    }

    @SuppressWarnings("cast")
    public String getTetap_kecepatanrata() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.tetap_kecepatanrataIndex);
    }

    public void setTetap_kecepatanrata(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.tetap_kecepatanrataIndex);
            return;
        }
        row.setString(columnInfo.tetap_kecepatanrataIndex, value);
    }

    @SuppressWarnings("cast")
    public String getTetap_jaraktempuh() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.tetap_jaraktempuhIndex);
    }

    public void setTetap_jaraktempuh(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.tetap_jaraktempuhIndex);
            return;
        }
        row.setString(columnInfo.tetap_jaraktempuhIndex, value);
    }

    @SuppressWarnings("cast")
    public String getTetap_waktusimpan() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.tetap_waktusimpanIndex);
    }

    public void setTetap_waktusimpan(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.tetap_waktusimpanIndex);
            return;
        }
        row.setString(columnInfo.tetap_waktusimpanIndex, value);
    }

    /**
     * Only when the table does not exist does this add its columns, in the order of FIELD_NAMES:
     * the boolean column with nullable false and the five string columns with nullable true. Those
     * nullability flags are exactly what validateTable later demands. When the table already
     * exists, it is returned as it is, with no check of its columns.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RMLokasiRiwayat")) {
            Table table = transaction.getTable("class_RMLokasiRiwayat");
            table.addColumn(RealmFieldType.BOOLEAN, "isHapusStat", false);
            table.addColumn(RealmFieldType.STRING, "tetap_judulintasan", true);
            table.addColumn(RealmFieldType.STRING, "tetap_jsonlokasi", true);
            table.addColumn(RealmFieldType.STRING, "tetap_kecepatanrata", true);
            table.addColumn(RealmFieldType.STRING, "tetap_jaraktempuh", true);
            table.addColumn(RealmFieldType.STRING, "tetap_waktusimpan", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_RMLokasiRiwayat");
    }

    /**
     * Checks the stored table against this model, throwing RealmMigrationNeededException with the
     * Realm path on the first mismatch. The order is: the table exists, it has exactly 6 columns,
     * and then for each field in turn the column exists, has the expected type and has the
     * expected nullability. It returns the resolved column info only if every check passes.
     */
    public static RMLokasiRiwayatColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RMLokasiRiwayat")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The RMLokasiRiwayat class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RMLokasiRiwayat");
        // Counting columns first means extra columns are rejected as well as missing ones. For
        // example, a table with 7 columns fails here even if all six expected fields are present.
        if (table.getColumnCount() != 6) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 6 but was " + table.getColumnCount());
        }
        // Maps each column name to its stored type so that the checks below can look fields up by
        // name, whatever order the columns are stored in.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 6; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final RMLokasiRiwayatColumnInfo columnInfo = new RMLokasiRiwayatColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("isHapusStat")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isHapusStat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isHapusStat") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isHapusStat' in existing Realm file.");
        }
        // isHapusStat must be non-nullable because the getter returns a primitive boolean; a
        // nullable column is rejected here.
        if (table.isColumnNullable(columnInfo.isHapusStatIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isHapusStat' does support null values in the existing Realm file. Use corresponding boxed type for field 'isHapusStat' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("tetap_judulintasan")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'tetap_judulintasan' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tetap_judulintasan") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'tetap_judulintasan' in existing Realm file.");
        }
        // The string fields take the opposite rule: each column must be nullable, because the
        // setters write null values with setNull.
        if (!table.isColumnNullable(columnInfo.tetap_judulintasanIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'tetap_judulintasan' is required. Either set @Required to field 'tetap_judulintasan' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("tetap_jsonlokasi")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'tetap_jsonlokasi' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tetap_jsonlokasi") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'tetap_jsonlokasi' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.tetap_jsonlokasiIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'tetap_jsonlokasi' is required. Either set @Required to field 'tetap_jsonlokasi' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("tetap_kecepatanrata")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'tetap_kecepatanrata' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tetap_kecepatanrata") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'tetap_kecepatanrata' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.tetap_kecepatanrataIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'tetap_kecepatanrata' is required. Either set @Required to field 'tetap_kecepatanrata' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("tetap_jaraktempuh")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'tetap_jaraktempuh' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tetap_jaraktempuh") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'tetap_jaraktempuh' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.tetap_jaraktempuhIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'tetap_jaraktempuh' is required. Either set @Required to field 'tetap_jaraktempuh' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("tetap_waktusimpan")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'tetap_waktusimpan' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tetap_waktusimpan") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'tetap_waktusimpan' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.tetap_waktusimpanIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'tetap_waktusimpan' is required. Either set @Required to field 'tetap_waktusimpan' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Reached only when all six fields exist with the right type and nullability.
        return columnInfo;
    }

    public static String getTableName() {
        return "class_RMLokasiRiwayat";
    }

    /**
     * Returns the same unmodifiable list on every call, so callers cannot change it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed row first and then copies over only the keys that are present; a
     * missing key leaves that field at whatever value the new row holds. The update flag is
     * accepted but not read here. Because the row is created before any key is read, an exception
     * partway through comes after createObject has already run.
     */
    public static RMLokasiRiwayat createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        RMLokasiRiwayat obj = realm.createObject(RMLokasiRiwayat.class);
        // A JSON null for isHapusStat throws IllegalArgumentException, since the boolean column
        // cannot hold null. json.getBoolean also accepts the strings "true" and "false".
        if (json.has("isHapusStat")) {
            if (json.isNull("isHapusStat")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isHapusStat to null.");
            } else {
                obj.setIsHapusStat(json.getBoolean("isHapusStat"));
            }
        }
        // JSON null becomes a stored null. A value that is not a string is turned into text by
        // json.getString; for example, the number 12.5 is stored as "12.5".
        if (json.has("tetap_judulintasan")) {
            if (json.isNull("tetap_judulintasan")) {
                obj.setTetap_judulintasan(null);
            } else {
                obj.setTetap_judulintasan(json.getString("tetap_judulintasan"));
            }
        }
        if (json.has("tetap_jsonlokasi")) {
            if (json.isNull("tetap_jsonlokasi")) {
                obj.setTetap_jsonlokasi(null);
            } else {
                obj.setTetap_jsonlokasi(json.getString("tetap_jsonlokasi"));
            }
        }
        if (json.has("tetap_kecepatanrata")) {
            if (json.isNull("tetap_kecepatanrata")) {
                obj.setTetap_kecepatanrata(null);
            } else {
                obj.setTetap_kecepatanrata(json.getString("tetap_kecepatanrata"));
            }
        }
        if (json.has("tetap_jaraktempuh")) {
            if (json.isNull("tetap_jaraktempuh")) {
                obj.setTetap_jaraktempuh(null);
            } else {
                obj.setTetap_jaraktempuh(json.getString("tetap_jaraktempuh"));
            }
        }
        if (json.has("tetap_waktusimpan")) {
            if (json.isNull("tetap_waktusimpan")) {
                obj.setTetap_waktusimpan(null);
            } else {
                obj.setTetap_waktusimpan(json.getString("tetap_waktusimpan"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token into a newly created managed row, reading each value
     * according to its name. Names that do not match a field are skipped with skipValue, so the
     * reader stays positioned correctly for the next name. As with the JSONObject path, the row
     * already exists before the first token is read.
     */
    public static RMLokasiRiwayat createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        RMLokasiRiwayat obj = realm.createObject(RMLokasiRiwayat.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("isHapusStat")) {
                // The null token is consumed before the exception is thrown, so the reader has
                // moved past the value when IllegalArgumentException reaches the caller.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isHapusStat to null.");
                } else {
                    obj.setIsHapusStat(reader.nextBoolean());
                }
            } else if (name.equals("tetap_judulintasan")) {
                // For the string fields, a null token is consumed with skipValue and stored as
                // null. Otherwise nextString is used, which also returns a number token in its
                // text form.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTetap_judulintasan(null);
                } else {
                    obj.setTetap_judulintasan(reader.nextString());
                }
            } else if (name.equals("tetap_jsonlokasi")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTetap_jsonlokasi(null);
                } else {
                    obj.setTetap_jsonlokasi(reader.nextString());
                }
            } else if (name.equals("tetap_kecepatanrata")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTetap_kecepatanrata(null);
                } else {
                    obj.setTetap_kecepatanrata(reader.nextString());
                }
            } else if (name.equals("tetap_jaraktempuh")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTetap_jaraktempuh(null);
                } else {
                    obj.setTetap_jaraktempuh(reader.nextString());
                }
            } else if (name.equals("tetap_waktusimpan")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTetap_waktusimpan(null);
                } else {
                    obj.setTetap_waktusimpan(reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        // Consumes the closing brace; this is valid only after hasNext has returned false for the
        // last member.
        reader.endObject();
        return obj;
    }

    /**
     * An object already bound to a Realm whose path equals the target's path is returned
     * unchanged. Any other object, including a standalone one with a null realm, is copied into a
     * new row, so two calls with the same standalone object create two rows.
     */
    public static RMLokasiRiwayat copyOrUpdate(Realm realm, RMLokasiRiwayat object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed row and copies all six values into it through the getters and setters.
     * The source is recorded in the cache against the new proxy before the fields are copied, so
     * the caller can map this source object to its managed copy. Casting to RealmObjectProxy
     * relies on createObject returning a proxy instance.
     */
    public static RMLokasiRiwayat copy(Realm realm, RMLokasiRiwayat newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        RMLokasiRiwayat realmObject = realm.createObject(RMLokasiRiwayat.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setIsHapusStat(newObject.isHapusStat());
        realmObject.setTetap_judulintasan(newObject.getTetap_judulintasan());
        realmObject.setTetap_jsonlokasi(newObject.getTetap_jsonlokasi());
        realmObject.setTetap_kecepatanrata(newObject.getTetap_kecepatanrata());
        realmObject.setTetap_jaraktempuh(newObject.getTetap_jaraktempuh());
        realmObject.setTetap_waktusimpan(newObject.getTetap_waktusimpan());
        return realmObject;
    }

    /**
     * Builds a plain RMLokasiRiwayat that holds copies of the current values and is not bound to
     * any Realm. The cache maps each managed object to its copy and to the smallest depth at which
     * it was reached.
     */
    public static RMLokasiRiwayat createDetachedCopy(RMLokasiRiwayat realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        RMLokasiRiwayat standaloneObject;
        // Depth runs from 0 upward. For example, with maxDepth 0, a call at depth 0 copies the
        // object and a call at depth 1 returns null, as does a null realmObject.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RMLokasiRiwayat> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // Worked example: an object first copied at depth 2 is cached with minDepth 2.
            // Reaching it again at depth 3 returns the cached copy as it is. Reaching it at depth
            // 1 reuses the same instance, lowers minDepth to 1 and copies the fields again.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            }
            standaloneObject = cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new RMLokasiRiwayat();
            // A new copy is cached before its fields are filled, so a later lookup of the same
            // managed object returns this instance.
            cache.put(realmObject, new CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setIsHapusStat(realmObject.isHapusStat());
        standaloneObject.setTetap_judulintasan(realmObject.getTetap_judulintasan());
        standaloneObject.setTetap_jsonlokasi(realmObject.getTetap_jsonlokasi());
        standaloneObject.setTetap_kecepatanrata(realmObject.getTetap_kecepatanrata());
        standaloneObject.setTetap_jaraktempuh(realmObject.getTetap_jaraktempuh());
        standaloneObject.setTetap_waktusimpan(realmObject.getTetap_waktusimpan());
        return standaloneObject;
    }

    /**
     * Produces one bracketed list with a {name:value} entry per field, with null strings written
     * as the text null. For example: RMLokasiRiwayat =
     * [{isHapusStat:false},{tetap_judulintasan:null},...]. When isValid is false, it returns
     * "Invalid object" and never reaches the getters.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RMLokasiRiwayat = [");
        stringBuilder.append("{isHapusStat:");
        stringBuilder.append(isHapusStat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tetap_judulintasan:");
        stringBuilder.append(getTetap_judulintasan() != null ? getTetap_judulintasan() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tetap_jsonlokasi:");
        stringBuilder.append(getTetap_jsonlokasi() != null ? getTetap_jsonlokasi() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tetap_kecepatanrata:");
        stringBuilder.append(getTetap_kecepatanrata() != null ? getTetap_kecepatanrata() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tetap_jaraktempuh:");
        stringBuilder.append(getTetap_jaraktempuh() != null ? getTetap_jaraktempuh() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tetap_waktusimpan:");
        stringBuilder.append(getTetap_waktusimpan() != null ? getTetap_waktusimpan() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the same three values that equals compares, so equal proxies always get equal
     * hashes. Changing a field value does not change the hash, because field values are not used.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits. For example, index 5 gives 5. Index 2^32+1
        // gives (2^32+1) XOR 1 = 2^32, whose low 32 bits are 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing with getClass means a plain RMLokasiRiwayat instance is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        RMLokasiRiwayatRealmProxy aRMLokasiRiwayat = (RMLokasiRiwayatRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aRMLokasiRiwayat.realm.getPath();
        // The path comparison treats two null paths as equal and a null path and a non-null path
        // as different; table names are compared the same way below.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aRMLokasiRiwayat.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aRMLokasiRiwayat.row.getIndex()) return false;

        return true;
    }

}
