/*
 * Stand-in for libsecurity.so, the vendor's native security library that App.attachBaseContext
 * loads before libapp_core.so. None of the app's Java or Kotlin files declares a native method
 * that belongs to it (every declared JNI function lives in app_core.c), so this stand-in only has
 * to load: it registers nothing and checks nothing.
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    (void) vm;
    (void) reserved;
    return JNI_VERSION_1_6;
}
