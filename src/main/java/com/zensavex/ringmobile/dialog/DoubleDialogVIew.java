/*
 * Each column keeps its own copy of its entries and its picked index. The pickers' selection
 * callbacks update the indexes, and sure looks the two entries up by them. The binding is created
 * in the constructor, so data, title, unit and preselection can be set before show(). Sure does
 * not close the dialog itself.
 */
package com.zensavex.ringmobile.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.zensavex.ringmobile.databinding.DialogDoubleLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A two-column picker dialog (weight: whole part and decimal): sure hands both picked entries to
 * the OnSelectListener, which closes the dialog; cancel closes it. The setters work before and
 * after show().
 */
public class DoubleDialogVIew extends AppCompatDialog {

    public interface OnSelectListener {
        void onSelected(String data1, String data2);
    }

    private final DialogDoubleLayoutBinding mBinding;
    private final List<String> mData1 = new ArrayList<>();
    private final List<String> mData2 = new ArrayList<>();
    private int mPosition1;
    private int mPosition2;
    private OnSelectListener mListener;

    public DoubleDialogVIew(Context context) {
        this(context, 0);
    }

    public DoubleDialogVIew(Context context, int themeResId) {
        super(context, themeResId);
        mBinding = DialogDoubleLayoutBinding.inflate(getLayoutInflater());
        // The columns stop at their ends instead of wrapping around.
        mBinding.sinalPicker1.setIsCirculation(false);
        mBinding.sinalPicker2.setIsCirculation(false);
        mBinding.sinalPicker1.setOnSelectedListener((picker, position) -> mPosition1 = position);
        mBinding.sinalPicker2.setOnSelectedListener((picker, position) -> mPosition2 = position);
        mBinding.doubleDialogCancelTv.setOnClickListener(v -> dismiss());
        mBinding.doubleDialogSureTv.setOnClickListener(v -> {
            // With an empty column or no listener, sure does nothing and the dialog stays open.
            if (mListener != null && mPosition1 < mData1.size() && mPosition2 < mData2.size()) {
                mListener.onSelected(mData1.get(mPosition1), mData2.get(mPosition2));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is only attached here. Because the binding already exists, anything set
        // before show() appears when the dialog opens.
        setContentView(mBinding.getRoot());
    }

    public void setContentScrollData1(List<String> data) {
        mData1.clear();
        mData1.addAll(data);
        // New entries reset that column's pick to its first entry.
        mPosition1 = 0;
        mBinding.sinalPicker1.setData(mData1);
    }

    public void setContentScrollData2(List<String> data) {
        mData2.clear();
        mData2.addAll(data);
        mPosition2 = 0;
        mBinding.sinalPicker2.setData(mData2);
    }

    /** Preselects an index in each column; one outside its column is ignored. */
    public void setDefaultPosition(int position1, int position2) {
        // The bounds are checked against the current lists, so the data setters must be called
        // first. Before data is set, every index is out of range and ignored.
        if (position1 >= 0 && position1 < mData1.size()) {
            mPosition1 = position1;
            mBinding.sinalPicker1.setSelectedPosition(position1);
        }
        if (position2 >= 0 && position2 < mData2.size()) {
            mPosition2 = position2;
            mBinding.sinalPicker2.setSelectedPosition(position2);
        }
    }

    public void setTitleTxt(String title) {
        mBinding.doubleDialogTitleTv.setText(title);
    }

    /** Shows the unit after the wheels, or hides it. */
    public void setUnitShow(boolean show, String unit) {
        // The unit text is set even when hidden, so a later show needs only the visibility change.
        mBinding.doubleDialogUnitTv.setText(unit);
        mBinding.doubleDialogUnitTv.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mListener = listener;
    }
}
