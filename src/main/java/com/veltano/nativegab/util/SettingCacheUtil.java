/*
 * Keeps app settings and user data in the settings store of an SPManager, which it gets once from
 * BridgeFactory when the single shared instance is built. Each getter and setter pair works on one
 * fixed key. String getters return "" when the key is unset. The location coordinates are stored
 * as strings and parsed back to doubles. The two boolean flags have their own defaults, shown on
 * their getters.
 */
package com.veltano.nativegab.util;

import android.text.TextUtils;

import com.veltano.nativegab.bridge.BridgeFactory;
import com.veltano.nativegab.constant.BridgeCom;
import com.veltano.nativegab.constant.CommTag;
import com.veltano.nativegab.function.cache.sp.SPManager;

public class SettingCacheUtil {
    private static SettingCacheUtil mSettingCacheUtil;
    private SPManager mSPManager;

    /**
     * Synchronized, so that concurrent first calls still build a single instance. Every later call
     * reuses that instance and its SPManager.
     */
    public static synchronized SettingCacheUtil getInstance() {

        if (mSettingCacheUtil == null) {
            mSettingCacheUtil = new SettingCacheUtil();
        }
        return mSettingCacheUtil;
    }

    private SettingCacheUtil() {
        mSPManager = (SPManager) BridgeFactory.getBridge(BridgeCom.SHARED_PREFERENCE);
    }

    /**
     * 判断是否是第一次进入app
     * @return true 表示第一次进入app
     * */
    public boolean isFristEnterApp(){
        // Reads true while the key has never been written. It turns false only after
        // saveFristEnterApp has been called.
        return mSPManager.getSettingInfoSP().getBoolean(CommTag.FRISTENTERAPP,true);
    }
    /**
     * 记录已经进入过app
     * */
    public void saveFristEnterApp(){
        mSPManager.getSettingInfoSP().saveBoolean(CommTag.FRISTENTERAPP,false);
    }

    public String getToken(){
        // Returns an empty string, not null, when no token has been saved.
        return mSPManager.getSettingInfoSP().getString("token","");
    }

    public void saveToken(String token){
        mSPManager.getSettingInfoSP().saveString("token",token);
    }
    /**
     * userCity and userProvince use keys separate from city and province below, so saving one pair
     * does not change the other.
     */
    public String getUserCity(){
        return mSPManager.getSettingInfoSP().getString("userCity","");
    }

    public void saveUserCity(String userCity){
        mSPManager.getSettingInfoSP().saveString("userCity",userCity);
    }
    public String getUserProvince(){
        return mSPManager.getSettingInfoSP().getString("userProvince","");
    }

    public void saveUserProvince(String userProvince){
        mSPManager.getSettingInfoSP().saveString("userProvince",userProvince);
    }
    public String getProvince(){
        return mSPManager.getSettingInfoSP().getString("province","");
    }

    public void saveProvince(String province){
        mSPManager.getSettingInfoSP().saveString("province",province);
    }
    public String getCity(){
        return mSPManager.getSettingInfoSP().getString("city","");
    }

    public void saveCity(String city){
        mSPManager.getSettingInfoSP().saveString("city",city);
    }
    public String getRegion(){
        return mSPManager.getSettingInfoSP().getString("region","");
    }

    public void saveRegion(String region){
        mSPManager.getSettingInfoSP().saveString("region",region);
    }
    public String getTicket(){

        return mSPManager.getSettingInfoSP().getString("ticket","");
    }

    public void saveTicket(String ticket){
        mSPManager.getSettingInfoSP().saveString("ticket",ticket);
    }

    public void saveMobile(String mobile){
        mSPManager.getSettingInfoSP().saveString("mobile",mobile);
    }
    public String getMobile(){
        return mSPManager.getSettingInfoSP().getString("mobile","");
    }

    public String getMobileCode(){
        return mSPManager.getSettingInfoSP().getString("mobileCode","");
    }

    public void saveMobileCode(String mobileCode){
        mSPManager.getSettingInfoSP().saveString("mobileCode",mobileCode);
    }
    /**
     * Stores the double in its string form. For example, 116.4 becomes "116.4", which getLongitud
     * parses back.
     */
    public void saveLongitud(double lon){
        mSPManager.getSettingInfoSP().saveString("longitude",lon+"");
    }

    public double getLongitud(){
        String lon = mSPManager.getSettingInfoSP().getString("longitude","");
        // Returns 0 when the key is missing or empty. A stored value that is not a number makes
        // Double.valueOf throw NumberFormatException.
        return TextUtils.isEmpty(lon)?0:Double.valueOf(lon);
    }

    public void saveLatitude(double lat){
        mSPManager.getSettingInfoSP().saveString("latitude",lat+"");
    }

    public double getLatitude(){
        String lat = mSPManager.getSettingInfoSP().getString("latitude","");
        return TextUtils.isEmpty(lat)?0:Double.valueOf(lat);
    }

    public boolean isSetPayPassWord(){
        // False until savePayPassWord is called. No method here writes it back to false.
        return mSPManager.getSettingInfoSP().getBoolean("issetPassWord",false);
    }

    public void savePayPassWord(){
        mSPManager.getSettingInfoSP().saveBoolean("issetPassWord",true);
    }

    public void saveServicePhone(String phone){
        mSPManager.getSettingInfoSP().saveString("phone",phone);
    }

    public String getServicePhone(){
        return mSPManager.getSettingInfoSP().getString("phone","");
    }
}
