/*
 * Pairs an int count with a list of MessageBean rows and is Serializable, so serializing it
 * succeeds only if every element of rows is serializable too; rows stays null until it is set.
 */
package com.share.kouxiaoer.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MessageEntity implements Serializable {
	private static final long serialVersionUID = -7049201712607600691L;

	private int results;

	private ArrayList<MessageBean> rows;

	public int getResults() {
		return results;
	}

	public void setResults(int results) {
		this.results = results;
	}

	public ArrayList<MessageBean> getRows() {
		return rows;
	}

	public void setRows(ArrayList<MessageBean> rows) {
		this.rows = rows;
	}
}
