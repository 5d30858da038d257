/*
 * Runs work on a cached thread pool or on the main thread. init must be called first; otherwise
 * both run methods print a stack trace and drop the task.
 */
package app.download;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 任务的线程调度器
 *
 */
public class TaskExecutor {

    public Handler mainHandler;

    public ExecutorService executor;

    /**
     * 初始化主线程 Handler 和线程池
     */
    public final void init() {
        //主线程的 Handler
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        //缓存线程池
        if (executor == null) executor = Executors.newCachedThreadPool();
    }

    /**
     * 在线程池中执行代码
     */
    public final void runInBackground(final Runnable runnable) {
        if (executor == null) {
            new RuntimeException("Invoke 'init()' first!").printStackTrace();
        } else {
            // The lock is the class object, which all instances share.
            synchronized (TaskExecutor.class) {
                if (executor != null) executor.execute(runnable);
            }
        }
    }

    /**
     * 把代码运行在主线程
     */
    public final void runOnMain(final Runnable runnable) {
        // When already on the main thread, the task runs inline and synchronously instead of being
        // posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            if (mainHandler == null) {
                new RuntimeException("Invoke 'init()' first!").printStackTrace();
            } else {
                synchronized (TaskExecutor.class) {
                    if (mainHandler != null) mainHandler.post(runnable);
                }
            }
        }
    }
}
