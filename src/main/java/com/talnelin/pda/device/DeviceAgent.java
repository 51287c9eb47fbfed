/*
 * Identifies the handheld scanner model from Build.BRAND and Build.MODEL, and for each model reads
 * its IMEI and serial number, finds its entry in the bundled devices.json asset, and turns
 * scan-image saving and OCR on or off through the commands that model accepts. Callers reach it
 * through the lazily created instance from getInstance. Nearly every method branches on the
 * is-model predicates at the end of the class, so the first matching branch of each if-else chain
 * decides the behavior. State is shared through the default multi-process MMKV store: setImgPath
 * writes the image path and the saveImgSwitch flag, cannelImg clears that flag, several models
 * read their IMEI from it, and the generated device UUID kept there is the last identity fallback.
 */
package com.talnelin.pda.device;

import android.content.Context;
import android.content.Intent;
import android.device.DeviceManager;
import android.os.Build;
import android.os.SystemProperties;
import android.provider.Settings;
import android.telephony.MyTelephonyManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.talnelin.log.YtoLog;
import com.talnelin.pda.device.bean.ScannerDevice;
import com.talnelin.pda.device.hk.HKPhoneManager;
import com.talnelin.pda.device.image.DeviceImageManager;
import com.talnelin.pda.device.scan.broadcast.UrovoOcrScanBroadcast;
import com.talnelin.pda.device.utils.DeviceUtil;
import com.talnelin.pda.device.utils.WeiCiUtil;
import com.ixnevik.scanner.CommonGetImeiManager;
import com.ixnevik.scanner.DT50X.YBXManager;
import com.ixnevik.scanner.K3S.K3SManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DeviceAgent {

    /**
     * Compared against the upper-cased model from getDeviceMode, so the constants must stay in
     * upper case.
     */
    private static final String MK10 = "MK10";
    private static final String MK20 = "MK20";
    /**
     * Used both as the upper-cased brand value and as the scanType value in devices.json entries;
     * getScanType needs both to match before it prefers an entry.
     */
    private static final String SUN_MI = "SUNMI";
    //W52存图广播使用的Intent flags
    private static final int WC_FLAG = 142606336;

    /**
     * The holder class is initialized on the first call, and the JVM runs class initialization
     * once, so concurrent first calls still see a single instance.
     */
    public static DeviceAgent getInstance() {
        return DeviceAgentHolder.INSTANCE;
    }

    private static class DeviceAgentHolder {
        private static final DeviceAgent INSTANCE = new DeviceAgent();
    }

    /**
     * Only starts the scanner and image-capture managers; it reads no device identity and touches
     * no MMKV state here.
     */
    protected void init(Context context) {
        //初始化扫描模块
        DeviceScannerManager.getInstance().init(context);
        //初始化抓拍模块
        DeviceImageManager.getInstance().init(context);
    }

    /**
     * A null Build.BRAND becomes "ANDROID". The result is upper-cased, so a brand reported as
     * "sunmi" compares equal to SUN_MI.
     */
    public String getDeviceBrand() {
        String brand = Build.BRAND;
        if (brand == null) {
            brand = "ANDROID";
        }
        return brand.toUpperCase();
    }

    /**
     * Same null fallback and upper-casing as the brand. Most is-model predicates compare against
     * this value, so their literals are written in upper case.
     */
    public String getDeviceMode() {
        String model = Build.MODEL;
        if (model == null) {
            model = "ANDROID";
        }
        return model.toUpperCase();
    }

    /**
     * Starts with the generic telephony IMEI and then, for recognised models, replaces it with a
     * model-specific source. The replacement happens even when that source returns empty or null.
     * Only the K7 check uses the upper-cased model; the other checks compare raw Build.MODEL, so
     * they are case-sensitive ("i6310HB" only matches that exact case).
     */
    protected String getDeviceIMEI(Context context) {
        String model = Build.MODEL;
        String deviceMode = "";
        try {
            // Any failure here, such as a missing phone permission, is printed and leaves the
            // empty string, which the model branches below may overwrite.
            deviceMode = getImei(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ("K7".equals(getDeviceMode())) {
            deviceMode = getK7IMEI(context);
        } else if ("K901".equals(model)) {
            deviceMode = SystemProperties.get("gsm.cenon.imei1");
        } else if ("K2".equals(model) || "K211".equals(model) || "H702".equals(model)) {//快商通k2/H702
            deviceMode = SystemProperties.get("gsm.cenon.imei1");
            YtoLog.d("Kaicom " + model + ":->imei1:" + deviceMode
                    + ",imei2:" + SystemProperties.get("gsm.cenon.imei2") + ",meid:" + SystemProperties.get("gsm.cenon.meid"));
            // The property is checked for the literal text "null" as well as for emptiness before
            // falling back to the persisted imei1 property.
            if ("null".equals(deviceMode) || TextUtils.isEmpty(deviceMode)) {
                deviceMode = SystemProperties.get("persist.action.imei1");
            }
        } else if ("K9".equals(model)) {
            deviceMode = SystemProperties.get("gsm.k9.imei1");
        } else if ("K9-55".equals(model)) { //快商通 K9-55
            // On K9-55 below API 26 the slot-0 getImei call is skipped, so the generic value from
            // getImei stays in place.
            TelephonyManager telephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (Build.VERSION.SDK_INT >= 26) {
                deviceMode = telephonyMgr.getImei(0);
            }
        } else if ("i6310HB".equals(model) || "I6310B".equals(model) || "DT50".equals(model) || "DT30".equals(model) || "DT50U".equals(model)) {
            deviceMode = getUROVO_IMEI();
        } else if ("G07A".equals(model) || "G02A".equals(model)) {
            deviceMode = getDJ_IMEI(context);
        } else if (isNT20() || isNT20L() || isNLSMT95() || isYBXDT66() || isDT50X() || isDT50S() || isDCT48() || isYBXDCT58PRO() || isMT95L() || isYGFF20X() || isYGFF35() || isWCC33() || isDSMDT202B()) {
            //艺蓓芯DT66、杭州引航MT95 获取IMEI
            deviceMode = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, "").getString("YTO_IMEI", "");
        } else if (isW52()) {
            deviceMode = getWeiCiIMEI(context);
        } else if (isCN004()) {
            deviceMode = getImeiForCN0004();
        }

        // Logged at error level so the final chosen value is visible in every log configuration.
        YtoLog.e("device Imei:" + deviceMode);
        return deviceMode;
    }

    /**
     * Returns the IMEI of the second SIM slot. Newer firmware exposes it as a system property,
     * while older firmware goes through a chain of telephony lookups that stops at the first
     * non-empty value.
     */
    private String getK7IMEI(Context context) {

        int displayVer = 0;

        try {
            // Characters 5 and 6 of the display id are read as the firmware version; for a display
            // id such as "ABCDE31X" this gives 31. If they are not digits, the version stays 0 and
            // the telephony path is used.
            displayVer = Integer.parseInt(Build.DISPLAY.substring(5, 7));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            YtoLog.e("getK7IMEI.DISPLAY:" + Build.DISPLAY);
        }

        // Firmware 31 and later is read from the gsm.cenon.imei2 property, and the telephony path
        // is not used.
        if (displayVer >= 31) {
            return SystemProperties.get("gsm.cenon.imei2");
        }

        String[] mImeis = new String[2];
        try {
            TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Slot 0 is filled here, but only the slot-1 entry is returned at the end.
            mImeis[0] = mTelephonyManager.getDeviceId();
            try {
                // First attempt: the hidden getDeviceId(int) overload, called for slot 1 through
                // reflection.
                Method method = mTelephonyManager.getClass().getDeclaredMethod("getDeviceId", Integer.TYPE);
                method.setAccessible(true);
                mImeis[1] = (String) method.invoke(mTelephonyManager, 1);
            } catch (Exception e) {
                mImeis[1] = null;
            }
            if (mImeis[1] == null || "".equals(mImeis[1])) {
                try {
                    // Second attempt: asks PhoneFactory for the service name of slot 1 and takes
                    // the device id from the TelephonyManager registered under that name.
                    Class c = Class.forName("com.android.internal.telephony.PhoneFactory");
                    Method m = c.getMethod("getServiceName", String.class, int.class);
                    String spreadTmService = (String) m.invoke(c, Context.TELEPHONY_SERVICE, 1);
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(spreadTmService);
                    mImeis[1] = tm.getDeviceId();
                } catch (Exception e) {
                    mImeis[1] = null;
                }
            }
            if (mImeis[1] == null || "".equals(mImeis[1])) {
                try {
                    // Last attempt: the SIM serial of slot 1. Each failed step sets null, so the
                    // method can return null.
                    Method method = mTelephonyManager.getClass().getDeclaredMethod("getSimSerialNumber", Integer.TYPE);
                    method.setAccessible(true);
                    mImeis[1] = (String) method.invoke(mTelephonyManager, 1);
                } catch (Exception e) {
                    mImeis[1] = null;
                }
            }
        } catch (IllegalArgumentException e) {
            YtoLog.e(new Object[]{e.getStackTrace()});
        }

        return mImeis[1];
    }

    //Urovo DT50的IMEI获取方式与安卓的获取方式不同
    private String getUROVO_IMEI() {
        String getImeiString = "";
        try {
            // Reads the first IMEI through the vendor telephony class instead of the platform
            // TelephonyManager. Any exception is logged and the result stays empty.
            MyTelephonyManager stel = new MyTelephonyManager();
            getImeiString = stel.getImei(0);//获取IMEI 参数0：第一个IMEI参数，1：第二个IMEI
        } catch (Exception e) {
            YtoLog.e(new Object[]{e.getStackTrace()});
        }
        return getImeiString;

    }

    //通过获取序列号作为Imei
    private String getDJ_IMEI(Context context) {
        String getImeiString = "";
        try {
            // The device serial number property stands in as the IMEI for G07A and G02A; on
            // failure the result is the empty string.
            getImeiString = SystemProperties.get("persist.sys.serialnumber");
        } catch (Exception e) {
            YtoLog.e(new Object[]{e.getStackTrace()});
        }
        return getImeiString;

    }

    //W52获取工业终端IMEI
    private String getWeiCiIMEI(Context context) {
        // Imei1, Imei2 and meid are read from Settings.Global on API 17 and later, and all three
        // are logged. Only Imei1 is returned, so below API 17 or after a failure the result is
        // null.
        String imei1 = null, imei2 = null, meid = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                imei1 = Settings.Global.getString(context.getContentResolver(), "Imei1");
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                imei2 = Settings.Global.getString(context.getContentResolver(), "Imei2");
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                meid = Settings.Global.getString(context.getContentResolver(), "meid");
            }

            YtoLog.d("weiciImei1:" + imei1 + ",imei2:" + imei2 + ",meid:" + meid);
        } catch (Exception e) {
            YtoLog.e("卫慈W52获取工业手机IMEI失败：" + e.getMessage());
        }

        return imei1;
    }

    /**
     * Generic IMEI lookup shared by all models. A value shorter than 15 characters counts as
     * missing, because a full IMEI has 15 digits. The method then tries slot 1, and finally gives
     * the empty string.
     */
    private String getImei(Context context) {

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = tm.getDeviceId();
        if (DeviceUtil.isEmpty(imei) || imei.length() < 15) {
            int version = 0;
            try {
                // Build.VERSION.SDK is a string. If parsing fails, version stays 0 and the slot-1
                // attempt is skipped.
                version = Integer.valueOf(Build.VERSION.SDK);
            } catch (NumberFormatException e) {
                YtoLog.e(new Object[]{e.getStackTrace()});
            }
            // Any version above 20 (API 21 and later) gets the slot-1 attempt; older versions get
            // the empty string.
            if (version > 20) {// 如果安卓版本是5.0或以上
                imei = tm.getDeviceId(1); // 尝试获得卡槽1的IMEI值
                if (DeviceUtil.isEmpty(imei) || imei.length() < 15) {
                    imei = "";
                }
            } else {
                imei = "";
            }
        }

        // NFT10-family models prefer getImei(0), called through reflection. The result is used
        // only if it is a full-length value; otherwise the earlier result is kept.
        if (isNtf10()) { // nlscan fmt10 获取imei
            try {
                // 用telephonyManager.getImei()接口获取0卡槽IMEI值尝试
                Method method1 = TelephonyManager.class.getMethod("getImei", int.class);
                method1.setAccessible(true);
                Object obj1 = method1.invoke(tm, 0);
                if (obj1 != null) {
                    String str1 = (String) obj1;
                    if (!DeviceUtil.isEmpty(str1) && (str1.length() >= 15)) {
                        imei = str1;
                    }
                }
            } catch (Exception e) {
                YtoLog.e(new Object[]{e.getStackTrace()});
            }
        }
        return imei;
    }

    /**
     * 获取扫码设备的扫描类型。
     * <p>
     * 1. isNT20() || isNT20L() || isNLSMT95()等设备启动IMEI获取服务
     * 2. isYBXDT66() || isDT50X() || isDT50S() || isDCT48() || isYBXDCT58PRO()启动IMEI获取服务
     * 3. isK3S()/isI3Pro()启动IMEI获取服务
     */
    public String getScanType(Context context) {
        // Returns the scanType of this model's devices.json entry, or "" when there is no match.
        // On a match it also starts the IMEI service that some models need.
        String type = "";

        List<ScannerDevice> deviceList = null;
        try {
            // Reads the whole asset, joining lines without separators, and parses it as a JSON
            // array of ScannerDevice. A read or parse failure leaves an empty list, so the lookups
            // below find nothing and the method returns "".
            InputStream is = context.getAssets().open("devices.json");
            StringBuilder stringBuilder = new StringBuilder();
            BufferedReader bf = new BufferedReader(new InputStreamReader(is, "utf-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            deviceList = new Gson().fromJson(stringBuilder.toString(), new TypeToken<List<ScannerDevice>>() {
            }.getType());
            is.close();
            bf.close();
            if (deviceList == null || deviceList.size() == 0) {
                deviceList = new ArrayList<>();
            }
        } catch (Exception e) {
            YtoLog.e(e.getMessage());
            if (deviceList == null) {
                deviceList = new ArrayList<>();
            }
        }
        // Matching runs in two passes. On a SUNMI device only entries whose scanType is SUNMI and
        // whose mode equals the model qualify. On any other brand, the first entry with an equal
        // mode wins. A SUNMI device with no SUNMI-typed entry therefore gets "".
        ScannerDevice mScannerDevice = null;
        //第一优先级：SUNMI品牌按扫描类型和型号匹配
        for (ScannerDevice device : deviceList) {
            String brand = getDeviceBrand();
            String mode = getDeviceMode();
            if (device != null && SUN_MI.equals(device.getScanType()) && SUN_MI.equals(brand) && mode.equals(device.getMode())) {
                mScannerDevice = device;
                break;
            }
        }

        if (mScannerDevice == null) {
            //第二优先级
            for (ScannerDevice device : deviceList) {
                String brand = getDeviceBrand();
                String mode = getDeviceMode();
                // The brand check makes this pass a no-op on SUNMI devices, so they can never fall
                // back to a generic entry with the same mode.
                if (!SUN_MI.equals(brand) && mode.equals(device.getMode())) {
                    mScannerDevice = device;
                    break;
                }
            }
        }

        // IMEI services start only when the model has a devices.json entry. These models read
        // their IMEI back from MMKV in getDeviceIMEI.
        if (mScannerDevice != null && (isNT20() || isNT20L() || isNLSMT95())) {
            CommonGetImeiManager.startGetImeiService(context);
        }

        if (mScannerDevice != null && (isMT95L() || isDSMDT202B() || isYGFF20X() || isYGFF35() || isWCC33() || isDSMDT202B())) {
            CommonGetImeiManager.startGetImeiService(context);
        }

        // The DT66, DT50X, DT50S, CT48 and CT58 PRO models use the YBXManager service instead of
        // the common one.
        if (mScannerDevice != null && (isYBXDT66() || isDT50X() || isDT50S() || isDCT48() || isYBXDCT58PRO())) {
            YBXManager.startGetImeiService(context);
        }

        // K3S and I3 PRO match by prefix, so any model string beginning with either also starts
        // the K3S service.
        if (mScannerDevice != null && (isK3S() || isI3Pro())) {
            K3SManager.startGetImeiService(context);

        }
        YtoLog.eTag("deviceInfo", "DeviceMode:" + getDeviceMode() + ",brand:" + getDeviceBrand());

        // The matched entry's scanType is returned as stored. It may be null if the JSON entry has
        // no such field.
        if (mScannerDevice != null) {
            type = mScannerDevice.getScanType();
        }
        return type;
    }

    /**
     * 获取设备类型
     */
    public String getDeviceType(Context context) {
        // Same asset loading as getScanType, but brand is ignored: the first entry whose mode
        // equals the upper-cased model supplies its type. The result is "" when nothing matches or
        // the asset cannot be read.
        String type = "";

        List<ScannerDevice> deviceList = null;
        try {
            InputStream is = context.getAssets().open("devices.json");
            StringBuilder stringBuilder = new StringBuilder();
            BufferedReader bf = new BufferedReader(new InputStreamReader(is, "utf-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            deviceList = new Gson().fromJson(stringBuilder.toString(), new TypeToken<List<ScannerDevice>>() {
            }.getType());
            is.close();
            bf.close();
            if (deviceList == null || deviceList.size() == 0) {
                deviceList = new ArrayList<>();
            }
        } catch (Exception e) {
            YtoLog.e("获取设备类型失败：" + e.getMessage());
            if (deviceList == null) {
                deviceList = new ArrayList<>();
            }
        }
        ScannerDevice mScannerDevice = null;

        for (ScannerDevice device : deviceList) {
            String mode = getDeviceMode();
            if (mode.equals(device.getMode())) {
                mScannerDevice = device;
                break;
            }
        }

        if (mScannerDevice != null) {
            type = mScannerDevice.getType();
        }
        return type;
    }

    /**
     * 获取设备名称
     */
    public String getDeviceName(Context context) {
        // Same lookup as getDeviceType, returning the entry's name field instead, or "" when no
        // entry matches.
        String name = "";
        List<ScannerDevice> deviceList = null;
        try {
            InputStream is = context.getAssets().open("devices.json");
            StringBuilder stringBuilder = new StringBuilder();
            BufferedReader bf = new BufferedReader(new InputStreamReader(is, "utf-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            deviceList = new Gson().fromJson(stringBuilder.toString(), new TypeToken<List<ScannerDevice>>() {
            }.getType());
            is.close();
            bf.close();
            if (deviceList == null || deviceList.size() == 0) {
                deviceList = new ArrayList<>();
            }
        } catch (Exception e) {
            YtoLog.e("获取设备名称失败:" + e.getMessage());
            if (deviceList == null) {
                deviceList = new ArrayList<>();
            }
        }
        ScannerDevice mScannerDevice = null;

        for (ScannerDevice device : deviceList) {
            String mode = getDeviceMode();
            if (mode.equals(device.getMode())) {
                mScannerDevice = device;
                break;
            }
        }

        if (mScannerDevice != null) {
            name = mScannerDevice.getName();
        }
        return name;
    }

    /**
     * Builds an identifier from ANDROID_ID followed by Build.SERIAL. A null ANDROID_ID is
     * concatenated as the text "null".
     */
    protected String getUniqueId(Context context) {
        String uniqueId =Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)+Build.SERIAL;
        try {
            // The digest from DeviceUtil.toMD5 is upper-cased so the id has a fixed case.
            return DeviceUtil.toMD5(uniqueId).toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when the digest algorithm is unavailable; the raw concatenation is returned
        // upper-cased instead.
        return uniqueId.toUpperCase();
    }

    /**
     * Collects a serial from model-specific sources in sequence, so a later matching check
     * overwrites an earlier one. A null, empty or "unknown" result is replaced by getPhoneSign.
     */
    public String getMobileSerialNumber(Context mContext) {
        String serialNumber = null;
        // Build.SERIAL is read only when no context is given. With a context and no matching
        // model, serialNumber stays null and the getPhoneSign fallback is used.
        if (mContext == null) {
            if (Build.VERSION.SDK_INT >= 9) {
                serialNumber = Build.SERIAL;
            }
        }

        // CNPA0004, MK10 and MK20 read ro.serialno through getPropertyForCN, which returns "" on
        // failure and so also leads to the fallback.
        if (isCN004()) {
            serialNumber = getSerialNoForCN0004();
        }

        if (isMK10() || isMK20()) {
            serialNumber = getSerialNoForMk10_20();
        }

        if (isW52()) {
            // W52 needs a context for the content resolver; with a null context this branch is
            // skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mContext != null) {
                try {
                    serialNumber = Settings.Global.getString(mContext.getContentResolver(), "Serial");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Checked by brand, so a SUNMI device whose model also matched an earlier check ends up
        // with the SUNMI serial.
        if (isSuMi()) {
            serialNumber = getSNForSuMi();
        }

        if (isRK3568T468X() || isHXP080()) {
            try {
                serialNumber = SystemProperties.get("persist.sys.device.serial");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A null context passed on to getPhoneSign fails inside its try block, which then returns
        // "id" followed by the stored UUID.
        return "unknown".equals(serialNumber) || TextUtils.isEmpty(serialNumber) ? getPhoneSign(mContext) : serialNumber;
    }

    /**
     * Below API 29 the result is the telephony device id, or else the SIM serial. From API 29 on
     * it is the hashed getUniqueId value. If those are empty, the persistent UUID is used.
     */
    public String getPhoneSign(Context context) {
        StringBuilder sb = new StringBuilder();
        try {
            // From API 29 on, the telephony identifiers are not used at all; getUniqueId is the
            // source.
            if (Build.VERSION.SDK_INT<Build.VERSION_CODES.Q) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String iMEI = tm.getDeviceId();
                if (!TextUtils.isEmpty(iMEI)) {
                    sb.append(iMEI);
                    return sb.toString();
                }

                String simSerialNumber = tm.getSimSerialNumber();
                if (!TextUtils.isEmpty(simSerialNumber)) {
                    sb.append(simSerialNumber);
                    return sb.toString();
                }
            }else{
                String uniqueId=getUniqueId(context);
                if (!TextUtils.isEmpty(uniqueId)) {
                    sb.append(uniqueId);
                    return sb.toString();
                }
            }


            // Reached when the identifiers above are empty. getUUID creates and stores a value
            // when none exists, so this normally returns.
            String uuid = getUUID();
            if (!TextUtils.isEmpty(uuid)) {
                sb.append(uuid);
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, such as a missing phone permission or a null context, gives "id" plus
            // the UUID. The prefix marks that the identity came from the fallback.
            sb.append("id");
            sb.append(getUUID());
        }
        return sb.toString();
    }

    /**
     * Returns a random UUID that is kept in the shared MMKV store under device_uuid. Once stored,
     * every later call and every process sees the same value until that storage is cleared.
     */
    public String getUUID() {
        String uuid = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, "").getString("device_uuid", "");
        // Generated and committed only when no value is stored, so two consecutive calls return
        // the same UUID.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, "").putString("device_uuid", uuid).commit();
        }
        return uuid;
    }


    /**
     * Reads the SUNMI serial through reflection on SystemProperties.get, with a different source
     * per API level. Any failure in the outer block returns null.
     */
    private static String getSNForSuMi() {
        String serial = null;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            // API 30 and later reads the ro.sunmi.serial property and returns whatever it got,
            // even null, without trying the other sources.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                try {
                    serial = (String) get.invoke(c,"ro.sunmi.serial");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return serial;
            }

            // API 26 to 29 uses Build.getSerial(). If this throws, the outer catch absorbs it and
            // null is returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return Build.getSerial();
            }

            // Below API 26, the ro.serialno property is used.
            try {
                serial = (String) get.invoke(c,"ro.serialno");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }

        return serial;
    }

    /**
     * Tries persist.hw.imei first and then persist.sys.hw.imei; it returns "" when both are empty
     * or unreadable.
     */
    public static String getImeiForCN0004() {
        String serial = "";
        try {
            if (TextUtils.isEmpty(serial)) {
                serial = getPropertyForCN("persist.hw.imei", "");

                if (TextUtils.isEmpty(serial)) {
                    serial = getPropertyForCN("persist.sys.hw.imei", "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return serial;
    }

    /**
     * The CNPA0004 serial is the ro.serialno property, read through getPropertyForCN.
     */
    public static String getSerialNoForCN0004() {
        String serial = "";
        try {
            serial = getPropertyForCN("ro.serialno", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return serial;
    }

    /**
     * MK10 and MK20 read the same ro.serialno property; the result is "" if the property is
     * missing or unreadable.
     */
    public static String getSerialNoForMk10_20() {
        String serial = "";
        try {
            serial = getPropertyForCN("ro.serialno", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return serial;
    }

    /**
     * Reads a system property through reflection so it works without linking against the hidden
     * SystemProperties class. Every failure, including Errors, is swallowed and defaultValue is
     * returned.
     */
    public static String getPropertyForCN(String key, String defaultValue) {
        String value = defaultValue;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            get.setAccessible(true);
            value = (String) get.invoke(c, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable throwable) {

        }

        return value;
    }

    /**
     * An image can be saved only when the model has a devices.json entry flagged supportImg. Even
     * then, many models must also confirm it through a system property or vendor check, while the
     * models listed in later branches always report true.
     */
    protected boolean isSupportImg(Context context) {
        List<ScannerDevice> deviceList = null;
        try {
            InputStream is = context.getAssets().open("devices.json");
            StringBuilder stringBuilder = new StringBuilder();
            BufferedReader bf = new BufferedReader(new InputStreamReader(is, "utf-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            deviceList = new Gson().fromJson(stringBuilder.toString(), new TypeToken<List<ScannerDevice>>() {
            }.getType());
            is.close();
            bf.close();
            if (deviceList == null || deviceList.size() == 0) {
                deviceList = new ArrayList<>();
            }
        } catch (Exception e) {
            YtoLog.e("读取devices.json失败：" + e.getMessage());
            e.printStackTrace();
        }
        // Unlike the other lookups, a failed asset read leaves the list null, and the method
        // reports false.
        if (deviceList == null) {
            return false;
        }
        ScannerDevice mScannerDevice = null;
        // The first non-null entry whose mode equals the upper-cased model decides the result;
        // later duplicates are ignored.
        for (ScannerDevice device : deviceList) {
            if (device != null&&getDeviceMode().equals(device.getMode())) {
                mScannerDevice = device;
                break;
            }
        }
        if (mScannerDevice != null) {
            if (mScannerDevice.isSupportImg()) {
                // NFT10-family, H702/K901 and AUTOID Q7 devices each read their own boolean
                // property, and each defaults to false when it is absent.
                if (isNtf10()) {
                    return SystemProperties.getBoolean("ro.yto.saveImgSupport", false);
                } else if (isNT20() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    try {
                        Class<?> c = Class.forName("android.os.SystemProperties");
                        Method get = c.getDeclaredMethod("getBoolean", String.class, boolean.class);
                        boolean getValue = (Boolean) get.invoke(null, "ro.yto.saveImgSupport", false);
                        YtoLog.e("Nt20是否支持存图：" + getValue);
                        return getValue;
                    } catch (IllegalAccessException | InvocationTargetException | ClassNotFoundException | NoSuchMethodException e) {
                        e.printStackTrace();
                        YtoLog.e("Nt20是否支持存图：false,error:" + e.getMessage());
                        return false;
                    }
                } else if (isH702()) {
                    return SystemProperties.getBoolean("persist.sys.kaicom.SaveImgSupport", false);
                } else if (isQ7()) {
                    return SystemProperties.getBoolean("persist.yto.saveImgSupport", false);
                } else if (isW40()) {
                    // W40 delegates the decision to WeiCiUtil.
                    return WeiCiUtil.isSupportImage(context);
                } else if (isHKPhone()) {
                    return true;
                } else if (isDT50X() && (new DeviceManager().getSettingProperty("ro.ufs.custom").equals("MX"))) {
                    //DT50X需要定制属性ro.ufs.custom为MX才支持保存图片
                    return true;
                } else if (isNT20L() || isNLSMT95()) {
                    return true;
                } else if (isDSMDT202B()) {
                    return true;
                } else if (isDT50S()) {
                    return true;
                } else if (isDT50S()) {
                    return true;
                } else if (isDCT48()) {
                    return true;
                } else if (isYBXDCT58PRO()) {
                    return true;
                } else if (isYBXDT66()) {
                    return true;
                } else if (isYGFF20X() || isYGFF35()) {
                    return true;
                } else if (isCN004()) {
                    return true;
                } else if (isWCC33()) {
                    return true;
                } else if (isK3S() || isI3Pro()) {
                    return true;
                } else if (isKT200()) {
                    return true;
                } else {
                    // Any other model with a supportImg entry falls back to the generic property.
                    // This includes a DT50X whose ro.ufs.custom is not "MX", because that branch
                    // is skipped and the chain continues here.
                    return SystemProperties.getBoolean("yto.saveImgSupport", false);
                }
            } else {
                return false;
            }

        } else {
            return false;
        }
    }

    //设置图片路径，并且根据对不同的设备调用不同的存图广播接口
    protected void setImgPath(Context context, String path) {
        // The path and an enabled flag go into the shared MMKV store before any device command is
        // sent, so the flag is set even if the device call fails.
        MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, "").putString("imgPath", path);
        MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, "").putBoolean("saveImgSwitch", true);
        // Creates the directory tree when it is missing; whether mkdirs succeeded is not checked.
        File file = new File(path);
        if (!new File(path).exists()) {
            file.mkdirs();
        }

        // Each model family below receives its own command, and only the first matching branch
        // runs. The NT20 family gets an enable broadcast carrying this package name, but no path.
        if (isNT20() || isNT20L() || isNLSMT95()) {
            YtoLog.e("Nt20，打开存图广播开关");
            Intent imgEnableIntent = new Intent("com.talnelin.action.SAVE_SCAN_IMAGE");//打开扫描存图功能
            imgEnableIntent.putExtra("enable", true);
            imgEnableIntent.putExtra("pkg_name", context.getPackageName());
            context.getApplicationContext().sendBroadcast(imgEnableIntent);
        } else if (isYBXDT66() || isDT50X() || isDT50S() || isDCT48() || isYBXDCT58PRO()) {
            // Several scanner families share the broadcast_image pattern: enableSendImage plus
            // this package name in pckExtras, sent under a different action per family, with no
            // path.
            Intent imgEnableIntent = new Intent();
            imgEnableIntent.setAction("com.ubx.barcode.broadcast_image");
            imgEnableIntent.putExtra("enableSendImage", true);
            imgEnableIntent.putExtra("pckExtras", context.getPackageName());
            context.getApplicationContext().sendBroadcast(imgEnableIntent);
        } else if (isCN004() || isK3S()) {
            Intent imgEnableIntent = new Intent("com.cn.barcode.broadcast_image");
            imgEnableIntent.putExtra("enableSendImage", true);
            imgEnableIntent.putExtra("pckExtras", context.getPackageName());
            context.getApplicationContext().sendBroadcast(imgEnableIntent);
        } else if (isI3Pro()) {
            Intent imgEnableIntent = new Intent("com.idata.barcode.broadcast_image");
            imgEnableIntent.putExtra("enableSendImage", true);
            imgEnableIntent.putExtra("pckExtras", context.getPackageName());
            context.getApplicationContext().sendBroadcast(imgEnableIntent);
        } else if (isWCC33()) {
            Intent imgEnableIntent = new Intent("com.weici.barcode.broadcast_image");
            imgEnableIntent.putExtra("enableSendImage", true);
            imgEnableIntent.putExtra("pckExtras", context.getPackageName());
            context.getApplicationContext().sendBroadcast(imgEnableIntent);
        } else if (isDSMDT202B()) {
            Intent imgEnableIntent = new Intent("com.hikvision.barcode.broadcast_image");
            imgEnableIntent.putExtra("enableSendImage", true);
            imgEnableIntent.putExtra("pckExtras", context.getPackageName());
            context.getApplicationContext().sendBroadcast(imgEnableIntent);
        } else if (isN7E() || isN7S() || isQ7()) {
            // N7E, N7S and AUTOID Q7 take the switch and the path directly as system properties.
            SystemProperties.set("yto.saveImgSwitch", "true");
            SystemProperties.set("yto.saveImgPath", path);
        } else if (isDT50() || isI6310()) {
            // DT50, DT30, DT50U and the I6310 models expect the switch as the string "true", not a
            // boolean, along with the path.
            Intent saveImgIntent = new Intent("com.android.yto.save_scan_picture");
            saveImgIntent.putExtra("switch", "true");
            saveImgIntent.putExtra("path", path);
            context.getApplicationContext().sendBroadcast(saveImgIntent);
        } else if (isNtf10()) {
            // NFT10-family devices set properties through two separate setprop broadcasts, one for
            // the switch and one for the path.
            Intent saveImgSwitchIntent = new Intent("nlscan.action.setprop");
            saveImgSwitchIntent.putExtra("key", "persist.sys.yto.saveImgSwitch");
            saveImgSwitchIntent.putExtra("value", "true");
            context.getApplicationContext().sendBroadcast(saveImgSwitchIntent);
            Intent imgPathIntent = new Intent("nlscan.action.setprop");
            imgPathIntent.putExtra("key", "persist.sys.yto.saveImgPath");
            imgPathIntent.putExtra("value", path);
            context.getApplicationContext().sendBroadcast(imgPathIntent);
        } else if ("K211".equals(getDeviceMode())) {
            // K211 is matched on the upper-cased model and receives a startService intent aimed at
            // a specific package instead of a broadcast. It is checked before the kaicom branch.
            Intent saveImgIntent = new Intent("com.kaili.save.last.decode.image");
            saveImgIntent.putExtra("enable", true);
            saveImgIntent.putExtra("save_path", path);
            saveImgIntent.setPackage("com.android.kailibtest");
            context.getApplicationContext().startService(saveImgIntent);
        } else if (isK955() || isKT200() || isH702()) {
            // K9-55, KT200, H702 and K901 (isH702 also matches a K901 prefix) share one broadcast
            // that carries the switch, the mode, the path, a compression level and a retention of
            // 0 days.
            Intent saveImgIntent = new Intent("com.kaicom.setscannerimage");
            saveImgIntent.putExtra("scanner_image_on", true);
            saveImgIntent.putExtra("scanner_image_type", "saveImg");
            saveImgIntent.putExtra("save_path", path);
            saveImgIntent.putExtra("compress_level", "2");
            saveImgIntent.putExtra("keep_img_days", 0);
            context.getApplicationContext().sendBroadcast(saveImgIntent);
        } else if (isIWRISTI9()) {
            // IWRIST I9 takes the switch and the path as two separate broadcasts.
            Intent saveImgIntent = new Intent("com.android.saveImgSwitch");
            saveImgIntent.putExtra("enable", true);
            context.getApplicationContext().sendBroadcast(saveImgIntent);
            Intent saveImgPathIntent = new Intent("com.android.saveImgPath");
            saveImgPathIntent.putExtra("path", path);
            context.getApplicationContext().sendBroadcast(saveImgPathIntent);
        } else if (isYGFF20X() || isYGFF35()) {
            Intent imgEnableIntent = new Intent("com.ygf.barcode.broadcast_image");
            imgEnableIntent.putExtra("enableSendImage", true);
            imgEnableIntent.putExtra("pckExtras", context.getPackageName());
            context.getApplicationContext().sendBroadcast(imgEnableIntent);
        } else if (isYGFF20() || isYGF7()) {
            Intent intent = new Intent("com.talnelin.action.SCAN_SAVEIMAGE");
            intent.putExtra("switch", true);
            intent.putExtra("path", path);
            context.getApplicationContext().sendBroadcast(intent);
        } else if (isW40()) {
            Intent scanImgIntent = new Intent("com.talnelin.scan_last_image_settings");
            scanImgIntent.putExtra("scanner_image_on", true);
            scanImgIntent.putExtra("save_path", path);
            scanImgIntent.putExtra("compress_level", 90);
            context.getApplicationContext().sendBroadcast(scanImgIntent);
        } else if (isW52()) {
            // W52 gets an open-switch broadcast and then a path broadcast, both with the flags in
            // WC_FLAG.
            Intent imgSwitchIntent = new Intent("android.intent.action.SaveImgSwitchOpen");
            imgSwitchIntent.setFlags(WC_FLAG);
            context.getApplicationContext().sendBroadcast(imgSwitchIntent);
            Intent imgPathIntent = new Intent("android.intent.action.SaveImgPath");
            imgPathIntent.setFlags(WC_FLAG);
            imgPathIntent.putExtra("YtoSaveImgPath", path);
            context.getApplicationContext().sendBroadcast(imgPathIntent);
        } else if (isHKPhone()) {
            // HK models delegate to HKPhoneManager, which takes both the context and the path.
            HKPhoneManager.setImagePath(context,path);
        } else {
            // Unrecognised models get the generic switch and path properties; a failure to set
            // them is only printed.
            try {
                SystemProperties.set("yto.saveImgSwitch", "true");
                SystemProperties.set("yto.saveImgPath", path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //取消存图，根据不同的设备使用相应的接口
    protected void cannelImg(Context context) {
        // Only the MMKV flag is cleared; the stored path remains. The branch order differs from
        // setImgPath, with DS-MDT202-B checked first.
        MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, "").putBoolean("saveImgSwitch", false);

        if (isDSMDT202B()) {
            // Off messages mirror the on messages from setImgPath, with enableSendImage or the
            // switch set to false and usually without a path.
            Intent imgEnableIntent = new Intent("com.hikvision.barcode.broadcast_image");
            imgEnableIntent.putExtra("enableSendImage", false);
            imgEnableIntent.putExtra("pckExtras", context.getPackageName());
            context.getApplicationContext().sendBroadcast(imgEnableIntent);

        } else if (isNT20() || isNT20L() || isNLSMT95()) {
            Intent imgSwitchIntent = new Intent("com.talnelin.action.SAVE_SCAN_IMAGE");//关闭扫描存图功能
            imgSwitchIntent.putExtra("enable", false);
            imgSwitchIntent.putExtra("pkg_name", context.getPackageName());
            context.getApplicationContext().sendBroadcast(imgSwitchIntent);
        } else if (isYBXDT66() || isDT50X() || isDT50S() || isDCT48() || isYBXDCT58PRO()) {
            Intent imgSwitchIntent = new Intent();//关闭扫描存图功能
            imgSwitchIntent.setAction("com.ubx.barcode.broadcast_image");
            imgSwitchIntent.putExtra("enableSendImage", false);
            imgSwitchIntent.putExtra("pckExtras", context.getPackageName());
            context.getApplicationContext().sendBroadcast(imgSwitchIntent);
        } else if (isCN004() || isK3S()) {
            Intent imgEnableIntent = new Intent("com.cn.barcode.broadcast_image");
            imgEnableIntent.putExtra("enableSendImage", false);
            imgEnableIntent.putExtra("pckExtras", context.getPackageName());
            context.getApplicationContext().sendBroadcast(imgEnableIntent);
        } else if (isI3Pro()) {
            Intent imgEnableIntent = new Intent("com.idata.barcode.broadcast_image");
            imgEnableIntent.putExtra("enableSendImage", false);
            imgEnableIntent.putExtra("pckExtras", context.getPackageName());
            context.getApplicationContext().sendBroadcast(imgEnableIntent);
        } else if (isWCC33()) {
            Intent imgEnableIntent = new Intent("com.weici.barcode.broadcast_image");
            imgEnableIntent.putExtra("enableSendImage", false);
            imgEnableIntent.putExtra("pckExtras", context.getPackageName());
            context.getApplicationContext().sendBroadcast(imgEnableIntent);
        } else if (isYGFF20X() || isYGFF35()) {
            Intent imgEnableIntent = new Intent("com.ygf.barcode.broadcast_image");
            imgEnableIntent.putExtra("enableSendImage", false);
            imgEnableIntent.putExtra("pckExtras", context.getPackageName());
            context.getApplicationContext().sendBroadcast(imgEnableIntent);
        } else if (isDT50() || isI6310()) {
            // The switch is sent as the string "false" to match the string form used when
            // enabling.
            Intent saveImgIntent = new Intent("com.android.yto.save_scan_picture");
            saveImgIntent.putExtra("switch", "false");
            context.getApplicationContext().sendBroadcast(saveImgIntent);
        } else if (isN7E() || isN7S() || isQ7()) {
            SystemProperties.set("yto.saveImgSwitch", "false");
        } else if (isNtf10()) {
            Intent saveImgSwitchIntent = new Intent("nlscan.action.setprop");
            saveImgSwitchIntent.putExtra("key", "persist.sys.yto.saveImgSwitch");
            saveImgSwitchIntent.putExtra("value", "false");
            context.getApplicationContext().sendBroadcast(saveImgSwitchIntent);
        } else if ("K211".equals(getDeviceMode())) {
            // K211 is again addressed by startService to the fixed package, with enable false.
            Intent saveImgIntent = new Intent("com.kaili.save.last.decode.image");
            saveImgIntent.putExtra("enable", false);
            saveImgIntent.setPackage("com.android.kailibtest");
            context.getApplicationContext().startService(saveImgIntent);
        } else if (isK955() || isKT200() || isH702()) {
            Intent saveImgIntent = new Intent("com.kaicom.setscannerimage");
            saveImgIntent.putExtra("scanner_image_on", false);
            saveImgIntent.putExtra("scanner_image_type", "saveImg");
            // The kaicom broadcast repeats every extra from enabling, with the switch off and an
            // empty path.
            saveImgIntent.putExtra("save_path", "");
            saveImgIntent.putExtra("compress_level", "2");
            saveImgIntent.putExtra("keep_img_days", 0);
            context.getApplicationContext().sendBroadcast(saveImgIntent);
        } else if (isIWRISTI9()) {
            Intent saveImgPathIntent = new Intent("com.android.saveImgSwitch");
            saveImgPathIntent.putExtra("enable", false);
            context.getApplicationContext().sendBroadcast(saveImgPathIntent);
        } else if (isYGFF20() || isYGF7()) {
            Intent intent = new Intent("com.talnelin.action.SCAN_SAVEIMAGE");
            intent.putExtra("switch", false);
            context.getApplicationContext().getApplicationContext().sendBroadcast(intent);
        } else if (isW40()) {
            Intent scanImgIntent = new Intent("com.talnelin.scan_last_image_settings");
            scanImgIntent.putExtra("scanner_image_on", false);
            context.getApplicationContext().sendBroadcast(scanImgIntent);
        } else if (isW52()) {
            // W52 uses a separate close action rather than a flag extra, sent with the same
            // WC_FLAG flags.
            Intent imgSwitchIntent = new Intent("android.intent.action.SaveImgSwitchClose");
            imgSwitchIntent.setFlags(WC_FLAG);
            context.getApplicationContext().sendBroadcast(imgSwitchIntent);
        } else if (isHKPhone()) {
            HKPhoneManager.cancelImage(context);
        } else {
            // The generic fallback clears only the switch property and leaves the path property in
            // place.
            try {
                SystemProperties.set("yto.saveImgSwitch", "false");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setImageSwitch(Context context, boolean isSaveImage) {
        if (isDT50X() || isDT50S() || isDCT48() || isYBXDCT58PRO()) {
            Intent imgEnableIntent = new Intent();
            imgEnableIntent.setAction("com.ubx.barcode.broadcast_image");
            imgEnableIntent.putExtra("enableSendImage", isSaveImage);
            imgEnableIntent.putExtra("pckExtras", context.getPackageName());
        }
    }

    //启动OCR服务
    public void startOCRService(Context context) {
        // HK models are checked before DT50, DT30 and DT50U; every other model ignores OCR start
        // and stop requests.
        if (isHKPhone()) {
            HKPhoneManager.startService(context);
        } else if (isDT50()) {
            UrovoOcrScanBroadcast.startOCRService(context);
        }
    }

    //停止OCR服务
    public void stopOCRService(Context context) {
        if (isHKPhone()) {
            HKPhoneManager.stopService(context);
        } else if (isDT50()) {
            UrovoOcrScanBroadcast.stopOCRService(context);
        }
    }

    //开启OCR
    public void enableOCR(Context context) {
        // Enabling and disabling OCR use the same HK-before-DT50 order as the service methods and
        // pass a boolean to the chosen backend.
        if (isHKPhone()) {
            HKPhoneManager.enableOCR(context, true);
        } else if (isDT50()) {
            UrovoOcrScanBroadcast.enableOCR(context, true);
        }
    }

    //关闭OCR
    public void disableOCR(Context context) {
        if (isHKPhone()) {
            HKPhoneManager.enableOCR(context, false);
        } else if (isDT50()) {
            UrovoOcrScanBroadcast.enableOCR(context, false);
        }
    }


    /**
     * Prefix match, so any upper-cased model starting with FMT10, FT10, NFT10 or NLS-NFT10 counts,
     * including variant suffixes.
     */
    public boolean isNtf10() {
        String mode = getDeviceMode();
        return mode.startsWith("FMT10") || mode.startsWith("FT10") || mode.startsWith("NFT10") || mode.startsWith("NLS-NFT10");
    }

    /**
     * Exact match on the upper-cased model; NT20L does not satisfy this predicate.
     */
    public boolean isNT20() {
        return getDeviceMode().equals("NT20");
    }

    public boolean isNT20L() {
        return getDeviceMode().equals("NT20L");
    }

    public boolean isNLSMT95() {
        return getDeviceMode().equals("NLS-MT95");
    }

    public boolean isMT95L() {
        return getDeviceMode().equals("NLS-MT95-U");
    }

    public boolean isDSMDT202B() {
        return getDeviceMode().equals("DS-MDT202-B");
    }

    /**
     * Prefix checks such as this one also match longer model strings that start with the same
     * text.
     */
    public boolean isK3S() {
        return getDeviceMode().startsWith("K3S");
    }

    public boolean isI3Pro() {
        return getDeviceMode().startsWith("I3 PRO");
    }

    public boolean isWCC33() {
        return getDeviceMode().equals("C33");
    }

    /**
     * Matches every model starting with K2, which includes K211.
     */
    public boolean isShangMiK2() {
        return getDeviceMode().startsWith("K2");
    }

    public boolean isDT50X() {
        return getDeviceMode().equals("DT50X");
    }

    public boolean isYBXDT66() {
        return getDeviceMode().equals("DT66");
    }

    public boolean isDT50S() {
        return getDeviceMode().equals("DT50S");
    }

    public boolean isDCT48() {
        return getDeviceMode().equals("CT48");
    }

    public boolean isYBXDCT58PRO() {
        return getDeviceMode().equals("CT58 PRO");
    }

    /**
     * Also true for models starting with K901, so K901 devices follow the H702 paths for image
     * saving and the support check.
     */
    private boolean isH702() {
        String mode = getDeviceMode();
        return mode.startsWith("H702") || mode.startsWith("K901");
    }

    private boolean isK955() {
        return getDeviceMode().startsWith("K9-55");
    }

    private boolean isKT200() {
        return getDeviceMode().startsWith("KT200");
    }

    private boolean isQ7() {
        return "AUTOID Q7".equals(getDeviceMode());
    }

    private boolean isN7E() {
        return "N7E".equals(getDeviceMode());
    }

    private boolean isN7S() {
        return "N7S".equals(getDeviceMode());

    }

    /**
     * getDeviceMode is called once per comparison; the model is matched exactly against DT50, DT30
     * and DT50U, so DT50X and DT50S are not included.
     */
    private boolean isDT50() {
        return "DT50".equals(getDeviceMode()) || "DT30".equals(getDeviceMode()) || "DT50U".equals(getDeviceMode());
    }

    private boolean isI6310() {
        String mode = getDeviceMode();
        return "I6310B".equals(mode) || "I6310HB".equals(mode);
    }

    private boolean isIWRISTI9() {
        return "IWRIST I9".equals(getDeviceMode());
    }

    /**
     * These YGF and W-series predicates compare raw Build.MODEL, so they are case-sensitive,
     * unlike the predicates that use getDeviceMode.
     */
    private boolean isYGFF20() {
        return "YGF F20".equals(Build.MODEL);
    }

    private boolean isYGF7() {
        return "YGF F7".equals(Build.MODEL);
    }

    public boolean isYGFF35() {
        return "YGF F35".equals(Build.MODEL);
    }

    public boolean isYGFF20X() {
        return "F20X".equals(Build.MODEL);
    }

    private boolean isRK3568T468X() {
        return "RK3568_T468X".equals(getDeviceMode());
    }

    private boolean isHXP080() {
        return "HX-P080".equals(getDeviceMode());
    }

    private boolean isW40() {
        return "W40".equals(Build.MODEL);
    }

    private boolean isW52() {
        return "W52".equals(Build.MODEL);
    }

    public boolean isCN004() {
        return "CNPA0004".equals(getDeviceMode());
    }

    public boolean isMK10() {
        return MK10.equals(getDeviceMode());
    }

    public boolean isMK20() {
        return MK20.equals(getDeviceMode());
    }

    /**
     * Brand-based rather than model-based, so it is true for every SUNMI model.
     */
    private boolean isSuMi() {
        return SUN_MI.equals(getDeviceBrand());
    }

    /**
     * Compares raw Build.MODEL against the three HK model strings, so matching is case-sensitive.
     */
    private boolean isHKPhone() {
        String model = Build.MODEL;
        return "MV-IDP5004-332".equals(model) || "MV-IDP5104-332".equals(model) || "DS-MDT201".equals(model);
    }
}
