/*
 * Realm-persisted record with a single required string column, new_id, which Realm will not accept
 * as null.
 */
package jp.co.melrotro.pripara.model;

import io.realm.ExportDataModelRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.Required;

public class ExportDataModel extends RealmObject implements ExportDataModelRealmProxyInterface {

    @Required
    private String new_id;

    /**
     * Delegates to the accessor so a managed Realm proxy can serve the stored value instead of the
     * plain field.
     */
    public String getNew_id() {
        return realmGet$new_id();
    }

    public void setNew_id(String new_id) {
        realmSet$new_id(new_id);
    }

    @Override
    public String realmGet$new_id() {
        return new_id;
    }

    @Override
    public void realmSet$new_id(String new_id) {
        this.new_id = new_id;
    }
}
