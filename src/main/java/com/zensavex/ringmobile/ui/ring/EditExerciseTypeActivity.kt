/*
 * Lets the user reorder and pick exercise types by dragging rows in a vertical list, then saves
 * the chosen order. initData reads the saved type ids and lists them first. It then adds the rest
 * of ids 0 to 24 and inserts a divider row. Each drag calls the adapter's onItemMoved. Leaving by
 * back or the title bar's left button runs checkSortData. It keeps the types that come before the
 * first entry with isGoneValue 0, saves them and closes. If no types come before that entry, it
 * shows a toast and stays open.
 */
package com.zensavex.ringmobile.ui.ring

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.adapter.EditExerciseAdapter
import com.zensavex.ringmobile.adapter.EditExerciseBean
import com.zensavex.ringmobile.utils.MMkvUtils
import com.google.gson.Gson
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.toast.ToastUtils
import timber.log.Timber

class EditExerciseTypeActivity : AppActivity() {

    private var editExerciseTypeTitleBar: TitleBar? = null
    private var editExerciseRecyclerView: RecyclerView? = null
    private var adapter: EditExerciseAdapter? = null
    /**
     * The adapter is given this same instance, so rows added or cleared here appear once the
     * adapter is notified.
     */
    private val list=ArrayList<EditExerciseBean>()
    override fun getLayoutId(): Int {
        return R.layout.activity_edit_exercise_type_layout
    }

    override fun initView() {
        setupWindowInsets(R.id.editExerciseRootView, R.id.editExerciseRecyclerView)
        editExerciseTypeTitleBar = findViewById(R.id.editExerciseTypeTitleBar)
        editExerciseRecyclerView = findViewById(R.id.editExerciseRecyclerView)
        editExerciseRecyclerView?.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        list.clear()
        adapter = EditExerciseAdapter(this, list)
        editExerciseRecyclerView?.adapter = adapter
        editExerciseRecyclerView?.setItemViewCacheSize(18)



        // Dragging is allowed only up and down. The swipe flags are 0, so rows cannot be swiped
        // away.
        val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0
        ) {

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                Timber.e("--------onSwiped-----direction=$direction")
            }
            override fun onMove(
                recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
            ): Boolean {
                // Returning true for every target makes ItemTouchHelper call onMoved for each
                // swap.
                return true
            }
            override fun onMoved(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, fromPos: Int, target: RecyclerView.ViewHolder, toPos: Int, x: Int, y: Int) {
                // y is the new top of the dragged view. At 0 or above the list's top edge, the
                // move is dropped and the rows are redrawn instead of reordered.
                if(y<=0){
                    adapter?.notifyDataSetChanged()
                    return
                }
                Timber.e("-------onMonved=${fromPos} toPos=${toPos}  $y")
                adapter?.onItemMoved(fromPos,toPos)
            }

        })
        itemTouchHelper.attachToRecyclerView(editExerciseRecyclerView)




        editExerciseTypeTitleBar?.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View?) {
                checkSortData()
            }

            override fun onTitleClick(view: View?) {

            }

            override fun onRightClick(view: View?) {

            }

        })

    }

    override fun initData() {
        list.clear()
        // The !! throws if no saved list is returned. Saved ids are added in their saved order and
        // marked visible.
        MMkvUtils.getFilterExerciseType()!!.apply {
            forEach {
                list.add(EditExerciseBean(it,true,1))
            }

            Timber.e("--------已经选择的类型=${Gson().toJson(this)}")
            // Types 0 to 24 not in the saved list follow the saved ones. Saved [3,5] gives 3,5,
            // then 0,1,2,4,6…24, with the divider inserted at index 2.
            for (i in 0 until 25){
               val isHas= checkIndexType(i,this)
                Timber.e("-------类型=${isHas}")
                if(!isHas){
                list.add(EditExerciseBean(i,false,1))
                }
            }
            // The divider goes before the first unselected type
            var index=list.size
             // If all 25 types are already selected, no entry matches, and the divider is appended
             // at the end of the list.
             for ((index1, editExerciseBean) in list.withIndex()) {
                 if(!editExerciseBean.isVisibility) {
                    index=index1
                     break
                 }
             }
            list.add(index, EditExerciseBean(0))
        }
        adapter?.notifyDataSetChanged()


    }

    /**
     * Linear search that returns true if type appears anywhere in list.
     */
    private fun checkIndexType(type: Int,list:List<Int>):Boolean{
      list.forEach {
         if(type==it)return true
      }
        return false
    }

    /**
     * Does not call super, so back only leaves through finish() in checkSortData. With nothing
     * above the divider, the screen stays open.
     */
    override fun onBackPressed() {
        checkSortData()
    }

    private fun checkSortData(){
       // This local shadows the field, so this.list below refers to the row list.
       val list=ArrayList<Int>()
         // Only the types placed above the divider are kept
         for (it in this.list) {
             if(it.isGoneValue==0){
                 break
             }
             list.add(it.type)
         }

        Timber.e("----------排序的类别=${Gson().toJson(list)}")
        // An empty order is never saved, so at least one type must stay above the divider.
        if(list.size==0){
            ToastUtils.show(resources.getString(R.string.string_sort_exercise_alert))
            return
        }

        MMkvUtils.saveFilterExerciseType(list)
        finish()
    }

    override fun getLayoutView(): View? {
        return null
    }
}
