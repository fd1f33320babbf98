/*
 * An empty marker interface carrying RxJava's Experimental annotation.
 */
package app.rx.schedulers;

import io.reactivex.annotations.Experimental;

@Experimental
public interface ExperimentalMarker {

}
