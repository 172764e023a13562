/*
 * Plays a short system tone for each workout prompt type. Every call first releases the previous
 * ToneGenerator, so only one tone plays at a time. It then creates a generator at full volume on
 * the notification stream, starts the tone for that type's fixed length, and posts a release to
 * the main thread 200 ms after the tone should end.
 */
package com.zensavex.ringmobile.utils

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Handler
import android.os.Looper

/**
 * Sound prompts of the heart-rate workout, played as tones on the notification stream.
 */
class MediaPlayerUtils {

    /**
     * Holds the generator of the latest call only; it is null between tones and after a failed
     * creation.
     */
    private var toneGenerator: ToneGenerator? = null

    fun playToAudio(context: Context, type: MediaPlayerType) {
        release()
        // The constructor throws RuntimeException when the audio system cannot give a generator;
        // the call then plays nothing and leaves the field null.
        val generator = try {
            ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME)
        } catch (e: RuntimeException) {
            e.printStackTrace()
            return
        }
        toneGenerator = generator
        // This when has no else, so every MediaPlayerType value needs a branch here or the code
        // won't compile.
        val (tone, duration) = when (type) {
            MediaPlayerType.AUDIO_DI_DI -> ToneGenerator.TONE_PROP_BEEP2 to 300
            MediaPlayerType.AUDIO_THREE_TWO_ONE, MediaPlayerType.AUDIO_COUNTDOWN -> ToneGenerator.TONE_CDMA_ONE_MIN_BEEP to 3000
            MediaPlayerType.AUDIO_THREE, MediaPlayerType.AUDIO_TWO, MediaPlayerType.AUDIO_ONE -> ToneGenerator.TONE_PROP_BEEP to 200
            MediaPlayerType.AUDIO_SPORT_START, MediaPlayerType.AUDIO_SPORT_CONTINUE -> ToneGenerator.TONE_PROP_ACK to 400
            MediaPlayerType.AUDIO_SPOT_REST -> ToneGenerator.TONE_PROP_PROMPT to 400
            MediaPlayerType.AUDIO_WARING_HEART -> ToneGenerator.TONE_CDMA_HIGH_L to 1000
            MediaPlayerType.AUDIO_SPORT_END -> ToneGenerator.TONE_PROP_NACK to 600
        }
        generator.startTone(tone, duration)
        // The identity check stops an earlier delayed release from freeing a newer tone. For
        // example, a 300 ms beep is released at 500 ms unless another call has replaced it by
        // then.
        Handler(Looper.getMainLooper()).postDelayed({ if (toneGenerator === generator) release() }, duration + 200L)
    }

    private fun release() {
        toneGenerator?.release()
        toneGenerator = null
    }
}
