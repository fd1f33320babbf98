/*
 * Opens turn-by-turn navigation to a coordinate in whichever of several map apps is installed.
 * startMap probes package names with isAppInstalled and collects a label for each app found into
 * the shared static mMap. It then shows an AlertDialog of those labels. The tapped label picks one
 * of four builder methods, each of which builds an app-specific URI and starts an ACTION_VIEW
 * activity. If no label was collected, a toast is shown instead. mMap is replaced on every
 * startMap call, so it reflects only the latest probe.
 */
package com.easemob.easeui.navigation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class ThirdMaputil {
    /**
     * Public static list of the dialog labels from the most recent startMap call.
     */
    public static List<String> mMap;

    //标注的地址名称Tip、latitude
    public static void startMap(Context context,String tip, double latitude , double longtitude) {
        // A fresh list on each call keeps labels from piling up across repeated calls.
        mMap =new ArrayList<>();
        //google地图
        isAppInstalled(context, "com.google.android.apps.maps");
        //百度地图
        boolean baidu = isAppInstalled(context, "com.baidu.BaiduMap");
        //高德地图
        boolean gaode = isAppInstalled(context, "com.autonavi.minimap");
        //腾讯地图
        boolean tengxun = isAppInstalled(context, "com.tencent.map");

        // The order of these adds fixes the order of the dialog entries. onClick matches the same
        // label strings by equality, so the text here and there must stay identical.
        if (baidu){
            mMap.add("百度地图");
        }
        if (gaode){
            mMap.add("高德地图");
        }
        if (tengxun){
            mMap.add("腾讯地图");
        }
        // The labels are copied into a final array because setItems takes an array and the click
        // listener reads it by the clicked index.
        final String[] maps=new String[mMap.size()];
        if (mMap.size() != 0) {
            for (String mm : mMap) {
                Log.e("1111",mm);
            }
            for (int i=0;i<mMap.size();i++){
                maps[i]=mMap.get(i);
            }
        }
        // The array is empty when none of the three checks added a label.
        if (maps.length!=0) {
            AlertDialog.Builder builder=new AlertDialog.Builder(context);
            builder.setTitle("请选择");
            builder.setItems(maps, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Any exception from building the URI or starting the activity is printed and
                    // swallowed, so a failed launch does not escape the dialog callback.
                    try {
                        if (maps[which].equals("腾讯地图")){
                            gotoTengxun(context, tip, latitude, longtitude);
                        } else if (maps[which].equals("百度地图")){
                            goToBaiduActivity(context,tip, latitude, longtitude);
                        }else if (maps[which].equals("谷歌地图")){
                            startNaviGoogle(context, tip, latitude, longtitude);
                        }else if (maps[which].equals("高德地图")){
                            // The sourceApplication value here is this fixed string, not the tip
                            // argument.
                            goToNaviActivity(context,"寇小儿", latitude, longtitude);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            builder.show();
        }else {
            Log.i("MyApplication", "没有地图");
            Toast.makeText(context,"您尚未安装地图APP",Toast.LENGTH_SHORT).show();
        }
    }

    //高德
    public static void  goToNaviActivity(Context context,String sourceApplication, double latitude , double longtitude) {
        StringBuffer stringBuffer  = new StringBuffer("androidamap://navi").append("?sourceApplication=").append(sourceApplication)
                .append("&lat=").append(latitude).append("&lon=").append(longtitude).append("&dev=").append(1).append("&t=").append(0);
        Log.i("MyApplication","高德地图导航："+stringBuffer.toString());
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        // Binding the intent to the package means only that app can resolve it.
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }

    //百度
    public static void goToBaiduActivity(Context context,String Tip, double latitude , double longtitude) {
        StringBuilder stringBuilder =new StringBuilder();
        stringBuilder.append("baidumap://map/direction?");
        stringBuilder.append("destination=");
        stringBuilder.append(latitude).append(",").append(longtitude);
        stringBuilder.append("&mode=").append("driving");
        stringBuilder.append("&src=").append(context.getPackageName());
        Log.i("MyApplication","百度地图导航："+stringBuilder.toString());
        Intent intent;
        intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuilder.toString()));
        context.startActivity(intent);
    }
    //腾讯地图
    public static void gotoTengxun(Context context,String Tip, double latitude, double longtitude) {
        // Leaves from and fromcoord empty and appends Tip as-is as the destination name, with the
        // coordinates in tocoord as lat,lon.
        StringBuffer stringBuffer = new StringBuffer()
                .append("qqmap://map/routeplan?type=drive&")
                .append("from=").append("&fromcoord=")
                .append("&to=").append(Tip)
                .append("&tocoord=").append(latitude).append(",").append(longtitude)
                .append("&policy=0&referer=appName");
        Log.i("MyApplication",  "腾讯地图导航："+stringBuffer.toString());
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        context.startActivity(intent);
    }

    //谷歌地图
    public static void startNaviGoogle(Context context,String Tip,double lat,double lon ){
        StringBuffer stringBuffer =new StringBuffer();

        // For 31.2 and 121.5 this gives google.navigation:q=31.2,121.5; Tip is not used.
        stringBuffer.append("google.navigation:q=").append(lat).append(",").append(lon);

        Log.i("MyApplication", "谷歌地图导航："+stringBuffer.toString());
        Uri uri =Uri.parse(stringBuffer.toString());
        Intent intent=new Intent(Intent.ACTION_VIEW,uri);
        intent.setPackage("com.google.android.apps.maps");
        context.startActivity(intent);
    }

    //应用是否安装
    public static boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed;
            // that case becomes null and then false.
            packageInfo = context.getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

}
