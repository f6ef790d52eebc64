package fr.pcsoft.wdjava.ui.champs.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import app.binding2.BorderedView;
import app.chart.ChartModel;
import app.chart.ChartValueList;
import app.chart.ChartView;

/**
 * The chart control: its model (series, points, settings) drawn by a ChartView, redrawn when the
 * model changes and given a new renderer when the chart's type changes. Series bound to a data
 * source (ChartBinder) are filled before each drawing.
 */
public class WDChampGraphe extends BorderedView implements ChartModel.ChartListener
{
	private final ChartModel model = new ChartModel();
	private ChartView vue;

	public WDChampGraphe()
	{
		model.setListener(this);
		model.setPoints(new ChartValueList(model));
	}

	public final ChartModel getModel()
	{
		return model;
	}

	@Override
	protected View creerCompPrincipal(Context contexte)
	{
		vue = new ChartView(contexte)
		{
			@Override
			public void onDraw(Canvas canvas)
			{
				// Series bound to a data source are filled, or filled again, just before drawing.
				if (model.refreshBinders())
					picture = null;
				super.onDraw(canvas);
			}
		};
		model.rebuildAxes();
		vue.createRenderer(model);
		return vue;
	}

	@Override
	public void onChartTypeChanged()
	{
		if (vue != null)
		{
			vue.createRenderer(model);
			vue.picture = null;
			vue.requestRedraw(false);
		}
	}

	@Override
	public void onDataSetChanged()
	{
		if (vue != null)
		{
			vue.picture = null;
			vue.requestRedraw(false);
		}
	}
}
