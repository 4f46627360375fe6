package app.filter;

import com.google.common.base.Predicate;

import java.util.Map;

/**
 * For kind 0 the target is a map entry's key; any other kind value takes the string branch.
 */
public final class NotNullPredicate implements Predicate {
    public final int kind;

    public NotNullPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean apply(Object o) {
        // kind 0 tests a map entry's key, any other kind tests a string
        switch (kind) {
            case 0:
                // With kind 0, a null input throws on getKey rather than returning false.
                Map.Entry entry = (Map.Entry) o;
                return entry.getKey() != null;
            default:
                return ((String) o) != null;
        }
    }
}
