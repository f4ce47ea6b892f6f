/*
 * Produces random times placed inside slots of 600 units, and stores the device's last known
 * coordinates into PV. The two-argument getFaceTime fills every slot at once. The three-argument
 * form yields one time per call and returns the offset so the caller can pass it back on the next
 * call. coordinate asks for location permissions first and reads the location only inside the
 * grant callback.
 */
package com.braviro.study.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.braviro.study.BaseActivity;
import com.braviro.study.util.permission.PermissionListener;

import java.util.List;
import java.util.Random;

public class RandomUtil {

    /**
     * The slot count is the whole number of 600-unit spans in totalTime minus offsetTime. For
     * example, 1900 and 100 give 3 slots. Slot i gets i*600 plus a value in 60..540, so each time
     * lies at least 60 inside its slot.
     */
    public static int[] getFaceTime(int totalTime, int offsetTime){
        //Math.floor() 方法可对一个数进行下舍入。
        int count = (int) Math.floor((totalTime-offsetTime)/600);
        int[] times = new int[count];
        int freeTime = 0;

        for(int i=0; i<count;i++){
            freeTime = i * 600;
            int t = getRandoms();
            times[i] = freeTime + t;
        }

        return times;
    }

    //返回60-540之间
    private static int getRandoms(){
        //生成随机数
        Random random = new Random();
        // nextInt(540) gives 0..539, and modulo 481 folds 481..539 back to 0..58. Adding 60 gives
        // a range of 60..540, with the low values slightly more likely.
        return random.nextInt(540)%(481) + 60;
    }

    public static void coordinate(final Context context){
        BaseActivity.requestRuntimePermission(new String[]{
                        Manifest.permission.INTERNET,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION},
                new PermissionListener() {
                    @Override
                    public void onGranted() {
                        Log.d("cj", "活动");
                        //获取地理位置管理器
                        LocationManager mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                        //获取Location
                        Criteria criteria = new Criteria();
                        criteria.setCostAllowed(false); //false:不允许付费；true:允许付费
                        criteria.setAccuracy(Criteria.ACCURACY_FINE);   //设置精度 Criteria.ACCURACY_FINE:高精度;ACCURACY_COARSE:低精度
                        //getBestProvider 方法就会根据条件，自动的选择GPS或者NETWORK!
                        String provider = mLocationManager.getBestProvider(criteria, true);    //定位提供者(gps,network)
                        // getBestProvider returns null when no enabled provider meets the
                        // criteria, which leads to the hint toast in the else branch.
                        if (provider != null) {
                            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                Toast.makeText(context, "没有权限", Toast.LENGTH_SHORT).show();
                            }
                            // GPS信息
                            Location mLocation = mLocationManager.getLastKnownLocation(provider);
                            // 没有缓存的位置时不更新
                            if (mLocation != null) {
                                //地理位置对象 Location：经纬度
                                double latitude = mLocation.getLatitude();   //获取维度（纬度）
                                double longitude = mLocation.getLongitude();  //获取经度
                                Log.i("cj", "定位方式： " + provider +"  维度：" + latitude + "  经度：" + longitude);
                                // The coordinates are written only when a cached location exists;
                                // otherwise PV keeps its previous values.
                                PV.latitude = latitude;
                                PV.longitude = longitude;
                            }
                        } else {
                            Toast.makeText(context, "1.请检查网络连接 " + "\n" + "2.请打开我的位置", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                        ToastUtils.showToast(context, "权限被拒绝");
                    }
                });

    }

    /**
     * Returns a pair. Index 0 is the random time, or -1 when fewer than 60 units remain. Index 1
     * is the offset, which is advanced by 600 only when a full slot remained.
     */
    public static int[] getFaceTime(int totalTime, int offsetTime,int segment){
        int count = (totalTime-offsetTime);
        int[] times = new int[2];

        int t;
        if(count>=600){
            offsetTime = offsetTime + 600;
            t = getRandoms(60,540);
        }else if(count < 60){
            times[0] = -1;
            times[1] = offsetTime;
            return times;
        }else{
            // When 60..599 units are left, the time is drawn from 60 up to the remaining count.
            // For example, 100 left gives a value in 60..100.
            t = getRandoms(60, count);
        }
        // A nonzero segment shifts the time by 600 minus segment.
        if(segment != 0){
            t += 600;
            t -= segment;
        }
        times[0] = t;
        times[1] = offsetTime;

        return times;
    }

    private static int getRandoms(int min,int max){
        //生成随机数
        Random random = new Random();

        // nextInt(max) needs max above zero, and callers pass at least 60. The modulo keeps the
        // result in min..max: with min 60 and max 100, 0..99 % 41 + 60 gives 60..100.
        return random.nextInt(max)%(max - min + 1) + min;
    }
}
