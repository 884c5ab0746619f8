/*
 * Stand-in for the Realm library, not the real library: a small in-memory store so the app can
 * run on the JVM under Robolectric.
 */
package io.realm;

import android.content.Context;

import java.io.File;

/**
 * Names the store to open. Nothing is written to disk; the path is only the key that makes every
 * instance opened with an equal configuration share one in-memory store.
 */
public class RealmConfiguration {
    private static final String DEFAULT_NAME = "default.realm";

    private final File realmFile;

    RealmConfiguration(File realmFile) {
        this.realmFile = realmFile;
    }

    /** Absolute path of the (never created) file under the context's files dir. */
    public String getPath() {
        return realmFile.getAbsolutePath();
    }

    public static class Builder {
        private final File folder;

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("A non-null Context must be provided");
            }
            this.folder = context.getFilesDir();
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(folder, DEFAULT_NAME));
        }
    }
}
