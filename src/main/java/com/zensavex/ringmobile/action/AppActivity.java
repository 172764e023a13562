package com.zensavex.ringmobile.action;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.dialog.ConfirmDialogView;
import com.zensavex.ringmobile.interfaces.OnCommonListener;

import java.io.Serializable;
import java.lang.reflect.Method;

/**
 * Base of the app's screens. onCreate sets the content from getLayoutView() (a binding's root) or,
 * when that is null, from getLayoutId(), hands the first TitleBar in it to this activity's
 * onLeftClick/onTitleClick/onRightClick, then runs initView() and initData() in that order.
 */
public abstract class AppActivity extends BaseActivity implements View.OnClickListener, OnTitleBarListener {

    private AppCompatDialog mProgressDialog;
    private TextView mProgressMessage;
    private ConfirmDialogView mCommDialog;
    private long mLastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isStatusBarEnabled()) {
            // The screen draws behind a transparent status bar; setupWindowInsets pads its views.
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        View layoutView = getLayoutView();
        if (layoutView != null) {
            setContentView(layoutView);
        } else if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        TitleBar titleBar = findTitleBar(findViewById(android.R.id.content));
        if (titleBar != null) {
            titleBar.setOnTitleBarListener(this);
        }
        initView();
        initData();
    }

    /** The layout resource of the screen, used when {@link #getLayoutView()} returns null. */
    protected int getLayoutId() {
        return 0;
    }

    /** The screen's content view (a binding's root), or null to inflate {@link #getLayoutId()}. */
    protected View getLayoutView() {
        return null;
    }

    protected abstract void initView();

    protected abstract void initData();

    /** Whether the screen draws behind a transparent status bar. */
    protected boolean isStatusBarEnabled() {
        return true;
    }

    static TitleBar findTitleBar(View view) {
        if (view instanceof TitleBar) {
            return (TitleBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TitleBar titleBar = findTitleBar(group.getChildAt(i));
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }

    /** The title bar's left part goes back. */
    @Override
    public void onLeftClick(View view) {
        onBackPressed();
    }

    @Override
    public void onTitleClick(View view) {}

    @Override
    public void onRightClick(View view) {}

    /** Receives the clicks of the views given to {@link #setOnClickListener(View...)}. */
    @Override
    public void onClick(View view) {}

    /**
     * Clicks on these views go to {@link #onClick(View)}; when the subclass marks onClick with
     * {@link SingleClick}, a click within its interval of the one before is dropped.
     */
    public void setOnClickListener(View... views) {
        View.OnClickListener listener = view -> {
            SingleClick singleClick = findSingleClick();
            long now = SystemClock.uptimeMillis();
            if (singleClick != null && now - mLastClickTime < singleClick.value()) {
                return;
            }
            mLastClickTime = now;
            onClick(view);
        };
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    private SingleClick findSingleClick() {
        try {
            Method method = getClass().getMethod("onClick", View.class);
            return method.getAnnotation(SingleClick.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /** Pads the root with the system bars' insets. */
    protected void setupWindowInsets(int rootId) {
        setupWindowInsets(rootId, View.NO_ID);
    }

    /**
     * Pads the root with the status bar's (and the sides') insets and the content view, which sits
     * at the bottom, with the navigation bar's inset; without a content view the root takes both.
     */
    protected void setupWindowInsets(int rootId, int contentId) {
        View root = findViewById(rootId);
        if (root == null) {
            return;
        }
        View content = contentId == View.NO_ID ? null : findViewById(contentId);
        int left = root.getPaddingLeft();
        int top = root.getPaddingTop();
        int right = root.getPaddingRight();
        int bottom = root.getPaddingBottom();
        int contentBottom = content != null ? content.getPaddingBottom() : 0;
        ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            if (content == null) {
                root.setPadding(left + bars.left, top + bars.top, right + bars.right, bottom + bars.bottom);
            } else {
                root.setPadding(left + bars.left, top + bars.top, right + bars.right, bottom);
                content.setPadding(content.getPaddingLeft(), content.getPaddingTop(),
                        content.getPaddingRight(), contentBottom + bars.bottom);
            }
            return WindowInsetsCompat.CONSUMED;
        });
        ViewCompat.requestApplyInsets(root);
    }

    /** Shows a cancelable progress dialog with this message. */
    public void showDialog(String message) {
        showDialog(message, true);
    }

    public void showDialog(String message, boolean cancelable) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mProgressDialog == null) {
            int padding = Math.round(20 * getResources().getDisplayMetrics().density);
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.setPadding(padding, padding, padding, padding);
            layout.addView(new ProgressBar(this));
            mProgressMessage = new TextView(this);
            mProgressMessage.setGravity(Gravity.CENTER);
            mProgressMessage.setPadding(0, padding / 2, 0, 0);
            layout.addView(mProgressMessage);
            mProgressDialog = new AppCompatDialog(this, com.hjq.base.R.style.BaseDialogTheme);
            mProgressDialog.setContentView(layout);
        }
        mProgressMessage.setText(message);
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.setCanceledOnTouchOutside(false);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void hideDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /** Asks with the app's prompt dialog; the listener gets 0 for confirm and 1 for cancel. */
    public void showCommPromptDialog(String message, OnCommonListener listener) {
        dismissCommDialog();
        mCommDialog = new ConfirmDialogView(this, com.hjq.base.R.style.BaseDialogTheme);
        mCommDialog.show();
        mCommDialog.setConfirmTitle(getResources().getString(R.string.string_prompt));
        mCommDialog.setContent(message);
        mCommDialog.setClick(listener);
    }

    public void dismissCommDialog() {
        if (mCommDialog != null && mCommDialog.isShowing()) {
            mCommDialog.dismiss();
        }
        mCommDialog = null;
    }

    /** Downloads the url to savePath, the listener called on the main thread while this screen lives. */
    public void downloadFile(String url, String savePath, OnDownloadListener listener) {
        EasyHttp.download(this)
                .url(url)
                .file(savePath)
                .listener(listener)
                .start();
    }

    /** Starts the activity with each key's value as an extra. */
    public void startActivity(Class<? extends android.app.Activity> clazz, String[] keys, Object[] values) {
        Intent intent = new Intent(this, clazz);
        for (int i = 0; i < keys.length && i < values.length; i++) {
            Object value = values[i];
            if (value instanceof String) {
                intent.putExtra(keys[i], (String) value);
            } else if (value instanceof Integer) {
                intent.putExtra(keys[i], (int) (Integer) value);
            } else if (value instanceof Long) {
                intent.putExtra(keys[i], (long) (Long) value);
            } else if (value instanceof Boolean) {
                intent.putExtra(keys[i], (boolean) (Boolean) value);
            } else if (value instanceof Float) {
                intent.putExtra(keys[i], (float) (Float) value);
            } else if (value instanceof Double) {
                intent.putExtra(keys[i], (double) (Double) value);
            } else if (value instanceof Parcelable) {
                intent.putExtra(keys[i], (Parcelable) value);
            } else if (value instanceof Serializable) {
                intent.putExtra(keys[i], (Serializable) value);
            }
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        hideDialog();
        dismissCommDialog();
        super.onDestroy();
    }
}
