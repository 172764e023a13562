package com.zensavex.ringmobile.adapter

/**
 * A row of the exercise-type editor: a sport [type], whether it is shown ([isVisibility]) and the
 * row kind [isGoneValue]: 1 for a type, 0 for the divider above the hidden types, which
 * EditExerciseBean(0) makes.
 */
class EditExerciseBean(var type: Int, var isVisibility: Boolean = false, var isGoneValue: Int = 0)
