package app.pool;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * A poolable List resetter that calls List.clear().
 *
 * @param <T> The type of the Poolable List that will be reset.
 */
public class ListPoolResetter<T> implements FactoryPools.Resetter<List<T>> {
    @Override
    public void reset(@NonNull List<T> object) {
        // Clearing on release means a list taken back from the pool starts empty.
        object.clear();
    }
}
