/*
 * Stand-in for Luban (top.zibin.luban), which no served registry has. Only the members the app
 * calls.
 */
package top.zibin.luban;

/** Says whether a path is to be compressed at all. */
public interface CompressionPredicate {
    boolean apply(String path);
}
