/* The app's JNI library: stringFromJNI() gives the config server's address, a build setting
 * (the Maven property config.url, handed in as CONFIG_URL). */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_callavan_myanmarvpnmaster_SplashActivity_stringFromJNI(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, CONFIG_URL);
}
