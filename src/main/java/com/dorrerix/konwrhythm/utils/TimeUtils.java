/*
 * Formats a count of seconds as a zero-padded clock string: mm:ss below one hour, hh:mm:ss from
 * one hour on, capped at 99:59:59; secToTime splits the count and unitFormat pads each part.
 */
package com.dorrerix.konwrhythm.utils;

public class TimeUtils {

    /**
     * 整型秒数转为分:秒格式，超过一小时转为时:分:秒格式
     * @param second:int类型，秒
     * @return String eg:08:08
     */
    public static String secToTime(int second) {
        String retSecond = ""; // 分.秒的字串格式
        if (second <= 0) {
            retSecond = "00:00";
        } else {
            int min = second / 60; // 分钟
            if (min < 60) { // 不满一小时
                int sec = second % 60; // 秒
                retSecond = unitFormat(min) + ":" + unitFormat(sec);
            } else { // 超过一小时
                int hour = min / 60;
                // Any input of 360000 seconds or more (100 hours) returns the cap.
                if (hour > 99) return "99:59:59";
                min = min % 60;
                // Example: 3725 gives hour 1, min 2, sec 5, so "01:02:05".
                int sec = second - hour * 3600 - min * 60;
                retSecond = unitFormat(hour) + ":" + unitFormat(min) + ":" + unitFormat(sec);
            }
        }
        return retSecond;
    }

    /**
     * 时间单位不够十位数 补零
     * @param time 本不足十位的数字
     * @return 补零后的的数字
     */
    private static String unitFormat(int time) {
        String retTime;
        // Only 0 to 9 gain a leading zero; larger values print unchanged.
        if (time >= 0 && time < 10) {
            retTime = "0" + Integer.toString(time);
        } else {
            retTime = "" + time;
        }
        return retTime;
    }
}
