package com.zensavex.ringmobile.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments, hosted by an {@link AppActivity} of type A: inflates getLayoutId(),
 * then runs initView() and initData() in that order, and reports each resume to
 * onFragmentResume(first).
 */
public abstract class AppFragment<A extends AppActivity> extends Fragment {

    private A mActivity;
    private boolean mResumed;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (A) requireActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getLayoutId() != 0 ? inflater.inflate(getLayoutId(), container, false) : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean first = !mResumed;
        mResumed = true;
        onFragmentResume(first);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mResumed = false;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /** Called on each resume; first is true for the first resume after the view was made. */
    protected void onFragmentResume(boolean first) {}

    /** The hosting activity (null while detached). */
    public A getAttachActivity() {
        return mActivity;
    }

    public <V extends View> V findViewById(int id) {
        View view = getView();
        return view == null ? null : view.findViewById(id);
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(getContext(), clazz));
    }
}
