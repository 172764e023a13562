/*
 * Four period granularities, from a single day to a year.
 */
package com.zensavex.ringmobile.chartview;

public enum StepType {
    DAY,
    WEEK,
    MONTH,
    YEAR
}
