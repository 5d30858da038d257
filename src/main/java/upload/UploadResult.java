/*
 * Parses an upload's success body, a JSON object whose "data" member holds the stored file's key,
 * uuid, URL, size, format, MIME type, media type, secret and encrypted flag. Missing fields take
 * the optX defaults: empty strings, 0 and false. parse returns null for text that is not JSON or
 * has no "data" object, and both uploaders then treat the body as an error response.
 */
package upload;

import org.json.JSONException;
import org.json.JSONObject;

public final class UploadResult {
    public final boolean encrypted;
    public final String format;
    public final String key;
    public final int mediaType;
    public final String mimeType;
    public final String secret;
    public final int size;
    public final String url;
    public final String uuid;

    public UploadResult(String json) throws JSONException {
        // optJSONObject returns null when "data" is absent or is not an object. The next line then
        // throws NullPointerException, which parse catches just as it catches a JSON error.
        JSONObject object = new JSONObject(json).optJSONObject("data");
        this.key = object.optString("key");
        this.uuid = object.optString("uuid");
        this.url = object.optString("url");
        this.encrypted = object.optBoolean("encrypted");
        this.size = object.optInt("size");
        this.format = object.optString("format");
        this.mimeType = object.optString("mimeType");
        this.mediaType = object.optInt("mediaType");
        this.secret = object.optString("secret");
    }

    public static UploadResult parse(String json) {
        try {
            return new UploadResult(json);
        } catch (Exception ignored) {
            return null;
        }
    }

    public String getUrl() {
        return this.url;
    }

    public String getUuid() {
        return this.uuid;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UploadResult{key='");
        sb.append(this.key);
        sb.append('\'');
        sb.append(", uuid='");
        sb.append(this.uuid);
        sb.append('\'');
        sb.append(", url='");
        sb.append(this.url);
        sb.append('\'');
        sb.append(", encrypted=");
        sb.append(this.encrypted);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", format='");
        sb.append(this.format);
        sb.append('\'');
        sb.append(", mimeType='");
        sb.append(this.mimeType);
        sb.append('\'');
        sb.append(", mediaType=");
        sb.append(this.mediaType);
        sb.append(", secret='");
        sb.append(this.secret);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
