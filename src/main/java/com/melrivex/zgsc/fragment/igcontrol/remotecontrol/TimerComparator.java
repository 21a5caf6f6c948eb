/*
 * Orders strings by the time in the text before the first comma, parsed with
 * DateExtendUtils.TIME_HM_FORMAT; compare casts both arguments to String and hands them to
 * compareDates.
 */
package com.melrivex.zgsc.fragment.igcontrol.remotecontrol;

import com.melrivex.zgsc.utils.DateExtendUtils;

import java.util.Comparator;
import java.util.Date;

public class TimerComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        return compareDates((String) first, (String) second);
    }

    public int compareDates(String date1, String date2) {
        int res = 0;
        // Any exception in here, such as a null argument or a first part the format cannot parse,
        // leaves res at 0, so those entries compare as equal.
        try {
            String[] parts1 = date1.split(",");
            String[] parts2 = date2.split(",");

            Date parsedDate1 = DateExtendUtils.TIME_HM_FORMAT.parse(parts1[0]);
            Date parsedDate2 = DateExtendUtils.TIME_HM_FORMAT.parse(parts2[0]);

            if (parsedDate1.after(parsedDate2)) {
                res = 1;
            } else if (parsedDate1.before(parsedDate2)) {
                res = -1;
            } else {
                res = 0;
            }
        } catch (Exception e) {
        }
        return res;
    }
}
