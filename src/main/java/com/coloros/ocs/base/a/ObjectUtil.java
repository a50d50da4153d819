/*
 * Builds debug strings of the form ClassName{a=1, b=2}. A ToStringHelper is made around one object
 * and filled by chained add calls, each storing one rendered name=value entry. toString then joins
 * the entries in the order they were added. The wrapped object is only read for its simple class
 * name, never for its fields.
 */
package com.coloros.ocs.base.a;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ObjectUtil {

// Builds strings of the form ClassName{name=value, ...}
public static final class ToStringHelper {
    /**
     * Entries are stored already rendered, in the order add was called, and repeated names are
     * kept.
     */
    public List<String> pairs = new ArrayList<>();
    public Object instance;

    /**
     * The object only supplies its simple class name for toString; null is rejected here.
     */
    public ToStringHelper(Object instance) {
        Objects.requireNonNull(instance, "null reference");
        this.instance = instance;
    }

    /**
     * A null value prints as "null". Returns this so calls can be chained.
     */
    public final ToStringHelper add(String name, Object value) {
        StringBuilder sb = new StringBuilder();
        sb.append(name);
        sb.append("=");
        sb.append(value);
        String pair = sb.toString();
        if (TextUtils.isEmpty(pair)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        pairs.add(pair);
        return this;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(100);
        // With add("x", 1) then add("y", null) on a Point, the result is Point{x=1, y=null}.
        sb.append(this.instance.getClass().getSimpleName());
        sb.append('{');
        int size = this.pairs.size();
        for (int i = 0; i < size; i++) {
            sb.append(this.pairs.get(i));
            // Separators go only between entries, so one pair gives "Foo{x=1}" and no pairs give
            // "Foo{}".
            if (i < size - 1) {
                sb.append(", ");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}

}
