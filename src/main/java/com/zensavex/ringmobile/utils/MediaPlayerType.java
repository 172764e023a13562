/*
 * Declares eleven plain enum constants, with no fields, constructors or methods, that name audio
 * playback kinds.
 */
package com.zensavex.ringmobile.utils;

public enum MediaPlayerType {
    AUDIO_DI_DI,
    AUDIO_THREE_TWO_ONE,
    AUDIO_THREE,
    AUDIO_TWO,
    AUDIO_ONE,
    AUDIO_COUNTDOWN,
    AUDIO_SPORT_START,
    AUDIO_SPOT_REST,
    AUDIO_SPORT_CONTINUE,
    AUDIO_WARING_HEART,
    AUDIO_SPORT_END,
}
