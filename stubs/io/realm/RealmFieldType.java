/*
 * Stand-in for the Realm library, not the real library: a small in-memory store so the app can
 * run on the JVM under Robolectric.
 */
package io.realm;

/**
 * Column types. Only the two the app's models use.
 */
public enum RealmFieldType {
    BOOLEAN,
    STRING
}
