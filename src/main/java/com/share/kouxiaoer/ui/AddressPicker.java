/*
 * Lets the user pick an area by walking the tree one level at a time. showLevel fetches the
 * children of a parent id and shows their names in a dialog. It then either recurses with the
 * tapped area's id or, for an area marked as the end, reports that area's full name and id. show
 * starts at parent "0"; a cancelled dialog or a failed request reports null for both values, so
 * the listener must handle nulls.
 */
package com.share.kouxiaoer.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.loopj.android.http.RequestParams;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.net.BaseAsyncHttpHandler;
import com.share.kouxiaoer.net.RequestUtils;

/**
 * The area picker of the older address screen: steps down the area tree (province, city, district,
 * street) one list at a time and reports the last area's full name and id; cancelling reports
 * none.
 */
public class AddressPicker {

	public interface AreaSelectListener {
		void onAreaSelected(String areaTxt, String code);
	}

	private final Activity activity;
	private final AreaSelectListener listener;

	public AddressPicker(Activity activity, AreaSelectListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	public void show() {
		showLevel("0");
	}

	private void showLevel(String parentId) {
		RequestParams params = new RequestParams();
		params.put("parentId", parentId);
		RequestUtils.get(activity, ApiUrls.getUrl("/common/api/getSysDataclassByTree"), params, new BaseAsyncHttpHandler() {
			@Override
			public void onExtSuccess(int statusCode, String response) {
				// Expects an object whose data array holds items carrying name, id, isEnd and
				// fullName; the names are copied out in array order, so a dialog index maps
				// straight back to the array.
				final JsonArray areas = new JsonParser().parse(response).getAsJsonObject().getAsJsonArray("data");
				String[] names = new String[areas.size()];
				for (int i = 0; i < names.length; i++) {
					names[i] = areas.get(i).getAsJsonObject().get("name").getAsString();
				}
				// Each level opens a new dialog; picking an item closes it, so only the cancel
				// listener covers backing out.
				new AlertDialog.Builder(activity).setItems(names, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						JsonObject area = areas.get(which).getAsJsonObject();
						// isEnd "1" marks the last level: for example, tapping an area whose isEnd
						// is "0" loads its children by passing its id as the next parentId.
						if ("1".equals(area.get("isEnd").getAsString())) {
							listener.onAreaSelected(area.get("fullName").getAsString(), area.get("id").getAsString());
						} else {
							showLevel(area.get("id").getAsString());
						}
					}
				}).setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						listener.onAreaSelected(null, null);
					}
				}).show();
			}

			@Override
			public void onExtFailure(int statusCode, String response, Throwable error) {
				listener.onAreaSelected(null, null);
			}
		});
	}
}
