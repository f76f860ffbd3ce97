/*
 * Converts epoch-millisecond timestamps, given as decimal strings, into formatted date and time
 * text in the device's default time zone. It also compares such strings as numbers. Each formatter
 * is an instance field whose zone is reset to the current default on every call, so a zone change
 * is picked up. The formatters use the default locale, so day and month names follow it.
 */
package com.elsatec.mobokey.util;

import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtil {
    private SimpleDateFormat dateFormat = new SimpleDateFormat("EEE MMM dd yyyy");
    private SimpleDateFormat timeFormat  = new SimpleDateFormat("hh:mm aa");
    private SimpleDateFormat dateTimeFormat  = new SimpleDateFormat("EEE, MMM dd, hh:mm aa");
    private SimpleDateFormat DTF = new SimpleDateFormat("hh:mm aa EEE MMM dd yyyy ");

    /**
     * Compares as numbers, not as text. "10" against "9" is positive, while a string comparison
     * would be negative. Non-numeric input throws NumberFormatException.
     */
    public int compareTimeStamps(String t1, String t2){
        return new BigInteger(t1).compareTo(new BigInteger(t2));
    }

    /**
     * Example: "0" in a UTC zone gives "Thu Jan 01 1970"; its first ten characters are the day.
     */
    public String getDate(String timeInMilliSeconds){
        dateFormat.setTimeZone(TimeZone.getDefault());
        // longValue keeps only the low 64 bits, so a string beyond the long range wraps to a
        // different instant.
        BigInteger milliSecs = new BigInteger(timeInMilliSeconds);
        Date resultDate = new Date(milliSecs.longValue());
        return dateFormat.format(resultDate.getTime());
    }
    /**
     * Example: "0" in a UTC zone gives "12:00 AM", because hh runs 1 to 12.
     */
    public String getTime(String timeInMilliSeconds){
        timeFormat.setTimeZone(TimeZone.getDefault());
        BigInteger milliSecs = new BigInteger(timeInMilliSeconds);
        Date resultDate = new Date(milliSecs.longValue());
         return timeFormat.format(resultDate.getTime());
    }
    /**
     * Example: "0" in a UTC zone gives "Thu, Jan 01, 12:00 AM". The output has no year.
     */
    public String getDateTime(String timeInMilliSeconds){
        dateTimeFormat.setTimeZone(TimeZone.getDefault());
        BigInteger milliSecs = new BigInteger(timeInMilliSeconds);
        Date resultDate = new Date(milliSecs.longValue());
        return dateTimeFormat.format(resultDate.getTime());
    }

    /**
     * Example: "0" in a UTC zone gives "12:00 AM Thu Jan 01 1970 ", including the trailing space
     * from the pattern.
     */
    public String getExpiryDateTime(String timeInMilliSeconds){
        DTF.setTimeZone(TimeZone.getDefault());
        BigInteger milliSecs = new BigInteger(timeInMilliSeconds);
        Date resultDate = new Date(milliSecs.longValue());
        return DTF.format(resultDate.getTime());
    }

    public Date getDateTimeObject(String timeInMilliSeconds){
        dateTimeFormat.setTimeZone(TimeZone.getDefault());
        BigInteger milliSecs = new BigInteger(timeInMilliSeconds);
        Date resultDate = new Date(milliSecs.longValue());
        // The pattern includes milliseconds and zone offset, so parsing the formatted text gives
        // back the same instant. If parsing fails, the unparsed resultDate is returned.
        SimpleDateFormat fullFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS Z");
        fullFormat.setTimeZone(TimeZone.getDefault());
        String date = fullFormat.format(resultDate.getTime());
        Date date1 = resultDate;
        try {
             date1 = fullFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date1;
    }

    /**
     * Formats the current moment with the same hh:mm aa pattern as getTime.
     */
    public String getCurrentDeviceTime(){
        timeFormat.setTimeZone(TimeZone.getDefault());
        Calendar localCalendar = Calendar.getInstance(TimeZone.getDefault());
        Date resultDate = new Date(localCalendar.getTimeInMillis());
        return timeFormat.format(resultDate.getTime());
    }

}
