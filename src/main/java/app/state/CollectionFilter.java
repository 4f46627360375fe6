/*
 * A Function1 whose mode, set at construction, chooses between shrinking a list to the captured
 * collection and testing whether a value belongs to it; either result is returned as a boxed
 * Boolean.
 */
package app.state;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CollectionFilter implements Function1 {
    public final Collection collection;
    public final int mode;

    public CollectionFilter(int mode, Collection collection) {
        this.mode = mode;
        this.collection = collection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean retainAll;
        switch (this.mode) {
            case 0:
                // Changes the passed list in place and returns true only if elements were removed;
                // for example, [1,2,3] with collection [2] becomes [2] and returns true.
                retainAll = ((List) obj).retainAll(this.collection);
                break;
            // Every mode other than 0 is a plain membership test on the captured collection.
            case 1:
                retainAll = this.collection.contains(obj);
                break;
            default:
                int i = PersistentVectorBuilder.$stable;
                retainAll = this.collection.contains(obj);
                break;
        }
        return retainAll;
    }
}
