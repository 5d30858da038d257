package app.download;

/*
* 取消下载事件
* */
public final class CancelAction implements com.downloader.OnCancelListener {

    /*
    * 下载引擎
    * */
    public final PRDownloaderEngine engine;

    /*
    * 下载请求标识
    * */
    public final String key;

    public CancelAction(PRDownloaderEngine engine, String key) {
        this.engine = engine;
        this.key = key;
    }

    @Override
    public void onCancel() {
        // A cancelled key is freed, so the same URI can be enqueued again.
        engine.activeKeys.remove(key);
    }
}
