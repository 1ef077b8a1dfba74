/* Stand-in for Realm's io.realm.RealmObjectSchema: written from the app's migration, its only caller. */
package io.realm;

/** Renames are accepted and chained but change nothing, since rows are plain objects. */
public class RealmObjectSchema {
    RealmObjectSchema() {
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        // Realm itself renames the field, throwing if it is missing.
        return this;
    }
}
