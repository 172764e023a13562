/*
 * Activity that shows a logout description screen from dialog_logout_desc_layout. initView looks
 * up a button and a title bar, and initData wires them: the button opens LogoutActivity, and the
 * title bar's left action notifies an optional listener and closes this screen. A caller registers
 * that listener through setOnLogoutDescListener.
 */
package com.zensavex.ringmobile.dialog;

import android.content.Intent;
import android.view.View;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.action.AppActivity;
import com.zensavex.ringmobile.ui.activity.LogoutActivity;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;

public class LogoutDescDialogView extends AppActivity {

    private ShapeTextView dialogLogoutDescBtn;
    private TitleBar dialogLogoutDescTitleBar;
    /**
     * Optional callback; when it is null the back action only finishes the activity.
     */
    private OnLogoutDescListener onLogoutDescListener;

    public void setOnLogoutDescListener(OnLogoutDescListener onLogoutDescListener) {
        this.onLogoutDescListener = onLogoutDescListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_logout_desc_layout;
    }

    @Override
    protected void initView() {
        dialogLogoutDescBtn = findViewById(R.id.dialogLogoutDescBtn);
        dialogLogoutDescTitleBar = findViewById(R.id.dialogLogoutDescTitleBar);
    }

    @Override
    protected void initData() {
        // The button is null-checked, but the title bar below is used directly, so the layout must
        // contain dialogLogoutDescTitleBar or this method throws.
        if (dialogLogoutDescBtn != null) {
            dialogLogoutDescBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(LogoutDescDialogView.this, LogoutActivity.class));
                }
            });
        }

        dialogLogoutDescTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The listener is told before finish so it can react while this screen still
                // exists; finish runs whether or not a listener is set.
                if (onLogoutDescListener != null) {
                    onLogoutDescListener.onLogoutBackClick();
                }
                finish();
            }

            @Override
            public void onRightClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });
    }

    @Override
    protected View getLayoutView() {
        // Returning null leaves the content to come from getLayoutId.
        return null;
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return true;
    }


    public interface OnLogoutDescListener {
        void onLogoutBackClick();

        void onLogoutSureClick();
    }
}
