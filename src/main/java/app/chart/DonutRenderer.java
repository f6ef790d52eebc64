package app.chart;

import android.graphics.Path;
import android.graphics.Region;

public class DonutRenderer
	extends PieChart
{
	public Path circlePath = new Path();

	public DonutRenderer(ChartModel p_model)
	{
		super(p_model);
	}

	@Override
	public Path getClipPath(ChartSettings p_settings)
	{
		// calcule d'un cercle au centre afin de créer un donut.
		int dataCount = p_settings.dataCount;
		// taille de 0%? afficher rien.
		if(dataCount<=0)
			return null;
		circlePath.reset();

		// The hole radius is dataCount percent of the pie radius, floored. For example, radius 200
		// at 40 gives 80, and DIFFERENCE clipping removes the inside.
		circlePath.addCircle(centerX, centerY, (int)Math.floor((double) radius*dataCount/100d), Path.Direction.CW);
		return circlePath;
	}

	@Override
	public Region.Op getClipOp()
	{
		return Region.Op.DIFFERENCE;
	}
}
