/*
 * Uploads one file per enqueue() in two blocking HTTP steps on the calling thread. A GET to the
 * request's URI fetches an UploadSignature, then a multipart POST sends the signature fields, file
 * metadata and file to signature.host. The listener hears onStarted, then onProgress while the
 * file streams, then onSuccess, onError or onCancelled. init() must run before enqueue().
 */
package com.dorrerix.sdk.uploader;

import android.util.Pair;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;
import upload.UploadError;
import upload.UploadSignature;

/**
 * OkHttp implementor: asks the request's URI for a one-time OSS signature, then posts the file as a
 * multipart form to the signed host. The running call of each UUID is kept so it can be cancelled.
 */
final class _OkHttpUploader implements _IUploader {
    /**
     * An entry lives only while execute() runs its call; the concurrent map lets cancel() remove
     * it from another thread.
     */
    private final Map<String, Call> mCalls = new ConcurrentHashMap<>();
    private OkHttpClient mClient;
    private UploadListener mListener;

    @Override
    public void init(UploadConfig config, UploadListener listener) {
        mListener = listener;
        mClient = new OkHttpClient.Builder()
                .connectTimeout(config.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(config.getReadTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(config.getReadTimeout(), TimeUnit.MILLISECONDS)
                .build();
    }

    @Override
    public void enqueue(Request request) {
        UploadFile file = request.getUploadFile();
        String uuid = file.getUUID();
        // Reported before any network work, so it comes even when signing fails at once.
        mListener.onStarted(uuid);
        Headers.Builder headers = new Headers.Builder();
        // These headers go only on the signing request; the upload to the signed host carries
        // none.
        for (Pair<String, String> pair : request.getRequestHeaders()) {
            headers.add(pair.first, pair.second);
        }
        // appendQueryParameter keeps any existing query and encodes the values, so a URI with ?a=1
        // becomes ?a=1&privacy=<privacy>&uuid=<uuid>.
        String signUrl = request.getUri().buildUpon()
                .appendQueryParameter("privacy", String.valueOf(request.getPrivacy()))
                .appendQueryParameter("uuid", uuid).build().toString();
        UploadSignature signature;
        try {
            String body = execute(uuid, new okhttp3.Request.Builder().url(signUrl).headers(headers.build()).build());
            // A non-2xx reply gives a null body and so a null signature, reported as "Sign
            // failed!"; exceptions, including a cancel, go to finish().
            signature = body == null ? null : UploadSignature.parse(body);
        } catch (Exception e) {
            finish(uuid, e);
            return;
        }
        if (signature == null) {
            mListener.onError(uuid, -1, "Sign failed!");
            return;
        }
        // These are the field names of an OSS form POST; the x:-prefixed fields are custom
        // variables that OSS passes on to the callback.
        MultipartBody.Builder form = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("OSSAccessKeyId", signature.accessId)
                .addFormDataPart("policy", signature.policy)
                .addFormDataPart("Signature", signature.signature)
                .addFormDataPart("callback", signature.callback)
                .addFormDataPart("key", signature.key)
                .addFormDataPart("x:uuid", uuid)
                .addFormDataPart("x:biz", file.mBizName)
                .addFormDataPart("x:type", String.valueOf(file.mMediaType))
                .addFormDataPart("x:original-filename", file.mFileName)
                .addFormDataPart("x:encryption-key", file.mEncryptionKey);
        if (file instanceof UploadFile.Image) {
            UploadFile.Image image = (UploadFile.Image) file;
            // A zero in either dimension counts as unknown, so both are left out.
            if (image.mWidth != 0 && image.mHeight != 0) {
                form.addFormDataPart("x:image-width", String.valueOf(image.mWidth))
                        .addFormDataPart("x:image-height", String.valueOf(image.mHeight));
            }
        }
        // The file part goes last, since OSS ignores form fields that come after the file.
        form.addFormDataPart("file", file.mSourceFile.getName(),
                new ProgressBody(uuid, file, MediaType.parse(file.mMimeType)));
        try {
            String body = execute(uuid, new okhttp3.Request.Builder().url(signature.host).post(form.build()).build());
            // No body (non-2xx) is a plain failure; a body that UploadResult.parse rejects is read
            // as an UploadError for its code and message.
            UploadResult result = body == null ? null : UploadResult.parse(body);
            if (body == null) {
                mListener.onError(uuid, -1, "Upload failed!");
            } else if (result == null) {
                UploadError error = new UploadError(body);
                mListener.onError(uuid, error.code, error.message);
            } else {
                mListener.onSuccess(uuid, result);
            }
        } catch (Exception e) {
            finish(uuid, e);
        }
    }

    /** Runs the call under the UUID; the body of a successful reply, or null. */
    private String execute(String uuid, okhttp3.Request request) throws IOException {
        // Registered before it runs so cancel() can reach it mid-request; the finally block
        // removes it on success, failure or cancel.
        Call call = mClient.newCall(request);
        mCalls.put(uuid, call);
        try (Response response = call.execute()) {
            return response.isSuccessful() ? response.body().string() : null;
        } finally {
            mCalls.remove(uuid);
        }
    }

    private void finish(String uuid, Exception e) {
        // OkHttp reports a cancelled call as an IOException with the message "Canceled"; that is
        // what tells a cancel() apart from other failures.
        if (e instanceof IOException && "Canceled".equals(e.getMessage())) {
            mListener.onCancelled(uuid);
        } else {
            mListener.onError(uuid, -1, e.getMessage());
        }
    }

    @Override
    public void cancel(String uuid) {
        // Removing first means a second cancel of the same UUID finds nothing and does nothing.
        Call call = mCalls.remove(uuid);
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void cancelAll() {
        for (String uuid : mCalls.keySet()) {
            cancel(uuid);
        }
    }

    @Override
    public void release() {
        mCalls.clear();
        mClient = null;
    }

    /** Streams the file in 20 KiB chunks, reporting progress after each. */
    private final class ProgressBody extends RequestBody {
        private final String mUuid;
        private final UploadFile mFile;
        private final MediaType mType;

        ProgressBody(String uuid, UploadFile file, MediaType type) {
            mUuid = uuid;
            mFile = file;
            mType = type;
        }

        @Override
        public MediaType contentType() {
            return mType;
        }

        @Override
        public long contentLength() {
            return mFile.mSourceFile.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = contentLength();
            long done = 0;
            try (Source source = Okio.source(mFile.mSourceFile)) {
                long read;
                // Each read fills the sink's buffer and is flushed before progress is reported, so
                // the count follows bytes handed to the connection; a 50 KiB file read in full
                // chunks reports 20, 40, then 50 KiB.
                while ((read = source.read(sink.getBuffer(), 20 * 1024)) != -1) {
                    done += read;
                    sink.flush();
                    mListener.onProgress(mUuid, (int) done, (int) total);
                }
            }
        }
    }
}
