/*
 * Part of the Tencent IM SDK stand-in (com.tencent.imsdk.v2): runs the SDK's callbacks on the
 * main thread, as the real SDK does; at once when already there.
 */
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

final class Main {
    private static Handler handler;

    private Main() {
    }

    static void run(Runnable runnable) {
        Looper main = Looper.getMainLooper();
        if (Looper.myLooper() == main) {
            runnable.run();
            return;
        }
        synchronized (Main.class) {
            if (handler == null || handler.getLooper() != main) {
                handler = new Handler(main);
            }
        }
        handler.post(runnable);
    }
}
