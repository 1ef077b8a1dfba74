/* Stand-in for Realm's io.realm.RealmQuery: a query over one model class, written from its callers. */
package io.realm;

import java.util.List;

/** Selects every row of one class; callers apply no conditions. */
public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmResults<E> findAll() {
        realm.checkOpen();
        return new RealmResults<E>(realm, clazz);
    }

    /** The first row in creation order, or null when there is none. */
    public E findFirst() {
        // This skips checkOpen, unlike findAll; Realm throws when closed.
        List<E> found = realm.rowsOf(clazz);
        return found.isEmpty() ? null : found.get(0);
    }
}
