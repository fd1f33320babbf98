/*
 * Stand-in for ImmersionBar 2.x (com.gyf.barlibrary), which no served registry has. Only the
 * members the app calls.
 */
package com.gyf.barlibrary;

/** A fragment that sets up the bars itself when it is shown (driven by ImmersionProxy). */
public interface ImmersionOwner {
    void onVisible();

    void onInvisible();

    void initImmersionBar();

    boolean immersionBarEnabled();
}
