/*
 * Keeps the current tab's index in selectedPosition, and binding marks that cell's icon and title
 * as selected. A tap on another cell goes through the listener, which can veto the switch by
 * returning false. setSelectedPosition lets the screen switch tabs directly, and each switch
 * redraws every cell.
 */
package com.zensavex.ringmobile.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.ui.data.MenuHomeItem

/**
 * The home screen's tab bar: one cell per item (icon, title, red point). A tap asks the
 * [OnNavigationListener] and selects the tab when it agrees.
 */
class NavigationAdapter(context: Context) : AppAdapter<MenuHomeItem>(context) {

    interface OnNavigationListener {
        fun onNavigationItemSelected(position: Int): Boolean
    }

    /**
     * Starts at 0, so the first cell shows as selected before any tap.
     */
    private var selectedPosition = 0
    private var listener: OnNavigationListener? = null

    init {
        // A tap on the current tab does nothing. With no listener set, the ?.== true test is
        // false, so no tab changes.
        setOnItemClickListener { _, _, position ->
            if (position != selectedPosition && listener?.onNavigationItemSelected(position) == true) {
                setSelectedPosition(position)
            }
        }
    }

    fun setOnNavigationListener(listener: OnNavigationListener) {
        this.listener = listener
    }

    fun getSelectItem(position: Int): MenuHomeItem = getItem(position)

    fun setItem(position: Int, item: MenuHomeItem) {
        // Edits the shown list directly and redraws only this row, for example to show its red
        // point.
        data[position] = item
        notifyItemChanged(position)
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        if (recyclerView.layoutManager == null) {
            // One column per item puts all tabs in a single row, so 4 items give 4 columns. maxOf
            // keeps the span at 1 for an empty list, because GridLayoutManager rejects a span
            // below 1. A layout manager that is already set is kept.
            recyclerView.layoutManager = GridLayoutManager(context, maxOf(count, 1))
        }
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder = NavigationViewHolder()

    private inner class NavigationViewHolder : AppViewHolder(R.layout.item_home_menu_layout) {
        private val iconView: ImageView? = findViewById(R.id.iv_home_navigation_icon)
        private val titleView: TextView? = findViewById(R.id.tv_home_navigation_title)
        private val redView: View? = findViewById(R.id.homeNavigationRedView)

        override fun onBindView(position: Int) {
            val item = getItem(position)
            val selected = position == selectedPosition
            iconView?.setImageDrawable(item.drawable)
            iconView?.isSelected = selected
            titleView?.text = item.text
            titleView?.isSelected = selected
            redView?.visibility = if (item.isRedPointShow) View.VISIBLE else View.INVISIBLE
        }

    }
}
