/* Stand-in for Realm's io.realm.RealmSchema: written from the app's migration, its only caller. */
package io.realm;

/** Hands out a schema for any class name; nothing is looked up or recorded. */
public class RealmSchema {
    RealmSchema() {
    }

    public RealmObjectSchema get(String className) {
        // Realm returns null for an unknown class.
        return new RealmObjectSchema();
    }
}
