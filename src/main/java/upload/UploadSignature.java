/*
 * Parses the signing response, whose "data" member holds the upload host, access id, policy,
 * signature, callback, object key, directory and expiry. parse returns null for text that is not
 * JSON or has no "data" object, and the uploaders report that as "Sign failed!".
 */
package upload;

import org.json.JSONException;
import org.json.JSONObject;

public final class UploadSignature {
	public final String accessId;
	public final String callback;
	public final String dir;
	public final long expire;
	public final String host;
	public final String key;
	public final String policy;
	public final String signature;

	public UploadSignature(String json) throws JSONException {
		super();
		JSONObject object = new JSONObject(json).optJSONObject("data");
        this.accessId = object.optString("accessId");
        this.policy = object.optString("policy");
        this.signature = object.optString("signature");
        this.callback = object.optString("callback");
        this.expire = object.optLong("expire");
        this.dir = object.optString("dir");
        this.host = object.optString("host");
        this.key = object.optString("key");
	}

	public static UploadSignature parse(String json) {
		try {
			return new UploadSignature(json);
		} catch (Exception ex) {}
		return null;
	}
}
