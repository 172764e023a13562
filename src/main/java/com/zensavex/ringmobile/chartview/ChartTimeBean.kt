package com.zensavex.ringmobile.chartview

/** One point of a time line chart: value at time (a minute or an index along the line). */
class ChartTimeBean(var time: Int, var value: Int)
