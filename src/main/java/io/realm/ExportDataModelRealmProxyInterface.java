package io.realm;

/**
 * Accessor contract for the export record, implemented by Realm's generated proxy. Its one String
 * column is required, so a null value is rejected.
 */
public interface ExportDataModelRealmProxyInterface {
    /**
     * Renaming either method breaks every class that implements this interface.
     */
    public String realmGet$new_id();
    public void realmSet$new_id(String value);
}
