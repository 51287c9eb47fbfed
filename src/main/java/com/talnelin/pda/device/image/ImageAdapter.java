/*
 * Base for image receivers: keeps the application context and the interval value, and maps
 * setEnable to the subclass's register or unregister.
 */
package com.talnelin.pda.device.image;

import android.content.Context;

public abstract class ImageAdapter implements ISaveImage {
	protected Context mAppContext;
	
	public long mPassTime = 250;//图片间隔
	public long lastScanTime = 0;

	@Override
	public void init(final Context context) {
		this.mAppContext = context.getApplicationContext();
	}
	
	@Override
	public void setPassTime(long passTime){
		this.mPassTime = passTime;
	}

	@Override
	public void setEnable(boolean isE) {
		if (isE) registerImageReceiveBroadcast();
		else unregister();
	}

	/**
	 * 图片名称只能是单个文件名，不能包含目录
	 */
	protected static boolean isPlainFileName(String name) {
		if (name == null) {
			return true;
		}
		// For example "a.jpg" and "..jpg" pass, while "a/b.jpg", "a\b.jpg" and ".." fail; null
		// passes.
		return name.indexOf('/') < 0 && name.indexOf('\\') < 0
				&& !".".equals(name) && !"..".equals(name);
	}

	protected abstract void registerImageReceiveBroadcast();
	protected abstract void unregister();
}
