/*
 * Callback interface with one no-argument method, goodsItemHanderOK, for implementers to be
 * notified.
 */
package com.braviro.study.network.apiInterface;

public interface goodsItemHanderCallBack {
    public void goodsItemHanderOK();
}
