/*
 * Read-only envelope of status, msg and a BabyHealthQuestion list behind getters. There are no
 * setters, so the fields keep their defaults, 0 and null, unless filled by field access.
 */
package com.share.kouxiaoer.model;

import java.util.ArrayList;

/**
 * Reply of the physique questions call: {"status":0,"msg":"..","data":[questions]}.
 */
public class BabyHealthQuestionEntity {
	private int status;
	private String msg;
	private ArrayList<BabyHealthQuestion> data;

	public int getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}

	public ArrayList<BabyHealthQuestion> getData() {
		return data;
	}

}
