/*
 * Routes Realm's schema work for four model classes (creating and validating their tables, making
 * empty instances, copying objects in) to the static methods or constructor of each class's
 * generated proxy. Every routed method checks the given class against the four in turn with exact
 * equality. A class outside the four ends in the IllegalArgumentException built by notInSchema.
 * The list in MODEL_CLASSES and the four branches in each method have to name the same classes, so
 * a model added or removed must change both.
 */
package io.realm;

import ixdalor.jejak.database.RMKontakPenting;
import ixdalor.jejak.database.RMLokasiRiwayat;
import ixdalor.jejak.database.RMSetelan;
import ixdalor.jejak.database.RMStatusServis;

import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Glue between Realm and this project's four model classes: each call is passed on to the
 * class's generated proxy. Realm loads this class by name, so it must stay public with a public
 * no-argument constructor.
 */
public class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Built once when the class loads and shared by every instance. Its order is the order in
     * which the four classes were added.
     */
    private static final List<Class<? extends RealmObject>> MODEL_CLASSES;
    static {
        List<Class<? extends RealmObject>> modelClasses = new ArrayList<Class<? extends RealmObject>>();
        modelClasses.add(RMSetelan.class);
        modelClasses.add(RMStatusServis.class);
        modelClasses.add(RMLokasiRiwayat.class);
        modelClasses.add(RMKontakPenting.class);
        // Wrapped as unmodifiable, so a caller of getModelClasses that tries to add or remove a
        // class gets UnsupportedOperationException.
        MODEL_CLASSES = Collections.unmodifiableList(modelClasses);
    }

    /**
     * Holds no state, since all data lives in static members.
     */
    public DefaultRealmModuleMediator() {
    }

    @Override
    public List<Class<? extends RealmObject>> getModelClasses() {
        return MODEL_CLASSES;
    }

    @Override
    public Table createTable(Class<? extends RealmObject> clazz, ImplicitTransaction transaction) {
        // Comparison is by exact class, so a subclass of a model, such as a proxy, does not match
        // here and reaches notInSchema.
        if (clazz.equals(RMSetelan.class)) {
            return RMSetelanRealmProxy.initTable(transaction);
        } else if (clazz.equals(RMStatusServis.class)) {
            return RMStatusServisRealmProxy.initTable(transaction);
        } else if (clazz.equals(RMLokasiRiwayat.class)) {
            return RMLokasiRiwayatRealmProxy.initTable(transaction);
        } else if (clazz.equals(RMKontakPenting.class)) {
            return RMKontakPentingRealmProxy.initTable(transaction);
        }
        // Reached only when no branch matched, e.g. a model class left out of the four.
        throw notInSchema(clazz);
    }

    @Override
    public ColumnInfo validateTable(Class<? extends RealmObject> clazz, ImplicitTransaction transaction) {
        // validateTable returns the ColumnInfo that newInstance later takes to build a proxy of
        // the same class.
        if (clazz.equals(RMSetelan.class)) {
            return RMSetelanRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RMStatusServis.class)) {
            return RMStatusServisRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RMLokasiRiwayat.class)) {
            return RMLokasiRiwayatRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RMKontakPenting.class)) {
            return RMKontakPentingRealmProxy.validateTable(transaction);
        }
        throw notInSchema(clazz);
    }

    @Override
    public <E extends RealmObject> E newInstance(Class<E> clazz, ColumnInfo columnInfo) {
        if (clazz.equals(RMSetelan.class)) {
            // The proxy extends the model class, so cast succeeds and the method keeps its generic
            // return type without an unchecked cast.
            return clazz.cast(new RMSetelanRealmProxy(columnInfo));
        } else if (clazz.equals(RMStatusServis.class)) {
            return clazz.cast(new RMStatusServisRealmProxy(columnInfo));
        } else if (clazz.equals(RMLokasiRiwayat.class)) {
            return clazz.cast(new RMLokasiRiwayatRealmProxy(columnInfo));
        } else if (clazz.equals(RMKontakPenting.class)) {
            return clazz.cast(new RMKontakPentingRealmProxy(columnInfo));
        }
        throw notInSchema(clazz);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // A proxy's model class is its superclass.
        Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();
        // Example: an RMSetelanRealmProxy object gives RMSetelan and takes this first branch, as
        // does a plain RMSetelan.
        if (clazz.equals(RMSetelan.class)) {
            // The update flag and cache are passed through unchanged; the proxy's result is cast
            // back to E unchecked.
            return (E) RMSetelanRealmProxy.copyOrUpdate(realm, (RMSetelan) object, update, cache);
        } else if (clazz.equals(RMStatusServis.class)) {
            return (E) RMStatusServisRealmProxy.copyOrUpdate(realm, (RMStatusServis) object, update, cache);
        } else if (clazz.equals(RMLokasiRiwayat.class)) {
            return (E) RMLokasiRiwayatRealmProxy.copyOrUpdate(realm, (RMLokasiRiwayat) object, update, cache);
        } else if (clazz.equals(RMKontakPenting.class)) {
            return (E) RMKontakPentingRealmProxy.copyOrUpdate(realm, (RMKontakPenting) object, update, cache);
        }
        throw notInSchema(clazz);
    }

    /**
     * Returns the exception rather than throwing it, so callers write throw notInSchema(...) and
     * the compiler sees no return is missing.
     */
    private static IllegalArgumentException notInSchema(Class<?> clazz) {
        return new IllegalArgumentException(clazz + " is not part of the schema for this Realm");
    }
}
