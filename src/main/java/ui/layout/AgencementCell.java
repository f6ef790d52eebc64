/*
 * A candidate layout cell with its size, minimum size and orientation setting, and a pairwise rule
 * for choosing between two cells for a given screen size. AgencementManager folds pickBetter over
 * its cells to find the best one.
 */
package ui.layout;

public class AgencementCell
{
	public static final int FLAG_16 = 16;
	public static final int FLAG_32 = 32;
	public static final int FLAG_64 = 64;
	public static final int FLAG_128 = 128;
	public static final int FLAG_256 = 256;
	public static final int FLAG_512 = 512;
	public static final int ALIGNMENT_NONE = 0;
	public static final int ALIGNMENT_FIRST = 1;
	public static final int ALIGNMENT_SECOND = 2;
	public static final int MODE_NONE = 0;
	public static final int MODE_FIRST = 1;
	public static final int MODE_SECOND = 2;
	public int flags;
	public int width;
	public int height;
	public int minWidth = 0;
	public int minHeight = 0;
	public int alignment = 0;

	public AgencementCell(int flags, int width, int height, int minWidth, int minHeight, int alignment)
	{
		this.flags = flags;
		this.width = width;
		this.height = height;
		// alignment 1 swaps the minimum sizes
		if (alignment == 1)
		{
			this.minWidth = minHeight;
			this.minHeight = minWidth;
		}
		else
		{
			this.minWidth = minWidth;
			this.minHeight = minHeight;
		}
		this.alignment = alignment;
	}

	public final int getWidth()
	{
		return this.width;
	}

	public final int getHeight()
	{
		return this.height;
	}

	public final void reset() {}

	// Returns whichever of the two cells suits the given screen size better
	public AgencementCell pickBetter(AgencementCell other, int screenWidth, int screenHeight, int comparisonFlags)
	{
		// cells flagged 64, or without any flag, take precedence
		if ((this.flags != 0) || (other.flags != 0))
		{
			boolean thisPreferred = ((this.flags & 0x40) == 64) || (this.flags == 0);
			boolean otherPreferred = ((other.flags & 0x40) == 64) || (other.flags == 0);
			if (thisPreferred && !otherPreferred) return this;
			if (!thisPreferred && otherPreferred) return other;
		}
		// Bit 1 of comparisonFlags skips the orientation test. A cell with alignment 2 matches any
		// orientation, alignment 0 counts as portrait and any other value counts as landscape; a
		// cell wins here only when its orientation matches the screen and the other cell's does
		// not.
		boolean portrait = screenWidth < screenHeight;
		if ((comparisonFlags & 0x1) == 0)
		{
			boolean thisPortrait = this.alignment == 2 ? portrait : this.alignment == 0;
			boolean otherPortrait = other.alignment == 2 ? portrait : other.alignment == 0;
			if ((portrait == otherPortrait) && (portrait != thisPortrait)) return other;
			if ((portrait != otherPortrait) && (portrait == thisPortrait)) { return this;
			}
		}
		int thisWidth;
		int thisHeight;
		int otherWidth;
		int otherHeight;
		// Bit 2 compares minimum sizes, falling back to the full size wherever the minimum is zero
		// or less.
		if ((comparisonFlags & 0x2) == 2)
		{
			thisWidth = this.minWidth > 0 ? this.minWidth : this.width;
			thisHeight = this.minHeight > 0 ? this.minHeight : this.height;
			otherWidth = other.minWidth > 0 ? other.minWidth : other.width;
			otherHeight = other.minHeight > 0 ? other.minHeight : other.height;
		}
		else
		{
			thisWidth = this.width;
			thisHeight = this.height;
			otherWidth = other.width;
			otherHeight = other.height;
		}
		boolean thisFits = (thisWidth <= screenWidth) && (thisHeight <= screenHeight);
		boolean otherFits = (otherWidth <= screenWidth) && (otherHeight <= screenHeight);
		// A cell that fits beats one that does not. When both fit, the larger area wins; on equal
		// areas this wins unless only other has a shape matching the screen, where width equal to
		// height counts as portrait. When neither fits, area is ignored and this wins unless only
		// other's shape matches. Example: on 720 by 1280, 700 by 1200 (840000) beats 600 by 1000
		// (600000).
		if ((!otherFits) || (thisFits))
		{
			if ((!otherFits) && (thisFits)) return this;
			int thisArea = thisWidth * thisHeight;
			int otherArea = otherWidth * otherHeight;
			if (((!otherFits) || (otherArea <= thisArea))
					&& ((otherFits && (thisArea != otherArea)) || (portrait != (otherWidth <= otherHeight)) || (portrait == (thisWidth <= thisHeight))))
				return this;
		}
		return other;
	}
}
