/*
 * Stands in for the app's FluidSynth glue, the native library native-lib (System.loadLibrary in
 * com.dorrerix.fluidsynth.MidiUtil), which is absent. A sound device that plays nothing: it takes
 * MidiUtil's calls, and playMidiNative returns as playback would end: at once for a single play (no
 * sound to wait for), and for a loop (loops < 0) only when stopMidiNative is called.
 * JNI types are written as the C types they are on Linux (JNIEnv* and jobject: pointers; jint: int).
 */
#include <pthread.h>

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t stopped = PTHREAD_COND_INITIALIZER;
static long stops;

void Java_com_dorrerix_fluidsynth_MidiUtil_initNative(void *env, void *self) {}

void Java_com_dorrerix_fluidsynth_MidiUtil_releaseNative(void *env, void *self) {}

void Java_com_dorrerix_fluidsynth_MidiUtil_loadSoundFontNative(void *env, void *self, void *path) {}

void Java_com_dorrerix_fluidsynth_MidiUtil_playMidiNative(void *env, void *self, void *midi, int loops) {
    if (loops >= 0) return;
    pthread_mutex_lock(&lock);
    long seen = stops;
    while (stops == seen) pthread_cond_wait(&stopped, &lock);
    pthread_mutex_unlock(&lock);
}

void Java_com_dorrerix_fluidsynth_MidiUtil_stopMidiNative(void *env, void *self) {
    pthread_mutex_lock(&lock);
    stops++;
    pthread_cond_broadcast(&stopped);
    pthread_mutex_unlock(&lock);
}
