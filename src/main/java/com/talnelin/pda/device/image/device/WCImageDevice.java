/*
 * Receives a device's last-scan-image broadcast and saves the attached bytes under the folder
 * stored in MMKV, named by the barcode extra. The receiver lives on the application context from
 * onResume to onPause; each broadcast is ignored unless the MMKV save switch is true and the
 * barcode resolves inside the folder, and the model checks only add log lines.
 */
package com.talnelin.pda.device.image.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.io.File;
import java.io.IOException;

import com.tencent.mmkv.MMKV;
import com.talnelin.log.YtoLog;
import com.talnelin.pda.device.DeviceAgent;
import com.talnelin.pda.device.image.ImageAdapter;
import com.talnelin.pda.device.utils.ImageSaveManager;

/**
 * 卫慈
 */
public class WCImageDevice extends ImageAdapter {

	public WCImageDevice(Context appContext) {
		init(appContext);
		// The model check only decides whether the log line is written; the constructor behaves
		// the same either way.
		if (DeviceAgent.getInstance().isWCC33()) {// C33

			YtoLog.e("卫慈：C33初始化存图广播");
		}
	}

	@Override
	public void onResume() {
		registerImageReceiveBroadcast();
	}

	@Override
	public void onPause() {
		unregister();
	}

	@Override
	protected void registerImageReceiveBroadcast() {
		if (DeviceAgent.getInstance().isWCC33()) {// C33
			YtoLog.e("卫慈：C33注册图片接受广播");
		}
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.talnelin.action.weici_LAST_SCAN_IMAGE");
		mAppContext.registerReceiver(mPdaImageReceiver, filter);
	}

	@Override
	public void unregister() {
		// Unregistering a receiver that is not registered throws IllegalArgumentException, for
		// example a second onPause in a row; the catch prints it and returns normally.
		try {
			if (DeviceAgent.getInstance().isWCC33()) {// C33
				YtoLog.e("卫慈：C33取消图片接受广播");
			}
			if (mPdaImageReceiver != null) {
				mAppContext.unregisterReceiver(mPdaImageReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void destroy() {

	}
	
	private static boolean isInFolder(String baseDir, String name) {
		// A null barcode is accepted without any path check; any IOException while resolving
		// counts as outside the folder.
		if (name == null) return true;
		try {
			File base = new File(baseDir).getCanonicalFile();
			File target = new File(base, name).getCanonicalFile();
			for (File f = target.getParentFile(); f != null; f = f.getParentFile()) {
				if (f.equals(base)) return true;
			}
			return false;
		} catch (IOException e) {
			return false;
		}
	}

	private BroadcastReceiver mPdaImageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			YtoLog.d(action);
			if ("com.talnelin.action.weici_LAST_SCAN_IMAGE".equals(action)) {
				if (DeviceAgent.getInstance().isWCC33()) {
					YtoLog.e("卫慈：C33接收到存图广播" + Thread.currentThread().getName());
				}

				MMKV mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, "");
				// Defaults to false, so nothing is saved until the switch has been written as
				// true.
				Boolean isopen = mmkv.getBoolean("saveImgSwitch", false);
				if (isopen) {//存图开关打开
					byte[] bitmapBytes = intent.getByteArrayExtra("bitmapBytes");
					String barcode = intent.getStringExtra("barcode");
					String imgPath = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, "").getString("imgPath", "");
					if (isInFolder(imgPath, barcode)) {
						ImageSaveManager.getInstance().download(imgPath, barcode, bitmapBytes);
					}
				}
			}
		}
	};
}
