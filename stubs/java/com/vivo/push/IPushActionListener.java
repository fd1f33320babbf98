// Stand-in for the vivo push SDK (com.vivo.push, not served by any registry): the result of a push switch.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
