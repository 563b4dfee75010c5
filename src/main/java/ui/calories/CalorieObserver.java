/*
 * Observes LiveData for a calorie chart screen and, depending on the type given at construction,
 * either asks the fragment to reload its data or turns a list of StepData readings into bar chart
 * entries and summary rows. On the chart path it resets the fragment's entries and counters,
 * groups the readings by day or by hour and keeps the highest calorie value per key. It then walks
 * the selected range from the start of the fragment's timeRange, emits one bar per slot, calls
 * updateChart and rebuilds adapterItems. The fragment fields startHour, startMinute and pageIndex
 * hold the total, average and maximum shown in the summary rows.
 */
package ui.calories;

import androidx.lifecycle.Observer;

import calories.model.CaloriesBottomMultipleEntity;
import calories.model.CaloriesCommonMultipleEntity;
import com.github.mikephil.charting.data.BarEntry;
import com.velraro.app.hwear.R;
import com.velraro.watch.model.StartEndTimeBean;
import com.velraro.watch.model.db.StepData;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class CalorieObserver implements Observer {

    /**
     * Selects the behaviour in onChanged: 0 triggers a reload, and any other value builds the
     * chart from the emitted list.
     */
    public final int type;
    /**
     * Fragment whose entries, counters, binding and adapter this observer reads and mutates on
     * every change.
     */
    public final CaloriesDimFragment fragment;


   public CalorieObserver(CaloriesDimFragment f, int type) {
        this.type=type;
        fragment=f;
    }

    @Override
    public final void onChanged(Object t) {
       switch (type){
           case 0:
               // Type 0 ignores the emitted value and only asks the fragment to request data for
               // its current range.
               fragment.requestDataForRange();

               break;
           default:
               // For any non-zero type the emitted value is treated as a List of StepData.
               List<StepData> it=(List<StepData>)t;
               // Fallback value used when a map lookup yields null.
               Number num= Integer.valueOf(0);

               // Each emission rebuilds everything, so the entries and the total, average and
               // maximum counters are zeroed first; without this, bars and totals would accumulate
               // across updates.
               fragment.entries.clear();
               fragment.startHour= 0;
               fragment.startMinute= 0;
               fragment.pageIndex= 0;

               // The chart and the text views are cleared to placeholders before the new data is
               // drawn.
               fragment.getBinding().chart.reset();
               fragment.getBinding().labelText.setText("");
               fragment.getBinding().valueText.setText("--");

       String selectedDateType=fragment.dateType;

                 // A null dateType skips building entries entirely, which leaves the chart empty
                 // and, further down, the summary list empty.
                 if (selectedDateType!=null){
                     // The hash tests only narrow the choice; every branch still checks equals, so
                     // only the exact strings "day", "week" and "month" build entries, and any
                     // other value builds none.
                     int hashCode = selectedDateType.hashCode();
                     if (hashCode != 99228) {
                         if (hashCode != 3645428) {
                             if (hashCode == 104080000 && selectedDateType.equals("month")) {
                                 // highest calorie reading per day
                                 Map<String, Integer> pcdc=new HashMap<>();
                                 Iterator<StepData> pc=it.iterator();
                                 while(pc.hasNext()){
                                     StepData tt=pc.next();
                                     long createTime = tt.getCreate_time();
                                     // create_time is in seconds, so it is scaled to milliseconds.
                                     // The first ten characters of the formatted string are the
                                     // yyyy.MM.dd day key in the default time zone, which is the
                                     // same zone the Calendar loop below uses, so the keys line
                                     // up.
                                     String str4 = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(new Date(createTime * 1000));
                                     String substring = str4.substring(0, 10);
                                     int calorie = tt.getCalorie();
                                     if (pcdc.containsKey(substring)) {
                                         Integer orDefault = pcdc.get(substring);
                                         if (calorie > orDefault.intValue()) {
                                             pcdc.put(substring, calorie);
                                         }
                                     } else {
                                         pcdc.put(substring, calorie);
                                     }
                                 }


                                 Date date;
                                 Calendar calendar;
                                 StartEndTimeBean dff=fragment.timeRange.getValue();
                                 long startTime2 = dff.getStartTime();
                                 Date date2 = new Date(startTime2 * 1000);
                                 Calendar instance2 = Calendar.getInstance();
                                 instance2.setTime(date2);
                                 // day 0 of the next month is the last day of this month
                                 instance2.set(instance2.get(1), instance2.get(2) + 1, 0);
                                 // Field 5 is DAY_OF_MONTH, so this gives the number of days in
                                 // the month of the range start, for example 30 or 31.
                                 int actualMaximum = instance2.get(5);

                                 if (actualMaximum >= 1) {
                                     // One bar per day, with x running from 1 to the month length.
                                     // Each day is found by taking the range start, setting hour,
                                     // minute and second to zero (fields 11, 12 and 13), adding
                                     // i-1 days and formatting the result to the same yyyy.MM.dd
                                     // key.
                                     for (int i = 1; i <= actualMaximum; i++) {
                                         date = new Date(startTime2 * 1000);
                                         calendar = Calendar.getInstance();
                                         calendar.setTime(date);
                                         calendar.set(11, 0);
                                         calendar.set(12, 0);
                                         calendar.set(13, 0);
                                         calendar.add(5, i - 1);
                                         long timeInMillis = calendar.getTimeInMillis();
                                         String str5 = new SimpleDateFormat("yyyy.MM.dd").format(new Date(timeInMillis));
                                         if (pcdc.containsKey(str5)) {
                                             Number orDefault2 = pcdc.get(str5);
                                             if (orDefault2 == null) {
                                                 orDefault2 = num;
                                             }
                                             int intValue = orDefault2.intValue();
                                             // startHour accumulates the total, and pageIndex
                                             // tracks the highest daily value seen, starting from
                                             // 0.
                                             fragment.startHour= intValue+ fragment.startHour;
                                             if (intValue >= fragment.pageIndex) {
                                                 fragment.pageIndex= intValue;
                                             }
                                             fragment.entries.add(new BarEntry(i,intValue));

                                         } else {
                                             // Days without readings still get a zero bar, so the
                                             // x positions stay aligned with the day numbers.
                                             fragment.entries.add(new BarEntry(i,0.0F));

                                         }
                                         if (i == actualMaximum) {
                                             break;
                                         }
                                     }
                                 }
                                 // Averages over all days of the month, including empty ones, with
                                 // integer division: a total of 3100 over 31 days gives 100, and
                                 // 3000 over 31 gives 96. A month length is at least 1, so this
                                 // never divides by zero.
                                 fragment.startMinute= fragment.startHour/ actualMaximum;
                             }
                         } else if (selectedDateType.equals("week")) {
                             // Week mode groups readings by day exactly as month mode does,
                             // keeping the highest value per day.
                             Map<String, Integer> weekMap=new HashMap<>();
                             Iterator<StepData> weekIt=it.iterator();
                             StepData weekTimes;
                             while(weekIt.hasNext()){
                                 weekTimes=weekIt.next();
                                 long createTime2 = weekTimes.getCreate_time();
                                 String str6 = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(new Date(createTime2 * 1000));
                                 String substring2 = str6.substring(0, 10);
                                 int calorie2 = weekTimes.getCalorie();
                                 if (weekMap.containsKey(substring2)) {
                                     Integer orDefault4 = weekMap.get(substring2);
                                     if (calorie2 > orDefault4.intValue()) {
                                         weekMap.put(substring2, calorie2);
                                     }
                                 } else {
                                     weekMap.put(substring2, calorie2);
                                 }
                             }

                             Number num2;
                             StartEndTimeBean pintimes=fragment.timeRange.getValue();
                             long startTime3 = pintimes.getStartTime();
                             // Seven bars, with x from 1 to 7, one per day counted from the range
                             // start at midnight, using the same key format as the grouping above.
                             for (int i4 = 1; i4 < 8; i4++) {
                                 Date date3 = new Date(startTime3 * 1000);
                                 Calendar instance3 = Calendar.getInstance();
                                 instance3.setTime(date3);
                                 instance3.set(11, 0);
                                 instance3.set(12, 0);
                                 instance3.set(13, 0);
                                 instance3.add(5, i4 - 1);
                                 long timeInMillis2 = instance3.getTimeInMillis();
                                 String str7 = new SimpleDateFormat("yyyy.MM.dd").format(new Date(timeInMillis2));
                                 if (weekMap.containsKey(str7)) {
                                     Integer orDefault5 = weekMap.get(str7);
                                     if (orDefault5 == null) {
                                         num2 = num;
                                     }else {
                                         num2 = orDefault5;
                                     }
                                     int intValue2 =num2.intValue();
                                     fragment.startHour= intValue2+ fragment.startHour;
                                     if (intValue2 >= fragment.pageIndex) {
                                         fragment.pageIndex= intValue2;
                                     }
                                     fragment.entries.add(new BarEntry(i4,intValue2));

                                 } else {
                                     fragment.entries.add(new BarEntry(i4,0.0F));
                                 }
                             }


                             // The average always divides by 7, however many days had data; for
                             // example, a total of 700 gives 100.
                             fragment.startMinute= fragment.startHour/ 7;
                         }
                     } else if (selectedDateType.equals("day")) {

                         // highest calorie reading per hour
                         Map<String, Integer> pmins=new HashMap<>();
                         Iterator<StepData> itts=it.iterator();
                         while(itts.hasNext()){
                             StepData sd=itts.next();
                             long createTime3 = sd.getCreate_time();
                             String str8 = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(new Date(createTime3 * 1000));
                             // Characters 11 to 13 of the formatted time are the two-digit hour,
                             // so a reading at 14:30 lands under the key "14".
                             String substring3 = str8.substring(11, 13);
                             int calorie3 = sd.getCalorie();
                             if (pmins.containsKey(substring3)) {
                                 Integer orDefault6 = pmins.get(substring3);
                                 if (calorie3 > orDefault6.intValue()) {
                                     pmins.put(substring3, calorie3);
                                 }
                             } else {
                                 pmins.put(substring3, calorie3);
                             }

                         }

                         Number num3;
                         int minu;
                         // Builds bars for x from 0 through 24 with zero-padded keys that match
                         // the HH keys. Because HH only runs from 00 to 23, the bar at 24 always
                         // takes the zero branch.
                         for (int i5 = 0; i5 < 25; i5++) {
                             num3=num;
                             String mins = String.format(Locale.ENGLISH, "%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i5)}, 1));
                             if (pmins.containsKey(mins)) {
                                 Number orDefault7 = pmins.get(mins);
                                 if (orDefault7 == null) {
                                     orDefault7 = num3;
                                 }
                                 minu=orDefault7.intValue();
                                 // Day mode only adds to the total; pageIndex and startMinute stay
                                 // at 0 from the reset above.
                                 fragment.startHour= minu+ fragment.startHour;
                                 fragment.entries.add(new BarEntry(i5,minu));
                             } else {
                                 fragment.entries.add(new BarEntry(i5,0.0F));

                             }
                         }

                     }
                 }
               // The chart is drawn from the finished entries before the summary list is rebuilt.
               fragment.updateChart();
               // adapterItems is cleared and refilled each time: month and week get three rows for
               // total, average and maximum, and day gets a single bottom row with the total.
               fragment.adapterItems.clear();
               String smec=fragment.dateType;

               if (smec!=null){
                   // Uses the same narrowing, by hash and then by equals, as the entry-building
                   // step above.
                   int hashCode = smec.hashCode();
                   if (hashCode != 99228) {
                       if (hashCode != 3645428) {
                           if (hashCode == 104080000 && smec.equals("month")) {

                               String total=fragment.getResources().getString(R.string.calories_total);
                               fragment.adapterItems.add(new CaloriesCommonMultipleEntity(R.drawable.today_calories,total,String.valueOf(fragment.startHour)));
                               String avg=fragment.getResources().getString(R.string.calories_average);
                               fragment.adapterItems.add(new CaloriesCommonMultipleEntity(R.drawable.average_calories,avg,String.valueOf(fragment.startMinute)));
                               fragment.adapterItems.add(new CaloriesCommonMultipleEntity(R.drawable.max_calories,fragment.getResources().getString(R.string.calories_max),String.valueOf(fragment.pageIndex)));

                           }
                       } else if (smec.equals("week")) {
                           String total=fragment.getResources().getString(R.string.calories_total);
                           fragment.adapterItems.add(new CaloriesCommonMultipleEntity(R.drawable.today_calories,total,String.valueOf(fragment.startHour)));
                           String avg=fragment.getResources().getString(R.string.calories_average);
                           fragment.adapterItems.add(new CaloriesCommonMultipleEntity(R.drawable.average_calories,avg,String.valueOf(fragment.startMinute)));
                           String max=fragment.getResources().getString(R.string.calories_max);
                           fragment.adapterItems.add(new CaloriesCommonMultipleEntity(R.drawable.max_calories,max,String.valueOf(fragment.pageIndex)));


                       }
                   } else if (smec.equals("day")) {
                       // Day mode shows only the summed value, in one bottom item.
                       fragment.adapterItems.add(new CaloriesBottomMultipleEntity(String.valueOf(fragment.startHour)));

                   }
               }
               // Hands the rebuilt list to the adapter; with a null or unknown dateType the list
               // is empty.
               fragment.getAdapter().setList(fragment.adapterItems);

               break;
       }
    }



}
