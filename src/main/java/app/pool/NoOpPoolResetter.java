package app.pool;

import android.support.annotation.NonNull;

/**
 * A resetter that does nothing on reset().
 */
public class NoOpPoolResetter implements FactoryPools.Resetter<Object> {
    /**
     * Objects go back to the pool exactly as released, with nothing cleared.
     */
    @Override
    public void reset(@NonNull Object object) {
        // Do nothing.
    }
}
