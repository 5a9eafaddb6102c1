// Stand-in for Realm's database (io.realm.Realm): an in-memory object store that every instance in the
// process shares.
package io.realm;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final Map<Class<?>, List<RealmObject>> STORE = new HashMap<>();

    private boolean closed;

    public interface Transaction {
        void execute(Realm realm);
    }

    /**
     * An instance over the process-wide store.
     */
    public static Realm getDefaultInstance() {
        // Each call gives a new instance with no reference counting and no thread check, and
        // nothing is written to disk, so data lasts only as long as the process.
        return new Realm();
    }

    /**
     * Runs the transaction; no other transaction runs at the same time.
     */
    public void executeTransaction(Transaction transaction) {
        check();
        synchronized (STORE) {
            transaction.execute(this);
        }
    }

    /**
     * Creates an object with its no-argument constructor, sets its primary key and keeps it.
     */
    public <E extends RealmObject> E createObject(Class<E> type, Object primaryKey) {
        // This works outside a transaction too, unlike Realm, which throws IllegalStateException
        // there; when no field is annotated @PrimaryKey, a field named id serves as the key.
        check();
        Field key = primaryKeyField(type);
        synchronized (STORE) {
            if (!where(type).matching(key.getName(), primaryKey).isEmpty()) {
                throw new IllegalArgumentException("Primary key value already exists: " + primaryKey);
            }
            E object;
            try {
                object = type.getDeclaredConstructor().newInstance();
                key.set(object, primaryKey);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot create " + type.getName(), e);
            }
            STORE.computeIfAbsent(type, t -> new ArrayList<>()).add(object);
            return object;
        }
    }

    /**
     * A query over every kept object of this class, in the order they were created.
     */
    public <E extends RealmObject> RealmQuery<E> where(Class<E> type) {
        check();
        List<E> objects = new ArrayList<>();
        synchronized (STORE) {
            List<RealmObject> kept = STORE.get(type);
            if (kept != null) {
                for (RealmObject o : kept) {
                    objects.add(type.cast(o));
                }
            }
        }
        return new RealmQuery<>(objects);
    }

    public void close() {
        closed = true;
    }

    static void remove(RealmObject object) {
        synchronized (STORE) {
            List<RealmObject> kept = STORE.get(object.getClass());
            if (kept != null) {
                kept.removeIf(o -> o == object);
            }
        }
    }

    private void check() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    /**
     * The field annotated @PrimaryKey, else the field named "id".
     */
    private static Field primaryKeyField(Class<?> type) {
        Field byName = null;
        for (Class<?> c = type; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                for (Annotation a : f.getAnnotations()) {
                    if (a.annotationType().getSimpleName().equals("PrimaryKey")) {
                        f.setAccessible(true);
                        return f;
                    }
                }
                if (byName == null && f.getName().equals("id")) {
                    byName = f;
                }
            }
        }
        if (byName == null) {
            throw new IllegalArgumentException(type.getName() + " has no primary key field");
        }
        byName.setAccessible(true);
        return byName;
    }
}
