/*
 * Reads the code and message from the nested error object of an upload response. A missing field
 * gives 0 or an empty message, and text that is not JSON gives -1 with a fixed message.
 */
package upload;

import org.json.JSONException;
import org.json.JSONObject;

public final class UploadError {
	public int code;
	public String message;

	public UploadError(String json) {
		// Error {"code":1, "message":"error message"}
		try {
			JSONObject object = new JSONObject(json).optJSONObject("error");
			this.code = object.optInt("code");
			this.message = object.optString("message");
		} catch (JSONException e) { 
			e.printStackTrace();
			this.code = -1;
			this.message = "Upload result parse Error!";
		}
	}
}
