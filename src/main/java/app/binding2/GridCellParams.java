package app.binding2;

/**
 * The layout params of a child placed at a position in its container (absolute, grid or flex layout).
 */
public interface GridCellParams {
    int getX();
    int getY();
    void setPosition(int x, int y);
}
