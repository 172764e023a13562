/*
 * Sealed set of states a query moves through: idle, loading, numbered progress steps, then a
 * result or error.
 */
package com.zensavex.ringmobile.ui.bean

sealed class QueryState {
    object Idle : QueryState()
    object Loading : QueryState()
    data class Progress(val step: Int, val message: String) : QueryState()
    data class Success(val result: Any) : QueryState()
    data class Error(val message: String, val throwable: Throwable? = null) : QueryState()
}
