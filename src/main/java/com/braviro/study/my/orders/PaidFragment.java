package com.braviro.study.my.orders;

/**
 * 待支付: the order list of status 1, in every other way the list of CompletedFragment (its layout,
 * binding, paging and order buttons).
 */
public class PaidFragment extends CompletedFragment {

    @Override
    protected int status() {
        // Only this value differs from CompletedFragment.
        return 1;
    }
}
