/*
 * Writes one sport record and one women's record through the DAOs of the database from
 * SportRecordDbDataBase, then reads each back by its date string and compares the stored fields.
 * Both DAOs come from the same database object, so both tables are reached through one instance.
 */
package com.zensavex.ringmobile.sport.db

import com.zensavex.ringmobile.women.WomenRecordBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SportRecordDbDataBaseTest {

    @Test
    fun insertsAndReadsRecordsThroughTheCommittedDaos() {
        val db = SportRecordDbDataBase.getSportRecordDbDataBase(RuntimeEnvironment.getApplication())

        val record = SportContentItemDb().apply {
            dayStr = "2024-03-05"
            timeStr = "2024-03-05 08:30:00"
            startTime = 1709594400L
            endTime = 1709598000L
            totalDuration = 3600
            totalConsume = 320
            avgHr = 128
            maxHr = 171
            minHr = 92
            heartArray = "[92,128,171]"
            hrType = 2
        }
        db.sportContentItemDAO().insertSportContentData(record)
        val byDay = db.sportContentItemDAO().queryContentByDay("2024-03-05")
        // Exactly one row is expected, so the day must hold no other records before this insert;
        // the read row is then compared field by field.
        assertEquals(1, byDay.size)
        val read = byDay[0]
        assertEquals("2024-03-05 08:30:00", read.timeStr)
        assertEquals(1709598000L, read.endTime)
        assertEquals(3600, read.totalDuration)
        assertEquals("[92,128,171]", read.heartArray)
        // Looking up by the autoId that the read row carries must land on that same row.
        assertEquals(read.autoId, db.sportContentItemDAO().queryDbById(read.autoId).autoId)

        db.womenRecordDAO().insertWomenRecord(WomenRecordBean("2024-03-05").apply { bloodStatus = 2; isChecked = true })
        val women = db.womenRecordDAO().queryByRecordByDate("2024-03-05")
        assertNotNull(women)
        assertEquals(2, women.bloodStatus)
        assertEquals(true, women.isChecked)
    }
}
