package com.dorrerix.sdk.uploader;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A Uploader which upload file through http.
 *
 */
public final class Uploader {
    /**
     * Executor which is used to run upload task in worker thread or UI thread.
     */
    private static final _CrossThreadExecutor EXECUTOR = new _CrossThreadExecutor();

    /**
     * Inner upload implementor.
     */
    private static _IUploader mUploader;


    /**
     * listener to combine all uploader operation result.
     */
    private static final UnionUploadListener UPLOAD_LISTENER = new UnionUploadListener();

    /**
     * 初始化
     */
    public static final void init(final Context context) {
        // Uses the default 30 s connect and 60 s read timeouts.
        init(context, new UploadConfig.Builder().build());
    }

    /**
     * 初始化
     */
    public static final void init(final Context context, final UploadConfig downloadConfig) {
        // 优先获取OkHttpClient实例，如果没找到，则获取HttpRequest实例
        Class<?> clz;
        // OkHttp is chosen when it is on the classpath. HttpRequest is tried next, and if neither
        // exists the factory receives null.
        try {
            clz = Class.forName("okhttp3.OkHttpClient");
        } catch (ClassNotFoundException e) {
            clz = null;
        }
        //如果OkHttpClient实例未找到，则使用HttpRequest实例
        if (clz == null) {
            try {
                clz = Class.forName("com.github.kevinsawicki.http.HttpRequest");
            } catch (ClassNotFoundException e) {
            }
        }
        // mUploader is assigned on the calling thread before any background task reads it. Calling
        // enqueue before init fails, because mUploader is still null.
        mUploader = _UploaderFactory.createInstance(clz);
        EXECUTOR.init();
        // The implementation is set up on the calling thread, so it has finished before any upload
        // is queued.
        mUploader.init(downloadConfig, UPLOAD_LISTENER);
    }

    /**
     * Enqueue an upload request, the uuid is taken from the upload file, upload result will be returned by listener callback.
     */
    public static final String enqueue(final Request request, UploadListener listener) {
        String uuid = request.getUploadFile().getUUID();
        // The listener is registered before the task is queued, so early callbacks find it. A
        // second enqueue with the same UUID replaces the earlier listener.
        UPLOAD_LISTENER.addListener(uuid, listener);
        EXECUTOR.runInBackground(() -> mUploader.enqueue(request));
        return uuid;
    }

    /**
     * Cancel an upload task.
     */
    public static final void cancel(final String uuid) {
        EXECUTOR.runInBackground(() -> mUploader.cancel(uuid));
    }

    /**
     * Cancel all tasks.
     */
    public static final void cancelAll() {
        EXECUTOR.runInBackground(() -> mUploader.cancelAll());
    }

    /**
     * Should called when app stop.
     */
    public static final void release() {
        //停止当前所有上传任务
        EXECUTOR.runInBackground(() -> {
            mUploader.cancelAll();
            mUploader.release();
        });
        //释放当前线程池
        EXECUTOR.release();
        //释放回调对列
        UPLOAD_LISTENER.clearListener();
    }

    /**
     * 监听所有事件并转到mListener事件
     */
    private static class UnionUploadListener implements UploadListener {

        /**
         * Static and concurrent: callbacks come from upload threads while enqueue runs on the
         * caller's thread.
         */
        private static final Map<String, UploadListener> mListenerMap = new ConcurrentHashMap<>();

        private void addListener(String uuid, UploadListener listener) {
            mListenerMap.put(uuid, listener);
        }

        private void removeListener(String uuid) {
            mListenerMap.remove(uuid);
        }

        private void clearListener() {
            mListenerMap.clear();
        }

        @Override
        public void onStarted(String uuid) {
            UploadListener listener = mListenerMap.get(uuid);
            if (listener == null) {
                return;
            }
            // The lookup happens on the worker thread and only the call itself moves to the UI
            // thread. Unknown UUIDs are silently ignored.
            EXECUTOR.runInUiThread(() -> listener.onStarted(uuid));
        }

        @Override
        public void onProgress(String uuid, int current, int total) {
            UploadListener listener = mListenerMap.get(uuid);
            if (listener == null) {
                return;
            }
            EXECUTOR.runInUiThread(() -> listener.onProgress(uuid, current, total));
        }

        @Override
        public void onSuccess(String uuid, UploadResult response) {
            // A final event removes the entry, so at most one of success, error or cancel reaches
            // the client for each registration.
            UploadListener listener = mListenerMap.remove(uuid);
            if (listener == null) {
                return;
            }
            EXECUTOR.runInUiThread(() -> listener.onSuccess(uuid, response));
        }

        @Override
        public void onError(String uuid, int code, String msg) {
            UploadListener listener = mListenerMap.remove(uuid);
            if (listener == null) {
                return;
            }
            EXECUTOR.runInUiThread(() -> listener.onError(uuid, code, msg));
        }

        @Override
        public void onCancelled(String uuid) {
            UploadListener listener = mListenerMap.remove(uuid);
            if (listener == null) {
                return;
            }
            EXECUTOR.runInUiThread(() -> listener.onCancelled(uuid));
        }
    }
}
