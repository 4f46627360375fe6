/*
 * Stand-in for the app's native config client, libappconfig.so (org.dorvaro.access_point.appconfig.AppConfig),
 * which cannot be had here. It is a licence check, so this stand-in never authorizes: nativeInit and
 * nativeIsAuthorized answer false and every config value is empty. AppConfig.getConfig() therefore ends the
 * process, as it does on an unauthorized install.
 */
#include <jni.h>

JNIEXPORT jlong JNICALL Java_org_dorvaro_access_1point_appconfig_AppConfig_nativeCreateClient(JNIEnv *env, jobject self) {
    return 1;
}

JNIEXPORT void JNICALL Java_org_dorvaro_access_1point_appconfig_AppConfig_nativeDestroyClient(JNIEnv *env, jobject self, jlong client) {
}

JNIEXPORT jboolean JNICALL Java_org_dorvaro_access_1point_appconfig_AppConfig_nativeInit(
        JNIEnv *env, jobject self, jlong client, jstring packageId, jstring signature, jboolean isProduction) {
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_org_dorvaro_access_1point_appconfig_AppConfig_nativeIsAuthorized(JNIEnv *env, jobject self, jlong client) {
    return JNI_FALSE;
}

JNIEXPORT jstring JNICALL Java_org_dorvaro_access_1point_appconfig_AppConfig_nativeGetConfigValue(
        JNIEnv *env, jobject self, jlong client, jstring key) {
    return (*env)->NewStringUTF(env, "");
}
