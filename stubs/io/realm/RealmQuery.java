// Stand-in for Realm's query (io.realm.RealmQuery): each condition keeps the objects whose field
// equals the value.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    private final List<E> objects;

    RealmQuery(List<E> objects) {
        this.objects = objects;
    }

    /**
     * Keeps the objects whose Integer field equals value.
     */
    public RealmQuery<E> equalTo(String field, Integer value) {
        // This filters the snapshot taken at where(). An unknown field name throws only when some
        // object is read, while Realm checks the name even on an empty table.
        return new RealmQuery<>(matching(field, value));
    }

    /**
     * Keeps the objects whose String field equals value.
     */
    public RealmQuery<E> equalTo(String field, String value) {
        return new RealmQuery<>(matching(field, value));
    }

    /**
     * All the objects the query keeps.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(objects);
    }

    /**
     * The first object the query keeps, or null.
     */
    public E findFirst() {
        return objects.isEmpty() ? null : objects.get(0);
    }

    List<E> matching(String field, Object value) {
        List<E> kept = new ArrayList<>();
        for (E o : objects) {
            if (Objects.equals(read(o, field), value)) {
                kept.add(o);
            }
        }
        return kept;
    }

    private static Object read(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid field name: " + name);
    }
}
