/*
 * Stand-in for DSBridge's CompletionHandler (wendu.dsbridge), which no served registry has: how an
 * asynchronous Java method hands its result back to the page's JavaScript callback.
 */
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);
}
