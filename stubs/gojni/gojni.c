/*
 * Stand-in for libgojni.so, the Go library behind galteza.SmartDialerOptions' native methods, which cannot be had
 * here. Each native method the app calls passes its arguments (and the object's refnum) on to the static methods
 * of galteza.Galteza in stubs/java, which do the work.
 */
#include <jni.h>

static jclass galteza(JNIEnv *env) {
    return (*env)->FindClass(env, "galteza/Galteza");
}

static jint refnum(JNIEnv *env, jobject self) {
    return (*env)->GetIntField(env, self, (*env)->GetFieldID(env, (*env)->GetObjectClass(env, self), "refnum", "I"));
}

JNIEXPORT jint JNICALL Java_galteza_SmartDialerOptions__1_1NewSmartDialerOptions(
        JNIEnv *env, jclass cls, jobject domains, jstring config) {
    jclass g = galteza(env);
    jmethodID m = (*env)->GetStaticMethodID(env, g, "newSmartDialerOptions", "(Lgalteza/StringList;Ljava/lang/String;)I");
    return (*env)->CallStaticIntMethod(env, g, m, domains, config);
}

JNIEXPORT jobject JNICALL Java_galteza_SmartDialerOptions_newStreamDialer(JNIEnv *env, jobject self) {
    jclass g = galteza(env);
    jmethodID m = (*env)->GetStaticMethodID(env, g, "newStreamDialer", "(I)Lgalteza/StreamDialer;");
    return (*env)->CallStaticObjectMethod(env, g, m, refnum(env, self));
}

JNIEXPORT jstring JNICALL Java_galteza_SmartDialerOptions_getTLSTransportStrategy(JNIEnv *env, jobject self) {
    jclass g = galteza(env);
    jmethodID m = (*env)->GetStaticMethodID(env, g, "getTLSTransportStrategy", "(I)Ljava/lang/String;");
    return (*env)->CallStaticObjectMethod(env, g, m, refnum(env, self));
}
