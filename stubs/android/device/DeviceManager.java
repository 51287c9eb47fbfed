/*
 * Stand-in for android.device.DeviceManager of the Urovo platform SDK (only on Urovo devices, not
 * served by any registry). getSettingProperty reads the system property of that name, "" when unset.
 */
package android.device;

import android.os.SystemProperties;

public class DeviceManager {

    public String getSettingProperty(String key) {
        return SystemProperties.get(key, "");
    }
}
