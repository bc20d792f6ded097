/*
 * Keeps a remote video controller and a lifecycle callback under one lock, and forwards the
 * callback once both are present, whichever arrives first: a stores the callback and hands it,
 * wrapped in ao, to y0 if a controller exists, while b attaches the controller and replays any
 * stored callback.
 */
package com.google.android.gms.ads;

import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import d4.ao;
import d4.cn;

import javax.annotation.concurrent.GuardedBy;

public final class VideoController {
    public final Object a = new Object();
    @GuardedBy("lock")
    public cn b;
    @GuardedBy("lock")
    public VideoLifecycleCallbacks c;

    public abstract static class VideoLifecycleCallbacks {
        public void a() {
        }

        public void b() {
        }

        public void c() {
        }
    }

    public void a(@RecentlyNonNull VideoLifecycleCallbacks callbacks) {
        synchronized (this.a) {
            this.c = callbacks;
            if (this.b != null) {
                try {
                    this.b.y0(new ao(callbacks));
                } catch (RemoteException e) {
                    // The failure is logged rather than rethrown, and the callback stays stored in
                    // c, so a later call to b tries again.
                    g.a_2.h("Unable to call setVideoLifecycleCallbacks on video controller.", e);
                }
            }
        }
    }

    public final void b(cn controller) {
        synchronized (this.a) {
            this.b = controller;
            // Re-applies callbacks that were set before the controller was attached
            if (this.c != null) {
                // The nested call re-enters the monitor this thread already holds, which Java
                // allows, so it does not block.
                a(this.c);
            }
        }
    }
}
