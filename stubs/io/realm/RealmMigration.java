/* Stand-in for Realm's io.realm.RealmMigration: written from the app's implementation of it. */
package io.realm;

/** Upgrades stored data written under schema oldVersion to newVersion. */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
