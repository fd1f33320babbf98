/*
 * Lets code mark traced sections by name, with up to three extra arguments, while no tracing
 * happens and no state is kept.
 */
package app.pool;

/**
 * Tracing hooks; every call is a no-op.
 */
public final class TraceHelper {
    public static void beginSection(String section) {
    }

    public static void beginSectionWith(String section, Object object) {
    }

    public static void beginSectionWithArgs(String section, Object object, Object arg1, Object arg2) {
    }

    public static void endSection() {
    }
}
