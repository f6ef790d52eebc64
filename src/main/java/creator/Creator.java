package creator;

/** The CREATOR of a WL type: makes its instances (read by WDObjetFactory). */
public interface Creator<T>
{
	T create();
}
