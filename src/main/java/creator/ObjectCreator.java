package creator;

/** A CREATOR that can also make an instance around an existing native object. */
public interface ObjectCreator<T> extends PdfWriter<T>
{
	T createWithId(long id);
}
