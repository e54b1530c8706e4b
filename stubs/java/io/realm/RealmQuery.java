// Stand-in for Realm's io.realm runtime: a query run over the stored objects when a find is called.
package io.realm;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class RealmQuery<E> {

    private final BaseRealm realm;
    private final Supplier<List<E>> source;
    private Predicate<E> filter = row -> true;

    RealmQuery(BaseRealm realm, Supplier<List<E>> source) {
        this.realm = realm;
        this.source = source;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value);
    }

    private RealmQuery<E> equal(final String fieldName, final Object value) {
        filter = filter.and(row -> MemoryStore.same(MemoryStore.get(row, fieldName), value));
        return this;
    }

    private List<E> rows() {
        List<E> rows = source.get();
        rows.removeIf(filter.negate());
        return rows;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, rows());
    }

    public E findFirst() {
        List<E> rows = rows();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return findAllSorted(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> findAllSorted(final String fieldName, Sort sortOrder) {
        List<E> rows = rows();
        Comparator<E> order = (a, b) -> MemoryStore.compare(MemoryStore.get(a, fieldName), MemoryStore.get(b, fieldName));
        rows.sort(sortOrder == Sort.DESCENDING ? order.reversed() : order);
        return new RealmResults<>(realm, rows);
    }

    /** Long for whole-number fields, Double for decimal ones, null when nothing matches. */
    public Number max(String fieldName) {
        Number max = null;
        for (E row : rows()) {
            Object value = MemoryStore.get(row, fieldName);
            // A non-numeric field is skipped here and can give null, unlike Realm, which throws
            // IllegalArgumentException.
            if (value instanceof Number && (max == null || ((Number) value).doubleValue() > max.doubleValue())) {
                max = (Number) value;
            }
        }
        if (max == null) return null;
        // A float field's maximum comes back as a Double here, while Realm returns a Float.
        if (max instanceof Double || max instanceof Float) return max.doubleValue();
        return max.longValue();
    }
}
