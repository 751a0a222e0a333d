/* The app's native library libwattcat: the unit conversion behind util.NativeUnitConverter. */
#include <jni.h>

/* Kilometres to miles (1 mile = 1.609344 km); the caller rounds. */
JNIEXPORT jfloat JNICALL
Java_no_zenroro_wattcat_util_NativeUnitConverter_nativeKmToMiles(JNIEnv *env, jclass cls, jint kilometers)
{
    (void) env;
    (void) cls;
    return (jfloat) (kilometers / 1.609344);
}
