/*
 * Serializable data holder for one scanner device: an id, a long version number, name, mode, scan
 * type, type and an image-support flag, each read and written by a plain getter and setter with no
 * checks, so null strings are kept as given.
 */
package com.talnelin.pda.device.bean;

import java.io.Serializable;

public class ScannerDevice implements Serializable {

	/**
	 * A fixed serial version keeps earlier serialized instances readable after compatible field
	 * changes.
	 */
	private static final long serialVersionUID = -7828680846874184803L;
	private String id;
	private long versionNo;
	private String name;
	private String mode;
	private String scanType;
	private String type;
	private boolean supportImg;//是否支持图像

	
	/**
	 * @return id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id
	 *            要设置的 id
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return versionNo
	 */
	public long getVersionNo() {
		return versionNo;
	}

	/**
	 * @param versionNo
	 *            要设置的 versionNo
	 */
	public void setVersionNo(long versionNo) {
		this.versionNo = versionNo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getScanType() {
		return scanType;
	}

	public void setScanType(String scanType) {
		this.scanType = scanType;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public boolean isSupportImg() {
		return supportImg;
	}

	public void setSupportImg(boolean supportImg) {
		this.supportImg = supportImg;
	}

}
