/*
 * Parses the server's JSON reply to an upload into read-only fields taken from its "data" object:
 * storage key, UUID, URL, encryption flag, size, format, MIME type, media type code and secret.
 * parse is the only entry point, and it returns null when the reply cannot be read.
 */
package com.dorrerix.sdk.uploader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTTP upload result.
 */
public final class UploadResult {
    private final String key;
    private final String uuid;
    private final String url;
    private final boolean encrypted;
    private final int size;
    private final String format;
    private final String mimeType;
    private final int mediaType;
    private final String secret;

    private UploadResult(String jsonResult) throws JSONException {
        //先解析出data节点内容
        JSONObject jsonObject = new JSONObject(jsonResult);
        // optJSONObject yields null when "data" is missing or not an object; the next line then
        // throws NullPointerException, which parse turns into a null result.
        jsonObject = jsonObject.optJSONObject("data");

        // Absent fields do not fail: optString gives "", optBoolean false and optInt 0, so a reply
        // of {"data":{}} parses to an all-empty result.
        this.key = jsonObject.optString("key");
        this.uuid = jsonObject.optString("uuid");
        this.url = jsonObject.optString("url");
        this.encrypted = jsonObject.optBoolean("encrypted");
        this.size = jsonObject.optInt("size");
        this.format = jsonObject.optString("format");
        this.mimeType = jsonObject.optString("mimeType");
        this.mediaType = jsonObject.optInt("mediaType");
        this.secret = jsonObject.optString("secret");
    }

    /**
     * Catches every exception, including malformed JSON such as an empty string, and returns null,
     * so callers must check for null before using the result.
     */
    static UploadResult parse(String jsonResult) {
        UploadResult response = null;
        try {
            response = new UploadResult(jsonResult);
        } catch (Exception e) {
        }
        return response;
    }

    public String getKey() {
        return key;
    }

    public String getUuid() {
        return uuid;
    }

    public String getUrl() {
        return url;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public int getSize() {
        return size;
    }

    public String getFormat() {
        return format;
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getSecret() {
        return secret;
    }

    @Override
    public String toString() {
        return "UploadResult{" +
                "key='" + key + '\'' +
                ", uuid='" + uuid + '\'' +
                ", url='" + url + '\'' +
                ", encrypted=" + encrypted +
                ", size=" + size +
                ", format='" + format + '\'' +
                ", mimeType='" + mimeType + '\'' +
                ", mediaType=" + mediaType +
                ", secret='" + secret + '\'' +
                '}';
    }
}
