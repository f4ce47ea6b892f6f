package com.braviro.study.my.orders;

/**
 * 已退款: the order list of status 5, in every other way the list of CompletedFragment (its layout,
 * binding, paging and order buttons).
 */
public class CancelledFragment extends CompletedFragment {

    @Override
    protected int status() {
        // Only this value differs from CompletedFragment; everything else is inherited.
        return 5;
    }
}
