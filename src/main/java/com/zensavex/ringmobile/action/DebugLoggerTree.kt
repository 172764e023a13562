package com.zensavex.ringmobile.action

import timber.log.Timber

/** Timber's debug tree; each log line's tag also names the source line it was written from. */
class DebugLoggerTree : Timber.DebugTree() {

    override fun createStackElementTag(element: StackTraceElement): String {
        return "(" + element.fileName + ":" + element.lineNumber + ")"
    }
}
