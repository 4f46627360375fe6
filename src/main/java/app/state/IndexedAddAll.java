/*
 * Inserts the captured items into the given list at the captured index and returns whether the
 * list changed; an index below 0 or above the list size makes addAll throw
 * IndexOutOfBoundsException.
 */
package app.state;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedAddAll implements Function1 {
    public final int index;
    public final Collection items;

    public IndexedAddAll(int index, Collection items) {
        this.index = index;
        this.items = items;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((List) obj).addAll(this.index, this.items);
    }
}
