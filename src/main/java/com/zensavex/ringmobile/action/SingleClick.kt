package com.zensavex.ringmobile.action

/**
 * Marks a screen's onClick: a click that comes within [value] milliseconds of the one before is
 * dropped (AppActivity.setOnClickListener honours it).
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class SingleClick(val value: Long = 1000)
