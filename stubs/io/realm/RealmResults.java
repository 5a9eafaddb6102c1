// Stand-in for Realm's query results (io.realm.RealmResults): the objects a query kept, in order.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A fixed copy, unlike Realm's auto-updating results.
 */
public class RealmResults<E extends RealmObject> extends ArrayList<E> {
    RealmResults(Collection<E> objects) {
        super(objects);
    }
}
