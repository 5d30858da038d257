package recorder

/** Hears the microphone's PCM data, chunk by chunk, on the recording thread. */
interface RecordListener {
    fun onBuffer(bufferArg: ByteArray)
}
