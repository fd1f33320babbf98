/*
 * When run, it passes the value returned by the stored listener's static accessor to a static
 * helper on the stored GifTextureView.
 */
package app.gif.render;

import pl.droidsonroids.gif.GifTextureView;

public class GifTextureViewRunnable implements Runnable {
	public final GifTextureView.b_2 listener;
	public final GifTextureView view;

	public GifTextureViewRunnable(GifTextureView.b_2 listener, GifTextureView view) {
		this.listener = listener;
		this.view = view;
	}

	@Override
    public void run() {
        GifTextureView.a(view, GifTextureView.b_2.a(listener));
    }
}
