/*
 * Stand-in for the app's native library "keys" (libkeys.so), built by the pom with gcc.
 * Constants.baseUrlFromJNI() hands back the Base64 form of the base URL. This stand-in holds no
 * URL of its own: it returns whatever the system property "ekhidmat.baseUrl" holds (the pom sets
 * it to the Base64 of the stub server's address on this machine), or "" when it is unset.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_renvovia_ekhidmat_util_Constants_baseUrlFromJNI(JNIEnv *env, jclass clazz)
{
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
            (*env)->NewStringUTF(env, "ekhidmat.baseUrl"), (*env)->NewStringUTF(env, ""));
}
