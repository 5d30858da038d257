/*
 * Static entry point for uploads. initUploader picks an Uploader according to which HTTP client
 * class is on the classpath, starts the TaskRunner, and gives the uploader the shared
 * CallbackDispatcher as its listener; it must run before upload. upload registers the caller's
 * listener under the file uuid, runs the upload on a pool thread and returns the uuid at once. The
 * uploader calls back on that worker thread. The dispatcher then looks up the listener by uuid and
 * re-posts the call to the main thread.
 */
package upload;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class UploadManager {
    /**
     * A single dispatcher serves every upload, and its listener map is static.
     */
    public static final CallbackDispatcher dispatcher = new CallbackDispatcher();
    public static final TaskRunner executor = new TaskRunner();
    /**
     * Replaced on each initUploader call. One instance is shared by all concurrent uploads, and
     * its per-upload state lives in concurrent maps keyed by uuid.
     */
    public static Uploader uploader;

    public static TaskRunner getExecutor() {
        return executor;
    }

    public static final void init(Context context) {
        UploadManager.initUploader(context, (new UploadConfig.ConfigProvider()).getConfig());
    }

    public static final void initUploader(Context context, UploadConfig config) {
        Class clientClass = null;

        Class okHttpClass;
        try {
            // OkHttp is preferred; the HttpRequest library is looked up only when OkHttp is
            // absent.
            okHttpClass = Class.forName("okhttp3.OkHttpClient");
        } catch (ClassNotFoundException e) {
            okHttpClass = null;
        }

        if (okHttpClass == null) {
            try {
                Class httpRequestClass = Class.forName("com.github.kevinsawicki.http.HttpRequest");
                clientClass = httpRequestClass;
            } catch (ClassNotFoundException e) {
                // no supported HTTP client on the classpath
            }
        } else {
            clientClass = okHttpClass;
        }

        uploader = UploaderFactory.create(clientClass);
        TaskRunner executor = UploadManager.executor;
        executor.init();
        // Uploader setup runs on the calling thread, so it has finished before any upload is
        // submitted.
        Runnable setupUploaderRunnable = () -> UploadManager.setupUploader(config);
        setupUploaderRunnable.run();
    }

    public static void runUpload(UploadRequest req) {
        uploader.upload(req);
    }

    public static void setupUploader(UploadConfig config) {
        uploader.init(config, dispatcher);
    }

    public static final String upload(UploadRequest req, UploadListener listener) {
        String uuid = req.getFile().getUuid();
        // Registered before the task is submitted, so the first onStart from the worker thread
        // finds the listener.
        CallbackDispatcher.register(dispatcher, uuid, listener);
        Runnable uploadRunner = () -> UploadManager.runUpload(req);
        executor.execute(uploadRunner);
        return uuid;
    }

    public static class CallbackDispatcher implements UploadListener {
        /**
         * Maps each file uuid to the caller's UploadListener.
         */
        public static final Map listeners = new ConcurrentHashMap();

        public CallbackDispatcher() {
        }

        public static void register(CallbackDispatcher dispatcher, String key, UploadListener listener) {
            dispatcher.addListener(key, listener);
        }

        public static void dispatchFailure(UploadListener listener, String key, int status, String message) {
            listener.onFailure(key, status, message);
        }

        public static void dispatchProgress(UploadListener listener, String key, int current, int total) {
            listener.onProgress(key, current, total);
        }

        public static void dispatchStart(UploadListener listener, String key) {
            listener.onStart(key);
        }

        public static void dispatchSuccess(UploadListener listener, String key, UploadResult result) {
            listener.onSuccess(key, result);
        }

        public final void addListener(String key, UploadListener listener) {
            listeners.put(key, listener);
        }

        @Override
        public void onFailure(String key, int status, String message) {
            // Removing the entry makes this a final callback. At most one failure or success
            // reaches the caller, and any later callback for the same key is dropped.
            UploadListener listener = (UploadListener) listeners.remove(key);
            if (listener != null) {
                // postToMain runs the call at once if this is already the main thread.
                UploadManager.getExecutor().postToMain(() -> dispatchFailure(listener, key, status, message));
            }
        }

        @Override
        public void onProgress(String key, int current, int total) {
            // Looked up with get rather than remove, so the listener stays registered for later
            // progress and the final callback.
            UploadListener listener = (UploadListener) listeners.get(key);
            if (listener != null) {
                UploadManager.getExecutor().postToMain(() -> dispatchProgress(listener, key, current, total));
            }
        }

        @Override
        public void onStart(String key) {
            UploadListener listener = (UploadListener) listeners.get(key);
            if (listener != null) {
                UploadManager.getExecutor().postToMain(() -> dispatchStart(listener, key));
            }
        }

        @Override
        public void onSuccess(String key, UploadResult result) {
            UploadListener listener = (UploadListener) listeners.remove(key);
            if (listener != null) {
                UploadManager.getExecutor().postToMain(() -> dispatchSuccess(listener, key, result));
            }
        }
    }
}
