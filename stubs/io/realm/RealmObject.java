/* Stand-in for Realm's io.realm.RealmObject: base class of the stored models, written from its callers. */
package io.realm;

/** The models only extend it; the store keeps the model objects themselves as rows. */
public abstract class RealmObject {
}
