/*
 * Passes each call straight to the platform's default TelephonyManager, returning an IMEI by slot,
 * the default IMEI, or a device ID by slot.
 */
package android.telephony;

public class MyTelephonyManager {

    /**
     * 获取imei
     */
    public String getImei(int id) {
       return TelephonyManager.getDefault().getImei(id);
    }

    /**
     * 获取默认的imei
     */
    public String getDefaultImei() {
        return TelephonyManager.getDefault().getImei();
    }

    /**
     * 返回meid
     */
    public String geMEID(int id) {
        return TelephonyManager.getDefault().getDeviceId(id);
    }
}
