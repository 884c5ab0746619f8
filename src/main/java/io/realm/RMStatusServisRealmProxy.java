/*
 * Maps RMStatusServis objects onto rows of the Realm table "class_RMStatusServis", which has two
 * required boolean columns and eight nullable string columns. RMStatusServisColumnInfo resolves
 * the column indices once. validateTable checks an existing table against the expected schema and
 * returns that info, and the proxy constructor takes it. Every accessor first checks the Realm can
 * still be used and then reads or writes the bound row through those indices. Static helpers
 * create or fill rows from a JSONObject or a streaming JsonReader, copy unmanaged objects into a
 * Realm, and make detached standalone copies. equals and hashCode use row identity rather than
 * field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import ixdalor.jejak.database.RMStatusServis;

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

/**
 * Overrides every accessor of RMStatusServis so that reads and writes go to the database row held
 * in the inherited realm and row fields, not to Java fields.
 */
public class RMStatusServisRealmProxy extends ixdalor.jejak.database.RMStatusServis
    implements RealmObjectProxy {

    /**
     * Holds the column index of each of the ten persisted fields, resolved by name. The accessors
     * therefore keep working even if the columns sit at other positions in the file than the order
     * initTable uses.
     */
    static final class RMStatusServisColumnInfo extends ColumnInfo {

        /**
         * Each index is fixed at construction and is only meaningful for the table it was resolved
         * from.
         */
        public final long status_serviceIndex;
        public final long status_lacakIndex;
        public final long sementara_namalintasanIndex;
        public final long sementara_catatanlokasiIndex;
        public final long sementara_latitudeIndex;
        public final long sementara_longitudeIndex;
        public final long sementara_kecepatanrataIndex;
        public final long sementara_jarakIndex;
        public final long sementara_waktumulaiIndex;
        public final long sementara_waktusekarangIndex;

        /**
         * Resolves every column index from the table by its field name and records the same
         * name-to-index pairs in a map sized for the ten fields. The map is handed to the base
         * ColumnInfo at the end.
         */
        RMStatusServisColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(10);
            // The class name and the path are passed along with the column name so that lookups
            // name the failing Realm file and field.
            this.status_serviceIndex = getValidColumnIndex(path, table, "RMStatusServis", "status_service");
            indicesMap.put("status_service", this.status_serviceIndex);
            this.status_lacakIndex = getValidColumnIndex(path, table, "RMStatusServis", "status_lacak");
            indicesMap.put("status_lacak", this.status_lacakIndex);
            this.sementara_namalintasanIndex = getValidColumnIndex(path, table, "RMStatusServis", "sementara_namalintasan");
            indicesMap.put("sementara_namalintasan", this.sementara_namalintasanIndex);
            this.sementara_catatanlokasiIndex = getValidColumnIndex(path, table, "RMStatusServis", "sementara_catatanlokasi");
            indicesMap.put("sementara_catatanlokasi", this.sementara_catatanlokasiIndex);
            this.sementara_latitudeIndex = getValidColumnIndex(path, table, "RMStatusServis", "sementara_latitude");
            indicesMap.put("sementara_latitude", this.sementara_latitudeIndex);
            this.sementara_longitudeIndex = getValidColumnIndex(path, table, "RMStatusServis", "sementara_longitude");
            indicesMap.put("sementara_longitude", this.sementara_longitudeIndex);
            this.sementara_kecepatanrataIndex = getValidColumnIndex(path, table, "RMStatusServis", "sementara_kecepatanrata");
            indicesMap.put("sementara_kecepatanrata", this.sementara_kecepatanrataIndex);
            this.sementara_jarakIndex = getValidColumnIndex(path, table, "RMStatusServis", "sementara_jarak");
            indicesMap.put("sementara_jarak", this.sementara_jarakIndex);
            this.sementara_waktumulaiIndex = getValidColumnIndex(path, table, "RMStatusServis", "sementara_waktumulai");
            indicesMap.put("sementara_waktumulai", this.sementara_waktumulaiIndex);
            this.sementara_waktusekarangIndex = getValidColumnIndex(path, table, "RMStatusServis", "sementara_waktusekarang");
            indicesMap.put("sementara_waktusekarang", this.sementara_waktusekarangIndex);

            // Runs only after all ten indices are resolved, so the map it receives is complete.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared column layout for this proxy. The casts in the constructor require it to be the
     * RMStatusServis variant.
     */
    private final RMStatusServisColumnInfo columnInfo;
    /**
     * Field names in the same order as the columns initTable adds. The list is wrapped
     * unmodifiable so callers of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("status_service");
        fieldNames.add("status_lacak");
        fieldNames.add("sementara_namalintasan");
        fieldNames.add("sementara_catatanlokasi");
        fieldNames.add("sementara_latitude");
        fieldNames.add("sementara_longitude");
        fieldNames.add("sementara_kecepatanrata");
        fieldNames.add("sementara_jarak");
        fieldNames.add("sementara_waktumulai");
        fieldNames.add("sementara_waktusekarang");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast throws ClassCastException if the ColumnInfo passed in was built for a different
     * class, so callers must pass the result of validateTable.
     */
    RMStatusServisRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RMStatusServisColumnInfo) columnInfo;
    }

    /**
     * Reads the boolean cell straight from the row. The column is created NOT_NULLABLE, so a
     * primitive is always available.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean isStatus_service() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.status_serviceIndex);
    }

    /**
     * Writes through to the row immediately. The column cannot hold null, which matches the
     * primitive parameter.
     */
    @Override
    public void setStatus_service(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.status_serviceIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean isStatus_lacak() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.status_lacakIndex);
    }

    @Override
    public void setStatus_lacak(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.status_lacakIndex, value);
    }

    /**
     * Returns whatever the row currently stores. Each call goes back to the database rather than
     * to a cached Java value.
     */
    @Override
    @SuppressWarnings("cast")
    public String getSementara_namalintasan() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.sementara_namalintasanIndex);
    }

    /**
     * Null and non-null values take separate row calls. The column is created NULLABLE in
     * initTable and validateTable requires it to stay nullable, so clearing it is allowed.
     */
    @Override
    public void setSementara_namalintasan(String value) {
        realm.checkIfValid();
        // A null value becomes a null cell, not an empty string, so a later get can tell "unset"
        // apart from "".
        if (value == null) {
            row.setNull(columnInfo.sementara_namalintasanIndex);
        } else {
            row.setString(columnInfo.sementara_namalintasanIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getSementara_catatanlokasi() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.sementara_catatanlokasiIndex);
    }

    @Override
    public void setSementara_catatanlokasi(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sementara_catatanlokasiIndex);
        } else {
            row.setString(columnInfo.sementara_catatanlokasiIndex, value);
        }
    }

    /**
     * Latitude is held as text, not as a number. Any parsing or formatting is left to the callers.
     */
    @Override
    @SuppressWarnings("cast")
    public String getSementara_latitude() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.sementara_latitudeIndex);
    }

    @Override
    public void setSementara_latitude(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sementara_latitudeIndex);
        } else {
            row.setString(columnInfo.sementara_latitudeIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getSementara_longitude() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.sementara_longitudeIndex);
    }

    @Override
    public void setSementara_longitude(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sementara_longitudeIndex);
        } else {
            row.setString(columnInfo.sementara_longitudeIndex, value);
        }
    }

    /**
     * Like the other sementara_ fields, this value is stored and returned as an uninterpreted
     * string.
     */
    @Override
    @SuppressWarnings("cast")
    public String getSementara_kecepatanrata() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.sementara_kecepatanrataIndex);
    }

    @Override
    public void setSementara_kecepatanrata(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sementara_kecepatanrataIndex);
        } else {
            row.setString(columnInfo.sementara_kecepatanrataIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getSementara_jarak() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.sementara_jarakIndex);
    }

    @Override
    public void setSementara_jarak(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sementara_jarakIndex);
        } else {
            row.setString(columnInfo.sementara_jarakIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getSementara_waktumulai() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.sementara_waktumulaiIndex);
    }

    @Override
    public void setSementara_waktumulai(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sementara_waktumulaiIndex);
        } else {
            row.setString(columnInfo.sementara_waktumulaiIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getSementara_waktusekarang() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.sementara_waktusekarangIndex);
    }

    @Override
    public void setSementara_waktusekarang(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sementara_waktusekarangIndex);
        } else {
            row.setString(columnInfo.sementara_waktusekarangIndex, value);
        }
    }

    /**
     * Creates the table and its ten columns only when the transaction has no such table yet.
     * Otherwise it returns the existing table unchanged and leaves schema checking to
     * validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RMStatusServis")) {
            Table table = transaction.getTable("class_RMStatusServis");
            // Columns are added in the same order as FIELD_NAMES, so in a freshly created table
            // they occupy indices 0 to 9 in that order.
            table.addColumn(RealmFieldType.BOOLEAN, "status_service", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "status_lacak", Table.NOT_NULLABLE);
            // The string columns are NULLABLE, while the two booleans above are NOT_NULLABLE.
            // validateTable enforces this same split when opening an existing file.
            table.addColumn(RealmFieldType.STRING, "sementara_namalintasan", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "sementara_catatanlokasi", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "sementara_latitude", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "sementara_longitude", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "sementara_kecepatanrata", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "sementara_jarak", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "sementara_waktumulai", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "sementara_waktusekarang", Table.NULLABLE);
            table.setPrimaryKey("");
            return table;
        }
        // An existing table is returned as found. Its columns are not checked here.
        return transaction.getTable("class_RMStatusServis");
    }

    /**
     * Checks an existing file against the expected layout and returns the resolved column indices.
     * The first mismatch throws RealmMigrationNeededException naming the file path. The checks run
     * in this order: the table exists, it has exactly ten columns, and then, for each field, the
     * field is present, has the right type and has the right nullability.
     */
    public static RMStatusServisColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RMStatusServis")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The RMStatusServis class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RMStatusServis");
        // The count must be exactly 10. For example, a table with 11 columns fails here even if
        // all ten expected fields are present.
        if (table.getColumnCount() != 10) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 10 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map from the ten columns. The count check above guarantees indices
        // 0 to 9 exist.
        for (long i = 0; i < 10; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved before the per-field checks below, and the nullability
        // checks depend on them.
        final RMStatusServisColumnInfo columnInfo = new RMStatusServisColumnInfo(transaction.getPath(), table);

        // For each field, presence is checked before type so that a missing column reports
        // "Missing field" rather than a type mismatch.
        if (!columnTypes.containsKey("status_service")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'status_service' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("status_service") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'status_service' in existing Realm file.");
        }
        // Primitive boolean fields must map to non-nullable columns. A nullable column here is
        // rejected rather than converted.
        if (table.isColumnNullable(columnInfo.status_serviceIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'status_service' does support null values in the existing Realm file. Use corresponding boxed type for field 'status_service' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("status_lacak")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'status_lacak' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("status_lacak") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'status_lacak' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.status_lacakIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'status_lacak' does support null values in the existing Realm file. Use corresponding boxed type for field 'status_lacak' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("sementara_namalintasan")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sementara_namalintasan' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sementara_namalintasan") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sementara_namalintasan' in existing Realm file.");
        }
        // String fields must map to nullable columns. A required (non-nullable) string column is
        // rejected.
        if (!table.isColumnNullable(columnInfo.sementara_namalintasanIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sementara_namalintasan' is required. Either set @Required to field 'sementara_namalintasan' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("sementara_catatanlokasi")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sementara_catatanlokasi' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sementara_catatanlokasi") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sementara_catatanlokasi' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sementara_catatanlokasiIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sementara_catatanlokasi' is required. Either set @Required to field 'sementara_catatanlokasi' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("sementara_latitude")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sementara_latitude' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sementara_latitude") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sementara_latitude' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sementara_latitudeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sementara_latitude' is required. Either set @Required to field 'sementara_latitude' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("sementara_longitude")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sementara_longitude' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sementara_longitude") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sementara_longitude' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sementara_longitudeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sementara_longitude' is required. Either set @Required to field 'sementara_longitude' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("sementara_kecepatanrata")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sementara_kecepatanrata' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sementara_kecepatanrata") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sementara_kecepatanrata' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sementara_kecepatanrataIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sementara_kecepatanrata' is required. Either set @Required to field 'sementara_kecepatanrata' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("sementara_jarak")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sementara_jarak' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sementara_jarak") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sementara_jarak' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sementara_jarakIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sementara_jarak' is required. Either set @Required to field 'sementara_jarak' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("sementara_waktumulai")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sementara_waktumulai' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sementara_waktumulai") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sementara_waktumulai' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sementara_waktumulaiIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sementara_waktumulai' is required. Either set @Required to field 'sementara_waktumulai' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("sementara_waktusekarang")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sementara_waktusekarang' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sementara_waktusekarang") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sementara_waktusekarang' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sementara_waktusekarangIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sementara_waktusekarang' is required. Either set @Required to field 'sementara_waktusekarang' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    /**
     * Internal table name. It must match the name initTable and validateTable use, or lookups
     * would hit a different table.
     */
    public static String getTableName() {
        return "class_RMStatusServis";
    }

    /**
     * Returns the shared unmodifiable list, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Always creates a new row first and then fills it from the JSON. The update flag is not
     * consulted. Keys missing from the JSON leave that column at whatever value the new row starts
     * with.
     */
    public static RMStatusServis createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The row is created before any value is read. If a later step throws, the row created
        // here is not removed by this method.
        final RMStatusServis obj = realm.createObject(RMStatusServis.class);
        // Explicit JSON null on a boolean field throws IllegalArgumentException, while an absent
        // key is simply skipped.
        if (json.has("status_service")) {
            if (json.isNull("status_service")) {
                throw new IllegalArgumentException("Trying to set non-nullable field status_service to null.");
            } else {
                // org.json's getBoolean throws JSONException when the value is neither a boolean
                // nor a "true" or "false" string.
                obj.setStatus_service((boolean) json.getBoolean("status_service"));
            }
        }
        if (json.has("status_lacak")) {
            if (json.isNull("status_lacak")) {
                throw new IllegalArgumentException("Trying to set non-nullable field status_lacak to null.");
            } else {
                obj.setStatus_lacak((boolean) json.getBoolean("status_lacak"));
            }
        }
        // For string fields, an explicit JSON null clears the column through the setter's setNull
        // path.
        if (json.has("sementara_namalintasan")) {
            if (json.isNull("sementara_namalintasan")) {
                obj.setSementara_namalintasan(null);
            } else {
                obj.setSementara_namalintasan((String) json.getString("sementara_namalintasan"));
            }
        }
        if (json.has("sementara_catatanlokasi")) {
            if (json.isNull("sementara_catatanlokasi")) {
                obj.setSementara_catatanlokasi(null);
            } else {
                obj.setSementara_catatanlokasi((String) json.getString("sementara_catatanlokasi"));
            }
        }
        if (json.has("sementara_latitude")) {
            if (json.isNull("sementara_latitude")) {
                obj.setSementara_latitude(null);
            } else {
                obj.setSementara_latitude((String) json.getString("sementara_latitude"));
            }
        }
        if (json.has("sementara_longitude")) {
            if (json.isNull("sementara_longitude")) {
                obj.setSementara_longitude(null);
            } else {
                obj.setSementara_longitude((String) json.getString("sementara_longitude"));
            }
        }
        if (json.has("sementara_kecepatanrata")) {
            if (json.isNull("sementara_kecepatanrata")) {
                obj.setSementara_kecepatanrata(null);
            } else {
                obj.setSementara_kecepatanrata((String) json.getString("sementara_kecepatanrata"));
            }
        }
        if (json.has("sementara_jarak")) {
            if (json.isNull("sementara_jarak")) {
                obj.setSementara_jarak(null);
            } else {
                obj.setSementara_jarak((String) json.getString("sementara_jarak"));
            }
        }
        if (json.has("sementara_waktumulai")) {
            if (json.isNull("sementara_waktumulai")) {
                obj.setSementara_waktumulai(null);
            } else {
                obj.setSementara_waktumulai((String) json.getString("sementara_waktumulai"));
            }
        }
        if (json.has("sementara_waktusekarang")) {
            if (json.isNull("sementara_waktusekarang")) {
                obj.setSementara_waktusekarang(null);
            } else {
                obj.setSementara_waktusekarang((String) json.getString("sementara_waktusekarang"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a new row. The reader must be positioned just before the
     * object's opening brace, and on success it is left just after the closing brace. Keys are
     * matched exactly and in any order. A repeated key overwrites the earlier value, because each
     * occurrence calls the setter again.
     */
    public static RMStatusServis createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // As with the JSONObject variant, the row exists before parsing starts, so a parse failure
        // leaves it behind.
        final RMStatusServis obj = realm.createObject(RMStatusServis.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("status_service")) {
                // peek looks at the next token without consuming it, so a null can be detected
                // before choosing between nextBoolean and skipValue.
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception is thrown, so the reader has
                    // already advanced past this value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field status_service to null.");
                } else {
                    obj.setStatus_service((boolean) reader.nextBoolean());
                }
            } else if (name.equals("status_lacak")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field status_lacak to null.");
                } else {
                    obj.setStatus_lacak((boolean) reader.nextBoolean());
                }
            } else if (name.equals("sementara_namalintasan")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSementara_namalintasan(null);
                } else {
                    // android.util.JsonReader's nextString also accepts a numeric token and
                    // returns it in string form.
                    obj.setSementara_namalintasan((String) reader.nextString());
                }
            } else if (name.equals("sementara_catatanlokasi")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSementara_catatanlokasi(null);
                } else {
                    obj.setSementara_catatanlokasi((String) reader.nextString());
                }
            } else if (name.equals("sementara_latitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSementara_latitude(null);
                } else {
                    obj.setSementara_latitude((String) reader.nextString());
                }
            } else if (name.equals("sementara_longitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSementara_longitude(null);
                } else {
                    obj.setSementara_longitude((String) reader.nextString());
                }
            } else if (name.equals("sementara_kecepatanrata")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSementara_kecepatanrata(null);
                } else {
                    obj.setSementara_kecepatanrata((String) reader.nextString());
                }
            } else if (name.equals("sementara_jarak")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSementara_jarak(null);
                } else {
                    obj.setSementara_jarak((String) reader.nextString());
                }
            } else if (name.equals("sementara_waktumulai")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSementara_waktumulai(null);
                } else {
                    obj.setSementara_waktumulai((String) reader.nextString());
                }
            } else if (name.equals("sementara_waktusekarang")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSementara_waktusekarang(null);
                } else {
                    obj.setSementara_waktusekarang((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so extra
                // JSON properties are ignored.
                reader.skipValue();
            }
        }
        // Consumes the closing brace. It is reached only after hasNext reports no more names.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object itself when it already belongs to a Realm with the same file path.
     * Otherwise it copies it into a new row. The update flag is passed on but is not otherwise
     * used here.
     */
    public static RMStatusServis copyOrUpdate(Realm realm, RMStatusServis object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The comparison is by path, so an object from a different Realm instance opened on the
        // same file is returned as is.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a fresh row and copies all ten field values from the source through its getters. No
     * existing row is looked up or reused.
     */
    public static RMStatusServis copy(Realm realm, RMStatusServis newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        RMStatusServis realmObject = realm.createObject(RMStatusServis.class);
        // The source is mapped to the new managed object before its fields are set, so code
        // sharing this cache can find it.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setStatus_service(newObject.isStatus_service());
        realmObject.setStatus_lacak(newObject.isStatus_lacak());
        realmObject.setSementara_namalintasan(newObject.getSementara_namalintasan());
        realmObject.setSementara_catatanlokasi(newObject.getSementara_catatanlokasi());
        realmObject.setSementara_latitude(newObject.getSementara_latitude());
        realmObject.setSementara_longitude(newObject.getSementara_longitude());
        realmObject.setSementara_kecepatanrata(newObject.getSementara_kecepatanrata());
        realmObject.setSementara_jarak(newObject.getSementara_jarak());
        realmObject.setSementara_waktumulai(newObject.getSementara_waktumulai());
        realmObject.setSementara_waktusekarang(newObject.getSementara_waktusekarang());
        return realmObject;
    }

    /**
     * Builds an unmanaged RMStatusServis holding the current field values, or returns null when
     * realmObject is null or currentDepth exceeds maxDepth. For example, with maxDepth 0, a call
     * at depth 0 copies and a call at depth 1 returns null. The cache lets an object reached more
     * than once map to a single standalone copy.
     */
    public static RMStatusServis createDetachedCopy(RMStatusServis realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        RMStatusServis standaloneObject;
        // Depth is only compared here. This class has no relation fields, so it never recurses
        // with currentDepth + 1.
        if (currentDepth <= maxDepth && realmObject != null) {
            CacheData<RMStatusServis> cachedObject = (CacheData) cache.get(realmObject);
            if (cachedObject != null) {
                // Reuse cached object
                if (currentDepth >= cachedObject.minDepth) {
                    // A cached copy made at the same or a shallower depth is reused as is. For
                    // example, with minDepth 0, a request at depth 3 returns the cached object
                    // without rereading fields.
                    return cachedObject.object;
                } else {
                    // A cached copy made deeper than now is reused but refilled below. For
                    // example, with minDepth 2 and currentDepth 1, the fields are copied again and
                    // minDepth becomes 1.
                    standaloneObject = cachedObject.object;
                    // Reset min depth in case a deeper depth was used previously
                    cachedObject.minDepth = currentDepth;
                }
            } else {
                // A new standalone object is registered with the depth it was first built at.
                standaloneObject = new RMStatusServis();
                cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
            }
            // Each value is read from the database row through the proxy getters and written into
            // the plain object's fields.
            standaloneObject.setStatus_service(realmObject.isStatus_service());
            standaloneObject.setStatus_lacak(realmObject.isStatus_lacak());
            standaloneObject.setSementara_namalintasan(realmObject.getSementara_namalintasan());
            standaloneObject.setSementara_catatanlokasi(realmObject.getSementara_catatanlokasi());
            standaloneObject.setSementara_latitude(realmObject.getSementara_latitude());
            standaloneObject.setSementara_longitude(realmObject.getSementara_longitude());
            standaloneObject.setSementara_kecepatanrata(realmObject.getSementara_kecepatanrata());
            standaloneObject.setSementara_jarak(realmObject.getSementara_jarak());
            standaloneObject.setSementara_waktumulai(realmObject.getSementara_waktumulai());
            standaloneObject.setSementara_waktusekarang(realmObject.getSementara_waktusekarang());
        } else {
            // Also reached when realmObject is null, so callers must handle a null result.
            standaloneObject = null;
        }
        return standaloneObject;
    }

    /**
     * Produces text such as "RMStatusServis =
     * [{status_service:true},{status_lacak:false},{sementara_namalintasan:null},...]", with the
     * fields in column order.
     */
    @Override
    public String toString() {
        // This check comes before any getter, so a deleted row or closed Realm yields a fixed text
        // instead of the exception the accessors would throw.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RMStatusServis = [");
        stringBuilder.append("{status_service:");
        stringBuilder.append(isStatus_service());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status_lacak:");
        stringBuilder.append(isStatus_lacak());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sementara_namalintasan:");
        // A null cell prints as the word null. Each getter here is called twice, once for the test
        // and once for the value.
        stringBuilder.append(getSementara_namalintasan() != null ? getSementara_namalintasan() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sementara_catatanlokasi:");
        stringBuilder.append(getSementara_catatanlokasi() != null ? getSementara_catatanlokasi() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sementara_latitude:");
        stringBuilder.append(getSementara_latitude() != null ? getSementara_latitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sementara_longitude:");
        stringBuilder.append(getSementara_longitude() != null ? getSementara_longitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sementara_kecepatanrata:");
        stringBuilder.append(getSementara_kecepatanrata() != null ? getSementara_kecepatanrata() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sementara_jarak:");
        stringBuilder.append(getSementara_jarak() != null ? getSementara_jarak() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sementara_waktumulai:");
        stringBuilder.append(getSementara_waktumulai() != null ? getSementara_waktumulai() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sementara_waktusekarang:");
        stringBuilder.append(getSementara_waktusekarang() != null ? getSementara_waktusekarang() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the file path, the table name and the row index, which are the same three values
     * equals compares, so equal proxies get equal hashes. The hash follows the row, not the field
     * contents.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Standard 17/31 accumulation. A null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int. For example, the index 2^32 + 3 gives (2^32 + 3) XOR
        // 1 = 2^32 + 2, which casts to 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in a file with
     * the same path, whatever their field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison, so a plain RMStatusServis is never equal to a proxy, even with
        // identical values.
        if (o == null || getClass() != o.getClass()) return false;

        RMStatusServisRealmProxy aRMStatusServis = (RMStatusServisRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aRMStatusServis.realm.getPath();
        // Paths are compared null-safely. Two different Realm instances on the same file count as
        // the same Realm.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aRMStatusServis.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Checked last, as the row index only identifies a row within a table already matched
        // above.
        if (row.getIndex() != aRMStatusServis.row.getIndex()) return false;

        return true;
    }

}
