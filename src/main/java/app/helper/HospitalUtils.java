/*
 * Provides helpers for showing and ordering hospitals. It builds a styled label with the last
 * digits of a tail number, scales distance text, tests a code's first letter, and annotates
 * hospitals before sorting them. sortHospitals sets each hospital's distance from the location
 * stored in the application object, and an enabled flag taken from a string of ids. It then orders
 * the result with HospitalComparator.
 */
package app.helper;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.amap.api.maps.model.LatLng;
import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.entity.comparator.HospitalComparator;
import com.share.kouxiaoer.entity.resp.main.LocationInfo;
import com.share.kouxiaoer.entity.resp.main.appointment.Hospital;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import android.support.v4.content.res.ResourcesCompat;
import app.map.MapNavigator;
import app.util.SpanText;
import app.util.TextFormatUtils;

public class HospitalUtils extends TextFormatUtils {
    public static SpannableStringBuilder buildTailNumberText(Context context, String hospitalName, String tailNumber) {
        String tail = tailNumber;
        // Only the last four characters are kept when there are at least four, e.g. "13800001234"
        // gives "1234". Shorter or empty input is used whole.
        if (!isEmpty(tailNumber) && tailNumber.length() >= 4) {
            tail = tailNumber.substring(tailNumber.length() - 4);
        }
        SpanText.SpanBuilder builder = SpanText.create(context, hospitalName + "（尾号");
        builder.setForegroundColor(ResourcesCompat.getColor(context.getResources(), R.color.color_B, null));
        builder.append(tail);
        builder.setForegroundColor(ResourcesCompat.getColor(context.getResources(), R.color.color_5, null));
        builder.bold();
        builder.append("）");
        builder.setForegroundColor(ResourcesCompat.getColor(context.getResources(), R.color.color_B, null));
        return builder.build();
    }

    /**
     * 数值乘以10后格式化，并去掉末尾的".0"
     */
    public static String formatDistance(String distanceText) {
        String num = formatOneDecimal(parseFloatSafe(distanceText) * 10.0F);
        // A whole value loses its ".0" suffix, e.g. a formatted "10.0" becomes "10", while "12.5"
        // is kept.
        if (num.endsWith(".0")) {
            num = num.substring(0, num.lastIndexOf(".0"));
        }
        return num;
    }

    public static boolean isLetterCode(String hospitalCode) {
        // Case-insensitive: "L12" and "l12" both count. Null or empty input gives false.
        return !isEmpty(hospitalCode) && hospitalCode.toUpperCase().startsWith("L");
    }

    /**
     * 计算距离、标记是否可用后排序
     *
     * @param enabledHospitalIds 需要启用的医院id的集合
     */
    public static List<Hospital> sortHospitals(Context context, String enabledHospitalIds, List<Hospital> schedulesList) {
        List<Hospital> hospitals = new ArrayList<>();
        // A null schedulesList or a missing application object yields an empty list. The hospitals
        // returned are the caller's own objects, changed in place.
        if (schedulesList != null) {
            KXEApplication application = (KXEApplication) context.getApplicationContext();
            if (application != null) {
                LocationInfo location = application.getLocation();
                for (int i = 0; i < schedulesList.size(); i++) {
                    Hospital hospital = schedulesList.get(i);
                    // Without a stored location, each hospital keeps the distance it already had.
                    // getWd supplies the latitude and getJd the longitude.
                    if (location != null) {
                        hospital.setDistance(String.valueOf(MapNavigator.distance(new LatLng(location.getLatitude(), location.getLongitude()), new LatLng(parseDoubleSafe(hospital.getWd()), parseDoubleSafe(hospital.getJd())))));
                    }
                    // An empty id string enables every hospital. Otherwise an id counts as enabled
                    // when it appears in the string as a whole id, not as part of a longer one.
                    if (isEmpty(enabledHospitalIds)) {
                        hospital.setLocalEnable(true);
                    } else if (containsWholeId(enabledHospitalIds, hospital.getId())) {
                        hospital.setLocalEnable(true);
                    } else {
                        hospital.setLocalEnable(false);
                    }
                    hospitals.add(hospital);
                }
            }
        }
        // Only the new list is sorted, so the order of the caller's schedulesList is untouched.
        Collections.sort(hospitals, new HospitalComparator());
        return hospitals;
    }

    /**
     * Example: in ids "1234,56", id "23" matches at index 1 but is preceded by the digit '1', so
     * it is rejected, and no later match exists, giving false. For ids "12,123", id "123" matches
     * at index 3 between ',' and the end, giving true.
     */
    private static boolean containsWholeId(String ids, String id) {
        int from = 0;
        int index;
        while ((index = ids.indexOf(id, from)) >= 0) {
            int end = index + id.length();
            boolean startOk = index == 0 || !Character.isLetterOrDigit(ids.charAt(index - 1));
            boolean endOk = end == ids.length() || !Character.isLetterOrDigit(ids.charAt(end));
            if (startOk && endOk) {
                return true;
            }
            // Advancing by one, not past the match, lets overlapping occurrences be tested too.
            from = index + 1;
        }
        return false;
    }
}
