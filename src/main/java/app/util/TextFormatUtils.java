/*
 * Stateless helpers that turn numbers and strings into display text: decimal and distance
 * formatting, lenient parsing that falls back to zero, masking of card and phone numbers, weekday
 * numbering and names, hex encoding, and strike-through styling. Decimal output goes through
 * DecimalFormat, so it follows the default locale's symbols and rounds half-even.
 */
package app.util;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class TextFormatUtils {
    public static String formatTwoDecimals(double value) {
        return formatDecimal(value, "#0.00");
    }

    public static String formatDistanceDefault(String distance) {
        return formatDistance(distance, false);
    }

    public static boolean isEmptyString(String value) {
        return isEmpty(value);
    }

    public static boolean isEmpty(@Nullable CharSequence str) {
        return ObjectUtils.isEmpty(str);
    }

    public static String maskBankCard(String code) {
        String str;
        if (isEmptyString(code))
            return "";
        // Only runs of digits are masked. 13 to 15 digits such as 1234567890123 become 1234 ****
        // 9012 ***, and 16 or more such as 1234567890123456 become 1234 ** **** 1234 ****.
        if (code.length() > 12 && code.length() <= 15) {
            str = code.replaceAll("(\\d{4})(\\d{4})(\\d{4})(\\d+)", "$1 **** $3 ***");
        } else if (code.length() > 15) {
            str = code.replaceAll("(\\d{4})(\\d{2})(\\d{4})(\\d{4})(\\d+)", "$1 ** **** $4 ****");
        } else {
            str = code;
        }
        return str;
    }

    public static String maskPhone(String phoneNumber) {
        if (isEmptyString(phoneNumber))
            return "";
        // The whole number must be digits, at least eight of them, so 13812345678 becomes 138 ****
        // 5678.
        if (phoneNumber.matches("(\\d{3})(\\d{4})(\\d+)")) {
            return phoneNumber.replaceAll("(\\d{3})(\\d{4})(\\d+)", "$1 **** $3");
        }
        return phoneNumber;
    }

    @Nullable
    public static String convertWeekday(@Nullable String weekday) {
        if (isEmpty(weekday)) {
            return null;
        }
        // Each value moves down by one, with 1 wrapping to 7; anything outside 1 to 7 gives null.
        if (ObjectUtils.equals(weekday, "1")) {
            return "7";
        }
        if (ObjectUtils.equals(weekday, "2")) {
            return "1";
        }
        if (ObjectUtils.equals(weekday, "3")) {
            return "2";
        }
        if (ObjectUtils.equals(weekday, "4")) {
            return "3";
        }
        if (ObjectUtils.equals(weekday, "5")) {
            return "4";
        }
        if (ObjectUtils.equals(weekday, "6")) {
            return "5";
        }
        if (ObjectUtils.equals(weekday, "7")) {
            return "6";
        }
        return null;
    }

    public static String formatOneDecimalString(@Nullable String decimal) {
        if (isEmpty(decimal)) {
            return "0.0";
        }
        double value = parseDoubleSafe(decimal);
        return TextFormatUtils.formatOneDecimal(value);
    }

    public static String formatTwoDecimalString(@Nullable String decimal) {
        if (isEmpty(decimal)) {
            return "0.00";
        }
        double value = parseDoubleSafe(decimal);
        return TextFormatUtils.formatTwoDecimals(value);
    }

    public static String trimTrailingZeros(@Nullable String value) {
        if (isEmpty(value)) {
            return "";
        }
        // Only a trailing dot, or a dot followed by nothing but zeros, is dropped: 12. and 12.00
        // both give 12, while 12.50 is left as it is.
        if (value.endsWith(".")) {
            value = value.substring(0, value.length() - 1);
        } else if (Pattern.matches("\\d+\\.[0]+", value)) {
            value = value.replaceAll("\\.[0]+", "");
        }
        return value;
    }

    public static double parseDoubleSafe(String text) {
        double value = 0.0;
        try {
            // Any exception, including one for null or non-numeric text, leaves the result at 0.0.
            value = Double.parseDouble(text);
        } catch (Exception ignored) {

        }
        return value;
    }

    public static float parseFloatSafe(String text) {
        float value = 0.0f;
        try {
            value = Float.parseFloat(text);
        } catch (Exception ignored) {

        }
        return value;
    }

    public static int parseIntSafe(@NonNull String text) {
        String noZeroPrefix = text;
        // One leading zero is removed before parsing, so 07 gives 7, and 0 alone becomes an empty
        // string that parses to the fallback 0.
        if (text.startsWith("0")) {
            noZeroPrefix = text.substring(1);
        }
        int value = 0;
        try {
            value = Integer.parseInt(noZeroPrefix);
        } catch (NumberFormatException ignored) {
        }

        return value;
    }

    public static String trimOrDefault(String text, String defaultValue) {
        return !ObjectUtils.isEmpty(text) ? text.trim() : defaultValue;
    }

    public static String maskNumber(String cardNumber) {
        String number = null;
        if (isEmptyString(cardNumber))
            return "";
        // Lengths up to 8 come back unchanged; 123456789012 gives 1234 **** 9012, and
        // 1234567890123456 gives 1234 **** **** 3456.
        if (cardNumber.length() <= 8) {
            number = cardNumber;
        } else if (cardNumber.length() <= 12) {
            number = cardNumber.replaceAll("(\\d{4})(\\d{4})(\\d+)", "$1 **** $3");
        } else if (cardNumber.length() <= 16) {
            number = cardNumber.replaceAll("(\\d{4})(\\d{4})(\\d{4})(\\d+)", "$1 **** **** $4");
        } else {
            number = cardNumber.replaceAll("(\\d{4})(\\d{4})(\\d{4})(\\d{4})(\\d+)", "$1 **** **** **** $5");
        }
        return number;
    }

    public static boolean isApproxEqual(double a, double b) {
        // Two values count as equal when their difference is below one millionth, so 0.1 + 0.2
        // compared with 0.3 passes.
        final double eps = 0.000001;
        return Math.abs(a - b) < eps;
    }

    public static boolean isApproxEqualFloat(float a, float b) {
        // The float difference is compared against the same double tolerance.
        final double eps = 0.000001;
        return Math.abs(a - b) < eps;
    }

    public static String formatOneDecimal(double value) {
        return formatDecimal(value, "#0.0");
    }

    public static String formatDecimal(double value, String pattern) {
        DecimalFormat format = new DecimalFormat(pattern);
        return format.format(value);
    }

    public static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };

    public static String toHexString(byte[] data) {
        char[] digits = new char[data.length << 1];

        int index = 0;
        for (int i = 0; i < data.length; i++) {
            // Shifting promotes the byte to an int with sign extension, and the mask keeps only
            // four bits, so negative bytes still index 0 to 15. Byte 0xAB gives AB, high nibble
            // first.
            digits[index++] = HEX_DIGITS[(data[i] >>> 4) & 0x0f];
            digits[index++] = HEX_DIGITS[data[i] & 0x0f];
        }

        return new String(digits);
    }

    public static String getWeekdayName(int weekday) {
        String name = null;
        String[] names = new String[]{
                "周一", "周二", "周三", "周四", "周五", "周六", "周日"
        };
        // 1 maps to the first name and 7 to the last; any other value gives null.
        if (weekday > 0 && weekday <= 7) {
            name = names[weekday - 1];
        }
        return name;
    }

    public static void setStrikeThrough(TextView textView) {
        // OR-ing the flag keeps the paint's existing flags.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);
    }

    public static String formatDistance(String distance, boolean isChinese) {
        String mN = "m";
        String mN2 = "km";
        if (isChinese) {
            mN = "米";
            mN2 = "千米";
        }
        if (TextUtils.isEmpty(distance) || TextUtils.isEmpty(distance.trim())) {
            return "";
        }

        // Non-numeric text makes Double.valueOf throw NumberFormatException, and this method does
        // not catch it.
        double distanceD = Double.valueOf(distance.trim());

        if (distanceD < 1000) {
            // Values under 1000 print as whole meters, so 850.4 gives 850m, and zero prints
            // nothing.
            if (TextFormatUtils.isApproxEqual(distanceD, 0.0)) {
                return "";
            }
            distance = Math.round(distanceD) + mN;
        } else {
            // The value is rounded to tenths before formatting: 1250 gives 12.5, which rounds to
            // 13, then 1.3km.
            distance = formatOneDecimal(Math.round(distanceD / 100) / 10.0) + mN2;
        }
        return distance;
    }

    public static String padZero(int value) {
        // Single digits 0 to 9 get a leading zero, so 5 gives 05.
        return (value < 10 ? "0" : "") + value;
    }
}
