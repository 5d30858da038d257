/*
 * Uploader built on the HttpRequest library that runs one upload in two synchronous steps on the
 * calling thread. First it sends a GET to the request URI with the request's headers and parses an
 * UploadSignature from the response. Then it POSTs a multipart form to the signature's host, with
 * the signed fields, the file metadata and the file contents. While each step runs, its request
 * sits in the requests map under the file uuid. Results go to the listener given to init, so init
 * must be called before upload.
 */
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

public class HttpUploader implements Uploader {

	/**
	 * Requests in flight, keyed by file uuid; each entry is removed when its step finishes.
	 */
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
		listener.onStart(uuid);
		HttpRequest req = HttpRequest.get(request.getUri().toString())
				.connectTimeout(config.getConnectTimeout())
				.readTimeout(config.getReadTimeout());
		for (Pair pair : (List<Pair>) request.getHeaders()) {
			req.header((String) pair.first, (String) pair.second);
		}
		requests.put(uuid, req);
		UploadSignature signature = null;
		// ok() is true only for HTTP 200. Any other status, or a body that does not parse, leaves
		// signature null.
		if (req.ok()) {
			String body = req.body();
			signature = UploadSignature.parse(body);
		}
		if (signature == null) {
			listener.onFailure(uuid, -1, "Sign failed!");
			requests.remove(uuid);
			return;
		}
		requests.remove(uuid);
		file = request.getFile();
		req = HttpRequest.post(signature.host)
				.connectTimeout(config.getConnectTimeout())
				.readTimeout(config.getReadTimeout());

		req.part("OSSAccessKeyId", signature.accessId);
		req.part("policy", signature.policy);
		req.part("Signature", signature.signature);
		req.part("callback", signature.callback);
		req.part("key", signature.key);
		req.part("x:uuid", file.getUuid());
		req.part("x:biz", file.biz);
		req.part("x:type", file.type);
		req.part("x:original-filename", file.fileName);
		req.part("x:encryption-key", file.encryptionKey);
		if (file instanceof UploadFile.ImageFile) {
			req.part("x:image-width", ((UploadFile.ImageFile) file).width);
			req.part("x:image-height", ((UploadFile.ImageFile) file).height);
		}
		try {
			FileInputStream fis = new FileInputStream(file.file);
			int length = (int) file.file.length();
			// Wraps the file so progress can be reported as the library copies it into the request
			// body; the total is the file length in bytes.
			InputStream is = new ProgressInputStream(uuid, fis, length);
			req.part("file", is);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		// Each ok() call checks the status of the same request.
		if (req.ok()) {
			System.out.println("Status was updated");
		}
		requests.put(uuid, req);
		if (req.ok()) {
			String body = req.body();
			UploadResult result = UploadResult.parse(body);
			// A 200 response whose body does not parse as a result is read as an error object, and
			// the server's code and message are passed on.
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
	 * Buffered stream with a 20 KiB buffer that reports the running total of bytes read, under
	 * this upload's key.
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
			// End of stream (-1) and empty reads report nothing. Example: reads of 20480, 20480
			// and 5000 bytes from a 45960-byte file report 20480, 40960 and 45960.
			if (count > 0) {
				readBytes += count;
				listener.onProgress(key, readBytes, totalSize);
			}
			return count;
		}
	}
}
