// Stand-in for Realm's io.realm runtime: one class of a store's schema, its field names and types.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RealmObjectSchema {

    private final MemoryStore store;
    private final String className;
    private final Map<String, Class<?>> fields = new LinkedHashMap<>();

    RealmObjectSchema(MemoryStore store, String className) {
        this.store = store;
        this.className = className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        fields.put(fieldName, fieldType);
        return this;
    }

    public RealmObjectSchema addIndex(String fieldName) {
        return this;
    }

    /** Applies function to every stored object of this class. */
    public RealmObjectSchema transform(Function function) {
        for (RealmObject row : store.select(row -> row.getClass().getSimpleName().equals(className))) {
            function.apply(new DynamicRealmObject(row));
        }
        return this;
    }

    public Set<String> getFieldNames() {
        return fields.keySet();
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }
}
