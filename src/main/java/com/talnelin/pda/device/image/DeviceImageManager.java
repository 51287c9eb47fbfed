/*
 * Process-wide singleton that forwards lifecycle, interval and enable calls to one ISaveImage
 * built by ImageFactory on the first init; every forwarder silently does nothing until then.
 */
package com.talnelin.pda.device.image;

import android.content.Context;

public class DeviceImageManager {
	
	/**如果有新的图片广播可以继续在这添加接口实现类**/
	private static ISaveImage mISaveImage;
	
	private static class ScannerManagerHolder {
		private static final DeviceImageManager INSTANCE = new DeviceImageManager();
	}

	public static final DeviceImageManager getInstance() {
		return ScannerManagerHolder.INSTANCE;
	}
	
	public void init(final Context context) {
		// Only the first init builds the implementation; later calls, even with another context,
		// keep the first one.
		if (mISaveImage == null) {
			mISaveImage = ImageFactory.createScanner(context);
		}
	}
	
	public void onResume(){
		if (mISaveImage != null) mISaveImage.onResume();
	}
	
	public void onPause(){
		if (mISaveImage != null) mISaveImage.onPause();
	}
	
	public void setPassTime(long passTime){
		if (mISaveImage != null) mISaveImage.setPassTime(passTime);
	}
	
	public void setEnable(boolean isE){
		if (mISaveImage != null) mISaveImage.setEnable(isE);
	}
}
