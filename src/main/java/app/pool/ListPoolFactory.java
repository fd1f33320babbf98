package app.pool;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * A poolable List factory.
 *
 * @param <T> The type of the Poolable List that will be created.
 */
public class ListPoolFactory<T> implements FactoryPools.Factory<List<T>> {
    @NonNull
    @Override
    public List<T> create() {
        // Called only when the pool has nothing to hand out. Each call yields a new empty
        // ArrayList.
        return new ArrayList<>();
    }
}
