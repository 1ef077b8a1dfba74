package io.realm;

/**
 * Accessor contract for the import record, implemented by Realm's generated proxy. Its one String
 * column is required, so a null value is rejected.
 */
public interface ImportDataModelRealmProxyInterface {
    /**
     * Renaming either method breaks every class that implements this interface.
     */
    public String realmGet$old_id();
    public void realmSet$old_id(String value);
}
