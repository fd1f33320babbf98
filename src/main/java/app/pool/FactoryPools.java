package app.pool;

import app.pools.Pool;
import app.pools.SimplePool;
import app.pools.SynchronizedPool;

import android.support.annotation.NonNull;
import android.util.Log;

import java.util.List;

/**
 * Provides static factory methods for creating {@link Pool} objects.
 */
public final class FactoryPools {
    /**
     * One shared instance serves every type, because reset never reads its argument.
     */
    public static final Resetter<Object> DEFAULT_RESETTER =
            new NoOpPoolResetter();

    @NonNull
    @SuppressWarnings("unchecked")
    public static <T> Resetter<T> getDefaultResetter() {
        // The unchecked cast holds for any T because the no-op reset never touches the object.
        return (Resetter<T>) DEFAULT_RESETTER;
    }

    // Public Api

    @NonNull
    public static <T extends Poolable> Pool<T> createSimplePool(
            int size,
            @NonNull Factory<T> factory) {
        Pool<T> pool = new SimplePool<>(size);
        return createPool(pool, factory);
    }

    @NonNull
    public static <T extends Poolable> Pool<T> createSynchronizedPool(
            int size,
            @NonNull Factory<T> factory) {
        Pool<T> pool = new SynchronizedPool<>(size);
        return createPool(pool, factory);
    }

    @NonNull
    public static <T> Pool<List<T>> createListPool(int size) {
        // List pools always use SynchronizedPool and clear each list on release.
        Pool<List<T>> pool = new SynchronizedPool<>(size);
        Factory<List<T>> factory = new ListPoolFactory<>();
        Resetter<List<T>> resetter = new ListPoolResetter<>();
        return createPoolWithResetter(pool, factory, resetter);
    }

    @NonNull
    public static <T> Pool<List<T>> createDefaultListPool() {
        // The default list pool keeps up to 20 lists.
        return createListPool(20);
    }

    @NonNull
    public static <T extends Poolable> Pool<T>
    createPool(@NonNull Pool<T> pool, @NonNull Factory<T> factory) {
        // Poolable types get the no-op resetter, so callers must clear any state themselves before
        // releasing.
        return createPoolWithResetter(pool, factory, FactoryPools.<T>getDefaultResetter());
    }

    @NonNull
    public static <T> Pool<T> createPoolWithResetter(
            @NonNull Pool<T> pool,
            @NonNull Factory<T> factory,
            @NonNull Resetter<T> resetter) {
        return new FactoryPool<>(pool, factory, resetter);
    }

    /**
     * Interface for cached objects.
     */
    public interface Poolable {
        /**
         * Returns the {@link PoolEntryState} that is flagged as released or
         * acquired whenever this object goes through the pool.
         */
        @NonNull PoolEntryState getPoolState();
    }

    /**
     * Resetter to make sure that all Poolable objects are in their initial state
     * before adding them to the pool.
     *
     * @param <T> The type of the Poolable object that will be reset.
     */
    public interface Resetter<T> {
        void reset(@NonNull T object);
    }

    /**
     * Factory used to create new instances for the pool.
     *
     * @param <T> The type of the Poolable object that will be created.
     */
    public interface Factory<T> {
        T create();
    }

    /**
     * Wraps a pool. Acquire falls back to the factory when the pool is empty, and release resets
     * the object before pooling it.
     */
    private static final class FactoryPool<T> implements Pool<T> {
        @NonNull public final Factory<T> factory;
        @NonNull public final Resetter<T> resetter;
        @NonNull public final Pool<T> pool;

        public FactoryPool(
                @NonNull Pool<T> pool,
                @NonNull Factory<T> factory,
                @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            // An empty pool yields null, so the factory builds a fresh instance. Logging happens
            // only when the "FactoryPools" tag is loggable at VERBOSE.
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Poolable results are marked not released on every acquire, reused or new. Plain
            // objects such as lists carry no flag.
            if (result instanceof FactoryPools.Poolable) {
                ((Poolable) result).getPoolState().setReleased(false);
            }
            return result;
        }

        @Override
        public boolean release(@NonNull T poolable) {
            // The flag is set and the reset runs before the inner pool sees the object, even if
            // pool.release then returns false.
            if (poolable instanceof Poolable) {
                ((Poolable) poolable).getPoolState().setReleased(true);
            }
            resetter.reset(poolable);
            return pool.release(poolable);
        }
    }
}
