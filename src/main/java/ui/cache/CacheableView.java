package ui.cache;

/**
 * A view that draws itself into an image as it shows (a list row's snapshot is drawn from it directly).
 */
public interface CacheableView
{
}
