/*
 * Stand-in for android.device.ScanManager of the Urovo platform SDK (only on Urovo devices, not served
 * by any registry). Only the output mode that DeviceScannerAgent reads is present.
 */
package android.device;

public class ScanManager {

    /** 0: 广播方式输出, 1: 焦点(键盘)方式输出 */
    private int mOutputMode = 0;

    public int getOutputMode() {
        return mOutputMode;
    }
}
