/*
 * Holds the adapter's items in one list that RecyclerView reads through getItemCount. Each change
 * method edits that list and then sends the matching notify call, so the shown rows follow it.
 * Subclasses build their holders from a layout id with AppViewHolder(int) and fill each row in
 * onBindView through getItem.
 */
package com.zensavex.ringmobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.hjq.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** The app's list adapter over items of type T; its view holders bind the item at their position. */
public abstract class AppAdapter<T> extends BaseAdapter<AppAdapter<T>.AppViewHolder> {

    /**
     * getData returns this list itself, so a caller that edits it must send its own notify call,
     * as NavigationAdapter.setItem does.
     */
    private final List<T> mData = new ArrayList<>();

    public AppAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    public int getCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public List<T> getData() {
        return mData;
    }

    /** Replaces the items (none for null). */
    public void setData(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        mData.add(item);
        // The new item is always last: with 3 items before the add, the size is now 4 and position
        // 3 is announced.
        notifyItemInserted(mData.size() - 1);
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    public class AppViewHolder extends BaseAdapter<AppAdapter<T>.AppViewHolder>.ViewHolder {

        public AppViewHolder(View itemView) {
            super(itemView);
        }

        /** Inflates the layout into the adapter's RecyclerView. */
        public AppViewHolder(int id) {
            // attachToRoot false leaves adding the row to RecyclerView; the parent only supplies
            // its layout params.
            this(LayoutInflater.from(AppAdapter.this.getContext()).inflate(id, AppAdapter.this.getRecyclerView(), false));
        }

        @Override
        public void onBindView(int position) {}
    }
}
