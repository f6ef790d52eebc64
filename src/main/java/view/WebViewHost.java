package view;

/** An object made by a class allocator that is not itself a WL value (WDObjetFactory wraps it). */
public interface WebViewHost
{
}
