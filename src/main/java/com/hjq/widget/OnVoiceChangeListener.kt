package com.hjq.widget

/**
 * Told when a level control moves: position is the control's index (VoliceView reports 0),
 * value the new level from 0 to 100.
 */
fun interface OnVoiceChangeListener {
    fun onVoiceChange(position: Int, value: Int)
}
