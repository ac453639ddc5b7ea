/*
 * Shows a bottom dialog with three wheels (a day offset from today to two days ahead, the hour,
 * and a ten-minute step) and builds an appointment time string from them. dateTimePickDialog binds
 * the wheels and calls initPicker to preset them about two to three hours ahead. Each wheel change
 * updates timeMillis, hourText or minuteText and reruns onDateChanged, which rebuilds calendar and
 * the preview text. On confirm, calendar must lie more than 30 minutes and at most 7 days from now
 * before selectedTime goes to resultView and the pick listener.
 */
package com.zalnonix.ui.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.NumberPicker.OnValueChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnonix.ui.R;
import com.zalnonix.utils.ResourceUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimePicker implements OnClickListener,OnValueChangeListener {
    //自定义时间选择器

    private Context context;
    private NumberPicker datePicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;
    private String dateText;
    private String hourText;
    private String minuteText;
    private String[] minuteValues;//获取分钟显示值
    private String[] dateLabels;//获取显示日期
    private Calendar calendar;
    /**
     * Only the calendar day of this instant is used; onDateChanged replaces its hour and minute.
     */
    private long timeMillis;
    private TextView resultView;
    private TextView timeView;
    OnTimePickListener timePickListener;
    OnCancelListener cancelListener;
    private Dialog dialog;
    /**
     * Starts as the oldDate that was passed in and is replaced each time onDateChanged finds the
     * time in range.
     */
    private String selectedTime;

    public DateTimePicker(Context context){
        this.context = context;
    }

    public DateTimePicker(Context context, String oldDate, TextView resultView){
        this.context = context;
        this.selectedTime = oldDate;
        this.resultView = resultView;
    }

    /**
     * Formats the present moment with the given pattern in the default locale; the no-argument
     * form puts two spaces between date and time.
     */
    public static String getCurrentTime(String str){
        Date date = new Date();
        SimpleDateFormat format1 = new SimpleDateFormat(str, Locale.getDefault());
        String datataString = format1.format(date);
        return datataString;
    }

    public static String getCurrentTime(){
        return getCurrentTime("yyyy-MM-dd  HH:mm:ss");
    }

    //默认显示时间（当前时间后两到三小时，分钟取整十分钟，为默认显示数值）
    public void initPicker(){
        // The three pickers must already be bound, which dateTimePickDialog does before calling
        // here; this local calendar shadows the field.
        Calendar calendar = Calendar.getInstance();
        int tmp = 0;
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMin = calendar.get(Calendar.MINUTE);

        // tmp indexes minuteValues at the ten-minute mark after the current one, e.g. minute 23
        // gives 3 ("30"). From minute 50 on it wraps to 0 ("00"), which is why the hour then moves
        // ahead by 3 instead of 2.
        if(50<=currentMin){
            tmp = 0;
        }else if(40<=currentMin){
            tmp = 5;
        }else if(30<=currentMin){
            tmp = 4;
        }else if(20<=currentMin){
            tmp = 3;
        }else if(10<=currentMin){
            tmp = 2;
        }else{
            tmp = 1;
        }
        dateLabels = new String[]{"今天","明天","后天"};

        long curTime = System.currentTimeMillis();
        timeMillis = curTime;
        datePicker.setOnValueChangedListener(this);
        datePicker.setDisplayedValues(dateLabels);
        datePicker.setMinValue(0);
        datePicker.setMaxValue(dateLabels.length-1);
        datePicker.setValue(0);
        dateText = dateLabels[0];

        hourPicker.setOnValueChangedListener(this);
        hourPicker.setMaxValue(23);
        hourPicker.setMinValue(0);
        // Late in the day the sum passes 23, e.g. 22:55 gives hourText "25", which onDateChanged
        // folds into the next day.
        if(tmp==0){
            hourPicker.setValue(currentHour + 3);
            currentHour += 3;
            hourText = currentHour+"";
        }else{
            hourPicker.setValue(currentHour + 2);
            currentHour += 2;
            hourText = currentHour+"";
        }

        minuteValues = new String[]{"00","10","20","30","40","50"};
        minutePicker.setOnValueChangedListener(this);
        minutePicker.setDisplayedValues(minuteValues);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(minuteValues.length-1);
        minutePicker.setValue(tmp);
        minuteText = minuteValues[tmp];

        //去掉分割线，设置文字颜色
        NumberPickerUtils.setNumberPickerDividerColor(datePicker, ResourceUtils.getColor
                (context,R.color.color_transparent));
        NumberPickerUtils.setNumberPickerTextColor(datePicker,ResourceUtils.getColor(context,R.color
                .color_text_dark));
        NumberPickerUtils.setNumberPickerDividerColor(hourPicker, ResourceUtils.getColor
                (context,R.color.color_transparent));
        NumberPickerUtils.setNumberPickerTextColor(hourPicker,ResourceUtils.getColor(context,R.color
                .color_text_dark));
        NumberPickerUtils.setNumberPickerDividerColor(minutePicker, ResourceUtils.getColor
                (context,R.color.color_transparent));
        NumberPickerUtils.setNumberPickerTextColor(minutePicker,ResourceUtils.getColor(context,R.color
                .color_text_dark));
    }

    public Dialog dateTimePickDialog() {
        // context must be an Activity, because the window height is read through it below.
        View view = View.inflate(context, R.layout.dialog_date_time_picker, null);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        timeView = (TextView) view.findViewById(R.id.tv_time);
        datePicker = (NumberPicker) view.findViewById(R.id.datepicker);
        hourPicker = (NumberPicker) view.findViewById(R.id.hourpicker);
        minutePicker = (NumberPicker) view.findViewById(R.id.minuteicker);

        // 阻止日期，小时，分钟选择器的子控件获取焦点，避免点击时弹出数字键盘
        datePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        hourPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        minutePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        initPicker();
        dialog = new Dialog(context, R.style.dialog_bottom_full);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        //设置窗口的出现位置
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0; // 新位置X坐标
        // Setting y to the full display height moves the window down to the screen's bottom edge.
        lp.y = ((Activity)context).getWindowManager().getDefaultDisplay().getHeight(); // 新位置Y坐标
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 窗口的宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 窗口的高度
        dialog.onWindowAttributesChanged(lp);

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // Runs once after show so the preview and the calendar field exist before any wheel moves;
        // the confirm branch of onClick reads calendar.
        onDateChanged();
        return dialog;
    }

    public void onDateChanged()
    {
        calendar = Calendar.getInstance();
        // The deprecated Date setters are lenient, so hour 24 or 25 rolls over to 0 or 1 on the
        // following day.
        calendar.setTime(new Date(timeMillis));
        Date date = calendar.getTime();
        date.setHours(Integer.parseInt(hourText));
        date.setMinutes(Integer.parseInt(minuteText));
        // The candidate counts only if it is more than 1,800,000 ms (30 minutes) and at most
        // 604,800,000 ms (7 days) ahead; otherwise a warning is shown and selectedTime stays
        // unchanged.
        calendar.setTime(date);

        //大于半小时且不超过一周的任意时间均可预约
        if(calendar.getTimeInMillis()>System.currentTimeMillis()+30*60*1000 && calendar.getTimeInMillis
                ()<=System.currentTimeMillis()+7*24*60*60*1000) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            //超过24小时规整到明天
            if(!hourText.isEmpty() && Integer.parseInt(hourText)>=24){
                // Folding e.g. "25" to "1" and moving the day wheel and timeMillis to tomorrow
                // keeps later wheel changes consistent; the date printed below has already rolled
                // over through calendar.
                hourText = (Integer.parseInt(hourText)-24)+"";
                datePicker.setValue(1);
                timeMillis = System.currentTimeMillis()+m_24hourInMillis;
                dateText = dateLabels[1];
            }
            // The hour is not zero-padded, so nine thirty prints as "9:30" after the date.
            selectedTime = sdf.format(calendar.getTime())+" "+hourText+":"+minuteText;
            timeView.setText(selectedTime);
        }else{
            timeView.setText("请预约半小时以后的有效时间");
        }
    }

    private static final long m_24hourInMillis = 24*3600*1000;//一日毫秒数
    /**
     * Returns the part of allstr before ("front", any case) or after (anything else) the first
     * ("index") or last occurrence of SpilitStr, or "" if it is absent. For example, "a-b-c" with
     * "-" gives "a-b" for last/front and "b-c" for index/back. The after part starts one character
     * past where the separator begins.
     */
    public static String spliteString(String allstr,String SpilitStr,String indexOrLast,String frontOrBack){
        String tmpStr="";
        int index = 0;

        if (indexOrLast.equalsIgnoreCase("index")) {
            index = allstr.indexOf(SpilitStr);// 取得第一个分隔符的位置
        } else {
            index = allstr.lastIndexOf(SpilitStr);// 取得最后一个分隔符的位置
        }

        if (frontOrBack.equalsIgnoreCase("front")) {
            if (index != -1) {
                tmpStr = allstr.substring(0, index);// 起始到上述分隔符以前的位置的所有字符
            }
        } else {
            if (index != -1) {
                tmpStr = allstr.substring(index + 1,
                        allstr.length());// 上述位置之后一个字符起到末尾的所有字符
            }
        }

        return tmpStr;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        int id = picker.getId();
        if(id==R.id.datepicker){
            // newVal 0 to 2 is a day offset from now; the largest product, 172,800,000, fits in an
            // int.
            timeMillis = System.currentTimeMillis()+newVal*24*3600*1000;
            dateText = dateLabels[newVal];
            onDateChanged();
        }else if(id==R.id.hourpicker){
            hourText = newVal+"";
            onDateChanged();
        }else if(id==R.id.minuteicker){
            minuteText = minuteValues[newVal];
            onDateChanged();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id==R.id.tv_cancel){
            dialog.dismiss();
            if(cancelListener!=null)
                cancelListener.onCancel();
        }else if(id==R.id.tv_confirm){
            // The check runs again because time passes while the dialog is open; an out-of-range
            // time shows a toast and leaves the dialog open.
            if(!(calendar.getTimeInMillis()>System.currentTimeMillis()+30*60*1000 && calendar.getTimeInMillis
                    ()<=System.currentTimeMillis()+7*24*60*60*1000)) {
                Toast.makeText(context,"请预约半小时以后的有效时间",Toast.LENGTH_SHORT).show();
                return;
            }
            if(resultView!=null)
                resultView.setText(selectedTime);
            if(timePickListener!=null)
                timePickListener.onPick(selectedTime);
            dialog.dismiss();
        }
    }

    public void setOnTimePickListener(OnTimePickListener l){
        timePickListener = l;
    }
    public void setOnCancelListener(OnCancelListener l){
        cancelListener = l;
    }
}
