/* Stand-in for Realm's io.realm.RealmResults: rows of one model class, written from its callers. */
package io.realm;

import java.util.Collections;
import java.util.Iterator;

/**
 * A live view: every call reads the store as it is now, so rows added or deleted later, through
 * any instance, show up here too.
 */
public class RealmResults<E extends RealmObject> implements Iterable<E> {
    private final Realm realm;
    private final Class<E> clazz;

    RealmResults(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public E get(int location) {
        return realm.rowsOf(clazz).get(location);
    }

    public int size() {
        return realm.rowsOf(clazz).size();
    }

    public boolean isEmpty() {
        return realm.rowsOf(clazz).isEmpty();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(realm.rowsOf(clazz)).iterator();
    }

    /** Removes these rows from the store; only allowed inside a write transaction. */
    public void deleteAllFromRealm() {
        // Realm's version returns a boolean, which is true when rows were deleted.
        realm.delete(realm.rowsOf(clazz));
    }
}
