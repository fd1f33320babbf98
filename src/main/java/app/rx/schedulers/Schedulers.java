package app.rx.schedulers;

import rx.Scheduler;

import io.reactivex.annotations.NonNull;

import java.util.concurrent.Callable;

import scheduling.ComputationScheduler;
import scheduling.IoScheduler;
import scheduling.NewThreadScheduler;
import scheduling.SingleScheduler;
import scheduling.TrampolineScheduler;
import plugins.RxPlugins;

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
        SINGLE = RxPlugins.initSingleScheduler(new SingleCallable());
        COMPUTATION = RxPlugins.initComputationScheduler(new ComputationCallable());
        TRAMPOLINE = RxPlugins.initTrampolineScheduler(new TrampolineCallable());
        // IO alone bypasses RxPlugins and takes IoScheduler's shared instance, so no init hook
        // applies to it.
        IO = IoScheduler.getInstance();

        NEW_THREAD = RxPlugins.initNewThreadScheduler(new NewThreadCallable());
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
        static final Scheduler DEFAULT = new TrampolineScheduler();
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
        // The hook is applied on every call, not once at class load.
        return RxPlugins.onTrampolineScheduler(TRAMPOLINE);
    }

    /**
     * Returns the shared new-thread {@link Scheduler}, passed through the plugin hook.
     */
    @NonNull
    public static Scheduler getNewThread() {
        return RxPlugins.onNewThreadScheduler(NEW_THREAD);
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
