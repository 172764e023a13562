/*
 * Splits one ring sleep record into separate sleep segments and publishes them as lists of
 * SleepNapTypeBean. dealWidthNapsSleep is the entry point. It passes the per-minute stage list to
 * checkSleepSource, which uses processArray and splitIntoBlocks to run-length encode the list, cut
 * it at long zero runs and sort each piece into naps or longer sessions. Each piece is then
 * rebuilt as its own RingSleepBean, with stage totals and a run list from composeSourceData. With
 * at most one piece the result goes to coreSleepData; otherwise napsArrayData gets every piece
 * plus the original record as a summary entry.
 */
package com.zensavex.ringmobile.ui.ring.viewmodel

import androidx.lifecycle.ViewModel
import com.zensavex.ringmobile.bean.NapsItemSleepBean
import com.zensavex.ringmobile.bean.SleepNapTypeBean
import com.zensavex.ringmobile.ring.RingSleepBean
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.viewmodel.SingleLiveEvent
import com.google.gson.Gson
import timber.log.Timber

class SleepNapsViewModel :ViewModel() {
    /**
     * Receives null when the record forms at most one segment. Otherwise it receives the naps, the
     * longer segments and a trailing summary entry, with exactly one entry checked.
     */
    var napsArrayData = SingleLiveEvent<List<SleepNapTypeBean>>()
    /**
     * Posted only when the record forms at most one segment, and then holds zero or one entry. The
     * other branch never posts it.
     */
    var coreSleepData = SingleLiveEvent<List<SleepNapTypeBean>>()

    /**
     * Segment boundaries come only from bean.startAndEndList and bean.sleepStartTime. The
     * segments' minute values are offsets from that start, so they can exceed 1440 until
     * composeSourceData wraps them.
     */
    fun dealWidthNapsSleep(bean: RingSleepBean){
        var startTime = bean.sleepStartTime
        var endTime = bean.sleepEndTime
        var completeSourceList = bean.completeSourceList
        var validSourceList = bean.startAndEndList

        val mNapsAndNormalSleepBean = checkSleepSource(completeSourceList, startTime, endTime,  validSourceList)
        if (mNapsAndNormalSleepBean.isNormal) {
            val tempSleepList = ArrayList<SleepNapTypeBean>()
            for(sleepitem in mNapsAndNormalSleepBean.allList){
                var tempitemSleep = SleepNapTypeBean()
                // A block's time is the minute of its last element, so time minus count is one
                // minute before its first element. If startTime is 100 and the segment covers
                // indices 2..5, the start is 102 and the end below is 105.
                tempitemSleep.sleepStartTime = sleepitem[0].time - sleepitem[0].count
                tempitemSleep.sleepEndTime = sleepitem[sleepitem.size - 1].time - 1
                tempitemSleep.napType = 1
                var itemSleep = RingSleepBean()
                itemSleep.sleepDay = bean.sleepDay
                itemSleep.sleepStartTime = sleepitem[0].time - sleepitem[0].count
                itemSleep.sleepEndTime = sleepitem[sleepitem.size - 1].time - 1
                var deep = 0;
                var shallowSleep = 0;
                var rem = 0;
                var awake = 0;
                var tempAllArray  = ArrayList<Int>()
                for (item in sleepitem) {
                    var status = item.type
                    var tatol = item.count

                    // Short zero runs kept inside a segment are expanded here too, but they match
                    // none of the four stage checks. For blocks (2,3),(0,5),(1,2) the per-minute
                    // list has 10 entries, while the duration is 5.
                    for (i in 0 until tatol){
                        tempAllArray.add(status)
                    }

                    if (status == 1) {
                        deep += tatol;
                    }
                    if (status == 2) {
                        shallowSleep += tatol;
                    }
                    if (status == 3) {
                        rem += tatol;
                    }
                    if (status == 4) {
                        awake += tatol
                    }
                }

                val tatolSleep = deep + shallowSleep + rem + awake
                tempitemSleep.sleepDuration = tatolSleep
                itemSleep.deepTotalTime = deep
                itemSleep.lightTotalTime = shallowSleep
                itemSleep.remTotalTime = rem
                itemSleep.awakeTotalTime = awake

                itemSleep.completeSourceList = tempAllArray
                // The segment's start minute is the base time for the rebuilt run list.
                itemSleep.sourceList = composeSourceData(tempAllArray, sleepitem[0].time - sleepitem[0].count)

                // The same list instance is stored as both completeSourceList and startAndEndList.
                itemSleep.startAndEndList = tempAllArray
                itemSleep.totalSleepTime = tatolSleep

                tempitemSleep.ringSleepBean = itemSleep

                tempSleepList.add(tempitemSleep)
            }

            coreSleepData.postValue(tempSleepList)
            // Clears any earlier nap list, so observers can tell that this record has no split
            // view.
            napsArrayData.postValue(null)
        } else {
            val tempSleepList = ArrayList<SleepNapTypeBean>()
            for(sleepitem in mNapsAndNormalSleepBean.napsList){
                var tempitemSleep = SleepNapTypeBean()
                tempitemSleep.sleepStartTime = sleepitem[0].time - sleepitem[0].count
                tempitemSleep.sleepEndTime = sleepitem[sleepitem.size - 1].time - 1
                // A napType of 0 marks segments that checkSleepSource classed as naps. 1 marks the
                // longer segments below, and -1 marks the summary entry.
                tempitemSleep.napType = 0
                var itemSleep = RingSleepBean()
                itemSleep.sleepDay = bean.sleepDay
                itemSleep.sleepStartTime = sleepitem[0].time - sleepitem[0].count
                itemSleep.sleepEndTime = sleepitem[sleepitem.size - 1].time - 1

                var deep = 0;
                var shallowSleep = 0;
                var rem = 0;
                var awake = 0;

                var tempAllArray  = ArrayList<Int>()

                for (item in sleepitem) {
                    var status = item.type
                    var tatol = item.count

                    for (i in 0 until tatol){
                        tempAllArray.add(status)
                    }

                    if (status == 1) {
                        deep += tatol;
                    }
                    if (status == 2) {
                        shallowSleep += tatol;
                    }
                    if (status == 3) {
                        rem += tatol;
                    }
                    if (status == 4) {
                        awake += tatol
                    }
                }

                val tatolSleep = deep + shallowSleep + rem + awake
                tempitemSleep.sleepDuration = tatolSleep
                // Logs the per-minute length of the nap, which includes its short zero gaps.
                Timber.e("--------总的睡眠石材厂惆怅长岑长=${tempAllArray.size}")
                itemSleep.deepTotalTime = deep
                itemSleep.lightTotalTime = shallowSleep
                itemSleep.remTotalTime = rem
                itemSleep.awakeTotalTime = awake

                itemSleep.completeSourceList = tempAllArray
                itemSleep.sourceList = composeSourceData(tempAllArray, sleepitem[0].time - sleepitem[0].count)

                itemSleep.startAndEndList = tempAllArray
                itemSleep.totalSleepTime = tatolSleep

                tempitemSleep.ringSleepBean = itemSleep

                tempSleepList.add(tempitemSleep)
            }

            for(sleepitem in mNapsAndNormalSleepBean.normalList){
                var tempitemSleep = SleepNapTypeBean()
                tempitemSleep.sleepStartTime = sleepitem[0].time - sleepitem[0].count
                tempitemSleep.sleepEndTime = sleepitem[sleepitem.size - 1].time - 1
                tempitemSleep.napType = 1
                var itemSleep = RingSleepBean()
                itemSleep.sleepDay = bean.sleepDay
                itemSleep.sleepStartTime = sleepitem[0].time - sleepitem[0].count
                itemSleep.sleepEndTime = sleepitem[sleepitem.size - 1].time - 1
                var deep = 0;
                var shallowSleep = 0;
                var rem = 0;
                var awake = 0;
                var tempAllArray  = ArrayList<Int>()
                for (item in sleepitem) {
                    var status = item.type
                    var tatol = item.count

                    for (i in 0 until tatol){
                        tempAllArray.add(status)
                    }

                    if (status == 1) {
                        deep += tatol;
                    }
                    if (status == 2) {
                        shallowSleep += tatol;
                    }
                    if (status == 3) {
                        rem += tatol;
                    }
                    if (status == 4) {
                        awake += tatol
                    }
                }

                val tatolSleep = deep + shallowSleep + rem + awake
                tempitemSleep.sleepDuration = tatolSleep

                itemSleep.deepTotalTime = deep
                itemSleep.lightTotalTime = shallowSleep
                itemSleep.remTotalTime = rem
                itemSleep.awakeTotalTime = awake

                itemSleep.completeSourceList = tempAllArray
                itemSleep.sourceList = composeSourceData(tempAllArray, sleepitem[0].time - sleepitem[0].count)

                itemSleep.startAndEndList = tempAllArray
                itemSleep.totalSleepTime = tatolSleep

                tempitemSleep.ringSleepBean = itemSleep

                tempSleepList.add(tempitemSleep)
            }

            // Sorting by the unwrapped end minute puts the segment that ends latest first. The
            // summary entry is appended after sorting, so it always stays last.
            if(tempSleepList.size > 1){
                tempSleepList.sortByDescending {
                    it.sleepEndTime
                }
            }

            // The summary entry wraps the original bean unchanged and uses its own totals and
            // times, not sums of the segments.
            var tempindexitemSleep = SleepNapTypeBean()
            tempindexitemSleep.sleepDuration = bean.totalSleepTime
            tempindexitemSleep.napType = -1
            tempindexitemSleep.sleepStartTime = bean.sleepStartTime
            tempindexitemSleep.sleepEndTime = bean.sleepEndTime

            tempindexitemSleep.isChecked = false
            tempindexitemSleep.ringSleepBean = bean

            tempSleepList.add(tempindexitemSleep)

            // Every segment copies bean.sleepDay, so this check only asks whether the record's day
            // is today. If it is, the latest-ending segment is selected; otherwise the summary
            // entry is. The list is never empty here because the summary entry was just added.
            if(tempSleepList[0].ringSleepBean.sleepDay == WatchUtils.getCurrDate()){
                tempSleepList[0].isChecked = true
            }else{
                tempSleepList[tempSleepList.size - 1].isChecked = true
            }

            napsArrayData.postValue(tempSleepList)
        }

    }

    class SleepNapsTypeBean(val type: Int, val list: List<RingSleepBean.SleepItemBean>)

    /**
     * isNormal is true exactly when processArray produced at most one segment. Only then is
     * allList filled, with that single segment or nothing.
     */
    class NapsAndNormalSleepBean(val isNormal: Boolean, val napsList: List<List<NapsItemSleepBean>>, val normalList: List<List<NapsItemSleepBean>>, val allList: List<List<NapsItemSleepBean>>)

    class SleepSourceItemBean(val time: Int, val length: Int)

    /**
     * 将分割后的小块插入到当前的subArray中
     *
     * @param sub     当前要添加到的子数组
     * @param block   需要添加的小块
     */
    private fun addBlock(sub: MutableList<NapsItemSleepBean>, block: NapsItemSleepBean) {
        sub.add(block)
    }

    /**
     * 将输入的数组分割成几个小块，每个小块包含连续相同的元素
     *
     * @param arr 输入的数组
     * @return 小块的数列，每个小块记录 [值, 次数, 小块最后一个元素的时间]
     */
    private fun splitIntoBlocks(arr: List<Int>, startTime: Int): List<NapsItemSleepBean> {
        // Consecutive equal values become one block, given to NapsItemSleepBean as value, run
        // length and the minute of the run's last element.
        var blocks = ArrayList<NapsItemSleepBean>()
        if (arr.size == 0) {
            return blocks
        }
        var currentValue = arr[0]
        var count = 1
        // Element i is placed at minute startTime + i. When a run ends at index i, endtime still
        // holds the minute of i-1, because it is incremented only after the comparison. For
        // [2,2,0,3] with startTime 101, the blocks are (2,2,102), (0,1,103) and (3,1,104).
        var endtime = startTime
        for (i in 1 until arr.size) {
            if (arr[i] == currentValue) {
                count++
            } else {
                blocks.add(NapsItemSleepBean(currentValue, count, endtime))
                currentValue = arr[i]
                count = 1
            }
            endtime++
        }
        blocks.add(NapsItemSleepBean(currentValue, count, endtime))
        return blocks
    }

    /**
     * 将输入的数组分割成若干个子数组，连续60个及以上的0作为分隔，不放入子数组
     *
     * @param arr 输入的数组
     * @return 分割后的子数组数列
     */
    private fun processArray(arr: List<Int>, startTime: Int): List<List<NapsItemSleepBean>> {
        var result = ArrayList<List<NapsItemSleepBean>>()
        if (arr.size == 0) {
            return result
        }
        // The +1 puts index 0 at minute startTime+1, which the callers undo by subtracting count
        // from the first block's time.
        var blocks = splitIntoBlocks(arr, startTime + 1)

        // Prints the whole block list as JSON to standard output on every call.
        var json = Gson().toJson(blocks)
        println("------blocks=$json\n")

        var currentSubArray = ArrayList<NapsItemSleepBean>()
        for (block in blocks) {
            if (block.type != 0) {
                addBlock(currentSubArray, block)
            } else {
                // A zero run of 60 blocks or more only closes the current segment and is dropped.
                // Back-to-back long gaps, or one at the very start, never create empty segments.
                if (block.count >= 60) {
                    if (!currentSubArray.isEmpty()) {
                        result.add(currentSubArray)
                        currentSubArray = ArrayList<NapsItemSleepBean>()
                    }
                } else {
                    // Zero runs under 60 stay inside the segment, so a segment can begin or end
                    // with zeros.
                    addBlock(currentSubArray, block)
                }
            }
        }
        // Flushes the final segment, which has no gap after it to close it.
        if (!currentSubArray.isEmpty()) {
            result.add(currentSubArray)
        }
        return result
    }


    /**
     * sourceData and endTime are only logged. Segmentation depends on validData and startTime
     * alone.
     */
    private fun checkSleepSource(sourceData: List<Int>, startTime: Int, endTime: Int, validData: List<Int>): NapsAndNormalSleepBean {
        Timber.e("-------开始日期=${startTime} sourceData=${sourceData.size} 结束时间=${endTime}")


        var tempNaps = ArrayList<List<NapsItemSleepBean>>()
        var tempNormal = ArrayList<List<NapsItemSleepBean>>()

        var tempAllArray = processArray(validData, startTime)

        tempAllArray!!.forEach {
            Timber.e("---------分割小睡=${Gson().toJson(it)}")
            // The span is measured between the end minutes of the first and last blocks, so the
            // first block's own length is left out. A segment of one block of 200 minutes has a
            // span of 0 and lands in the naps list.
            if (it[it.size - 1].time - it[0].time <= 2 * 60) {
                tempNaps.add(it)
            } else {
                tempNormal.add(it)
            }
        }

        var result: NapsAndNormalSleepBean? = null

        // Taken together, the branches return isNormal false whenever there are two or more
        // segments, whatever their mix, and true for zero or one segment.
        if (tempNaps.size > 0 && tempAllArray.size > 1) {
            result = NapsAndNormalSleepBean(false, tempNaps, tempNormal, arrayListOf())
        } else {
            if (tempNormal.size >= 2) {
                result = NapsAndNormalSleepBean(false, tempNaps, tempNormal, arrayListOf())
            } else {
                var tempArray = ArrayList<List<NapsItemSleepBean>>()
                tempArray.addAll(tempNormal)
                tempArray.addAll(tempNaps)
                result = NapsAndNormalSleepBean(true, tempNaps, tempNormal, tempArray)
            }
        }
        Timber.e("--------小睡大小=${tempNaps.size}")
        // Every branch above assigns result, so this is never null here.
        return result!!
    }

    /**
     * @title 睡眠资源数据按时间点更新
     */
    private fun composeSourceData(array: List<Int>, eachTimeLen: Int): ArrayList<RingSleepBean.SleepItemBean> {

        // eachTimeLen is the start minute of the first run, not a length. Each run's end becomes
        // the next run's start.
        var temptime = eachTimeLen

        val itemArr = ArrayList<RingSleepBean.SleepItemBean>()

        // Produces one one-minute item. An empty array skips both this case and the loop below and
        // returns an empty list.
        if (array.size == 1) {
            val lastSleepType = array[0]

            // A start past 1440 is wrapped back by one day with a single subtraction, so values
            // above 2880 stay above 1440.
            if (temptime > 24 * 60) temptime = temptime - 24 * 60

            val item = RingSleepBean.SleepItemBean(temptime, temptime + 1, lastSleepType, 1)
            itemArr.add(item)

            return itemArr
        }

        var seelpLen = 0
        var compareIndex = 0

        // Only the first pass that finds compareIndex inside the array does any work. Each inner
        // scan advances compareIndex to the start of the next run, so later passes fall through
        // once the end is reached.
        for (i in 0 until array.size) {
            if (compareIndex < array.size) {
                seelpLen = 0
                for (j in compareIndex until array.size) {
                    if (array[compareIndex].toInt() != array[j].toInt()) {
                        // The end is computed from the unwrapped start before the start itself is
                        // wrapped.
                        val tempendTime = temptime + seelpLen

                        if (temptime > 24 * 60) temptime = temptime - 24 * 60

                        // The run's value is taken from array[j-1], the last element before the
                        // change.
                        val item = RingSleepBean.SleepItemBean(temptime, if (tempendTime > 1440) tempendTime - 1440 else tempendTime, array[j - 1], seelpLen)
                        itemArr.add(item)

                        // The running time is kept unwrapped so that later starts keep adding up.
                        // Starting at 1438 with [2,2,2,1] gives (1438, 1, 2, 3) and then (1, 2, 1,
                        // 1).
                        temptime = tempendTime

                        compareIndex = j
                        break
                    } else {
                        seelpLen += 1
                        // The last run has no following change to end it, so it is emitted when
                        // the scan reaches the final element.
                        if (j == array.size - 1) {
                            val tempendTime = temptime + seelpLen

                            if (temptime > 24 * 60) temptime = temptime - 24 * 60

                            val item = RingSleepBean.SleepItemBean(temptime, if (tempendTime > 1440) tempendTime - 1440 else tempendTime, array[array.size - 1], seelpLen)
                            itemArr.add(item)

                            // Setting compareIndex to the array size stops any further work in the
                            // outer loop.
                            compareIndex = array.size

                            temptime = tempendTime
                            break
                        }
                    }
                }
            }
        }

        return itemArr
    }

}
