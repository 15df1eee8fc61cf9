/*
 * Shows a bottom dialog whose wheels pick a date, or a date and time, within the Builder's [min,
 * max] bounds and hands the result to an OnDateSetListener. The Builder collects texts, colours,
 * bounds and the start value. build resolves the button colours and gives the Builder itself to
 * the dialog as its config. onCreateView lays out the title bar and the wheels, seeds the shared
 * Calendar picked from the clamped start value and calls refill(0). Each wheel change writes its
 * field into picked through setField and refills the wheels after it, so later ranges follow
 * earlier choices; the sure button reads picked, clamped once more.
 */
package com.solvivo.shopping.widget.pickerview;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvivo.shopping.widget.pickerview.data.Type;
import com.solvivo.shopping.widget.pickerview.listener.OnDateSetListener;
import com.solvivo.shopping.widget.pickerview.wheel.OnWheelChangedListener;
import com.solvivo.shopping.widget.pickerview.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Bottom date (and time) picker with one wheel per field, limited to [min, max]. The sure button
 * reports the picked instant; fields without a wheel keep those of the start value.
 */
public class TimePickerDialog extends DialogFragment {
    /**
     * Wheel i edits FIELDS[i]. wheels, bases and the Builder's units use the same order, and a
     * picker with three wheels uses only the first three entries.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    /**
     * Set only by Builder.build. It is null when the fragment is recreated by the system, and
     * onCreateView then shows nothing.
     */
    private Builder config;
    /**
     * Slots 3 and 4 stay null when only three wheels are built, and refill stops at the first null
     * slot.
     */
    private final WheelView[] wheels = new WheelView[5];
    /** First value of each wheel's list, so index + base gives the field value. */
    private final int[] bases = new int[5];
    /**
     * The working value that every wheel edits. It is created in onCreateView, so refill and
     * getPickedMillis can only run after the view exists.
     */
    private Calendar picked;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Drops the title area, so the content is only the bar and the wheels.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Full width and content height, pinned to the bottom of the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (config == null) {
            // Restored without its builder: nothing to show.
            dismissAllowingStateLoss();
            return null;
        }
        float density = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(getContext());
        bar.setBackgroundColor(config.themeColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int barPad = (int) (16 * density);
        // The cancel and sure colours come from build, which falls back to the title colour when
        // none was set.
        TextView cancel = barText(config.cancelString, config.cancelColor, barPad);
        TextView title = barText(config.titleString, config.titleColor, barPad);
        TextView sure = barText(config.sureString, config.submitColor, barPad);
        title.setGravity(Gravity.CENTER);
        // The buttons are 48dp tall and wrap their text. The title's weight of 1 takes the
        // remaining width, which pushes cancel to the left and sure to the right.
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (48 * density)));
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(sure, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (48 * density)));
        root.addView(bar);
        cancel.setOnClickListener(v -> dismiss());
        // The callback gets this dialog and the clamped pick before dismiss runs. With no
        // callback, the button only closes the dialog.
        sure.setOnClickListener(v -> {
            if (config.callBack != null) {
                config.callBack.onDateSet(this, getPickedMillis());
            }
            dismiss();
        });

        LinearLayout wheelRow = new LinearLayout(getContext());
        wheelRow.setPadding(0, (int) (8 * density), 0, (int) (8 * density));
        root.addView(wheelRow);
        // Any type other than ALL gets year, month and day only; hour and minute then keep the
        // start value's.
        int count = config.type == Type.ALL ? 5 : 3;
        picked = Calendar.getInstance();
        // The start value is clamped into [min, max], and min wins when max is below it. Example:
        // min 1000, max 500, current 700 gives min(500, 700) = 500, then max(1000, 500) = 1000.
        picked.setTimeInMillis(Math.max(config.min, Math.min(config.max, config.current)));
        for (int i = 0; i < count; i++) {
            // A copy of the loop index, so each listener reports which wheel moved.
            final int field = i;
            WheelView wheel = new WheelView(getContext());
            wheel.setCyclic(config.cyclic);
            wheel.setTextSize(config.wheelTextSize);
            wheel.setTextColors(config.normalColor, config.selectedColor);
            wheel.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView w, int oldValue, int newValue) {
                    onWheelChanged(field);
                }
            });
            wheels[i] = wheel;
            // The year wheel gets weight 1.3 against 1 for the others, which makes it a little
            // wider.
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, i == 0 ? 1.3f : 1f));
        }
        // Fills every wheel from picked; the wheels built in the loop show no items until this
        // runs.
        refill(0);
        return root;
    }

    private TextView barText(String text, int color, int pad) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, 0, pad, 0);
        return tv;
    }

    private boolean refilling;

    private void onWheelChanged(int index) {
        // setItems and setCurrentItem inside refill fire this listener too. Without this guard, a
        // refill would write half-built values back into picked and refill again.
        if (refilling) {
            return;
        }
        // bases holds the first displayed value, so the month wheel yields 1 to 12 and the minus
        // one turns it back into Calendar's 0-based month. Example: lo 0, base 1, item 4 gives 5
        // (May), so the field is set to 4.
        int value = bases[index] + wheels[index].getCurrentItem();
        setField(FIELDS[index], index == 1 ? value - 1 : value);
        // Only the wheels after this one are rebuilt, because their ranges depend on it; this
        // wheel and the ones before keep their lists.
        refill(index + 1);
    }

    /** A year or month change keeps the day, cut to the new month's length (31 Jan to Feb gives 28/29 Feb). */
    private void setField(int field, int value) {
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            int day = picked.get(Calendar.DAY_OF_MONTH);
            // Setting day 1 first keeps the lenient Calendar from rolling into another month when
            // the old day does not exist in the new one. Without it, 31 Jan set to February would
            // land in early March.
            picked.set(Calendar.DAY_OF_MONTH, 1);
            picked.set(field, value);
            picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            picked.set(field, value);
        }
    }

    /**
     * Rebuilds the wheels from `from` on: each ranges over the values allowed by the fields before
     * it and by [min, max]; its selection keeps the picked value, clamped into that range.
     */
    private void refill(int from) {
        refilling = true;
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(config.min);
        Calendar max = Calendar.getInstance();
        // A max below min is lifted to min.
        max.setTimeInMillis(Math.max(config.min, config.max));
        // Each flag stays true only while every earlier field equals that bound's field, and only
        // then does the bound limit this field. Example: with min 2020-03-15, a picked year of
        // 2020 makes the month range start at March, while 2021 clears atMin and the month starts
        // at January.
        boolean atMin = true;
        boolean atMax = true;
        for (int i = 0; i < FIELDS.length && wheels[i] != null; i++) {
            int f = FIELDS[i];
            int lo = atMin ? min.get(f) : picked.getActualMinimum(f);
            // The day's top is the real length of picked's month, which the year and month steps
            // of this loop have already set. Other fields use the calendar's general maximum.
            int hi = f == Calendar.DAY_OF_MONTH ? picked.getActualMaximum(f) : picked.getMaximum(f);
            if (atMax) {
                hi = Math.min(hi, max.get(f));
            }
            // A value outside the new range is pulled to the nearest end and written back into
            // picked.
            int value = Math.max(lo, Math.min(hi, picked.get(f)));
            setField(f, value);
            // Wheels before from keep their lists but still pass through the loop, because their
            // values decide atMin and atMax for the later fields.
            if (i >= from) {
                // The month wheel shows 1 to 12, so its labels and base are shifted by one while
                // lo, hi and value stay 0-based.
                int shift = f == Calendar.MONTH ? 1 : 0;
                List<String> labels = new ArrayList<>();
                for (int v = lo; v <= hi; v++) {
                    labels.add(String.valueOf(v + shift) + config.units[i]);
                }
                bases[i] = lo + shift;
                wheels[i].setItems(labels);
                // The item index is value minus lo. Because the base is lo plus shift,
                // onWheelChanged gets the same value back.
                wheels[i].setCurrentItem(value - lo);
            }
            atMin = atMin && value == min.get(f);
            atMax = atMax && value == max.get(f);
        }
        refilling = false;
    }

    private long getPickedMillis() {
        // Seconds and milliseconds would otherwise come from the moment picked was created;
        // zeroing them gives a whole minute.
        picked.set(Calendar.SECOND, 0);
        picked.set(Calendar.MILLISECOND, 0);
        long millis = picked.getTimeInMillis();
        // Clamped again because the time fields, which refill leaves unbounded without hour and
        // minute wheels, and the zeroed seconds can put picked outside [min, max].
        return Math.max(config.min, Math.min(Math.max(config.min, config.max), millis));
    }

    /**
     * The dialog keeps a reference to this same object and reads most fields when its view is
     * built. Setters called after build therefore still reach a dialog that is not yet shown; the
     * two button colours are the exception, because build fixes them.
     */
    public static class Builder {
        private OnDateSetListener callBack;
        private String cancelString = "";
        private String sureString = "";
        private String titleString = "";
        /**
         * One suffix per wheel, in FIELDS order, added to each label.
         */
        private final String[] units = {"", "", "", "", ""};
        private boolean cyclic;
        /**
         * Epoch milliseconds. By default the range starts at 0 with no practical top, and current
         * is the time the Builder was made.
         */
        private long min;
        private long max = Long.MAX_VALUE;
        private long current = System.currentTimeMillis();
        private int titleColor = Color.WHITE;
        /**
         * Null means no colour was chosen, and build then uses titleColor.
         */
        private Integer cancelColorSet;
        private Integer submitColorSet;
        private int cancelColor;
        private int submitColor;
        private int themeColor = 0xFF0188FE;
        private Type type = Type.ALL;
        private int normalColor = 0xFF999999;
        private int selectedColor = 0xFF0188FE;
        private int wheelTextSize = 12;

        public Builder setCallBack(OnDateSetListener callBack) {
            this.callBack = callBack;
            return this;
        }

        /** The cancel button's text. */
        public Builder setCancelStringId(String text) {
            this.cancelString = text;
            return this;
        }

        /** The sure button's text. */
        public Builder setSureStringId(String text) {
            this.sureString = text;
            return this;
        }

        public Builder setTitleStringId(String text) {
            this.titleString = text;
            return this;
        }

        public Builder setYearText(String text) {
            units[0] = text;
            return this;
        }

        public Builder setMonthText(String text) {
            units[1] = text;
            return this;
        }

        public Builder setDayText(String text) {
            units[2] = text;
            return this;
        }

        public Builder setHourText(String text) {
            units[3] = text;
            return this;
        }

        public Builder setMinuteText(String text) {
            units[4] = text;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long millis) {
            this.min = millis;
            return this;
        }

        public Builder setMaxMillseconds(long millis) {
            this.max = millis;
            return this;
        }

        public Builder setCurrentMillseconds(long millis) {
            this.current = millis;
            return this;
        }

        /** Colour of the title; also of the buttons unless they get their own. */
        public Builder setTitleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public Builder setCancleColor(int color) {
            this.cancelColorSet = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            this.submitColorSet = color;
            return this;
        }

        /** Background of the title bar. */
        public Builder setThemeColor(int color) {
            this.themeColor = color;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            this.normalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            this.selectedColor = color;
            return this;
        }

        /** In sp. */
        public Builder setWheelItemTextSize(int size) {
            this.wheelTextSize = size;
            return this;
        }

        public TimePickerDialog build() {
            // Resolved here rather than in the setters, so setTitleColor reaches the buttons
            // whatever order the setters are called in.
            cancelColor = cancelColorSet != null ? cancelColorSet : titleColor;
            submitColor = submitColorSet != null ? submitColorSet : titleColor;
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.config = this;
            return dialog;
        }
    }
}
