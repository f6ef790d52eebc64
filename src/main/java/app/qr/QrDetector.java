package app.qr;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GridSampler;
import com.google.zxing.common.detector.WhiteRectangleDetector;
import com.google.zxing.common.detector.MathUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Locates a two-dimensional code in an image from the corners of its bounding
 * rectangle and samples its module grid.
 */
public final class QrDetector {

	public final BitMatrix image;
	public final WhiteRectangleDetector sampler;

	public QrDetector(BitMatrix image) throws NotFoundException {
		this.image = image;
		this.sampler = new WhiteRectangleDetector(image);
	}

	/**
	 * Returns an int, so module sizes derived from it start from a whole-pixel length.
	 */
	public static int distance(ResultPoint a, ResultPoint b) {
		return MathUtils.round(ResultPoint.distance(a, b));
	}

	/**
	 * <p>Samples an dimensionX x dimensionY matrix from the image given the corners.</p>
	 *
	 * @param image        image to sample
	 * @param dimensionX   width of {@link BitMatrix} to sample from image
	 * @param dimensionY   height of {@link BitMatrix} to sample from image
	 * @return the sampled BitMatrix
	 * @throws NotFoundException if sampling fails
	 */
	public static BitMatrix sampleGrid(BitMatrix image,
			ResultPoint topLeft,
			ResultPoint topRight,
			ResultPoint bottomLeft,
			ResultPoint bottomRight,
			int dimensionX, int dimensionY) throws NotFoundException {
		// Target points are module centres, half a module in from each edge. Source corners pair
		// in the order topLeft, bottomRight, bottomLeft, topRight with targets (0.5,0.5),
		// (dimX-0.5,0.5), (dimX-0.5,dimY-0.5), (0.5,dimY-0.5). Reordering either list changes the
		// grid orientation.
		return GridSampler.getInstance().sampleGrid(image,
				dimensionX,
				dimensionY,
				0.5F,
				0.5F,
				dimensionX - 0.5F,
				0.5F,
				dimensionX - 0.5F,
				dimensionY - 0.5F,
				0.5F,
				dimensionY - 0.5F,
				topLeft.getX(),
				topLeft.getY(),
				bottomRight.getX(),
				bottomRight.getY(),
				bottomLeft.getX(),
				bottomLeft.getY(),
				topRight.getX(),
				topRight.getY());
	}

	/**
	 * <p>Detects a code in the image and samples its grid.</p>
	 *
	 * @return {@link DetectorResult} holding the sampled bits and the corner points
	 * @throws NotFoundException if no code can be found
	 */
	public DetectorResult detect() throws NotFoundException {
		// Expects at least four points, read by position as topLeft, topRight, bottomLeft,
		// bottomRight.
		ResultPoint[] points = sampler.detect();
		ResultPoint topLeft = points[0];
		ResultPoint topRight = points[1];
		ResultPoint bottomLeft = points[2];
		ResultPoint bottomRight = points[3];

		// Count the black/white transitions along each side of the detected rectangle
		List<LineScan> transitions = new ArrayList<>(4);
		transitions.add(scanTransitions(topLeft, topRight));
		transitions.add(scanTransitions(topLeft, bottomLeft));
		transitions.add(scanTransitions(topRight, bottomRight));
		transitions.add(scanTransitions(bottomLeft, bottomRight));
		// Collections.sort is stable, so sides with equal counts keep the order they were added.
		Collections.sort(transitions, new ByTransitionsComparator());

		// The two sides with the fewest transitions
		LineScan lSideOne = transitions.get(0);
		LineScan lSideTwo = transitions.get(1);

		// Tally how often each corner appears among those two sides
		Map<ResultPoint, Integer> pointA = new HashMap<>();
		// If the two sides share a corner, it counts 2 and the other ends count 1. Opposite sides
		// give four counts of 1, leaving bottomLeft2 null.
		incrementCount(pointA, lSideOne.getFrom());
		incrementCount(pointA, lSideOne.getTo());
		incrementCount(pointA, lSideTwo.getFrom());
		incrementCount(pointA, lSideTwo.getTo());

		ResultPoint maybeTopLeft = null;
		ResultPoint bottomLeft2 = null;
		ResultPoint maybeTopRight = null;

		// HashMap order is unspecified, so which single-count end becomes maybeTopLeft is
		// arbitrary. orderBestPatterns settles it below.
		for (Map.Entry<ResultPoint, Integer> entry : pointA.entrySet()) {
			ResultPoint item = entry.getKey();

			if (entry.getValue() == 2) {

				bottomLeft2 = item; // shared by both sides

			}
			else {
				// Otherwise it is one of the two other ends; assign them arbitrarily
				if (maybeTopLeft == null) {

					maybeTopLeft = item;
				}
				else {

					maybeTopRight = item;
				}
			}
		}

		// Thrown when the two sides do not share a corner, or fewer than three distinct ends were
		// found.
		if (maybeTopLeft == null || (bottomLeft2 == null || maybeTopRight == null)) {

			throw NotFoundException.getNotFoundInstance();
		}

		ResultPoint[] corners = {maybeTopLeft, bottomLeft2, maybeTopRight};
		ResultPoint.orderBestPatterns(corners);
		// The reordered array is read back by position. Changing these indices swaps corner roles.
		bottomLeft2 = corners[0];
		maybeTopLeft = corners[1];
		maybeTopRight = corners[2];

		// The fourth corner is the one that is not an end of either side
		if (pointA.containsKey(topLeft)) {
			// Reached when topLeft is an end of a side. topLeft is then reused to hold whichever
			// corner is absent from pointA.
			if (!pointA.containsKey(topRight)) {
				topLeft = topRight;
			}
			else if (!pointA.containsKey(bottomLeft)) {
				topLeft = bottomLeft;
			}
			else {
				topLeft = bottomRight;
			}
		}

		int rows, cols;

		LineScan lScanTO = scanTransitions(maybeTopRight, topLeft);
		LineScan lScanLO = scanTransitions(bottomLeft2, topLeft);

		rows = lScanTO.transitions;
		if ((rows & 1) == 1) {

			rows++; // round up to an even count
		}

		cols = lScanLO.transitions;
		if ((cols & 1) == 1) {

			cols++; // round up to an even count
		}

		// For example, 13 transitions becomes 14 when rounded, then 16 here.
		rows += 2;
		cols += 2;

		int dimension;
		int dimensionX, dimensionY;


		// True when the sides are within a 4:7 ratio either way. Rows 16 and cols 24 pass (64<168,
		// 96<112); rows 10 and cols 24 fail (96 is not below 70).
		if (rows * 4 < cols * 7 && cols * 4 < rows * 7) {

			// Roughly square: estimate the fourth corner and sample a square grid
			int mod = Math.min(cols, rows);


			dimension = mod;

			// Binds positionally as topRight=maybeTopLeft, topLeft=bottomLeft2,
			// bottomLeft=maybeTopRight, mLeft=fourth corner.
			ResultPoint newFRP = findAlignmentEstimate(maybeTopLeft, bottomLeft2, maybeTopRight, topLeft, dimension);

			if (newFRP != null) {

				topLeft = newFRP;
			}

			lScanTO = scanTransitions(maybeTopRight, topLeft);
			lScanLO = scanTransitions(bottomLeft2, topLeft);

			// Max 13 becomes 14 and stays 14; max 14 becomes 15, then 16. Both dimensions share
			// this value.
			rows = Math.max(lScanTO.transitions, lScanLO.transitions);
			rows += 1;

			if ((rows & 1) == 1) {

				rows += 1; // round up to an even count
			}

			cols = rows;

			dimensionX = cols;
			dimensionY = rows;
			BitMatrix bits = sampleGrid(image,
					maybeTopRight,
					maybeTopLeft,
					bottomLeft2,
					topLeft,
					dimensionX, dimensionY);

			return new DetectorResult(bits, new ResultPoint[]{maybeTopRight, maybeTopLeft, bottomLeft2, topLeft});

		}


		// Rectangular: estimate the fourth corner from both dimensions
		ResultPoint newFRP = findAlignmentSearch(maybeTopLeft, bottomLeft2, maybeTopRight, topLeft, rows, cols);

		// Estimated with rows as dimensionX and cols as dimensionY. Null keeps the corner found
		// earlier.
		if (newFRP != null) {

			topLeft = newFRP;
		}

		// Unlike the first count, no 2 is added here.
		lScanLO = scanTransitions(maybeTopRight, topLeft);
		lScanTO = scanTransitions(bottomLeft2, topLeft);

		rows = lScanLO.transitions;
		cols = lScanTO.transitions;

		if ((rows & 1) == 1) {

			rows += 1; // round up to an even count
		}

		if ((cols & 1) == 1) {

			cols += 1; // round up to an even count
		}

		dimensionX = rows;
		dimensionY = cols;

		BitMatrix bits = sampleGrid(image,
				maybeTopRight,
				maybeTopLeft,
				bottomLeft2,
				topLeft,
				dimensionX, dimensionY);

		return new DetectorResult(bits, new ResultPoint[]{maybeTopRight, maybeTopLeft, bottomLeft2, topLeft});

	}

	/**
	 * Estimates the fourth corner of a square grid by extending the two sides that end in
	 * {@code mLeft} by one module. Of the two candidates lying inside the image, the one with
	 * the more balanced transition counts towards {@code bottomLeft} and {@code topLeft} is kept.
	 *
	 * @return the estimated corner, or null if neither candidate lies inside the image
	 */
	public final ResultPoint findAlignmentEstimate(ResultPoint topRight, ResultPoint topLeft, ResultPoint bottomLeft, ResultPoint mLeft, int dimension) {


		// Candidate A steps one module from mLeft along bottomLeft→mLeft. For example, a 200 px
		// side over 20 modules gives 10 px.
		float moduleSize = distance(topRight, topLeft);


		float dx = mLeft.getX() - bottomLeft.getX();
		float dy = mLeft.getY() - bottomLeft.getY();
		float dLength = distance(bottomLeft, mLeft);


		moduleSize = moduleSize / dimension;

		// If bottomLeft and mLeft fall on the same pixel, dLength is 0 and the candidate gets NaN
		// or infinite coordinates, which isInImage rejects.
		dx = dx / dLength;
		dy = dy / dLength;

		ResultPoint A = new ResultPoint(mLeft.getX() + (moduleSize * dx), mLeft.getY() + (moduleSize * dy));


		moduleSize = distance(topRight, bottomLeft);


		dx = mLeft.getX() - topLeft.getX();
		dy = mLeft.getY() - topLeft.getY();
		dLength = distance(topLeft, mLeft);


		moduleSize = moduleSize / dimension;

		dx = dx / dLength;
		dy = dy / dLength;

		ResultPoint B = new ResultPoint(mLeft.getX() + (moduleSize * dx), mLeft.getY() + (moduleSize * dy));


		ResultPoint C;

		C = null;

		if (!isInImage(A)) {
			if (!isInImage(B)) {

				return null;
			}
			else {

				C = B;
			}
		}
		else if (!isInImage(B)) {

			C = A;
		}
		else {

			// Check which point is inside the grid
			LineScan lScanTO = scanTransitions(bottomLeft, A);
			LineScan lScanLO = scanTransitions(topLeft, A);

			LineScan lScanTOB = scanTransitions(bottomLeft, B);
			LineScan lScanLOB = scanTransitions(topLeft, B);

			// On equal balance, A is kept.
			int exacDiff = Math.abs(lScanTO.transitions - lScanLO.transitions);
			int heuristicDiff = Math.abs(lScanTOB.transitions - lScanLOB.transitions);

			if (exacDiff <= heuristicDiff) {

				C = A;
			}
			else {

				C = B;
			}
		}

		return C;
	}

	/**
	 * Estimates the fourth corner of a rectangular grid of {@code dimensionX} x {@code dimensionY}
	 * modules. Of the two candidates lying inside the image, the one whose transition counts are
	 * closer to the expected dimensions is kept.
	 *
	 * @return the estimated corner, or null if neither candidate lies inside the image
	 */
	public final ResultPoint findAlignmentSearch(ResultPoint topRight, ResultPoint topLeft, ResultPoint bottomLeft, ResultPoint mLeft, int dimensionX, int dimensionY) {


		float moduleSize = distance(topRight, topLeft);


		moduleSize = moduleSize / dimensionX;

		float dx = mLeft.getX() - bottomLeft.getX();
		float dy = mLeft.getY() - bottomLeft.getY();
		float dLength = distance(bottomLeft, mLeft);


		dx = dx / dLength;
		dy = dy / dLength;

		ResultPoint A = new ResultPoint(mLeft.getX() + (moduleSize * dx), mLeft.getY() + (moduleSize * dy));


		moduleSize = distance(topRight, bottomLeft);

		moduleSize = moduleSize / dimensionY;

		dx = mLeft.getX() - topLeft.getX();
		dy = mLeft.getY() - topLeft.getY();
		dLength = distance(topLeft, mLeft);


		dx = dx / dLength;
		dy = dy / dLength;

		ResultPoint B = new ResultPoint(mLeft.getX() + (moduleSize * dx), mLeft.getY() + (moduleSize * dy));


		ResultPoint C;

		C = null;

		if (!isInImage(A)) {
			if (!isInImage(B)) {

				return null;
			}
			else {

				C = B;
			}
		}
		else if (!isInImage(B)) {

			C = A;
		}
		else {

			// Check which point is inside the grid
			LineScan lScanTO = scanTransitions(bottomLeft, A);
			LineScan lScanLO = scanTransitions(topLeft, A);

			LineScan lScanTOB = scanTransitions(bottomLeft, B);
			LineScan lScanLOB = scanTransitions(topLeft, B);

			// Score is the summed distance from the expected dimensions; on a tie, A is kept.
			int exacDiff = Math.abs(dimensionX - lScanTO.transitions) + Math.abs(dimensionY - lScanLO.transitions);
			int heuristicDiff = Math.abs(dimensionX - lScanTOB.transitions) + Math.abs(dimensionY - lScanLOB.transitions);

			if (exacDiff > heuristicDiff) {

				C = B;
			}
			else {

				C = A;
			}
		}

		return C;
	}

	/**
	 * Counts the number of black/white transitions between two points, using something like Bresenham's algorithm.
	 * The walk follows the longer axis, which is kept in the y variables; the end point itself is not sampled.
	 */
	public final LineScan scanTransitions(ResultPoint from, ResultPoint to) {
		// Casting truncates toward zero, e.g. 3.9 becomes 3.
		int fromX = (int) from.getX();
		int fromY = (int) from.getY();
		int toX = (int) to.getX();
		int toY = (int) to.getY();

		// When not steep, x and y are swapped so the loop always steps the longer axis once per
		// iteration.
		boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
		if (!steep) {
			int temp = fromX;
			fromX = fromY;
			fromY = temp;
			temp = toX;
			toX = toY;
			toY = temp;
		}

		int dy = Math.abs(toY - fromY);
		int dx = Math.abs(toX - fromX);
		// Starting at -dy/2 moves the short axis at mid-step rather than at the first pixel.
		int error = -dy / 2;
		int xstep = fromX < toX ? 1 : -1;
		int ystep = fromY < toY ? 1 : -1;

		boolean state;
		// The start pixel sets the initial state, so it is never counted as a transition.
		// Coordinates are swapped back for image access.
		state = image.get(steep ? fromX : fromY, steep ? fromY : fromX);

		int transitions = 0;
		for (int x = fromX, y = fromY; y != toY; y += ystep) {
			int realX = steep ? x : y;
			int realY = steep ? y : x;

			// Does current pixel mean we have moved white to black or vice versa?
			boolean stateBetter;
			stateBetter = image.get(realX, realY);
			if (stateBetter != state) {

				transitions++;

				state = stateBetter;
			}

			error += dx;
			if (error > 0) {
				// Stops the short axis from stepping past its end.
				if (x == toX) {
					break;
				}
				x += xstep;
				error -= dy;
			}
		}

		// Keeps the original float points, not the truncated or swapped ints.
		return new LineScan(from, to, transitions);
	}

	/**
	 * Accepts x in [0, width) and y in (0, height).
	 */
	public final boolean isInImage(ResultPoint point) {

		return point.getX() >= 0 && point.getX() < image.getWidth() && point.getY() > 0 && point.getY() < image.getHeight();
	}

	/**
	 * A missing key counts as 0, so the first call stores 1.
	 */
	public static void incrementCount(Map<ResultPoint, Integer> table, ResultPoint key) {
		Integer value = table.get(key);
		table.put(key, value == null ? 1 : value + 1);
	}

	/**
	 * Simply encapsulates two points and a number of transitions between them.
	 */
	public static final class LineScan {
		public final ResultPoint from;
		public final ResultPoint to;
		public final int transitions;

		public LineScan(ResultPoint from, ResultPoint to, int transitions) {
			this.from = from;
			this.to = to;
			this.transitions = transitions;
		}

		public ResultPoint getFrom() {
			return from;
		}

		public ResultPoint getTo() {
			return to;
		}

		public int getTransitions() {
			return transitions;
		}

		@Override
		public String toString() {
			return from + "/" + to + '/' + transitions;
		}
	}

	/**
	 * Orders line scans by ascending number of transitions.
	 */
	public static final class ByTransitionsComparator implements Comparator<LineScan>, Serializable {

		@Override
		public int compare(LineScan o1, LineScan o2) {
			// Counts are never negative, so the subtraction cannot overflow.
			return o1.transitions - o2.transitions;
		}
	}

}
