/*
 * Bridges hardware scan events to app callbacks with gating, throttling and sound feedback. Scans
 * arrive through onScan or onOCRScanned, either from DeviceScannerManager once onResume has added
 * this object as a listener, or from the broadcast receiver that registerScanner installs. Scans
 * pass the mCanScan gate and a shared time throttle, then sound and listener callbacks are posted
 * to the main thread. onKeyDown maps trigger key codes to single, continuous or toggled scanning
 * on DeviceScannerManager, depending on the device mode and the platform version. onPause undoes
 * onResume and clears both continuous-scan flags.
 */
package com.talnelin.pda.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.talnelin.log.YtoLog;
import com.talnelin.pda.device.image.DeviceImageManager;
import com.talnelin.pda.device.scan.OnOCRScanResultListener;
import com.talnelin.pda.device.scan.OnScanResultListener;
import com.talnelin.pda.device.scan.ScanListener;
import com.talnelin.pda.device.utils.DeviceSoundUtil;

import java.io.UnsupportedEncodingException;

public class YTODeviceScanner implements ScanListener {

	/**
	 * Broadcast action and string extra key that mReceiver4Public listens for; the extra carries
	 * the decoded barcode text.
	 */
	private final static String R_PUBLIC_ACTION = "action.yto.net.cn.scanner";
	private final static String R_PUBLIC_DATA = "data";

	/**
	 * When false, onScan drops results silently, while onOCRScanned plays the list warning sound;
	 * neither of them updates lastScanTime in that case.
	 */
	private boolean mCanScan = true;
	/** 最后扫描时间 */
	private long lastScanTime = 0;

	/** 间隔时间 */
	private long mPassTime = 250L;

	/** 是否已扫描 */
	private boolean mIsScan;

	/** 扫描监听 */
	private OnScanResultListener mListener;

	/**
	 * OCR扫描监听
	 */
	private OnOCRScanResultListener mOCRListener;

	/** 是否启用声音提醒 */
	private boolean isUseDeviceSoundUtil = true;

	/** 声音单例 */
    protected DeviceSoundUtil mSoundUtils = DeviceSoundUtil.getInstance();

	/**
	 * Scan callbacks may arrive off the main thread, so sounds and listener calls are posted here
	 * to run on the UI thread.
	 */
	protected Handler mMainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Create a YTO scanner
	 * @param context
	 * 			the {@link Context}
	 */
	public YTODeviceScanner(Context context) {
		// Both singletons need a Context before scanning or sound playback, so every instance
		// initialises them, even if another instance already did.
		DeviceScannerManager.getInstance().init(context);
		mSoundUtils.init(context);
	}

	/**
	 * Control the scanner can work or not
	 * @param flag
	 * 			<p/>{@link Boolean#TRUE} {@link Boolean#FALSE}
	 */
	public void setCanScan(boolean flag) {
		this.mCanScan = flag;
	}

	/**
	 * Set the pass scan time
	 * @param passTime
	 * 			the time pass after last scan time
	 */
	public void setPassTime(long passTime) {
		// A value of 0 lets every scan through as long as the clock does not move backwards,
		// because the elapsed time is never below zero.
		this.mPassTime = passTime;
	}

	/**
	 * Judge is scan
	 * @return
	 * 			<p/>{@link Boolean#FALSE} or {@link Boolean#TRUE}
	 */
	public boolean isScan() {
		// Becomes true on the first accepted scan and is never reset by this class.
		return mIsScan;
	}

	/**
	 * 是否使用默认声音
	 * @return
	 * 		true,false
	 */
	public boolean isUseDeviceSoundUtil() {
		return isUseDeviceSoundUtil;
	}

	/**
	 * 设置是否使用默认声音
	 * @param flag
	 * 		true,false
	 */
	public void setUseDeviceSoundUtil(boolean flag){
		this.isUseDeviceSoundUtil = flag;
	}

	/**
	 * 注册扫描器
	 * @param context
	 */
	public void registerScanner(Context context){
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(R_PUBLIC_ACTION);
		// Enables the broadcast input path, which is separate from the manager listener added in
		// onResume; pair it with unregisterScanner on the same Context.
		context.registerReceiver(mReceiver4Public, intentFilter);
	}

	/**
	 * 注销扫描器
	 * @param context
	 */
	public void unregisterScanner(Context context){
		// Android throws IllegalArgumentException when the receiver was never registered; any
		// Throwable is swallowed, so repeated calls are harmless.
		try {
			context.unregisterReceiver(mReceiver4Public);
		} catch (Throwable th){}
	}

	/**
	 * 激活扫描
	 */
	public void onResume() {
		// The scanner is enabled before this object is added as a listener, so results only reach
		// onScan after this call.
		DeviceScannerManager.getInstance().setEnable(true);
		DeviceScannerManager.getInstance().addListener(this);
		DeviceImageManager.getInstance().onResume();
	}

	/**
	 * 失活扫描
	 */
	public void onPause() {
		// Stops any running continuous scan and clears both continuous flags, so scanning does not
		// keep running while this object is no longer a listener.
		if(DeviceScannerManager.getInstance().isContinue()) {
			DeviceScannerManager.getInstance().stopScan();
			DeviceScannerManager.getInstance().setContinue(false);
		}
		if(DeviceScannerManager.getInstance().isContinueScanning()) {
			DeviceScannerManager.getInstance().setContinueScanning(false);
		}
		DeviceScannerManager.getInstance().removeListener(this);
		DeviceImageManager.getInstance().onPause();
	}

	/**
	 * 处理按键事件
	 * @param keyCode
	 * 			键值
	 * @param event
	 * 			{@link KeyEvent}
	 * @return
	 * 			<p/>{@link Boolean#TRUE} or {@link Boolean#FALSE}
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		YtoLog.i("keycode = " + keyCode);
		boolean canScan = true;
		// Each handler acts only on the first press (repeat count 0), so holding the key does not
		// restart scans; unmapped keys return false.
		switch (keyCode) {
			case 96:
				canScan = N96Scanned(event.getRepeatCount());
				break;
			case 97:
				canScan = N97Scanned(event.getRepeatCount());
				break;
			case 102:
			case 103:
			case 110:
				canScan = klScanned(event.getRepeatCount());
				break;
			case 134:
			case 136:
			case 137:
				canScan = RskScanned(event.getRepeatCount());
				break;
			case 139:
				canScan = WtkScanned(event.getRepeatCount());
				break;
			case 142:
				canScan = PdtScanned(event.getRepeatCount());
				break;
			case 188:
				canScan = N188Scanned(event.getRepeatCount());
				break;
			case 189:
				canScan = N189Scanned(event.getRepeatCount());
				break;
			default:
				canScan = false;
				break;
		}
		// Returns true only when N96Scanned, N97Scanned or N189Scanned acted; the other handlers
		// return false even after starting a scan.
		return canScan;
	}

	@Override
	public void onOCRScanned(String barcode, String phone, int confidence) {
		if (!mCanScan) {
			// A rejected OCR scan still gives audible feedback, unlike onScan.
			mMainHandler.post(() -> {
				if (isUseDeviceSoundUtil()) {
					mSoundUtils.soundListWarn();
				}
			});
			return;
		}

		long currentTime = System.currentTimeMillis();
		long diffTime = currentTime - lastScanTime;
		// The timestamp is updated before the check, so rejected scans also push the window
		// forward and this window is shared with onScan.
		lastScanTime = currentTime;

		// Example with mPassTime 250: scans at 1000, 1200 and 1400 ms give gaps of 200 and 200, so
		// only the 1000 ms scan is delivered.
		if (diffTime < mPassTime) {
			return;
		}

		mIsScan = true;
		YtoLog.e("OCR扫描结果:" + barcode);
		// mOCRListener is read when the posted task runs, so a listener set or cleared before then
		// is the one used.
		mMainHandler.post(() -> {
			if (isUseDeviceSoundUtil()) {
				mSoundUtils.success();
			}

			OnOCRScanResultListener ocrListener = mOCRListener;
			if (ocrListener != null) {
				ocrListener.onOCRScanned(barcode, phone, confidence);
			}
		});
	}

	@Override
	public void onScan(byte[] barcode) {
		if (!mCanScan)
			return;

		long currentTime = System.currentTimeMillis();
		long diffTime = currentTime - lastScanTime;
		lastScanTime = currentTime;

		if (diffTime < mPassTime) {
			if (barcode != null) {
				YtoLog.i("扫描间隔小于:" + mPassTime + "ms，间隔为:" + diffTime + "," + "barcode：" + new String(barcode));
			}
			return;
		}

		mIsScan = true;
		if (barcode != null) {
			String barcodeStr = new String(barcode);
			YtoLog.e("扫描结果:" + barcodeStr);
			// Results containing "timeout" are dropped after the throttle and mIsScan are updated,
			// so they play no sound and reach no listener.
			if (barcodeStr.contains("timeout")) {
				return;
			}

			mMainHandler.post(() -> {
				if (isUseDeviceSoundUtil()) {
					mSoundUtils.success();
				}

				if (mListener != null) {
					String barcodeStr1;
					// The case setting is read on each delivery, and the text is always trimmed
					// first; for example, " ab12 " becomes "AB12" under UPPER_CASE.
					switch (DeviceManager.getInstance().getBarcodeCase()) {
						case LOWER_CASE:
							barcodeStr1 = barcodeStr.trim().toLowerCase();
							break;
						case UPPER_CASE:
							barcodeStr1 = barcodeStr.trim().toUpperCase();
							break;
						default:
							barcodeStr1 = barcodeStr.trim();
							break;
					}

					mListener.onScanned(barcodeStr1);
				}
			});
		}
	}

	/**
	 * Runs on the main thread, because it is registered without a Handler; it re-encodes the text
	 * as UTF-8 bytes so that broadcast scans follow the same path as hardware scans.
	 */
	private final BroadcastReceiver mReceiver4Public = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (R_PUBLIC_ACTION.equals(action)) {
				String data = intent.getStringExtra(R_PUBLIC_DATA);
				if (!TextUtils.isEmpty(data)) {
					try {
						onScan(data.getBytes("UTF-8"));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
			}
		}
	};

	/**
	 * Stops an active continuous scan and clears its flag before starting, so a trigger press
	 * always gives a fresh single scan.
	 */
	private boolean startScan(){
		if (DeviceScannerManager.getInstance().isContinue()) {
			DeviceScannerManager.getInstance().setContinue(false);
			DeviceScannerManager.getInstance().stopScan();
		}
		DeviceScannerManager.getInstance().startScan();
		return true;
	}

	private boolean N96Scanned(int repeatCount){
		// Clears continuous scanning first, so this key always starts a single scan.
		if (checkVersion() && repeatCount == 0) {
			if (DeviceScannerManager.getInstance().isContinueScanning())
				DeviceScannerManager.getInstance().setContinueScanning(false);
			DeviceScannerManager.getInstance().startScan();
			return true;
		}
		return false;
	}

	/**
	 * Returns true only below API 22. If the SDK string fails to parse, version_sdk stays 0, so
	 * the method returns true.
	 */
	private boolean checkVersion() {
		boolean RES = true;
		int version_sdk = 0;
		try {
			version_sdk = Integer.parseInt(Build.VERSION.SDK);
		} catch (NumberFormatException e) {
			YtoLog.e(e.getMessage());
		}
		if (version_sdk >= Build.VERSION_CODES.LOLLIPOP_MR1)
			RES = false;
		return RES;
	}

	private boolean N97Scanned(int repeatCount){
		if (checkVersion() && repeatCount == 0) {
			// Each first press flips continuous scanning; the new state is logged.
			DeviceScannerManager.getInstance().setContinueScanning(!DeviceScannerManager.getInstance().isContinueScanning());
			YtoLog.i("mScanManager.isContinueScanning()" + DeviceScannerManager.getInstance().isContinueScanning());
			return true;
		}
		return false;
	}

	private boolean N188Scanned(int repeatCount){
		if (checkVersion() && repeatCount == 0) {
			// On builds whose display id contains "T21", no scan is started here, only a log line.
			// The method returns false either way.
			if(!Build.DISPLAY.contains("T21")) {
				startScan();
			} else {
				YtoLog.i("Honey scanner HW trigger scan");
			}
		}
		return false;
	}

	private boolean N189Scanned(int repeatCount){
		if (checkVersion() && repeatCount == 0) {
			if (!Build.DISPLAY.contains("T21")) {
				// First press sets isContinue and starts scanning, and the next press stops it. On
				// "T21" builds the isContinueScanning flag is toggled instead.
				if (!DeviceScannerManager.getInstance().isContinue()) {
					DeviceScannerManager.getInstance().setContinue(true);
					YtoLog.i("isContinue = " + DeviceScannerManager.getInstance().isContinue());
					YtoLog.i("start N1000 continous scan");

					DeviceScannerManager.getInstance().startScan();
				} else {
					DeviceScannerManager.getInstance().stopScan();
					DeviceScannerManager.getInstance().setContinue(false);
				}
			} else {
				DeviceScannerManager.getInstance().setContinueScanning(!DeviceScannerManager.getInstance().isContinueScanning());
			}
			return true;
		}
		return false;
	}

	private boolean klScanned(int repeatCount){
		// Acts only for the four listed device modes, compared case-sensitively; other devices
		// ignore the key.
		if (repeatCount == 0 && ("K2".equals(DeviceManager.getInstance().getDeviceMode())
				|| "K7".equals(DeviceManager.getInstance().getDeviceMode()) || "H702".equals(DeviceManager.getInstance().getDeviceMode())
				|| "K211".equals(DeviceManager.getInstance().getDeviceMode()))){
			YtoLog.i("凯立:" + DeviceManager.getInstance().getDeviceMode() + "扫描按键。。。");
			startScan();
		}
		return false;
	}

	/**
	 * Same pattern as klScanned for one device mode, compared ignoring case; PdtScanned and
	 * RskScanned follow it with their own modes.
	 */
	private boolean WtkScanned(int repeatCount){
		if (repeatCount == 0 && "C71".equalsIgnoreCase(DeviceManager.getInstance().getDeviceMode())){
			YtoLog.i("WTK:" + DeviceManager.getInstance().getDeviceMode() + "扫描按键。。。");
			startScan();
		}
		return false;
	}

	private boolean PdtScanned(int repeatCount){
		if (repeatCount == 0 && "PDT-90F".equalsIgnoreCase(DeviceManager.getInstance().getDeviceMode())){
			YtoLog.i("AUTOID SEUIC:" + DeviceManager.getInstance().getDeviceMode() + "扫描按键。。。");
			startScan();
		}
		return false;
	}

	private boolean RskScanned(int repeatCount){
		if (repeatCount == 0 && "RSK-R310".equalsIgnoreCase(DeviceManager.getInstance().getDeviceMode())){
			YtoLog.i("WTK:" + DeviceManager.getInstance().getDeviceMode() + "扫描按键。。。");
			startScan();
		}
		return false;
	}

	/**
	 * Set the {@link OnScanResultListener} result listener
	 * @param listener
	 * 			the result listener
	 */
	public void setOnScanResultListener(OnScanResultListener listener) {
		// Receives trimmed, case-adjusted text on the main thread; null disables delivery.
		this.mListener = listener;
	}

	/**
	 * 设置OCR扫描回调监听
	 * @param ocrListener
	 */
	public void setOnOCRScanResultListener(OnOCRScanResultListener ocrListener) {
		this.mOCRListener = ocrListener;
	}

}
