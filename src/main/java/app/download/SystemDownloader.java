/*
 * Backend on Android's DownloadManager. enqueue hands each request to the manager, which saves it
 * to directory/key with the key as its description, and records the request in pending. The
 * manager gives no callbacks, so ProgressPoller queries all pending ids every 300 ms and turns
 * each row's status into listener calls. A finished or failed request leaves pending through
 * finishTask, which stops its polling.
 */
package app.download;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.Pair;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class SystemDownloader implements DownloadEngine {

    /*
    * 下载任务列表
    * */
    public Map<String, DownloadRequest> pending = new HashMap<>();

    /*
    * 文件存储目录配置
    * */
    public DownloadConfig config;

    /*
    * 下载任务轮询器
    * */
    public CountDownTimer pollTimer;

    /*
    * 下载进度监听器
    * */
    public DownloadListener listener;

    /*
    * 下载管理器
    * */
    public DownloadManager manager;

    @Override
    public void init(Context context, DownloadConfig config, DownloadListener listener) {
        if (this.config == null) {
            this.config = config;
            this.listener = listener;
            this.manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        final CountDownTimer pollTimer;
        // A repeated init cancels the existing poller and starts it again instead of creating
        // another one.
        if ((pollTimer = this.pollTimer) == null) {
            // With Long.MAX_VALUE as the total time, the countdown does not finish in practice, so
            // onTick keeps firing every 300 ms.
            this.pollTimer = new ProgressPoller(Long.MAX_VALUE, 300);
        } else {
            pollTimer.cancel();
        }
        this.pollTimer.start();
    }

    @Override
    public void enqueue(DownloadRequest request) {
        final String key = request.getKey();
        // A key still in pending is ignored until the poller finishes it.
        if (pending.containsKey(key)) return;
        //放到任务列表
        pending.put(key, request);

        // The key goes into the request's description. The poller reads it back from each row to
        // find the pending entry.
        final DownloadManager.Request managerRequest = new DownloadManager.Request(request.getUri());
        for (Pair<String, String> pair : request.getHeaders()) {
            managerRequest.addRequestHeader(pair.first, pair.second);
        }
        //设置KEY
        managerRequest.setDescription(key);

        final Uri uri = localUri(key);
        //设置本地保存地址
        managerRequest.setDestinationUri(uri);
        //设置任务ID
        request.setId(manager.enqueue(managerRequest));
    }

    public Uri localUri(String fileName) {
        //设置本地保存文件的uri
        return Uri.fromFile(new File(config.getDirectory(), fileName));
    }

    public class ProgressPoller extends CountDownTimer {

        public ProgressPoller(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (pending.isEmpty()) return;
            // Collects the manager id of each pending request for one filtered query.
            final long[] ids = new long[pending.size()];
            int index = 0;
            for (DownloadRequest i : pending.values()) {
                ids[index] = i.getId();
                index++;
            }
            //设置ID过滤
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(ids);

            Cursor cursor = null;
            try {
                cursor = manager.query(query);
                while (cursor.moveToNext()) {
                    //得到本次下载任务的 TAG
                    String key = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_DESCRIPTION));
                    //当前这个下载任务的状态
                    final int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    final DownloadRequest task = pending.get(key);
                    // Rows whose key has already left pending are skipped, so each request reports
                    // its end only once.
                    if (task == null) continue;
                    String localUri;
                    switch (status) {
                        // A paused download stays pending, since the manager resumes it itself.
                        case DownloadManager.STATUS_PAUSED:
                            break;
                        // A failed download has its manager record removed along with the
                        // pending entry.
                        case DownloadManager.STATUS_FAILED:
                            // The manager's reason code becomes the failure code, and the message
                            // is null.
                            int reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
                            finishTask(key, true);
                            listener.onFailure(key, reason, null);
                            break;
                        // Success reports the total bytes as both progress and max, then reports
                        // the manager's local URI as the file. The record stays in the manager
                        // because finishTask gets false.
                        case DownloadManager.STATUS_SUCCESSFUL:
                            final int progress = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                            listener.onProgress(key, progress, progress);
                            localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                            finishTask(key, false);
                            listener.onComplete(key, localUri);
                            break;
                        // PENDING reports start and then falls through into the RUNNING case.
                        case DownloadManager.STATUS_PENDING:
                            listener.onStart(key);
                            //继续上报进度
                        case DownloadManager.STATUS_RUNNING:
                            int currentSize = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                            int totalSize = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                            // Zero bytes so far counts as a start, so start may be reported on
                            // several ticks before data arrives.
                            if (currentSize == 0) {
                                listener.onStart(key);
                            } else {
                                //把当前下载的信息暴露出去，供外部监听
                                listener.onProgress(key, currentSize, totalSize);
                                // Completion is also taken from sizes: 500 of 500 bytes finishes
                                // the task at once. A total of -1, which the manager reports while
                                // the size is still unknown, never finishes here and waits for
                                // STATUS_SUCCESSFUL.
                                if (currentSize >= totalSize && totalSize > 0) {
                                    localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                                    finishTask(key, false);
                                    listener.onComplete(key, localUri);
                                }
                            }
                            break;
                    }
                }
            } catch (Exception e) {
                //查询失败时忽略本次轮询
            } finally {
                // Any query error skips this tick, and the cursor is closed either way.
                if (cursor != null) cursor.close();
            }
        }

        @Override
        public void onFinish() {
        }

        /**
         * Drops the key from pending. When remove is true, it also deletes the manager's record
         * using the stored id.
         */
        public final void finishTask(String key, boolean remove) {
            //保存一份 request，取出 ID
            final DownloadRequest request = pending.get(key);

            //需要时从下载管理器中删除该任务记录
            if (remove && request != null) {
                manager.remove(request.getId());
            }

            //把这个下载任务从list中清除掉
            pending.remove(key);
        }
    }
}
