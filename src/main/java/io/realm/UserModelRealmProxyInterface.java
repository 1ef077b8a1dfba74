/*
 * Declares Realm's realmGet$ and realmSet$ pairs for five user model fields. Three are Strings:
 * user_id, update_time and prev_like. The other two are boolean flags: first_flg and export_flg.
 */
package io.realm;

public interface UserModelRealmProxyInterface {
    public String realmGet$user_id();
    public boolean realmGet$first_flg();
    public String realmGet$update_time();
    public boolean realmGet$export_flg();
    public String realmGet$prev_like();
    public void realmSet$user_id(String value);
    public void realmSet$first_flg(boolean value);
    public void realmSet$update_time(String value);
    public void realmSet$export_flg(boolean value);
    public void realmSet$prev_like(String value);
}
