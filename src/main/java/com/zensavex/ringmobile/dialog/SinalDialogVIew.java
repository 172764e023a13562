package com.zensavex.ringmobile.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.zensavex.ringmobile.databinding.DialogSinalLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-column picker dialog (unit, period length): sure closes it and hands the picked entry to
 * the OnSelectListener; cancel only closes it. The setters work before and after show().
 */
public class SinalDialogVIew extends AppCompatDialog {

    public interface OnSelectListener {
        void onSelected(String data);
    }

    private final DialogSinalLayoutBinding mBinding;
    private final List<String> mData = new ArrayList<>();
    /** The picked index: follows the wheel, starts at 0 or the default. */
    private int mSelectPosition;
    private OnSelectListener mListener;

    public SinalDialogVIew(Context context) {
        this(context, 0);
    }

    public SinalDialogVIew(Context context, int themeResId) {
        super(context, themeResId);
        mBinding = DialogSinalLayoutBinding.inflate(getLayoutInflater());
        mBinding.sinalPicker.setIsCirculation(false);
        mBinding.sinalPicker.setOnSelectedListener((picker, position) -> mSelectPosition = position);
        mBinding.dialogCancelTv.setOnClickListener(v -> dismiss());
        mBinding.dialogSureTv.setOnClickListener(v -> {
            dismiss();
            if (mListener != null && mSelectPosition < mData.size()) {
                mListener.onSelected(mData.get(mSelectPosition));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mBinding.getRoot());
    }

    public void setContentScrollData(List<String> data) {
        mData.clear();
        mData.addAll(data);
        mSelectPosition = 0;
        mBinding.sinalPicker.setData(mData);
    }

    /** Preselects this index of the data; one outside it is ignored. */
    public void setDefaultSelect(int position) {
        if (position >= 0 && position < mData.size()) {
            mSelectPosition = position;
            mBinding.sinalPicker.setSelectedPosition(position);
        }
    }

    public void setTitleTxt(String title) {
        mBinding.dialogTitleTv.setText(title);
    }

    /** Shows the unit beside the wheel, or hides it. */
    public void setUnitShow(boolean show, String unit) {
        mBinding.dialogUnitTv.setText(unit);
        mBinding.dialogUnitTv.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mListener = listener;
    }
}
