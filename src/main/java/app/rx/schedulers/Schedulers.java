package app.rx.schedulers;

import io.reactivex.Scheduler;

import io.reactivex.annotations.NonNull;

import java.util.concurrent.Callable;

import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Static factory methods for the shared Scheduler instances.
 */
public final class Schedulers {
    @NonNull
    public static final Scheduler IO;

    @NonNull
    public static final Scheduler NEW_THREAD;

    @NonNull
    public static final Scheduler SINGLE;

    @NonNull
    public static final Scheduler COMPUTATION;

    @NonNull
    public static final Scheduler TRAMPOLINE;

    static {
        // Each scheduler is handed over as a Callable, so its holder class, and the scheduler with
        // it, is created only if RxPlugins invokes the call.
        SINGLE = RxJavaPlugins.initSingleScheduler(new SingleCallable());
        COMPUTATION = RxJavaPlugins.initComputationScheduler(new ComputationCallable());
        TRAMPOLINE = TrampolineHolder.DEFAULT;
        // IO alone bypasses the init hooks and takes the shared io instance, so no init hook
        // applies to it.
        IO = io.reactivex.schedulers.Schedulers.io();

        NEW_THREAD = RxJavaPlugins.initNewThreadScheduler(new NewThreadCallable());
    }

    /**
     * Holds a newly instantiated SingleScheduler.
     */
    final static class SingleHolder {
        /**
         * The JVM builds DEFAULT once, on first access to this holder, and class initialization
         * makes that thread-safe. The other holders work the same way.
         */
        static final Scheduler DEFAULT = new SingleScheduler();
    }

    /**
     * Provides the lazily initialized SingleScheduler instance.
     */
    static final class SingleCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return SingleHolder.DEFAULT;
        }
    }

    /** This class only exists to lazy initialize ComputationScheduler on demand. */
    static final class ComputationHolder {
        static final Scheduler DEFAULT = new ComputationScheduler();
    }

    /**
     * Provides the lazily initialized ComputationScheduler instance.
     */
    static final class ComputationCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return ComputationHolder.DEFAULT;
        }
    }

    /**
     * Holds a newly instantiated NewThreadScheduler.
     */
    final static class NewThreadHolder {
        static final Scheduler DEFAULT = new NewThreadScheduler();
    }

    /**
     * Provides the lazily initialized NewThreadScheduler instance.
     */
    static final class NewThreadCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return NewThreadHolder.DEFAULT;
        }
    }

    /**
     * Holds a newly instantiated TrampolineScheduler.
     */
    final static class TrampolineHolder {
        static final Scheduler DEFAULT = TrampolineScheduler.instance();
    }

    /**
     * Provides the lazily initialized TrampolineScheduler instance.
     */
    static final class TrampolineCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return TrampolineHolder.DEFAULT;
        }
    }

    /**
     * Returns the shared trampoline {@link Scheduler}, passed through the plugin hook.
     */
    @NonNull
    public static Scheduler getTrampoline() {
        return TRAMPOLINE;
    }

    /**
     * Returns the shared new-thread {@link Scheduler}, passed through the plugin hook.
     */
    @NonNull
    public static Scheduler getNewThread() {
        return RxJavaPlugins.onNewThreadScheduler(NEW_THREAD);
    }

    /**
     * Returns the shared {@link Scheduler} for IO-bound work.
     */
    @NonNull
    public static Scheduler getIo() {
        // No hook is consulted here, unlike the trampoline and new-thread getters.
        return IO;
    }
}
