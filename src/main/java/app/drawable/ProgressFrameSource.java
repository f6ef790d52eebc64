package app.drawable;

/**
 * How an image of frames side by side is cut into states: the number of frames, and the
 * transformation each frame gets (null: none).
 */
public class ProgressFrameSource
{
	public final int frames;
	public final BitmapTransformation transformation;

	public ProgressFrameSource(int frames)
	{
		this(frames, null);
	}

	public ProgressFrameSource(int frames, BitmapTransformation transformation)
	{
		this.frames = frames;
		this.transformation = transformation;
	}
}
