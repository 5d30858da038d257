/*
 * Returns the OkHttp-based uploader when the given class is named okhttp3.OkHttpClient, and the
 * HttpRequest-based uploader for any other class.
 */
package upload;

import android.text.TextUtils;

public abstract class UploaderFactory {

    public static Uploader create(Class clazz) {
        if (TextUtils.equals(clazz.getName(), "okhttp3.OkHttpClient")) {
            return new OkHttpUploader();
        }

        return new HttpUploader();
    }
}
