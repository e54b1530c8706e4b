// Stand-in for Realm's io.realm runtime: the classes of one store, by simple class name.
package io.realm;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class RealmSchema {

    private final MemoryStore store;
    private final Map<String, RealmObjectSchema> classes = new HashMap<>();

    RealmSchema(MemoryStore store) {
        this.store = store;
    }

    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public RealmObjectSchema create(String className) {
        RealmObjectSchema schema = new RealmObjectSchema(store, className);
        classes.put(className, schema);
        return schema;
    }

    // Adds a model class with its declared fields the first time one of its objects is stored
    void add(Class<?> model) {
        if (get(model.getSimpleName()) == null) {
            RealmObjectSchema schema = create(model.getSimpleName());
            for (Field f : MemoryStore.fields(model)) schema.addField(f.getName(), f.getType());
        }
    }
}
