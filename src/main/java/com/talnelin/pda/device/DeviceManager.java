/*
 * Exposes device identity, app version, scan type and OCR controls through one lazily created
 * singleton. init stores the context and starts DeviceAgent. Most other methods pass that stored
 * context to DeviceAgent or DeviceUtil, so init must run first; only getDeviceIMEI checks for this
 * and throws. The barcode case is just kept here. getDeviceMac is static and reads the network
 * interfaces with no context.
 */
package com.talnelin.pda.device;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.talnelin.pda.device.utils.DeviceUtil;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * 管理接口
 */
public class DeviceManager {
    private Context mContext = null;
    /**
     * Only stored and returned by the accessors below; nothing in this class applies it to
     * barcodes.
     */
    private CaseEnum mBarcodeCase = CaseEnum.UPPER_CASE; //默认都是大写

    /**
     * 系统枚举类型
     */
    public enum CaseEnum {
        DEFAULT_CASE,
        LOWER_CASE,
        UPPER_CASE
    }

    private DeviceManager() {
    }

    /**
     * 静态类获取单例
     */
    public static final DeviceManager getInstance() {
        // The holder class is initialised on the first call, so the single instance is created
        // lazily, and JVM class initialisation keeps it to one instance across threads.
        return DeviceManagerHolder.instance;
    }

    /**
     * 初始化PDA 必须在使用前先调用
     */
    public void init(Context ctx) {
        mContext = ctx;
        // DeviceAgent needs its own init before any of the queries below run.
        DeviceAgent.getInstance().init(ctx);
    }

    /**
     * 初始化后可调用查询，未初始化抛出异常
     *
     * @return 返回手机唯一识别码
     */
    public String getDeviceIMEI() {
        // Throws NullPointerException with this message when init has not run.
        Objects.requireNonNull(mContext, "context is null,please init first");

        String deviceIMEI = null;
        // From API level 29 on, phones, PDAs and the HK scan type still ask DeviceAgent for the
        // IMEI, while every other device gets DeviceAgent's unique id; below 29 the IMEI is always
        // asked for.
        if (Build.VERSION.SDK_INT >= 29) {
            if (isDevicePHONE() || isDevicePDA() || isHKPDAPhone()) {
                deviceIMEI = DeviceAgent.getInstance().getDeviceIMEI(mContext);
            } else {
                deviceIMEI = DeviceAgent.getInstance().getUniqueId(mContext);
            }
        } else {
            deviceIMEI = DeviceAgent.getInstance().getDeviceIMEI(mContext);
        }

        // A null or empty result from either path falls back to the ANDROID_ID setting, and a
        // non-empty result is returned as is.
        if (TextUtils.isEmpty(deviceIMEI)) {
            deviceIMEI = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            return deviceIMEI;
        }

        return deviceIMEI;
    }

    /**
     * 获取WIFI MAC 地址
     */
    public static String getDeviceMac() {
        try {
            // Only the interface named wlan0, in any letter case, is used. If there is none, or an
            // exception occurs, the result is an empty string; a wlan0 without a hardware address
            // gives null.
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return null;
                }
                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two upper-case hex digits and a colon, so bytes 0A 1B C2
                    // give 0A:1B:C2: and the trailing colon is then removed to leave 0A:1B:C2.
                    res1.append(String.format("%02X:",b));
                }
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取发行版本号
     */
    public int getVersionCode() {
        return DeviceUtil.getVersionCode(mContext);
    }

    /**
     * 获取发行版本名称
     */
    public String getVersionName() {
        return String.valueOf(DeviceUtil.getVersionName(mContext));
    }

    /**
     * 返回设备型号
     */
    public String getDeviceMode() {
        return DeviceAgent.getInstance().getDeviceMode();
    }

    public String getSerialNumber() {
        return DeviceAgent.getInstance().getMobileSerialNumber(mContext);
    }

    /**
     * 获取设备类型
     */
    public String getDeviceType() {
        return DeviceAgent.getInstance().getDeviceType(mContext);
    }

    /**
     * 判断设备是否为 PDA 设备
     *
     * @return true PDA 设备
     */
    public boolean isDevicePDA() {
        // The constant is on the left so a null type from DeviceAgent yields false rather than an
        // exception.
        return "PDA".equals(DeviceAgent.getInstance().getDeviceType(mContext));
    }

    /**
     * 判断设备是否为 PHONE 设备
     *
     * @return true 设备
     */
    public boolean isDevicePHONE() {
        return "PHONE".equals(DeviceAgent.getInstance().getDeviceType(mContext));
    }

    /**
     * 判断设备是否为BOX设备
     *
     * @return true 设备
     */
    public boolean isDeviceBOX() {
        return "BOX".equals(DeviceAgent.getInstance().getDeviceType(mContext));
    }

    /**
     * 判断设备是否为港件设备
     *
     * @return true 设备
     */
    public boolean isHKPDAPhone() {
        // Unlike the three checks above, this one and the next two compare the scan type, not the
        // device type.
        return "YTO_HK".equals(DeviceAgent.getInstance().getScanType(mContext));
    }

    public boolean isBIGScreen() {
        return "BIG_SCREEN".equals(DeviceAgent.getInstance().getScanType(mContext));
    }

    public boolean isPad() {
        return "PAD".equals(DeviceAgent.getInstance().getScanType(mContext));
    }

    //is support use native OCR
    public boolean isSupportImg() {
        return DeviceAgent.getInstance().isSupportImg(mContext);
    }

    //use native OCR set path
    public void setImgPath(String path) {
        DeviceAgent.getInstance().setImgPath(mContext, path);
    }

    public void cannelImg() {
        DeviceAgent.getInstance().cannelImg(mContext);
    }

    public void startOCRService() {
        DeviceAgent.getInstance().startOCRService(mContext);
    }

    public void stopOCRService() {
        DeviceAgent.getInstance().stopOCRService(mContext);
    }

    public void enableOCR() {
        DeviceAgent.getInstance().enableOCR(mContext);
    }

    public void disableOCR() {
        DeviceAgent.getInstance().disableOCR(mContext);
    }

    /**
     * 设置单号大小写
     */
    public void setBarcodeCase(CaseEnum caseEnum) {
        mBarcodeCase = caseEnum;
    }

    /**
     * 获取单号大小写设置
     */
    public CaseEnum getBarcodeCase() {
        return mBarcodeCase;
    }

    /**
     * 获取context
     */
    public Context getContext() {
        return mContext;
    }

    /**
     * 静态类
     */
    private static class DeviceManagerHolder {
        private static final DeviceManager instance = new DeviceManager();
    }
}
