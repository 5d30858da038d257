/*
 * Stands in for the app's native library Security-lib (System.loadLibrary("Security-lib") in
 * com.dorrerix.securitysdklibrary.SecuritySDK and com.dorrerix.security.SecurityUtil), which is
 * absent. It exports every native method that the two declare and refuses each call with a
 * SecurityException, which their callers catch as the Exception it is: it signs, encrypts and
 * decrypts nothing, and holds no key.
 * JNI is written without jni.h: JNIEnv* points to the function table, where FindClass is entry 6
 * and ThrowNew entry 14 (the JNI specification's order). The methods' own arguments are not read.
 */
typedef void *(*FindClass)(void ***env, const char *name);
typedef int (*ThrowNew)(void ***env, void *type, const char *message);

static void *refuse(void ***env, const char *message) {
    void *type = ((FindClass) (*env)[6])(env, "java/lang/SecurityException");
    ((ThrowNew) (*env)[14])(env, type, message);
    return 0;
}

#define REFUSED(name, what) \
    void *name(void ***env) { return refuse(env, "Security-lib is absent: " what " refused"); }

REFUSED(Java_com_dorrerix_security_SecurityUtil_signNative, "signing")
REFUSED(Java_com_dorrerix_security_SecurityUtil_decryptStringNative, "string decryption")
REFUSED(Java_com_dorrerix_security_SecurityUtil_encryptString, "string encryption")
REFUSED(Java_com_dorrerix_security_SecurityUtil_initNative, "init")
REFUSED(Java_com_dorrerix_security_SecurityUtil_decryptByteArray, "byte decryption")
REFUSED(Java_com_dorrerix_security_SecurityUtil_encryptByteArray, "byte encryption")
REFUSED(Java_com_dorrerix_security_SecurityUtil_decryptFileWithPath, "file decryption")
REFUSED(Java_com_dorrerix_security_SecurityUtil_decryptSmartScore, "smart-score decryption")

REFUSED(Java_com_dorrerix_securitysdklibrary_SecuritySDK_init, "init")
REFUSED(Java_com_dorrerix_securitysdklibrary_SecuritySDK_smartScore, "smart-score decryption")
REFUSED(Java_com_dorrerix_securitysdklibrary_SecuritySDK_sign, "signing")
REFUSED(Java_com_dorrerix_securitysdklibrary_SecuritySDK_encrypt, "string encryption")
REFUSED(Java_com_dorrerix_securitysdklibrary_SecuritySDK_decrypt, "string decryption")
REFUSED(Java_com_dorrerix_securitysdklibrary_SecuritySDK_fileEncrypt, "file encryption")
REFUSED(Java_com_dorrerix_securitysdklibrary_SecuritySDK_fileDecrypt, "file decryption")
