package app.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;

import java.util.Arrays;
import java.util.List;

import app.util.TextFormatUtils;

/**
 * Wrappers over ShortcutManager. Every method returns false below API 25 (N_MR1) instead of
 * throwing.
 */
public class ShortcutHelper {
    /**
     * 创建桌面快捷方式
     * @param context context
     * @param id the unique identifier of a shortcut
     * @param shortLabel the short version of the shortcut's label
     * @param longLabel the long version of the shortcut's label
     * @param disabledMessage the message that should be shown when the user attempts to start a
     *                        shortcut that is disabled
     * @param icon the icon to be displayed as part of the shortcut
     * @param targetClass Activity class use for shortcut
     * @return success or failure
     */
    public static boolean createDynamicShortcut(Context context,String id,CharSequence shortLabel,CharSequence longLabel,CharSequence disabledMessage,int icon,Class<?> targetClass){
        // Set mode, with no extras: the app's dynamic shortcuts are replaced by this single one.
        return setDynamicShortcut(context,id,shortLabel,longLabel,disabledMessage,icon,targetClass,null);
    }

    /**
     * 动态设置桌面快捷方式
     * @param context context
     * @param id the unique identifier of a shortcut
     * @param shortLabel the short version of the shortcut's label
     * @param longLabel the long version of the shortcut's label
     * @param disabledMessage the message that should be shown when the user attempts to start a
     *                        shortcut that is disabled
     * @param icon the icon to be displayed as part of the shortcut
     * @param targetClass Activity class use for shortcut
     * @param excras intent中的参数
     * @return success or failure
     */
    public static boolean setDynamicShortcut(Context context,String id,CharSequence shortLabel,CharSequence longLabel,CharSequence disabledMessage,int icon,Class<?> targetClass,Bundle excras){
        // Replaces the whole dynamic shortcut list with this one shortcut.
        return createShortcut(context,true,id,shortLabel,longLabel,disabledMessage,icon,targetClass,excras);
    }

    /**
     * 动态添加桌面快捷方式
     * @param context context
     * @param id the unique identifier of a shortcut
     * @param shortLabel the short version of the shortcut's label
     * @param longLabel the long version of the shortcut's label
     * @param disabledMessage the message that should be shown when the user attempts to start a
     *                        shortcut that is disabled
     * @param icon the icon to be displayed as part of the shortcut
     * @param targetClass Activity class use for shortcut
     * @param excras intent中的参数
     * @return success or failure
     */
    public static boolean addDynamicShortcut(Context context,String id,CharSequence shortLabel,CharSequence longLabel,CharSequence disabledMessage,int icon,Class<?> targetClass,Bundle excras){
        // Keeps the existing dynamic shortcuts and adds this one; a shortcut with the same id is
        // updated.
        return createShortcut(context,false,id,shortLabel,longLabel,disabledMessage,icon,targetClass,excras);
    }

    /**
     * 创建shortcut动态快捷方式
     * @param context context
     * @param isSet if true as set the dynamic shortcuts,or false add the dynamic shortcuts
     * @param id the unique identifier of a shortcut
     * @param shortLabel the short version of the shortcut's label
     * @param longLabel the long version of the shortcut's label
     * @param disabledMessage the message that should be shown when the user attempts to start a
     *                        shortcut that is disabled
     * @param icon the icon to be displayed as part of the shortcut
     * @param targetClass Activity class use for shortcut
     * @param excras intent中的参数
     * @return success or failure
     */
    public static boolean createShortcut(Context context, boolean isSet, String id, CharSequence shortLabel, CharSequence longLabel, CharSequence disabledMessage, int icon, Class<?> targetClass, Bundle excras){
        // ShortcutInfo and ShortcutManager only exist from API 25, so older devices get false.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N_MR1){
            try {
                Intent shortcut_intent = new Intent(context,targetClass);
                if(excras!=null){
                    shortcut_intent.putExtras(excras);
                }
                // ShortcutInfo requires its intent to carry an action; setIntent throws without
                // one.
                shortcut_intent.setAction(Intent.ACTION_VIEW);
                ShortcutInfo shortcut = new ShortcutInfo.Builder(context,id)
                        .setShortLabel(shortLabel)
                        .setLongLabel(longLabel)
                        .setDisabledMessage(disabledMessage)
                        .setIcon(Icon.createWithResource(context,icon))
                        .setIntent(shortcut_intent)
                        .build();

                // A null manager or any builder or manager exception ends in the catch and gives
                // false.
                ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
                if(isSet){
                    shortcutManager.setDynamicShortcuts(Arrays.asList(shortcut));
                }else {
                    shortcutManager.addDynamicShortcuts(Arrays.asList(shortcut));
                }
                return true;
            }catch (Exception e){
                e.printStackTrace();
                return false;
            }
        }else {
            return false;
        }
    }

    /**
     * disable动态快捷方式
     * @param context context
     * @param id the shortcut's id
     * @return success or failure
     */
    public static boolean disableShortcut(Context context,String id){
        // Disables without a custom message.
        return disableShortcutWithMessage(context,id,null);
    }

    /**
     * disable动态快捷方式
     * @param context context
     * @param id the shortcut's id
     * @param message the message that should be shown when the user attempts to start a
     *                        shortcut that is disabled
     * @return success or failure
     */

    public static boolean disableShortcutWithMessage(Context context,String id,String message){
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N_MR1){
            try {
                ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
                if(shortcutManager!=null){
                    // Only pinned copies are disabled here. Removing a dynamic shortcut leaves its
                    // pinned copy on the launcher, so that copy is disabled instead.
                    List<ShortcutInfo> shortcutInfoList = shortcutManager.getPinnedShortcuts();
                    for(ShortcutInfo info:shortcutInfoList){
                        if(info.getId().equals(id)){
                            // With an empty message, the system's default disabled text is shown.
                            if(TextFormatUtils.isEmpty(message)){
                                shortcutManager.disableShortcuts(Arrays.asList(info.getId()));
                            }else {
                                shortcutManager.disableShortcuts(Arrays.asList(info.getId()),message);
                            }
                        }
                    }
                    // This runs whether or not a pinned match was found, so an unknown id still
                    // returns true.
                    shortcutManager.removeDynamicShortcuts(Arrays.asList(id));
                    return true;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Also reached when the manager is null or an exception was caught.
        return false;
    }
}
