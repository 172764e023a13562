package com.zensavex.ringmobile.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.hjq.base.BaseDialog;
import com.zensavex.ringmobile.databinding.UiDialogBinding;

/**
 * The app's common dialog frame (ui_dialog): a card with a title, the content a subclass puts in
 * (setCustomView) and a cancel and a confirm button. Clicks on the buttons reach the builder's
 * onClick (ids tv_ui_cancel, tv_ui_confirm), which closes the dialog with autoDismiss.
 */
public final class CommonDialog {

    private CommonDialog() {}

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> extends BaseDialog.Builder<B> {

        private static final int DARK_BG = Color.parseColor("#FF1F2125");

        private final UiDialogBinding mBinding;

        public Builder(Context context) {
            super(context);
            mBinding = UiDialogBinding.inflate(LayoutInflater.from(context));
            setContentView(mBinding.getRoot());
            setThemeStyle(com.hjq.base.R.style.BaseDialogTheme);
            setOnClickListener(mBinding.tvUiCancel.getId(), mBinding.tvUiConfirm.getId());
            // No title until setTitle: the title view hides itself while empty.
            mBinding.tvUiTitle.setText("");
        }

        /** Puts this layout in the content area, after what is there already. */
        public B setCustomView(@LayoutRes int id) {
            return setCustomView(LayoutInflater.from(getContext()).inflate(id, mBinding.llUiContainer, false));
        }

        public B setCustomView(View view) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            mBinding.llUiContainer.addView(view, params);
            return (B) this;
        }

        public B setTitle(CharSequence text) {
            mBinding.tvUiTitle.setText(text);
            return (B) this;
        }

        /** Shows or hides the row of the cancel and confirm buttons. */
        public B setCommBtnLayoutVisible(boolean visible) {
            mBinding.commBtnLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            return (B) this;
        }

        /** true: a white card with dark text; false: a dark card with white text. */
        public B setBgAlpha(boolean isWhiteBg) {
            mBinding.parentBgLayout.setCardBackgroundColor(isWhiteBg ? Color.WHITE : DARK_BG);
            mBinding.tvUiTitle.setTextColor(isWhiteBg ? Color.BLACK : Color.WHITE);
            return (B) this;
        }

        /** Closes the dialog (after a button was handled). */
        public void autoDismiss() {
            dismiss();
        }
    }
}
