/*
 * Null-tolerant helpers for equals, hashCode and toString. toStringHelper collects key=value
 * entries in insertion order and renders them as SimpleName{k1=v1, k2=v2}.
 */
package app.gms;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zzah;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ObjectUtils {
    public static boolean equal(Object a, Object b) {
        // The same reference, including both being null, is equal; otherwise a null first argument
        // is unequal and a.equals(b) decides.
        if (a != b) {
            return a != null && a.equals(b);
        }
        return true;
    }

    public static int hashObjects(Object... values) {
        // Arrays.hashCode over the varargs array, so argument order matters and null elements
        // count as 0.
        return Arrays.hashCode(values);
    }

    public static ToStringHelper toStringHelper(Object obj) {
        return new ToStringHelper(obj, null);
    }

    public static final class ToStringHelper {
        private final List entries;
        private final Object target;

        ToStringHelper(Object target, zzah marker) {
            Preconditions.checkNotNull(target);
            this.target = target;
            this.entries = new ArrayList();
        }

        public ToStringHelper add(String key, Object value) {
            Preconditions.checkNotNull(key);
            // Concatenation turns a null value into the text "null" instead of failing; only a
            // null key is rejected.
            String entry = key + "=" + value;
            entries.add(entry);
            return this;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(100);
            sb.append(target.getClass().getSimpleName());
            sb.append('{');
            int size = entries.size();
            for (int i = 0; i < size; ++i) {
                sb.append((String) entries.get(i));
                // The separator goes only between entries, so zero entries give Name{} and one
                // gives Name{k=v}.
                if (i < size - 1) {
                    sb.append(", ");
                }
            }
            sb.append('}');
            return sb.toString();
        }
    }
}
