package com.coloros.ocs.base.a;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class e {

// Builds strings of the form ClassName{name=value, ...}
public static final class a_2 {
    public List<String> b = new ArrayList<>();
    public Object a;

    /**
     * The object only supplies its simple class name for toString; null is rejected here.
     */
    public a_2(Object obj) {
        Objects.requireNonNull(obj, "null reference");
        this.a = obj;
    }

    /**
     * A null value prints as "null". Returns this so calls can be chained.
     */
    public final a_2 a(String name, Object value) {
        List<String> list = this.b;
        StringBuilder sb = new StringBuilder();
        sb.append(name);
        sb.append("=");
        sb.append(value);
        String pair = sb.toString();
        if (TextUtils.isEmpty(pair)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        list.add(pair);
        return this;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(100);
        sb.append(this.a.getClass().getSimpleName());
        sb.append('{');
        int size = this.b.size();
        for (int i = 0; i < size; i++) {
            sb.append(this.b.get(i));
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
