/*
 * A view that supplies its Context and can show a toast message.
 */
package com.braviro.study.network;

import android.content.Context;

public interface LoadDataView {
    Context getContext();

    void showToast(String message);
}
