package com.share.kouxiaoer.model;

/**
 * One physique test of a patient: status 0 when it is scored, with the physique type names.
 */
public class BabyHealthBean {
	private int status;
	private String physiqueNames;

	public int getStatus() {
		return status;
	}

	public String getPhysiqueNames() {
		return physiqueNames;
	}

}
