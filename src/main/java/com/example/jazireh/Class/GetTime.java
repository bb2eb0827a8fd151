/*
 * Returns the current clock time as "HH:mm:ss" for type "time" and the current short Shamsi date
 * for "date"; any other value gives an empty string.
 */
package com.example.jazireh.Class;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GetTime {
    public String getTimeMetod(String type){

        // type must be non-null, since equals is called on it.
        if (type.equals("time")){
            SimpleDateFormat sdf = new SimpleDateFormat("HHmmss", Locale.getDefault());
            String currentDateandTime = sdf.format(new Date());
            // Splits the six formatted digits into pairs and rejoins them with colons, so "093005"
            // becomes "09:30:05".
            String h1=currentDateandTime.charAt(0)+"";
            String h2=currentDateandTime.charAt(1)+"";
            String m1=currentDateandTime.charAt(2)+"";
            String m2=currentDateandTime.charAt(3)+"";
            String s1=currentDateandTime.charAt(4)+"";
            String s2=currentDateandTime.charAt(5)+"";
            String temp=h1+h2+":"+m1+m2+":"+s1+s2;
            return temp;
        }

        if (type.equals("date")){
            PersianCalendar persianCalendar = new PersianCalendar();
            String currentdate = persianCalendar.getCurrentShamsiShort();
            return currentdate;
        }
        return "";
    }
}
