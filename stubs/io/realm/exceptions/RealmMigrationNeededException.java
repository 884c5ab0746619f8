/*
 * Stand-in for the Realm library, not the real library: a small in-memory store so the app can
 * run on the JVM under Robolectric.
 */
package io.realm.exceptions;

/**
 * Thrown when a stored table does not match the shape a model class expects.
 */
public class RealmMigrationNeededException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    private final String path;

    public RealmMigrationNeededException(String path, String detailMessage) {
        super(detailMessage);
        this.path = path;
    }

    /** The path of the store whose schema did not match. */
    public String getPath() {
        return path;
    }
}
