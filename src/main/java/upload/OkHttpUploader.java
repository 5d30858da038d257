/*
 * Uploader built on OkHttp that runs the two-step upload synchronously on the calling thread. A
 * GET to the request URI returns an UploadSignature; it carries the request's headers, plus its
 * priority, the uuid and an optional group as query parameters. A multipart POST to the
 * signature's host then sends the signed fields, the file metadata and the file, which
 * ProgressRequestBody streams. While each step runs, its Call sits in calls under the file uuid.
 * The client and listener that init sets up must exist before upload runs.
 */
package upload;

import android.util.Pair;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class OkHttpUploader implements Uploader {

	public Map<String, Call> calls = new ConcurrentHashMap<>();
	public UploadConfig config;
	public OkHttpClient client;
	public UploadListener listener;

	@Override
	public void init(UploadConfig config, UploadListener callback) {
		this.config = config;
		this.listener = callback;
		// The client is built only once, so timeouts passed to a later init do not reach it. The
		// write timeout reuses the read timeout value.
		if (client == null) {
			client = new OkHttpClient.Builder()
					.connectTimeout(config.getConnectTimeout(), TimeUnit.MILLISECONDS)
					.readTimeout(config.getReadTimeout(), TimeUnit.MILLISECONDS)
					.writeTimeout(config.getReadTimeout(), TimeUnit.MILLISECONDS)
					.build();
		}
	}

	@Override
	public void upload(UploadRequest request) {
		UploadFile file = request.getFile();
		String uuid = file.getUuid();
		listener.onStart(uuid);
		Headers.Builder signHeadersBuilder = new Headers.Builder();
		for (Pair pair : (List<Pair>) request.getHeaders()) {
			signHeadersBuilder.add((String) pair.first, (String) pair.second);
		}
		StringBuilder uriBuilder = new StringBuilder(request.getUri().toString());
		uriBuilder.append("?");
		uriBuilder.append("privacy=");
		uriBuilder.append(request.getPriority());
		uriBuilder.append("&");
		uriBuilder.append("uuid=");
		uriBuilder.append(uuid);
		String group = request.getFile().getGroup();
		if (group != null) {
			uriBuilder.append("&");
			uriBuilder.append("group=");
			uriBuilder.append(group);
		}
		String signUri = uriBuilder.toString();
		Request req = new Request.Builder()
				.url(signUri)
				.headers(signHeadersBuilder.build())
				.build();
		Call call;
		UploadSignature signature = null;
		try {
			call = client.newCall(req);
			calls.put(uuid, call);
			Response response = call.execute();
			if (response.isSuccessful()) {
				String body = response.body().string();
				signature = UploadSignature.parse(body);
			}
		} catch (Exception ex) {
			listener.onFailure(uuid, -1, ex.getMessage());
		}
		calls.remove(uuid);
		if (signature == null) {
			listener.onFailure(uuid, -1, "Sign failed!");
			return;
		}
		file = request.getFile();
		// MediaType.parse returns null for a string it cannot parse, and the file part then has no
		// content type.
		MediaType fileType = MediaType.parse(file.mimeType);
		ProgressRequestBody body = new ProgressRequestBody(uuid, file.file, fileType);

		MultipartBody.Builder formBodyBuilder = new MultipartBody.Builder()
				.setType(MultipartBody.FORM)
				.addFormDataPart("OSSAccessKeyId", signature.accessId)
				.addFormDataPart("policy", signature.policy)
				.addFormDataPart("Signature", signature.signature)
				.addFormDataPart("callback", signature.callback)
				.addFormDataPart("key", signature.key)
				.addFormDataPart("x:uuid", file.getUuid())
				.addFormDataPart("x:biz", file.biz)
				.addFormDataPart("x:type", String.valueOf(file.type))
				.addFormDataPart("x:original-filename", file.fileName)
				.addFormDataPart("x:encryption-key", file.encryptionKey);

		if (file instanceof UploadFile.ImageFile) {
			int imageWidth = ((UploadFile.ImageFile) file).width;
			int imageHeight = ((UploadFile.ImageFile) file).height;
			// Dimensions are sent only when both are non-zero. The HttpRequest uploader always
			// sends them.
			if (imageWidth != 0 && imageHeight != 0) {
				formBodyBuilder.addFormDataPart("x:image-width", String.valueOf(imageWidth))
						.addFormDataPart("x:image-height", String.valueOf(imageHeight));
			}
		}

		MultipartBody multipartBody = formBodyBuilder
				.addFormDataPart("file", file.file.getName(), body)
				.build();
		req = new Request.Builder()
				.url(signature.host)
				.post(multipartBody)
				.build();
		try {
			call = client.newCall(req);
			calls.put(uuid, call);
			Response response = call.execute();
			// isSuccessful covers any 2xx status. A 2xx body that does not parse as a result is
			// read as an error object carrying the server's code and message.
			if (response.isSuccessful()) {
				String result = response.body().string();
				UploadResult uploaded = UploadResult.parse(result);
				if (uploaded == null) {
					UploadError error = new UploadError(result);
					listener.onFailure(uuid, error.code, error.message);
				} else {
					listener.onSuccess(uuid, uploaded);
				}
			} else {
				listener.onFailure(uuid, -1, "Upload failed!");
			}
		} catch (Exception ex) {
			listener.onFailure(uuid, -1, ex.getMessage());
		}
		calls.remove(uuid);
	}

	/**
	 * Request body that streams the file from disk in chunks of up to 20 KiB and reports the
	 * running byte count to the listener after each chunk. The content length is the file's length
	 * at the moment it is asked for.
	 */
	public class ProgressRequestBody extends RequestBody {

		public final String key;
		public final File file;
		public final MediaType contentType;

		public ProgressRequestBody(String key, File file, MediaType contentType) {
			this.key = key;
			this.file = file;
			this.contentType = contentType;
		}

		@Override
		public MediaType contentType() {
			return contentType;
		}

		@Override
		public long contentLength() {
			return file.length();
		}

		@Override
		public void writeTo(BufferedSink sink) throws IOException {
			Source source = null;
			try {
				long contentLength = contentLength();
				source = Okio.source(file);
				int readBytes = 0;
				long len;
				// Example: a 50000-byte file is read as 20480, 20480 and 9120 bytes, reporting
				// 20480, 40960 and 50000; read returns -1 at end of file.
				while ((len = source.read(sink.getBuffer(), 20 * 1024)) != -1) {
					readBytes += (int) len;
					// Flushing each chunk before reporting ties progress to bytes pushed toward
					// the connection, not to bytes left in the buffer.
					sink.flush();
					listener.onProgress(key, readBytes, (int) contentLength);
				}
			} catch (IOException ex) {
				// Rethrown so OkHttp fails the call; upload's catch then reports the exception
				// message.
				throw ex;
			} catch (Exception ignored) {

			} finally {
				if (source != null) {
					// Closes the file source whether or not copying finished.
					Util.closeQuietly(source);
				}
			}
		}
	}
}
