/*
 * Small helpers for null-tolerant equality, for hashing several values at once and for building
 * readable toString output. toStringHelper starts a ToStringHelper for one object. Each add call
 * appends a formatted name-value entry and returns the same helper, so calls can be chained.
 * toString then joins the entries inside braces after the object's simple class name.
 */
package app.service.connection;

import androidx.annotation.RecentlyNonNull;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.strings.StringDecoder;

public final class Objects {

    private static String[] lookupStrings;

    public static boolean equal(Object o1, Object o2) {
        // The same reference, including both arguments being null, counts as equal; a null o1 with
        // a non-null o2 does not; otherwise o1.equals decides.
        if (o1 == o2) {
            return true;
        }
        if (o1 == null) {
            return false;
        }
        return o1.equals(o2);
    }

    public static int hashAll(@RecentlyNonNull Object... values) {
        // Order matters, so hashAll(a, b) and hashAll(b, a) generally differ.
        return Arrays.hashCode(values);
    }

    @RecentlyNonNull
    public static ToStringHelper toStringHelper(@RecentlyNonNull Object target) {
        return new ToStringHelper(target, (ConstructorMarker) null);
    }

    public static final class ToStringHelper {

        private static String[] lookupStrings;

        static {
            lookupStrings = new String[]{StringDecoder.decode("ScKit-59c247a7a006326f633755fa596b8aec"), StringDecoder.decode("ScKit-7cf0ed0635c7c2c147cf67a4ef0ea01f")};
        }

        public final Object target;
        public final List<String> entries;

        public ToStringHelper(Object target, ConstructorMarker marker) {
            this.target = Preconditions.checkNotNull(target);
            this.entries = new ArrayList<>();
        }

        @RecentlyNonNull
        public ToStringHelper add(@RecentlyNonNull String name, Object value) {
            List<String> list = this.entries;
            Preconditions.checkNotNull(name);
            // A null value prints as "null" rather than failing.
            String valueOf = String.valueOf(value);
            list.add(new StringBuilder(valueOf.length() + String.valueOf(name).length() + 1).append(name).append(Array.get(lookupStrings, 0).toString()).append(valueOf).toString());
            return this;
        }

        @Override
        @RecentlyNonNull
        public String toString() {
            StringBuilder builder = new StringBuilder(100);
            builder.append(this.target.getClass().getSimpleName());
            builder.append('{');
            int length = this.entries.size();
            // Separator entry 1 goes between entries but not after the last one. Two entries
            // therefore give the class name, a brace, the first entry, the separator, the second
            // entry and a closing brace. With no entries the result is just the name and empty
            // braces.
            for (int i = 0; i < length; i++) {
                builder.append(this.entries.get(i));
                if (i < length - 1) {
                    builder.append(Array.get(lookupStrings, 1).toString());
                }
            }
            builder.append('}');
            return builder.toString();
        }
    }
}
