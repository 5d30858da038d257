// Stand-in for vivo push's action callback (com.vivo.push, not on any registry): state 0 is success.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
