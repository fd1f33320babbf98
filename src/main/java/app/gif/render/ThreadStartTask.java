/*
 * A render task that starts the stored renderer only when the decoder's q check returns true.
 * Otherwise it does nothing.
 */
package app.gif.render;

public class ThreadStartTask extends RenderTask {
	public final GifRenderThread renderer;

	public ThreadStartTask(GifRenderThread gifRenderThread, GifRenderThread newGifRenderThread) {
		super(newGifRenderThread);
		this.renderer = gifRenderThread;
	}

	@Override
	public void doWork() {
		if (this.renderer.decoder.q()) {
			this.renderer.start();
		}
	}
}
