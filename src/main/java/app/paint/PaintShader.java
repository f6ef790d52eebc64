package app.paint;

/** What fills a frame in place of its colour: a frame draws with it when it is a Shader. */
public interface PaintShader
{
}
