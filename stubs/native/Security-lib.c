/*
 * Stands in for the app's native library Security-lib (System.loadLibrary("Security-lib") in
 * com.dorrerix.securitysdklibrary.SecuritySDK and com.dorrerix.security.SecurityUtil), which is
 * absent. It loads and implements none of their native methods, so every call into it (signing,
 * string and file encryption) fails with UnsatisfiedLinkError; smart-score decryption, whose
 * callers catch exceptions, is refused with a SecurityException. It decrypts nothing.
 * JNI is written without jni.h: JNIEnv* points to the function table, where FindClass is entry 6
 * and ThrowNew entry 14 (the JNI specification's order).
 */
typedef void *(*FindClass)(void ***env, const char *name);
typedef int (*ThrowNew)(void ***env, void *type, const char *message);

void *Java_com_dorrerix_security_SecurityUtil_decryptSmartScore(void ***env, void *self, void *array) {
    void *type = ((FindClass) (*env)[6])(env, "java/lang/SecurityException");
    ((ThrowNew) (*env)[14])(env, type, "Security-lib is absent: smart-score decryption refused");
    return 0;
}
