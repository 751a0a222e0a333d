// Stand-in for OkHttp's Headers (com.squareup.okhttp3:okhttp): ordered name/value pairs, names case-insensitive.
package okhttp3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Headers {
    public final List<String> namesAndValues;

    Headers(List<String> namesAndValues) {
        this.namesAndValues = Collections.unmodifiableList(new ArrayList<>(namesAndValues));
    }

    public int size() {
        return namesAndValues.size() / 2;
    }

    public String name(int index) {
        return namesAndValues.get(index * 2);
    }

    public String value(int index) {
        return namesAndValues.get(index * 2 + 1);
    }

    /** The last value for the name, or null. */
    public String get(String name) {
        for (int i = size() - 1; i >= 0; i--) {
            if (name(i).equalsIgnoreCase(name)) {
                return value(i);
            }
        }
        return null;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.namesAndValues.addAll(namesAndValues);
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < size(); i++) {
            out.append(name(i)).append(": ").append(value(i)).append('\n');
        }
        return out.toString();
    }

    public static final class Builder {
        final List<String> namesAndValues = new ArrayList<>();

        /** add(name, value). */
        public Builder a(String name, String value) {
            // Only null and empty input is refused here; OkHttp also throws on control or
            // non-ASCII characters in the name or value.
            if (name == null || name.isEmpty() || value == null) {
                throw new IllegalArgumentException("header " + name + ": " + value);
            }
            namesAndValues.add(name);
            namesAndValues.add(value.trim());
            return this;
        }

        /** build(). */
        public Headers a() {
            return new Headers(namesAndValues);
        }
    }
}
