/*
 * The contract that each device's scan-image saver implements, with init, enable, interval, resume
 * and pause hooks and destroy; ImageFactory picks the implementation for the model.
 */
package com.talnelin.pda.device.image;

import android.content.Context;

/**
 * 扫描存图接口，每种设备的存图广播实现一个
 */
public interface ISaveImage {

	void init(Context context);

	/**
	 * 设置图片间隔时间
	 */
	void setPassTime(long passTime);

	void setEnable(boolean isE);

	/**
	 * 注册存图广播
	 */
	void onResume();

	/**
	 * 注销存图广播
	 */
	void onPause();

	void destroy();
}
