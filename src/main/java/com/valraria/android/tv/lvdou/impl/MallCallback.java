package com.valraria.android.tv.lvdou.impl;

/**
 * Told when a purchase in the mall has finished, so the host can refresh the user's state.
 */
public interface MallCallback {

    void payEvent(int flag);
}
