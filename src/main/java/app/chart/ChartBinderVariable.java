package app.chart;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.champ.WDParcoursChampSansFiltre;
import fr.pcsoft.wdjava.ui.champs.chart.WDChampGraphe;

import app.binding2.BorderedView;
import logging.Logger;
import ui.scrollinfo.ScrollInfo;

/**
 * Déclaration de la classe gérant l'association avec un champ pour le remplissage automatique de la série.
 */
public class ChartBinderVariable extends ChartBinder
{
    public ScrollInfo variable = null;

    /**
     * Constructeur utilisé pour créer une nouvelle instance de <code>ChartBinderVariable</code>.
     */
    public ChartBinderVariable(WDChampGraphe graphe, WDObjet ... params)
    {
        super(graphe, params);
    }

    @Override
    public WDObjet getCurrentValue()
    {
        // The series value is the PROP_VALEURMEMORISEE property of the element at the traversal
        // variable.
        return ((WDObjet) variable).get(parcours.getVariableParcours()).getProp(EWDPropriete.PROP_VALEURMEMORISEE);
    }

    @Override
    public String getName()
    {
        return variable != null ? ((BorderedView)variable).getName() : "";
    }

    /**
     * Retourne le type de données contenu dans le binder.
     * 
     * @return le type de données contenu dans le binder.
     */
	@Override
	public AxisValueType getDataType()
	{
		return null;
	}

    @Override
    public int getBinderType()
    {
        return 4;
    }

    @Override
    public void load()
    {
        if (parametres != null && parametres.length >= 1)
        {
            try
            {
                if (parametres.length > 0)
                {
                	// The first parameter may be the object itself or a name resolved through
                	// WDIndirection.
                	variable = parametres[0].checkType(ScrollInfo.class);
                	if( variable == null )
                		variable = (ScrollInfo)WDIndirection.get(parametres[0].getString(), 4);
                }
                // If variable is still null, the failure is logged below and parcours stays null,
                // so nothing is filled.
                parcours = WDParcoursChampSansFiltre.pourTout((WDObjet)variable);
            }
            catch (Exception e)
            {
                Logger.logError("Impossible de cr\u00e9er le parcours pour le remplissage les donn\u00e9es du graphe.", e);
            }
        }
    }

	@Override
	public void releaseResources()
	{
		super.releaseResources();
		this.variable = null;
	}

}
