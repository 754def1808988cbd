package app.dynamite;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Mode is fixed by the constructor used: the ThreadGroup one gives 0, the no-argument one gives 1.
 */
public final class WatchdogThread extends Thread {
    public final int mode;

    public WatchdogThread(ThreadGroup threadGroup) {
        super(threadGroup, "GmsDynamite");
        this.mode = 0;
    }

    // Mode 1 runs the Okio timeout watchdog loop; otherwise the thread idles at low priority until interrupted.
    @Override
    public final void run() {
        switch (mode) {
            case 1:
                while (true) {
                    try {
                        // Taking the shared lock orders this loop with other users of the timeout
                        // queue.
                        ReentrantLock reentrantLock = okio.d_2.h;
                        reentrantLock.lock();
                        okio.d_2 timeout;
                        try {
                            timeout = androidx.camera.core.d_2.d();
                            // Getting the sentinel means the queue is idle, so the field is
                            // cleared and the thread ends.
                            if (timeout == okio.d_2.l) {
                                okio.d_2.l = null;
                                return;
                            }
                        } finally {
                            reentrantLock.unlock();
                        }
                        if (timeout != null) {
                            // Called after unlocking so the timeout action does not run under the
                            // shared lock.
                            timeout.k();
                        }
                    } catch (InterruptedException e) {
                    }
                }
            default:
                // 19 is the lowest Linux priority, so this idle thread never competes for CPU.
                android.os.Process.setThreadPriority(19);
                synchronized (this) {
                    try {
                        while (true) {
                            wait();
                        }
                    } catch (InterruptedException e) {
                    }
                }
        }
    }

    public WatchdogThread() {
        super("Okio Watchdog");
        this.mode = 1;
        // Daemon, so the watchdog never keeps the process alive.
        setDaemon(true);
    }
}
