package upload;

import android.util.Pair;

import com.github.kevinsawicki.http.HttpRequest;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Two steps: request an upload signature from the request URI, then post the file as a multipart
 * form to the signed host.
 */
public class HttpUploader implements Uploader {

	public Map<String, HttpRequest> requests = new ConcurrentHashMap<>();
	public UploadConfig config;
	public UploadListener listener;

	@Override
	public void init(UploadConfig config, UploadListener callback) {
		this.config = config;
		this.listener = callback;
	}

	@Override
	public void upload(UploadRequest request) {
		UploadFile file = request.getFile();
		String uuid = file.getUuid();
		// Called before any network work, so each upload gets one start event.
		listener.onStart(uuid);
		HttpRequest req = HttpRequest.w(request.getUri().toString())
				.o(config.getConnectTimeout())
				.S(config.getReadTimeout());
		for (Pair pair : (List<Pair>) request.getHeaders()) {
			req.A((String) pair.first, (String) pair.second);
		}
		requests.put(uuid, req);
		UploadSignature signature = null;
		if (req.F()) {
			String body = req.g();
			signature = UploadSignature.parse(body);
		}
		// A non-OK signing response and an unparsable body both end up here.
		if (signature == null) {
			listener.onFailure(uuid, -1, "Sign failed!");
			requests.remove(uuid);
			return;
		}
		requests.remove(uuid);
		file = request.getFile();
		req = HttpRequest.Q(signature.host)
				.o(config.getConnectTimeout())
				.S(config.getReadTimeout());

		req.K("OSSAccessKeyId", signature.accessId);
		req.K("policy", signature.policy);
		req.K("Signature", signature.signature);
		req.K("callback", signature.callback);
		req.K("key", signature.key);
		req.K("x:uuid", file.getUuid());
		req.K("x:biz", file.biz);
		req.J("x:type", file.type);
		req.K("x:original-filename", file.fileName);
		req.K("x:encryption-key", file.encryptionKey);
		if (file instanceof UploadFile.ImageFile) {
			req.J("x:image-width", ((UploadFile.ImageFile) file).width);
			req.J("x:image-height", ((UploadFile.ImageFile) file).height);
		}
		try {
			// If the file is missing, the form is still sent without the file part.
			FileInputStream fis = new FileInputStream(file.file);
			int length = (int) file.file.length();
			InputStream is = new ProgressInputStream(uuid, fis, length);
			req.I("file", is);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		// Each F() call checks the status of the same request.
		if (req.F()) {
			System.out.println("Status was updated");
		}
		requests.put(uuid, req);
		// A body that does not parse as a result is read as an error object with code and message.
		if (req.F()) {
			String body = req.g();
			UploadResult result = UploadResult.parse(body);
			if (result == null) {
				UploadError error = new UploadError(body);
				listener.onFailure(uuid, error.code, error.message);
			} else {
				listener.onSuccess(uuid, result);
			}
		} else {
			listener.onFailure(uuid, -1, "Upload failed!");
		}
		requests.remove(uuid);
	}

	/**
	 * Reports cumulative bytes through the listener as the HTTP layer reads, using a 20 KiB
	 * buffer.
	 */
	public class ProgressInputStream extends BufferedInputStream {

		public String key;
		public int totalSize;
		public int readBytes = 0;

		public ProgressInputStream(String key, InputStream in, int totalSize) {
			super(in, 20 * 1024);
			this.key = key;
			this.totalSize = totalSize;
		}

		@Override
		public synchronized int read(byte[] buffer, int offset, int count) throws IOException {
			count = super.read(buffer, offset,  count);
			// End-of-stream (-1) and zero-byte reads send no progress event.
			if (count > 0) {
				readBytes += count;
				listener.onProgress(key, readBytes, totalSize);
			}
			return count;
		}
	}
}
