/*
 * Records microphone audio to a file in the external cache and hands it to the caller as a Base64
 * string. onRecord(true) builds and starts a MediaRecorder, while onRecord(false) stops it, reads
 * the file and passes the encoded bytes to the callback. cancelRecord stops without notifying. The
 * recorder and the output path are shared between start and stop, so each stop must follow the
 * start that set them.
 */
package br.com.quanono.fullarm.mobile

import android.app.Activity
import android.media.MediaRecorder
import android.os.Build
import android.util.Base64
import android.util.Log
import br.com.quanono.fullarm.mobile.extension.pedirPermissaoGravarAudio
import br.com.quanono.fullarm.mobile.extension.temPermissaoGravarAudio
import java.io.File
import java.io.IOException

class RecordAudioManager(
    private val activity: Activity,
    private val recordFileCallback: (String) -> Unit,
) {

    private var fileName: String = ""
    private var recorder: MediaRecorder? = null
    /**
     * Without record-audio permission this only requests it and returns, so the caller must call
     * again once permission is granted.
     */
    fun onRecord(start: Boolean) {
        if (!activity.temPermissaoGravarAudio()) {
            activity.pedirPermissaoGravarAudio()
            return
        }
        if (start) startRecording() else {
            stopRecording()
            notifyRecordedAudio()
        }
    }

    private fun notifyRecordedAudio() {
        try {
            val file = File(fileName)
            // NO_WRAP gives a single line with no line breaks; any read or encode failure is
            // printed and the callback is not called.
            val base64 = Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
            recordFileCallback(base64)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun cancelRecord() {
        stopRecording()
    }

    private fun startRecording() {
        fileName = "${activity.externalCacheDir?.absolutePath}/${System.currentTimeMillis()}.mp3"
        // From Android S the constructor that takes a context is used; older versions only have
        // the no-argument one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            recorder = MediaRecorder(activity.applicationContext)
            recorder?.let { this.applyRecorder(it) }
        } else {
            recorder = MediaRecorder()
            recorder?.let { this.applyRecorder(it) }
        }
    }

    private fun applyRecorder(mediaRecorder: MediaRecorder) {
        mediaRecorder.apply {
            setAudioSource(MediaRecorder.AudioSource.DEFAULT)
            setOutputFormat(MediaRecorder.OutputFormat.DEFAULT)
            setOutputFile(fileName)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            try {
                prepare()
                start()
            } catch (e: IOException) {
                Log.e("AudioRecordTest", "prepare() failed")
            } catch (e: IllegalStateException) {
                reset()
                Log.e("AudioRecordTest", "AudioRecordException failed")
                stopRecording()
            }
        }
    }

    /**
     * stop() throws when nothing was recorded, so the exception is caught; release and setting the
     * recorder to null make a repeated stop do nothing.
     */
    private fun stopRecording() {
        try {
            recorder?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        recorder?.release()
        recorder = null
    }
}
