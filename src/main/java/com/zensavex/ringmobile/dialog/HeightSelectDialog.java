package com.zensavex.ringmobile.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.databinding.DialogHeightLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-column picker in the common dialog frame (height, heart-rate maximum, step goal): confirm
 * hands the picked entry and its index to the SignalSelectListener.
 */
public final class HeightSelectDialog {

    private HeightSelectDialog() {}

    public interface SignalSelectListener {
        void onSignalSelect(String txt, int position);
    }

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final DialogHeightLayoutBinding mBinding;
        private final List<String> mData;
        /** The picked index: follows the wheel, starts at 0 or the default. */
        private int mSelectPosition;
        private SignalSelectListener mListener;

        public Builder(Context context, List<String> data) {
            super(context);
            mData = new ArrayList<>(data);
            mBinding = DialogHeightLayoutBinding.inflate(LayoutInflater.from(context));
            setCustomView(mBinding.getRoot());
            setCommBtnLayoutVisible(true);
            mBinding.dialogHeightPick.setIsCirculation(false);
            mBinding.dialogHeightPick.setData(mData);
            mBinding.dialogHeightPick.setOnSelectedListener((picker, position) -> mSelectPosition = position);
        }

        public Builder setTitleTx(String title) {
            setTitle(title);
            return this;
        }

        /** Shows the unit beside the wheel, or hides it. */
        public Builder setUnitShow(boolean show, String unit) {
            mBinding.dialogHeightUnitTv.setText(unit);
            mBinding.dialogHeightUnitTv.setVisibility(show ? View.VISIBLE : View.GONE);
            return this;
        }

        /** true: dark entries on a white card; false: white entries on a dark card. */
        public Builder setSelectItemColor(boolean isWhite) {
            int color = isWhite ? Color.BLACK : Color.WHITE;
            mBinding.dialogHeightPick.setColor(color, color);
            if (isWhite) {
                mBinding.dialogHeightBorderTv.getShapeDrawableBuilder()
                        .setStrokeColor(Color.parseColor("#F2F2F7")).intoBackground();
            }
            setBgAlpha(isWhite);
            return this;
        }

        /** Preselects this index; one outside the list keeps the first entry. */
        public Builder setDefaultSelect(int position) {
            if (position >= 0 && position < mData.size()) {
                mSelectPosition = position;
                mBinding.dialogHeightPick.setSelectedPosition(position);
            }
            return this;
        }

        public Builder setSignalSelectListener(SignalSelectListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.tv_ui_confirm) {
                autoDismiss();
                if (mListener != null && mSelectPosition < mData.size()) {
                    mListener.onSignalSelect(mData.get(mSelectPosition), mSelectPosition);
                }
            } else if (id == R.id.tv_ui_cancel) {
                autoDismiss();
            }
        }
    }
}
