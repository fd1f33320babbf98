package app.pool;

import android.support.annotation.NonNull;

/**
 * Tracks whether a pooled object is currently released. FactoryPool flips it on every acquire and
 * release.
 */
public abstract class PoolEntryState {
    public PoolEntryState() { }

    /**
     * Update the released state of the PoolEntry.
     * @param released true if the entry has been released, false otherwise
     */
    public abstract void setReleased(boolean released);

    /**
     * Throws an {@link IllegalStateException} if the PoolEntry has already
     * been released.
     */
    public abstract void checkReleased();

    @NonNull
    public static PoolEntryState create() {
        return new PoolEntryState.TrackedPoolState();
    }

    /**
     * Implementation of PoolEntryState that keeps track of the
     * released state of a PoolEntry.
     */
    private static class TrackedPoolState extends PoolEntryState {
        /**
         * Volatile, so a release on one thread is seen by checkReleased on another. A new state
         * starts unreleased.
         */
        public volatile boolean released;

        @Override
        public void setReleased(boolean released) {
            this.released = released;
        }

        @Override
        public void checkReleased() {
            // Call before using an object to catch use after release.
            if (released) { throw new IllegalStateException("Already released"); }
        }
    }
}
