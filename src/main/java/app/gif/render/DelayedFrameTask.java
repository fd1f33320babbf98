/*
 * A render task that passes the stored frame index and the renderer's buffer to the decoder. It
 * then posts an empty message with what set to -1 to the owner's handler.
 */
package app.gif.render;

public class DelayedFrameTask extends RenderTask {
	public final GifRenderThread renderer;
	public final int frameIndex;

	public DelayedFrameTask(GifRenderThread gifRenderThread, GifRenderThread newGifRenderThread, int frameIndex) {
		super(newGifRenderThread);
		this.renderer = gifRenderThread;
		this.frameIndex = frameIndex;
	}

	@Override
	public void doWork() {
		renderer.decoder.a(this.frameIndex, this.renderer.buffer);
		// An uptime of 0 is already in the past, so the message is placed at the front of the
		// handler's queue.
		owner.handler.sendEmptyMessageAtTime(-1, 0L);
	}
}
