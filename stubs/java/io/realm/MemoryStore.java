// Stand-in for Realm's io.realm runtime: the in-memory store kept for one configuration name.
package io.realm;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Predicate;

/**
 * Objects live here for the life of the app, one store per configuration name. Every access to a
 * store holds the one global lock.
 */
final class MemoryStore {

    static final Object LOCK = new Object();
    private static final Map<String, MemoryStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    private final List<RealmObject> rows = new ArrayList<>();
    final ReentrantLock writeLock = new ReentrantLock();
    final RealmSchema schema = new RealmSchema(this);
    private long version;

    static void clear() {
        synchronized (LOCK) { STORES.clear(); }
    }

    // A new store takes the configuration's version; an older one is migrated once when asked
    static MemoryStore open(RealmConfiguration config, boolean migrate) {
        synchronized (LOCK) {
            MemoryStore store = STORES.get(config.name);
            if (store == null) {
                store = new MemoryStore();
                store.version = config.schemaVersion;
                STORES.put(config.name, store);
            } else if (migrate && config.schemaVersion > store.version) {
                if (config.migration == null) {
                    throw new RealmMigrationNeededException(config.name, "Migration is required due to schema version "
                            + store.version + " being older than " + config.schemaVersion);
                }
                config.migration.migrate(new DynamicRealm(store), store.version, config.schemaVersion);
                store.version = config.schemaVersion;
            }
            return store;
        }
    }

    List<RealmObject> select(Predicate<RealmObject> test) {
        synchronized (LOCK) {
            List<RealmObject> out = new ArrayList<>();
            for (RealmObject row : rows) if (test.test(row)) out.add(row);
            return out;
        }
    }

    void restore(List<RealmObject> before) {
        synchronized (LOCK) { rows.clear(); rows.addAll(before); }
    }

    void remove(Collection<?> gone) {
        Set<Object> set = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        set.addAll(gone);
        synchronized (LOCK) { rows.removeIf(set::contains); }
    }

    // Stores a copy of object, or with update copies it over the stored one with the same key
    @SuppressWarnings("unchecked")
    <E extends RealmObject> E put(E object, boolean update) {
        synchronized (LOCK) {
            for (RealmObject row : rows) if (row == object) return object;
            Field key = null;
            for (Field f : fields(object.getClass())) if (f.isAnnotationPresent(PrimaryKey.class)) key = f;
            if (key == null && update) {
                throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
            }
            if (key != null) {
                Object value = read(key, object);
                for (RealmObject row : rows) {
                    if (row.getClass() == object.getClass() && Objects.equals(read(key, row), value)) {
                        if (!update) throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + value);
                        return (E) copy(object, row);
                    }
                }
            }
            // The copy is shallow: fields holding other RealmObjects or lists still point at the
            // caller's unmanaged objects, which are not stored, whereas Realm copies the whole
            // object graph into the Realm.
            E managed = copy(object, newInstance((Class<E>) object.getClass()));
            rows.add(managed);
            schema.add(object.getClass());
            // The returned copy is a plain instance, so changing its fields outside a transaction
            // does not throw as a managed Realm object does, and nothing tracks the change.
            return managed;
        }
    }

    static List<Field> fields(Class<?> cls) {
        return FIELDS.computeIfAbsent(cls, c -> {
            List<Field> out = new ArrayList<>();
            for (; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers()) || f.isSynthetic()) continue;
                    f.setAccessible(true);
                    out.add(f);
                }
            }
            return out;
        });
    }

    private static Field field(Object target, String name) {
        for (Field f : fields(target.getClass())) if (f.getName().equals(name)) return f;
        throw new IllegalArgumentException("Field '" + name + "' does not exist in '" + target.getClass().getSimpleName() + "'.");
    }

    private static Object unwrap(Object row) {
        return row instanceof DynamicRealmObject ? ((DynamicRealmObject) row).target : row;
    }

    static Object get(Object row, String name) {
        Object target = unwrap(row);
        return read(field(target, name), target);
    }

    static void set(Object row, String name, Object value) {
        Object target = unwrap(row);
        try {
            field(target, name).set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object read(Field f, Object target) {
        try {
            return f.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <E> E copy(E from, E to) {
        for (Field f : fields(from.getClass())) {
            try {
                f.set(to, f.get(from));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return to;
    }

    private static <E> E newInstance(Class<E> cls) {
        try {
            Constructor<E> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Realm model classes need a no-argument constructor: " + cls, e);
        }
    }

    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        return Objects.equals(a, b);
    }

    // Nulls sort first, numbers by value, anything else by its natural order
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        return ((Comparable) a).compareTo(b);
    }
}
