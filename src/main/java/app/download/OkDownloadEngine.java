/*
 * Backend on the OkDownload library. enqueue builds one DownloadTask per request key and keeps it
 * in tasks until the library reports the task's end, so a key is started only once while it runs.
 * init only stores the config and listener; the config's directory decides where files go.
 */
package app.download;

import android.content.Context;
import android.util.Pair;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;

import java.io.File;
import java.util.HashMap;

public final class OkDownloadEngine implements DownloadEngine {

    /*
    * 下载任务缓存
    * */
    public HashMap<String, DownloadTask> tasks = new HashMap<>();

    /*
    * 文件存储目录配置
    * */
    public DownloadConfig config;

    /*
    * 下载进度监听器
    * */
    public DownloadListener listener;


    /**
     * No library setup happens here. config must be set before the first enqueue reads its
     * directory.
     */
    @Override
    public void init(Context context, DownloadConfig config, DownloadListener listener) {
        this.config = config;
        this.listener = listener;
    }

    @Override
    public void enqueue(DownloadRequest request) {
        String key = request.getKey();

        // Tasks are removed from this map when they end, so the same URI is ignored only while
        // its download is still running.
        if (tasks.containsKey(key)) return;

        // Each download gets a folder named by its key, and the file inside that folder is also
        // named by the key: directory/key/key.
        File parentFile = new File(config.getDirectory(), key);

        // Progress callbacks come at least 300 ms apart. setPassIfAlreadyCompleted(false) makes an
        // already finished file download again instead of being skipped.
        DownloadTask.Builder builder = new DownloadTask.Builder(request.getUri().toString(), parentFile).setFilename(request.getKey()).setMinIntervalMillisCallbackProcess(300).setPassIfAlreadyCompleted(false);
        for (Pair<String, String> i : request.getHeaders()) {
            builder.addHeader(i.first, i.second);
        }
        DownloadTask task = builder.build();

        request.setId(task.getId());

        // The task is stored before it is enqueued, so a second call for the same key returns
        // early even before any callback arrives.
        tasks.put(key, task);

        //回调中不做处理
        task.enqueue(new DownloadListener1() {

            @Override
            public void taskStart(DownloadTask task, Listener1Assist.Listener1Model model) {

            }

            @Override
            public void retry(DownloadTask task, ResumeFailedCause cause) {

            }

            @Override
            public void connected(DownloadTask task, int blockCount, long currentOffset, long totalLength) {

            }

            @Override
            public void progress(DownloadTask task, long currentOffset, long totalLength) {

            }

            @Override
            public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, Listener1Assist.Listener1Model model) {
                tasks.remove(key);
            }
        });
    }
}
