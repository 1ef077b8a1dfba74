/*
 * Realm-persisted record with one required, non-null string column, old_id.
 */
package jp.co.melrotro.pripara.model;

import io.realm.ImportDataModelRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.Required;

public class ImportDataModel extends RealmObject implements ImportDataModelRealmProxyInterface {
	@Required
	private String old_id;

	/**
	 * Getter and setter go through realmGet$/realmSet$ so a managed proxy can replace the plain
	 * field access.
	 */
	public String getOld_id() {
		return realmGet$old_id();
	}

	public void setOld_id(String old_id) {
		realmSet$old_id(old_id);
	}

	@Override
	public String realmGet$old_id() {
		return old_id;
	}

	@Override
	public void realmSet$old_id(String old_id) {
		this.old_id = old_id;
	}
}
