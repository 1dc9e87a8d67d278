/*
 * Bottom dialog for choosing a date with year, month and day number pickers that edit one Calendar
 * in place, so a caller who passed a Calendar sees the chosen date in that same object. The
 * constructor uses the current date when the Calendar is null and sets the pickers from it. Each
 * value change writes back into the Calendar. When the year or month picker stops scrolling, the
 * day picker's range is reset to the new month's length. On complete, the optional DateValidator
 * decides whether the dialog closes or a toast asks for another choice.
 */
package com.business.shake.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leqtech.musicCustomer.R;
import com.melvonex.NumberPicker;
import com.melvonex.ToastUtil;
import com.melvonex.b.BottomDialog;

import java.util.Calendar;

public class DateSelectDialog extends BottomDialog implements NumberPicker.OnScrollListener, NumberPicker.OnValueChangedListener {

    @Bind(R.id.year)
    NumberPicker mYear;
    @Bind(R.id.month)
    NumberPicker mMonth;
    @Bind(R.id.day)
    NumberPicker mDay;

    private Calendar calendar;
    private DateValidator listener;

    public DateSelectDialog(Context context, Calendar calendar) {
        super(context);
        this.calendar = calendar;
        if (this.calendar == null) {
            this.calendar = Calendar.getInstance();
        }

        setupViews();
    }

    private void setupViews() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.date_select_dialog_layout, null),
                new ViewGroup.LayoutParams(getWindow().getAttributes().width, ViewGroup.LayoutParams.MATCH_PARENT));

        ButterKnife.bind(this);
        mYear.setMinValue(1900);
        mYear.setMaxValue(2100);
        mYear.setValue(calendar.get(Calendar.YEAR));
        mYear.setFormatter(YearFormatter.getInstance());
        mYear.setOnValueChangedListener(this);
        mYear.setOnScrollListener(this);

        mMonth.setMinValue(1);
        mMonth.setMaxValue(12);
        // Calendar months are 0-based while the picker shows 1 to 12, so the value is shifted by
        // one here and shifted back in onValueChange.
        mMonth.setValue(calendar.get(Calendar.MONTH) + 1);
        mMonth.setFormatter(MonthFormatter.getInstance());
        mMonth.setOnValueChangedListener(this);
        mMonth.setOnScrollListener(this);

        mDay.setMinValue(1);
        mDay.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        mDay.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        mDay.setFormatter(DayFormatter.getInstance());
        mDay.setOnValueChangedListener(this);
        mDay.setOnScrollListener(this);
    }

    static String formatYear(int value) {
        return value + "年";
    }

    static String formatMonth(int value) {
        return value + "月";
    }

    static String formatDay(int value) {
        return value + "日";
    }

    public void setListener(DateValidator listener) {
        this.listener = listener;
    }

    @Override
    public void onValueChange(NumberPicker np, int oldValue, int newValue) {
        if (np == mYear) {
            setYearMonth(newValue, calendar.get(Calendar.MONTH));
        } else if (np == mMonth) {
            setYearMonth(calendar.get(Calendar.YEAR), newValue - 1);
        } else {
            calendar.set(Calendar.DAY_OF_MONTH, newValue);
        }
    }

    @OnClick(R.id.cancel)
    public void onClickCancel() {
        dismiss();
    }

    @OnClick(R.id.complete)
    public void onClickComplete() {
        // Refreshing the day range first covers a year or month change that reached the Calendar
        // without a scroll-stop callback.
        updateDayRange();
        if (listener == null || listener.validate(calendar)) {
            dismiss();
        } else {
            ToastUtil.show(getContext(), "选择日期错误，请重新选择");
        }
    }

    private void updateDayRange() {
        mDay.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * The day is moved to 1 before the year and month change so the lenient Calendar cannot roll
     * into the following month. The day is then restored, capped at the new month's length.
     * Example: from 31 January, choosing February of 2023 sets the day to 28.
     */
    private void setYearMonth(int year, int month) {
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    @Override
    public void onScrollStateChange(NumberPicker view, int scrollState) {
        // scrollState 0 is taken as the end of a scroll, and only year and month affect how many
        // days the month has.
        if (scrollState == 0
                && (view == mYear || view == mMonth)) {
            updateDayRange();
        }
    }

    public interface DateValidator {
        boolean validate(Calendar date);
    }
}
