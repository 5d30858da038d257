/*
 * Gives each store id a handle taken from its position in a static id list. Every encode and
 * decode call passes that handle back, and the handle picks that store's map. Opening an id twice
 * yields the same handle and the same map, so values written through one MMKV object are seen
 * through another. Values are kept boxed exactly as written, and a missing key yields the caller's
 * default. The resetter empties both tables between tests, so handles start again at 1.
 */
package com.dorrerix.konwrhythm.testing;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Host stand-in for MMKV's native store under Robolectric: MMKV's own Java code runs, and its JNI
 * calls (absent on the host JVM) go to one in-memory map per store id, so a store opened again
 * by id sees what was written before. Registered for every test in robolectric.properties.
 */
@Implements(MMKV.class)
public class ShadowMMKV {
    /**
     * A store's handle is its position in this list plus one. Ids are only ever appended, so a
     * handle keeps pointing at the same store until reset.
     */
    private static final List<String> ids = new ArrayList<>();
    /**
     * Maps each id to its key-value map, which every MMKV object opened with that id shares.
     */
    private static final Map<String, Map<String, Object>> stores = new HashMap<>();

    @RealObject private MMKV realMMKV;

    @Implementation
    protected static String initialize(Context context) {
        // The real initialize does not run: only MMKV's rootDir is set, to <filesDir>/mmkv, and
        // returned.
        String root = context.getFilesDir().getAbsolutePath() + "/mmkv";
        ReflectionHelpers.setStaticField(MMKV.class, "rootDir", root);
        return root;
    }

    /**
     * Creates an empty map the first time an id is seen. The handle is index + 1, so it is never
     * 0: the first id opened gets 1, a second id gets 2, and opening the first id again gives 1
     * again.
     */
    private static long open(String id) {
        if (!ids.contains(id)) {
            ids.add(id);
            stores.put(id, new HashMap<>());
        }
        return ids.indexOf(id) + 1;
    }

    /**
     * Mode, encryption key and root path are ignored, so stores differ only by id; the default
     * store below is just the id "mmkv.default" in the same tables.
     */
    @Implementation
    protected static long getMMKVWithID(String id, int mode, String cryptKey, String rootPath) {
        return open(id);
    }

    @Implementation
    protected static long getDefaultMMKV(int mode, String cryptKey) {
        return open("mmkv.default");
    }

    @Implementation
    protected static boolean checkProcessMode(long handle) {
        // Every handle passes the process-mode check.
        return true;
    }

    private static Map<String, Object> store(long handle) {
        // Turns a handle back into its map; for example, handle 2 reads ids[1]. A handle that
        // open() never returned throws IndexOutOfBoundsException.
        return stores.get(ids.get((int) handle - 1));
    }

    /**
     * Writes always report success.
     */
    private static boolean put(long handle, String key, Object value) {
        store(handle).put(key, value);
        return true;
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(long handle, String key, T defaultValue) {
        Object value = store(handle).get(key);
        // A missing key gives the default; otherwise the stored boxed value is returned as it was
        // put.
        return value == null ? defaultValue : (T) value;
    }

    @Implementation protected boolean encodeBool(long h, String k, boolean v) { return put(h, k, v); }
    @Implementation protected boolean decodeBool(long h, String k, boolean d) { return get(h, k, d); }
    @Implementation protected boolean encodeInt(long h, String k, int v) { return put(h, k, v); }
    @Implementation protected int decodeInt(long h, String k, int d) { return get(h, k, d); }
    @Implementation protected boolean encodeLong(long h, String k, long v) { return put(h, k, v); }
    @Implementation protected long decodeLong(long h, String k, long d) { return get(h, k, d); }
    @Implementation protected boolean encodeFloat(long h, String k, float v) { return put(h, k, v); }
    @Implementation protected float decodeFloat(long h, String k, float d) { return get(h, k, d); }
    @Implementation protected boolean encodeDouble(long h, String k, double v) { return put(h, k, v); }
    @Implementation protected double decodeDouble(long h, String k, double d) { return get(h, k, d); }

    @Implementation
    protected boolean encodeString(long h, String k, String v) {
        // A null string deletes the key instead of storing null. After that, decodeString returns
        // its default and containsKey reports false.
        if (v == null) {
            store(h).remove(k);
            return true;
        }
        return put(h, k, v);
    }

    @Implementation protected String decodeString(long h, String k, String d) { return get(h, k, d); }
    @Implementation protected boolean containsKey(long h, String k) { return store(h).containsKey(k); }
    @Implementation protected void removeValueForKey(long h, String k) { store(h).remove(k); }
    /**
     * Nothing to flush: the maps are the only copy of the data.
     */
    @Implementation protected void sync(boolean blocking) { }

    @Implementation
    protected void removeValuesForKeys(String[] keys) {
        // This call gets no handle argument, so the handle is read from the real MMKV object's
        // nativeHandle field.
        long handle = ReflectionHelpers.getField(realMMKV, "nativeHandle");
        for (String key : keys) {
            store(handle).remove(key);
        }
    }

    /**
     * Robolectric runs this between tests. It unsets rootDir and empties both tables, so a test
     * sees no values from earlier tests and handles restart at 1.
     */
    @Resetter
    public static void reset() {
        ReflectionHelpers.setStaticField(MMKV.class, "rootDir", null);
        ids.clear();
        stores.clear();
    }
}
