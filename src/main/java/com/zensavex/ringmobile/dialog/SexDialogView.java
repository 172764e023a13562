/*
 * Builds a dialog around a non-looping two-row scroll picker holding the man and women strings,
 * using the layout, buttons and dismissal of CommonDialog.Builder. The picker listener and
 * setDefaultPosition both write selectPosition. A confirm click dismisses the dialog and then
 * passes that index to the OnSexSelectListener, while cancel only dismisses.
 */
package com.zensavex.ringmobile.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.zensavex.ringmobile.R;
import com.hjq.shape.view.ShapeView;
import com.hjq.widget.view.ScrollPickerView;
import com.hjq.widget.view.StringScrollPicker;

import java.util.ArrayList;
import java.util.List;

public class SexDialogView {

    public interface OnSexSelectListener{
        /**
         * Receives the picker index, not a label: 0 for the man row and 1 for the women row, in
         * the order sourList is filled.
         */
        void selectSex(int sex);
    }

    public  final static class Builder
                extends CommonDialog.Builder<Builder> {

        private StringScrollPicker sexPick;
        private List<String> sourList;

        /**
         * Starting at 0 means that confirming without scrolling reports the first row.
         */
        private int selectPosition = 0;

        private ShapeView sexBorderTv;
        private OnSexSelectListener onSexSelectListener;


        public Builder(Context context) {
            super(context);
            // Must come before initViews, which finds sexBorderTv and sexPick inside this layout.
            setCustomView(R.layout.dialog_sex_select_layout);
            setCommBtnLayoutVisible(true);
            initViews();
        }

        private void initViews() {
            sexBorderTv = findViewById(R.id.sexBorderTv);
            sexPick = findViewById(R.id.sexPick);
            sourList = new ArrayList<>();
            sourList.add(getContext().getResources().getString(R.string.string_man));
            sourList.add(getContext().getResources().getString(R.string.string_women));
            sexPick.setIsCirculation(false);
            sexPick.setData(sourList);
            sexPick.setOnSelectedListener(new ScrollPickerView.OnSelectedListener() {
                @Override
                public void onSelected(ScrollPickerView scrollPickerView, int position) {
                    selectPosition=position;
                }
            });

        }

        public Builder setTitleTv(String txt){
            setTitle(txt);
            return this;
        }

        public Builder setOnSexSelectListener(OnSexSelectListener listener){
            this.onSexSelectListener=listener;
            return this;
        }

        public Builder setDefaultPosition(int defaultPos){
            // Setting the field as well as the picker means a confirm with no scroll still reports
            // defaultPos; the value is not range-checked.
            this.selectPosition=defaultPos;
            sexPick.setSelectedPosition(defaultPos);
            return this;
        }

        public Builder setIsWhiteBg(boolean isWhiteBg){
            setBgAlpha(isWhiteBg);
            return this;
        }


        public Builder setSelectItemColor(boolean isWhite){
            if(sexPick==null){
                return null;
            }
            // isWhite true sets both picker colours to black and recolours the border stroke;
            // false sets both to white and leaves the border as laid out.
            sexPick.setColor(isWhite?Color.BLACK:Color.WHITE,isWhite?Color.BLACK:Color.WHITE);
            if(isWhite){
                sexBorderTv.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#F2F2F7")).intoBackground();
            }
            setBgAlpha(isWhite);
            return this;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if(id == R.id.tv_ui_confirm){
                // Dismissal comes first, so a missing listener still closes the dialog.
                autoDismiss();
                if(onSexSelectListener==null){
                    return;
                }
                onSexSelectListener.selectSex(selectPosition);
            }else if(id == R.id.tv_ui_cancel){
                autoDismiss();
            }
        }

        public Builder setLeftAndRightTxt(String leftTxt, String rightTxt){
            return this;
        }

        public Builder setLeftBtnBgColor(int color, int textColor){
            return this;
        }

    }
}
