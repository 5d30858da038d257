package com.dorrerix.sdk.uploader;

import upload.TaskRunner;

/**
 * Thread pool for upload work plus the main-thread handler for callbacks.
 */
final class _CrossThreadExecutor extends TaskRunner {
    void runInBackground(Runnable runnable) {
        execute(runnable);
    }

    void runInUiThread(Runnable runnable) {
        postToMain(runnable);
    }

    void release() {
        synchronized (TaskRunner.class) {
            if (executor != null) {
                executor.shutdown();
                executor = null;
            }
            handler = null;
        }
    }
}
