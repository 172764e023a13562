package com.zensavex.ringmobile.ring.db

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DBManagerTest {

    private fun dayOfHeart(vararg minuteAndHr: Pair<Int, Int>) = OneDayHeartDb().apply {
        dayStr = "2024-03-05"
        heartList = MutableList(1440) { 0 }.also { list -> minuteAndHr.forEach { list[it.first] = it.second } }
    }

    @Test
    fun storesAndFindsADaysRecords() {
        val db = DBManager.getInstance()

        // A first sync, then a second one of the same day: the minutes are merged and the
        // summary is worked out again.
        db.saveOneDayHeart("66", "R11", dayOfHeart(480 to 72, 481 to 80).apply { maxHr = 80; minHr = 72; avgHr = 76 })
        db.saveOneDayHeart("66", "R11", dayOfHeart(482 to 94))
        val heart = db.getOneDayHeart("66", "R11", "2024-03-05")
        assertEquals(listOf(72, 80, 94), heart.heartList.subList(480, 483))
        assertEquals(94, heart.maxHr)
        assertEquals(72, heart.minHr)
        assertEquals(82, heart.avgHr)
        assertNull(db.getOneDayHeart("66", "R11", "2024-03-06"))

        // Values are bound, not pasted into the SQL: quotes in a device name are plain characters.
        db.saveOneDayHeart("66", "R'1\"1", dayOfHeart(480 to 60))
        assertEquals(60, db.getOneDayHeart("66", "R'1\"1", "2024-03-05").heartList[480])
        assertNull(db.getOneDayHeart("66", "R' OR '1'='1", "2024-03-05"))

        // The day is listed for its month and among the days recorded for the type.
        assertEquals(listOf("2024-03-05"), db.getTypeRecordForMonth("66", "R11", 1, "2024-03"))
        assertEquals(emptyList<String>(), db.getTypeRecordForMonth("66", "R11", 1, "2024-04"))
        db.saveOrUpdateOnDayRecord("66", "R11", 1, "2024-03-05")
        db.saveOrUpdateOnDayRecord("66", "R11", 1, "2024-03-04")
        assertEquals(listOf("2024-03-05", "2024-03-04"), db.getAllTypeRecord("66", "R11", 1))

        // Activity of a day is replaced by a later sync.
        db.saveOrUpdateOneDayActivity("66", "R11", OneDayActivityDb().apply { dayStr = "2024-03-05"; activitySourceList = listOf(1, 2, 3) })
        db.saveOrUpdateOneDayActivity("66", "R11", OneDayActivityDb().apply { dayStr = "2024-03-05"; activitySourceList = listOf(4, 5) })
        assertEquals(listOf(4, 5), db.getOneDayActivityForDay("66", "R11", "2024-03-05").activitySourceList)
    }

    @Test
    fun aDayRecordSavedAgainLeavesTheOtherDays() {
        val db = DBManager.getInstance()
        db.saveOrUpdateOnDayRecord("67", "R12", 2, "2024-03-04")
        db.saveOrUpdateOnDayRecord("67", "R12", 2, "2024-03-05")
        // A later sync of the first day again.
        db.saveOrUpdateOnDayRecord("67", "R12", 2, "2024-03-04")
        assertEquals(listOf("2024-03-05", "2024-03-04"), db.getAllTypeRecord("67", "R12", 2))
    }
}
