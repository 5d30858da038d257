/*
 * Contract for an HTTP upload backend: call init with timeouts and a listener, then call upload
 * for each request.
 */
package upload;

public interface Uploader {
	public void init(UploadConfig config, UploadListener callback);
	public void upload(UploadRequest request);
}
