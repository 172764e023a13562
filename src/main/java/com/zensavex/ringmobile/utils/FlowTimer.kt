package com.zensavex.ringmobile.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Countdown timer that emits the remaining count from duration down to 0,
 * one tick per interval seconds, on the main dispatcher.
 */
class FlowTimer(
    private val duration: Int,
    private val scope: CoroutineScope,
    private val onTick: (Int) -> Unit,
    private val onStart: (() -> Unit)? = null,
    private val onFinish: (() -> Unit)? = null,
    private val interval: Int = 1,
) {
    /**
     * Two timers created in the same millisecond share this id.
     */
    private val id = System.currentTimeMillis()
    override fun toString(): String = "Timer:(id=${id}"


    /**
     * Zero is rejected as well as negatives, and the check throws before any flow is built or
     * launched.
     */
    fun start() = if (duration <= 0 || interval <= 0) throw IllegalArgumentException("duration or interval cannot less than zero")
    else flow<Int> {
        (duration downTo 0).forEach { remaining ->
            emit(remaining)
            // The delay also follows the final 0. With duration 3 and interval 1, ticks 3, 2, 1, 0
            // arrive over about 3 s, and onFinish runs about 4 s after start.
            delay(interval * 1000L)
        }
    }.onStart { onStart?.invoke() }
        // onFinish only runs when the flow completed without an exception
        .onCompletion { onFinish?.takeIf { _ -> it == null }?.invoke() }
        .onEach(onTick)
        .flowOn(Dispatchers.Main)
        .launchIn(scope)

}
