/*
 * Realm-persisted user record with three required strings (user_id, update_time, prev_like) and
 * two boolean flags, first_flg and export_flg. Every public getter and setter delegates to the
 * matching realmGet$/realmSet$ method, which on an unmanaged instance just reads or writes the
 * field.
 */
package jp.co.melrotro.pripara.model;

import io.realm.RealmObject;
import io.realm.UserModelRealmProxyInterface;
import io.realm.annotations.Required;

public class UserModel extends RealmObject implements UserModelRealmProxyInterface {
	@Required
	private String user_id;
	@Required
	private String update_time;
	@Required
	private String prev_like;
	private boolean first_flg;
	private boolean export_flg;

	public String getUser_id() {
		return realmGet$user_id();
	}

	public void setUser_id(String user_id) {
		realmSet$user_id(user_id);
	}

	public String getUpdate_time() {
		return realmGet$update_time();
	}

	public void setUpdate_time(String update_time) {
		realmSet$update_time(update_time);
	}

	public String getPrev_like() {
		return realmGet$prev_like();
	}

	public void setPrev_like(String prev_like) {
		realmSet$prev_like(prev_like);
	}

	public boolean isFirst_flg() {
		return realmGet$first_flg();
	}

	public void setFirst_flg(boolean first_flg) {
		realmSet$first_flg(first_flg);
	}

	public boolean isExport_flg() {
		return realmGet$export_flg();
	}

	public void setExport_flg(boolean export_flg) {
		realmSet$export_flg(export_flg);
	}

	/**
	 * These interface accessors are what a managed Realm proxy overrides, so the public getters
	 * and setters above reach the database instead of these fields.
	 */
	@Override
	public boolean realmGet$export_flg() {
		return export_flg;
	}

	@Override
	public boolean realmGet$first_flg() {
		return first_flg;
	}

	@Override
	public String realmGet$prev_like() {
		return prev_like;
	}

	@Override
	public String realmGet$update_time() {
		return update_time;
	}

	@Override
	public String realmGet$user_id() {
		return user_id;
	}

	@Override
	public void realmSet$export_flg(boolean export_flg) {
		this.export_flg = export_flg;
	}

	@Override
	public void realmSet$first_flg(boolean first_flg) {
		this.first_flg = first_flg;
	}

	@Override
	public void realmSet$prev_like(String prev_like) {
		this.prev_like = prev_like;
	}

	@Override
	public void realmSet$update_time(String update_time) {
		this.update_time = update_time;
	}

	@Override
	public void realmSet$user_id(String user_id) {
		this.user_id = user_id;
	}
}
