package cache2;

public class ImageLoader {
}
