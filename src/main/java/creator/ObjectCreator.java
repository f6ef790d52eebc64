package creator;

/** A CREATOR that can also make an instance around an existing native object. */
public interface ObjectCreator<T> extends Creator<T>
{
	T createWithId(long id);
}
