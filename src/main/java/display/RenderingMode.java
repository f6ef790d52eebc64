package display;

/**
 * How a data component renders its cells.
 */
public interface RenderingMode {
}
