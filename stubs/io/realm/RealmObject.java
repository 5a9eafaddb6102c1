// Stand-in for Realm's model base class (io.realm.RealmObject).
package io.realm;

public abstract class RealmObject {
    /**
     * Removes this object from the store.
     */
    public final void deleteFromRealm() {
        // No write transaction is required here, unlike Realm.
        Realm.remove(this);
    }
}
