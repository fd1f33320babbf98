/*
 * Decodes a QR code from the Base64 image in path, stores the text on the ad detail activity, and
 * emits whether any text was found.
 */
package app.detail;

import app.codec.MimeTypes;

import app.util.Base64Helper;
import app.util.TextFormatUtils;

import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableEmitter;

import com.share.kouxiaoer.ui.web.AdDetailActivity;

public class QrCodeObserver implements FlowableOnSubscribe<Boolean> {

	public final AdDetailActivity activity;
	public final String path;

	public QrCodeObserver(AdDetailActivity activity, String path) {
		super();
		this.activity = activity;
		this.path = path;
	}

	@Override
	public void subscribe(FlowableEmitter<Boolean> emitter) {
		// It clears the previous text first, so a failed decode leaves null rather than an earlier
		// image's result.
		AdDetailActivity.setQrCodeText(activity, null);
		try {
			AdDetailActivity.setQrCodeText(activity, MimeTypes.decodeQrCode(Base64Helper.decode(path)));
		} catch (Throwable e) {
			// A Base64 or decode error is only logged, and the emitted value is then false.
			e.printStackTrace();
		}
		emitter.onNext(!TextFormatUtils.isEmpty(AdDetailActivity.getQrCodeText(activity)));
	}
}
