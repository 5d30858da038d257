/*
 * Holds a cached thread pool for background work and a main-thread Handler for results, and init
 * creates both. execute hands a task to the pool. postToMain runs a task at once when called on
 * the main thread, and otherwise posts it to the main looper. If init has not run, execute and an
 * off-main postToMain print a stack trace and drop the task.
 */
package upload;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskRunner {
    public ExecutorService executor;
    public Handler handler;

    public TaskRunner() {
    }

    public final void init() {
        // Each field is created only when absent, so repeated init calls keep the same pool and
        // handler.
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }

        if (this.executor == null) {
            this.executor = Executors.newCachedThreadPool();
        }

    }

    public final void execute(Runnable runnable) {
        if (this.executor == null) {
            (new RuntimeException("Invoke 'init()' first!")).printStackTrace();
        } else {
            // The lock is the class object, so it is shared by every instance.
            synchronized (TaskRunner.class) {
                Executor executor = this.executor;
                if (executor != null) {
                    executor.execute(runnable);
                }
            }
        }
    }

    public final void postToMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else if (this.handler == null) {
            (new RuntimeException("Invoke 'init()' first!")).printStackTrace();
        } else {
            synchronized (TaskRunner.class) {
                Handler handler = this.handler;
                if (handler != null) {
                    handler.post(runnable);
                }

            }
        }
    }
}
