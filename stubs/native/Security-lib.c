/*
 * Stands in for the app's native library Security-lib (System.loadLibrary("Security-lib") in
 * com.dorrerix.securitysdklibrary.SecuritySDK and com.dorrerix.security.SecurityUtil), which is
 * absent. It loads and implements none of their native methods, so every call into it (signing,
 * string and file encryption, smart-score decryption) fails with UnsatisfiedLinkError.
 */
