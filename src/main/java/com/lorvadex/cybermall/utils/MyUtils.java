/*
 * Static helpers that build an image address from a base stored in shared preferences, format
 * millisecond timestamps, read the installed app's version code and check mobile-number format.
 */
package com.lorvadex.cybermall.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.menhoo.menhoolibrary.util.SharePreferHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyUtils {

    /**
     * 获取图片处理后的地址
     */
    public static String getImageUrl(String img){
    	String url="";
    	if(img==null)return url;
    	
    	// A missing leading slash is added so the path joins the base cleanly, e.g. "a.jpg"
    	// becomes base + "/a.jpg"; a path already starting with "/" is used as is.
    	if(!img.startsWith("/")){
    		img="/"+img;
    	}
    	
    	url= SharePreferHelper.getStrValues("ImageUrl","")+img;
    	
    	return url;
    }
    
	
	/**
	 * 将时间转换成时间日期
	 */
	public static String DateParce(Long date){
		Date date1 = new Date(date);//时间戳为10位需*1000，时间戳为13位的话不需乘1000
		// Formats in the device's default time zone and locale.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(date1);
	}
	
	/**
     * 获取程序的版本号
     */
    public static int getAppVersionCode(Context context) {
        int versioncode = 1;
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = context.getPackageManager();
            // 获取当前应用的包信息
            PackageInfo packInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            String version = packInfo.versionName;
            // Any exception leaves the default 1, and an empty or missing versionName turns the
            // result into -1.
            versioncode = packInfo.versionCode;
            
            if (version == null || version.length() <= 0) {
            	versioncode = -1;
            }
        } catch (Exception e) {
        }
        return versioncode;
    }
	
	/**
	* 验证手机格式
	*/
	public static boolean isMobileNO(String mobiles) {
	 // 第一位必定为1，第二位为3、5、7、8中的一个，其余9位为0-9的数字
	 String telRegex = "[1][3578]\\d{9}";
	 // matches() needs the whole string to fit, so a longer string with a valid prefix fails; null
	 // or empty input returns false.
	 if (TextUtils.isEmpty(mobiles)) return false;
	 else return mobiles.matches(telRegex);
	}
}
