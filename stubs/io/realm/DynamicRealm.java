/* Stand-in for Realm's io.realm.DynamicRealm: handed to a migration, written from its callers. */
package io.realm;

/** Only gives access to the schema; the stand-in never creates one itself. */
public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    DynamicRealm() {
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
