/*
 * Describes a file to upload: the source File, a media type code fixed by the subclass, a business
 * name, and a file name, MIME type, encryption key and UUID. Callers get one through a Builder
 * factory such as newImage, which picks the subclass and its extra metadata. Optional setters come
 * next, then build, which fills in any name, MIME type or key left unset. The UUID is random per
 * instance unless replaced, and Uploader.enqueue uses it to key the listener for that upload.
 */
package com.dorrerix.sdk.uploader;

import android.text.TextUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.UUID;

/**
 * Uploader 上传文件信息
 */
public abstract class UploadFile {
    /**
     * Codes stored in mMediaType; each subclass constructor passes exactly one, so the code always
     * matches the subclass.
     */
    private static final int MEDIA_TYPE_IMAGE = 0;
    private static final int MEDIA_TYPE_VOICE = 1;
    private static final int MEDIA_TYPE_VIDEO = 2;
    private static final int MEDIA_TYPE_PDF = 3;
    private static final int MEDIA_TYPE_OTHER = 4;

    // 源文件
    final File mSourceFile;
    // 媒体类型
    final int mMediaType;
    // 业务名称
    final String mBizName;
    // 文件名称
    String mFileName;
    // mime type
    String mMimeType;
    // 加密密钥
    String mEncryptionKey;
    /**
     * A fresh random UUID is drawn for every instance, so two uploads of the same file get
     * different ids unless one is overridden.
     */
    private String mUUID = UUID.randomUUID().toString();

    UploadFile(File sourceFile, int mediaType, String bizName) {
        mSourceFile = sourceFile;
        mMediaType = mediaType;
        mBizName = bizName;
    }

    public String getUUID() {
        return mUUID;
    }

    /**
     * Uploader.enqueue reads the id once, when it registers the listener, so a replacement must be
     * set before enqueueing.
     */
    public void setUUID(String mUUID) {
        this.mUUID = mUUID;
    }

    /**
     * 上传图片文件
     */
    public static class Image extends UploadFile {
        final int mWidth;
        final int mHeight;

        Image(File sourceFile, String bizName, int width, int height) {
            super(sourceFile, MEDIA_TYPE_IMAGE, bizName);
            mWidth = width;
            mHeight = height;
        }
    }

    /**
     * 上传语音文件
     */
    public static class Voice extends UploadFile {
        final int mDuration;

        Voice(File sourceFile, String bizName, int duration) {
            super(sourceFile, MEDIA_TYPE_VOICE, bizName);
            mDuration = duration;
        }
    }

    /**
     * 上传视频文件
     */
    public static class Video extends UploadFile {

        Video(File sourceFile, String bizName) {
            super(sourceFile, MEDIA_TYPE_VIDEO, bizName);
        }
    }

    /**
     * 上传PDF文件
     */
    public static class Pdf extends UploadFile {

        Pdf(File sourceFile, String bizName) {
            super(sourceFile, MEDIA_TYPE_PDF, bizName);
        }
    }

    /**
     * 上传其他类型文件
     */
    public static class Other extends UploadFile {

        Other(File sourceFile, String bizName) {
            super(sourceFile, MEDIA_TYPE_OTHER, bizName);
        }
    }

    /**
     * Builder for {@link UploadFile}.
     *
     * @see #newImage(File, String, int, int)
     * @see #newVoice(File, String, int)
     * @see #newVideo(File, String)
     * @see #newPdf(File, String)
     * @see #newOther(File, String)
     */
    public final static class Builder {

        private UploadFile mUploadFile;

        /**
         * Private, so the static new* methods are the only way to obtain a builder, each wrapping
         * the matching subclass.
         */
        private Builder(UploadFile uploadFile) {
            mUploadFile = uploadFile;
        }

        public static final Builder newImage(File sourceFile, String bizName, int width, int height) {
            return new Builder(new Image(sourceFile, bizName, width, height));
        }

        public static final Builder newVoice(File sourceFile, String bizName, int duration) {
            return new Builder(new Voice(sourceFile, bizName, duration));
        }

        public static final Builder newVideo(File sourceFile, String bizName) {
            return new Builder(new Video(sourceFile, bizName));
        }

        public static final Builder newPdf(File sourceFile, String bizName) {
            return new Builder(new Pdf(sourceFile, bizName));
        }

        public static final Builder newOther(File sourceFile, String bizName) {
            return new Builder(new Other(sourceFile, bizName));
        }

        public Builder setFileName(String fileName) {
            try {
                // Stores the name URL-encoded as UTF-8, so "my report.pdf" becomes
                // "my+report.pdf"; UTF-8 is always supported on Java, so the catch is not reached
                // in practice.
                mUploadFile.mFileName = URLEncoder.encode(fileName, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return this;
        }

        public Builder setMimeType(String mimeType) {
            mUploadFile.mMimeType = mimeType;
            return this;
        }

        public Builder setUUID(String uuid) {
            mUploadFile.setUUID(uuid);
            return this;
        }

        public Builder setEncryptionKey(String encryptKey) {
            mUploadFile.mEncryptionKey = encryptKey;
            return this;
        }

        public UploadFile build() {
            // 如果未设置，则取文件名称
            if (TextUtils.isEmpty(mUploadFile.mFileName)) {
                // The fallback name taken from the source file is stored as is, without the URL
                // encoding that setFileName applies.
                mUploadFile.mFileName = mUploadFile.mSourceFile.getName();
            }
            //如果未设置，则取mimeType
            if (TextUtils.isEmpty(mUploadFile.mMimeType)) {
                // The MIME type is looked up from the file path only when setMimeType was skipped
                // or given an empty string.
                mUploadFile.mMimeType = upload.MimeTypes.getMimeType(mUploadFile.mSourceFile.getPath());
            }

            // Only null is replaced here; an empty key passed to setEncryptionKey stays empty, and
            // the field is never null after build.
            if (mUploadFile.mEncryptionKey == null) {
                mUploadFile.mEncryptionKey = "";
            }
            // build may be called more than once and returns the same object each time.
            return mUploadFile;
        }
    }
}
