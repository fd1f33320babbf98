/*
 * Computes a file's MD5 digest by mapping the whole file read-only into memory and feeding the
 * mapping to MessageDigest. getFileMd5 turns the 16 digest bytes into 32 uppercase hex characters.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileMd5Utils {

    public static String getFileMd5(String filePath) {
        return getFileMd5(new File(filePath));
    }

    public static String getFileMd5(File file) {
        byte[] md5Bytes = computeMd5(file);
        // A failed digest yields an empty string, never null.
        return null != md5Bytes ? TextFormatUtils.toHexString(md5Bytes) : "";
    }

    /**
     * 计算文件的MD5摘要
     */
    public static byte[] computeMd5(File file) {
        FileInputStream in = null;
        byte[] md5Bytes = null;
        try {
            in = new FileInputStream(file);
            MappedByteBuffer byteBuffer =
                    in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(byteBuffer);
            md5Bytes = md5.digest();
        } catch (NoSuchAlgorithmException | IOException e) {
            // A missing file or a read failure is printed and leaves md5Bytes null, which callers
            // get back.
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return md5Bytes;

    }
}
