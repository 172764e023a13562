/*
 * Counts workout seconds in viewModelScope. startTimer cancels any running count, resets both
 * values and starts a loop that adds one each second. stopTimer cancels the loop and leaves
 * totalSeconds and elapsedTime at the last count.
 */
package com.zensavex.ringmobile.ui.ring.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The workout's stopwatch: counts the seconds since startTimer and keeps counting across
 * configuration changes. totalSeconds holds the count of the last run after stopTimer.
 */
class TimerViewModel : ViewModel() {

    private val _elapsedTime = MutableStateFlow(0L)
    val elapsedTime: StateFlow<Long> = _elapsedTime.asStateFlow()

    private val _isRunning = MutableStateFlow(false)
    val isRunning: StateFlow<Boolean> = _isRunning.asStateFlow()

    var totalSeconds = 0L
        private set

    private var timerJob: Job? = null

    //开始计时 sportName 为运动名称
    fun startTimer(sportName: String) {
        timerJob?.cancel()
        Timber.e("-------开始计时=%s", sportName)
        _elapsedTime.value = 0L
        totalSeconds = 0L
        _isRunning.value = true
        timerJob = viewModelScope.launch {
            while (isActive) {
                // The delay comes first, so elapsedTime reads 1 one second after start and 3 after
                // three seconds.
                delay(1000)
                totalSeconds++
                _elapsedTime.value = totalSeconds
            }
        }
    }

    fun stopTimer() {
        timerJob?.cancel()
        timerJob = null
        _isRunning.value = false
    }

    /**
     * Stopping here also sets isRunning to false before the scope is cancelled.
     */
    override fun onCleared() {
        stopTimer()
        super.onCleared()
    }
}
