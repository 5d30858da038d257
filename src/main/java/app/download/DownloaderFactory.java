/*
 * Maps a library class to its engine by the class's fully qualified name.
 */
package app.download;

import android.text.TextUtils;

/**
 * 下载引擎工厂
 *
 */
public abstract class DownloaderFactory {

    public static DownloadEngine create(Class<?> clazz) {
        // PRDownloader.class gives "com.downloader.PRDownloader", which matches the second branch.
        String name = clazz.getName();
        if (TextUtils.equals(name, "android.app.DownloadManager")) {
            return new SystemDownloader();
        } else if (TextUtils.equals(name, "com.downloader.PRDownloader")) {
            return new PRDownloaderEngine();
        } else if (TextUtils.equals(name, "com.liulishuo.okdownload.OkDownload")) {
            return new OkDownloadEngine();
        }
        // Any other class name throws here, and the exception surfaces from Downloader.init.
        throw new RuntimeException("Unknown clazz '" + name + "'!");
    }


}
