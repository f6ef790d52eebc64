package app.drawable;

/**
 * How an image of frames side by side is cut into states: the number of frames, and the
 * transformation each frame gets (null: none).
 */
public class ProgressFrameSource
{
	public final int frames;
	public final Transformation2 transformation;

	public ProgressFrameSource(int frames)
	{
		this(frames, null);
	}

	public ProgressFrameSource(int frames, Transformation2 transformation)
	{
		this.frames = frames;
		this.transformation = transformation;
	}
}
