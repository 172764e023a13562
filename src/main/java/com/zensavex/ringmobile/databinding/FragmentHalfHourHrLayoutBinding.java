/*
 * Binds fragment_half_hour_hr_layout: a LinearLayout root with five required children, namely two
 * TextViews, a CusHalfHourHrChartView, a NaviTxt and a SportAllRecordMaxMinView. inflate creates
 * the tree and passes its root to bind. bind checks the children in field order and builds the
 * binding through the private constructor, or throws naming the first absent id. The binding only
 * stores references and does not configure any of the views.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.CusHalfHourHrChartView;
import com.zensavex.ringmobile.view.NaviTxt;
import com.zensavex.ringmobile.view.SportAllRecordMaxMinView;

@SuppressWarnings("rawtypes")
public final class FragmentHalfHourHrLayoutBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final TextView cBpmTv;

    /**
     * The generic result of findChildViewById is cast to this class at the assignment in bind, so
     * a view of another class under this id fails there with a ClassCastException.
     */
    @NonNull public final CusHalfHourHrChartView halfHrChartView;

    @NonNull public final NaviTxt halfHrValueTv;

    @NonNull public final SportAllRecordMaxMinView halfHrView;

    @NonNull public final TextView halfSelectTimeTv;

    private FragmentHalfHourHrLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView cBpmTv, @NonNull CusHalfHourHrChartView halfHrChartView,
            @NonNull NaviTxt halfHrValueTv, @NonNull SportAllRecordMaxMinView halfHrView,
            @NonNull TextView halfSelectTimeTv) {
        this.rootView = rootView;
        this.cBpmTv = cBpmTv;
        this.halfHrChartView = halfHrChartView;
        this.halfHrValueTv = halfHrValueTv;
        this.halfHrView = halfHrView;
        this.halfSelectTimeTv = halfSelectTimeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHalfHourHrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the caller adds getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHalfHourHrLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens below, so bind receives the
        // LinearLayout root and not the parent.
        View root = inflater.inflate(R.layout.fragment_half_hour_hr_layout, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHalfHourHrLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by id.
        int id;
        missingId: {
            id = R.id.cBpmTv;
            TextView cBpmTv = ViewBindings.findChildViewById(rootView, id);
            if (cBpmTv == null) {
                break missingId;
            }

            id = R.id.halfHrChartView;
            CusHalfHourHrChartView halfHrChartView = ViewBindings.findChildViewById(rootView, id);
            if (halfHrChartView == null) {
                break missingId;
            }

            id = R.id.halfHrValueTv;
            NaviTxt halfHrValueTv = ViewBindings.findChildViewById(rootView, id);
            if (halfHrValueTv == null) {
                break missingId;
            }

            id = R.id.halfHrView;
            SportAllRecordMaxMinView halfHrView = ViewBindings.findChildViewById(rootView, id);
            if (halfHrView == null) {
                break missingId;
            }

            id = R.id.halfSelectTimeTv;
            TextView halfSelectTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (halfSelectTimeTv == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the root must be a LinearLayout for
            // the cast.
            return new FragmentHalfHourHrLayoutBinding((LinearLayout) rootView, cBpmTv,
                    halfHrChartView, halfHrValueTv, halfHrView, halfSelectTimeTv);
        }
        // Example: with halfHrView missing, the first three lookups succeed and the fourth breaks
        // out, so id is R.id.halfHrView and halfSelectTimeTv is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
