/*
 * Maps the current device model, as DeviceAgent reports it, to one image-saving implementation by
 * testing the model checks in a fixed order. The first match wins. Models that match no check have
 * their model string logged and get null, so callers must handle a missing saver.
 */
package com.talnelin.pda.device.image;

import android.content.Context;

import com.talnelin.log.YtoLog;
import com.talnelin.pda.device.DeviceAgent;
import com.talnelin.pda.device.image.device.CN0004AndK3SImageDevice;
import com.talnelin.pda.device.image.device.HKImageDevice;
import com.talnelin.pda.device.image.device.I3ProImageDevice;
import com.talnelin.pda.device.image.device.WCImageDevice;
import com.talnelin.pda.device.image.device.YBXImageDevice;
import com.talnelin.pda.device.image.device.YGFImageDevice;
import com.talnelin.pda.device.image.device.ZLTDImageDevice;

/**
 * 按设备型号选择存图广播的实现，与 DeviceAgent.setImgPath 打开存图的设备一一对应
 */
public class ImageFactory {

	/**
	 * @return 该型号的存图实现，不支持存图广播的设备返回 null
	 */
	public static ISaveImage createScanner(Context context) {
		// One agent instance answers every model check below.
		DeviceAgent agent = DeviceAgent.getInstance();
		if (agent.isNT20() || agent.isNT20L() || agent.isNLSMT95()) {// 智联 NT20/NT20L/NLS-MT95
			return new ZLTDImageDevice(context);
		} else if (agent.isYBXDT66() || agent.isDT50X() || agent.isDT50S() || agent.isDCT48() || agent.isYBXDCT58PRO()) {// 优博讯
			return new YBXImageDevice(context);
		} else if (agent.isCN004() || agent.isK3S()) {// CN0004、K3S
			// The flag tells the shared CN0004/K3S class which of the two models it serves: true
			// on a CN004, false on a K3S.
			return new CN0004AndK3SImageDevice(context, agent.isCN004());
		} else if (agent.isI3Pro()) {
			return new I3ProImageDevice(context);
		} else if (agent.isWCC33()) {// 卫慈 C33
			return new WCImageDevice(context);
		} else if (agent.isDSMDT202B()) {// 海康 DS-MDT202-B
			return new HKImageDevice(context);
		} else if (agent.isYGFF20X() || agent.isYGFF35()) {// 驿格 F20X/F35
			return new YGFImageDevice(context);
		}
		YtoLog.i("该设备无存图广播：" + agent.getDeviceMode());
		return null;
	}
}
