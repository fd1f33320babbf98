/*
 * Formats a byte count with binary units in steps of 1024 and two decimals, so 1536 gives 1.50KB.
 */
package app.util;

import java.text.DecimalFormat;

public class FileSizeFormatter {
    public static String formatFileSize(long fileSize) {
        String fileSizeString;
        DecimalFormat df = new DecimalFormat("#.00");
        // Zero is special-cased because the #.00 pattern would print .00. A negative count such as
        // -1 falls to the byte branch and prints as -1.00B.
        if (fileSize == 0) {
            fileSizeString = "0B";
        } else if (fileSize < 1024) {
            fileSizeString = df.format((double) fileSize) + "B";
        } else if (fileSize < 1048576) {
            fileSizeString = df.format((double) fileSize / 1024) + "KB";
        } else if (fileSize < 1073741824) {
            fileSizeString = df.format((double) fileSize / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileSize / 1073741824) + "GB";
        }
        return fileSizeString;
    }
}
