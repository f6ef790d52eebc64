package pdfview;

/**
 * The text selected in a PDF document: from a character of a page to a character of a page, both
 * included. Its listener loads the rectangles of the selection on each change.
 */
public class TextSelection
{
	public interface Listener
	{
		void loadSelectionRects();
	}

	public Listener listener;
	public int startPage = -1, startIndex = -1;
	public int endPage = -1, endIndex = -1;

	public boolean hasSelection()
	{
		return startPage >= 0 && startIndex >= 0 && endPage >= 0 && endIndex >= 0;
	}

	/** Selects from the start to the end, given in either order; a negative index selects nothing. */
	public void select(int startPage, int startIndex, int endPage, int endIndex)
	{
		if (startPage > endPage || (startPage == endPage && startIndex > endIndex))
		{
			select(endPage, endIndex, startPage, startIndex);
			return;
		}
		this.startPage = startPage;
		this.startIndex = startIndex;
		this.endPage = endPage;
		this.endIndex = endIndex;
		if (listener != null)
			listener.loadSelectionRects();
	}

	public void clear()
	{
		startPage = startIndex = endPage = endIndex = -1;
		if (listener != null)
			listener.loadSelectionRects();
	}
}
