/*
 * The three wheels cascade: a settled year wheel rebuilds the month list, and a settled month
 * wheel rebuilds the day list, since each lower list depends on the values above it. Picking a
 * value in code does not fire this cascade, because only a finished scroll does. So setDate
 * selects from the top down and calls the refreshes itself. Each Wheel keeps its own value list
 * and picked position, and Confirm reads the three picked values.
 */
package com.zensavex.ringmobile.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseDialog;
import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.databinding.DialogDateSelectLayoutBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A date picker in the common dialog frame: three wheels (year, month, day), the days following
 * the month and year. The years run from the start year to the end year (this year unless given);
 * with a start month and day, nothing before that date can be picked. Confirm hands the date to
 * the OnListener.
 */
public final class DateDialog {

    private DateDialog() {}

    public interface OnListener {
        /** month 1..12, day 1..31 */
        void onSelected(BaseDialog dialog, int year, int month, int day);
    }

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final DialogDateSelectLayoutBinding mBinding;
        private final int mStartYear;
        private final int mEndYear;
        private final int mStartMonth;
        private final int mStartDay;
        private final Wheel mYearWheel;
        private final Wheel mMonthWheel;
        private final Wheel mDayWheel;
        private OnListener mListener;

        public Builder(Context context) {
            // The start year defaults to a hundred years before this year, and the end year to
            // this year.
            this(context, Calendar.getInstance().get(Calendar.YEAR) - 100);
        }

        public Builder(Context context, int startYear) {
            // A start month and day of 1 leave the whole start year pickable.
            this(context, startYear, Calendar.getInstance().get(Calendar.YEAR), 1, 1);
        }

        public Builder(Context context, int startYear, int endYear, int startMonth, int startDay) {
            super(context);
            mStartYear = startYear;
            // An end year before the start year falls back to the start year, so only one year
            // shows: start 2020 and end 2018 give just 2020.
            mEndYear = Math.max(startYear, endYear);
            mStartMonth = startMonth;
            mStartDay = startDay;
            mBinding = DialogDateSelectLayoutBinding.inflate(LayoutInflater.from(context));
            setCustomView(mBinding.getRoot());
            setCommBtnLayoutVisible(true);

            // The year wheel's change runs refreshMonths and the month wheel's runs refreshDays.
            // The day wheel has nothing below it, so it gets no callback.
            mYearWheel = new Wheel(mBinding.rvDateYear, this::refreshMonths);
            mMonthWheel = new Wheel(mBinding.rvDateMonth, this::refreshDays);
            mDayWheel = new Wheel(mBinding.rvDateDay, null);
            List<Integer> years = new ArrayList<>();
            for (int y = mStartYear; y <= mEndYear; y++) {
                years.add(y);
            }
            mYearWheel.setValues(years);
            Calendar today = Calendar.getInstance();
            // Today is the first date shown. If today lies before the start date, select moves
            // each wheel to its first entry.
            setDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        }

        /** Shows this date (milliseconds). */
        public Builder setDate(long millis) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(millis);
            setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            return this;
        }

        /** Shows this date (yyyy-MM-dd); text in another form is ignored. */
        public Builder setDate(String date) {
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                // Non-lenient parsing rejects impossible dates such as 2023-02-30 instead of
                // rolling them into the next month. A null date ends in the NullPointerException
                // caught below.
                format.setLenient(false);
                setDate(format.parse(date).getTime());
            } catch (ParseException | NullPointerException e) {
                // keep the date shown
            }
            return this;
        }

        private void setDate(int year, int month, int day) {
            // The year is clamped into range: with years 1925..2025, 2030 shows 2025 and 1900
            // shows 1925.
            mYearWheel.select(Math.max(mStartYear, Math.min(year, mEndYear)));
            // The months must be rebuilt for the new year before the month is picked. The days are
            // refreshed again after that, because the picked month may have changed, which changes
            // the day list.
            refreshMonths();
            mMonthWheel.select(month);
            refreshDays();
            // A day past the month's end goes to the last day: 31 in April picks 30.
            mDayWheel.select(day);
        }

        /** true: a white card; false: a dark one. */
        public Builder setBgColor(boolean isWhiteBg) {
            // setBgAlpha only colours the card and title, so the wheel text is recoloured here.
            // The wheels start white, to suit the dark card.
            setBgAlpha(isWhiteBg);
            int color = isWhiteBg ? Color.BLACK : Color.WHITE;
            mYearWheel.setTextColor(color);
            mMonthWheel.setTextColor(color);
            mDayWheel.setTextColor(color);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        private void refreshMonths() {
            int year = mYearWheel.getValue();
            List<Integer> months = new ArrayList<>();
            // In the start year the months begin at the start month: a start month of 6 gives
            // 6..12. Other years get 1..12.
            for (int m = year == mStartYear ? mStartMonth : 1; m <= 12; m++) {
                months.add(m);
            }
            // setValues keeps the picked month when it is still listed. Otherwise it goes to the
            // nearest end.
            mMonthWheel.setValues(months);
            refreshDays();
        }

        private void refreshDays() {
            int year = mYearWheel.getValue();
            int month = mMonthWheel.getValue();
            Calendar calendar = Calendar.getInstance();
            // Clearing first keeps leftover time fields of the current moment out of the month
            // length. The Calendar month is zero-based, hence month - 1.
            calendar.clear();
            calendar.set(year, month - 1, 1);
            // getActualMaximum gives the real length of the month: February 2024 has 29 days,
            // February 2023 has 28.
            int last = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            List<Integer> days = new ArrayList<>();
            // Days start at the start day only in the start month of the start year. Every other
            // month starts at 1.
            for (int d = year == mStartYear && month == mStartMonth ? mStartDay : 1; d <= last; d++) {
                days.add(d);
            }
            mDayWheel.setValues(days);
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.tv_ui_confirm) {
                // The dialog closes before the listener runs. The wheels still hold their values,
                // so the date is read afterwards.
                autoDismiss();
                if (mListener != null) {
                    mListener.onSelected(getDialog(), mYearWheel.getValue(), mMonthWheel.getValue(), mDayWheel.getValue());
                }
            } else if (id == R.id.tv_ui_cancel) {
                autoDismiss();
            }
        }
    }

    /**
     * One wheel over a RecyclerView: {@link #VISIBLE} rows high, the middle row is the picked one;
     * a scroll snaps onto a row and, when it rests, tells onChange. Keeps its value across new
     * value lists when the value is still in them (else the nearest end).
     */
    private static final class Wheel {

        /**
         * With five rows, the picked row is the third, with two rows above it and two below.
         */
        private static final int VISIBLE = 5;

        private final RecyclerView mView;
        private final LinearLayoutManager mLayoutManager;
        private final Runnable mOnChange;
        private final List<Integer> mValues = new ArrayList<>();
        private final int mRowHeight;
        private int mPosition;
        private int mTextColor = Color.WHITE;

        Wheel(RecyclerView view, Runnable onChange) {
            mView = view;
            mOnChange = onChange;
            // Each row is 40 dp. The adapter uses this same height, so row positions line up with
            // the padding.
            mRowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                    view.getResources().getDisplayMetrics());
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                // The height is set to five rows only when the view already has layout params.
                params.height = mRowHeight * VISIBLE;
                view.setLayoutParams(params);
            }
            // Two rows of padding above and below let the first and last values scroll into the
            // middle row. At density 2 a row is 80 px, so the padding is 160 px and the view is
            // 400 px high. clipToPadding false lets rows draw inside that padding.
            view.setPadding(0, mRowHeight * (VISIBLE / 2), 0, mRowHeight * (VISIBLE / 2));
            view.setClipToPadding(false);
            mLayoutManager = new LinearLayoutManager(view.getContext());
            view.setLayoutManager(mLayoutManager);
            view.setAdapter(new Adapter());
            // The snap helper settles a fling with a row centred, so the idle check below finds
            // one row across the middle.
            new LinearSnapHelper().attachToRecyclerView(view);
            view.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        int position = middlePosition();
                        // A value is reported only when the scroll has stopped on a different row.
                        // The refresh re-renders the rows so the new middle row is drawn at full
                        // opacity.
                        if (position != RecyclerView.NO_POSITION && position != mPosition) {
                            mPosition = position;
                            refresh(recyclerView);
                            if (mOnChange != null) {
                                mOnChange.run();
                            }
                        }
                    }
                }
            });
        }

        private int middlePosition() {
            // The picked row is the child whose top and bottom span half the view's height.
            // NO_POSITION is returned when no child is laid out there.
            float middle = mView.getHeight() / 2f;
            for (int i = 0; i < mView.getChildCount(); i++) {
                View child = mView.getChildAt(i);
                if (child.getTop() <= middle && child.getBottom() > middle) {
                    return mView.getChildAdapterPosition(child);
                }
            }
            return RecyclerView.NO_POSITION;
        }

        private static void refresh(RecyclerView view) {
            if (view.getAdapter() != null) {
                view.getAdapter().notifyDataSetChanged();
            }
        }

        void setValues(List<Integer> values) {
            // MIN_VALUE marks a wheel that had no list yet. Such a wheel starts at its first
            // entry, while a filled one tries to keep its value.
            int old = mValues.isEmpty() ? Integer.MIN_VALUE : getValue();
            mValues.clear();
            mValues.addAll(values);
            refresh(mView);
            if (old != Integer.MIN_VALUE) {
                select(old);
            } else {
                mPosition = 0;
                mLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        }

        /** Picks this value, or the nearest end of the list. */
        void select(int value) {
            if (mValues.isEmpty()) {
                return;
            }
            int position;
            // Values below the first entry or above the last go to that end.
            if (value <= mValues.get(0)) {
                position = 0;
            } else if (value >= mValues.get(mValues.size() - 1)) {
                position = mValues.size() - 1;
            } else {
                position = mValues.indexOf(value);
            }
            mPosition = position;
            mLayoutManager.scrollToPositionWithOffset(position, 0);
            refresh(mView);
        }

        int getValue() {
            // An empty wheel reads 0. A position past a shortened list reads the last entry.
            return mValues.isEmpty() ? 0 : mValues.get(Math.min(mPosition, mValues.size() - 1));
        }

        void setTextColor(int color) {
            mTextColor = color;
            refresh(mView);
        }

        private final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView text = new TextView(parent.getContext());
                text.setGravity(Gravity.CENTER);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mRowHeight));
                // ViewHolder is abstract, so an empty anonymous subclass wraps the TextView.
                return new RecyclerView.ViewHolder(text) {};
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TextView text = (TextView) holder.itemView;
                text.setText(String.valueOf(mValues.get(position)));
                text.setTextColor(mTextColor);
                // The picked row is fully opaque and the others are dimmed to 40 %.
                text.setAlpha(position == mPosition ? 1f : 0.4f);
            }

            @Override
            public int getItemCount() {
                return mValues.size();
            }
        }
    }
}
