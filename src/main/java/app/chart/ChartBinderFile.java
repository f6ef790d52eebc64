/*
 * Feeds a chart series from one field of a data file or query. load resolves parameter 0 to a
 * file, executes the query if it is not yet initialized, opens an iteration over it and looks up
 * the field named by parameter 1. The base fillSeries then calls getCurrentValue on each step to
 * read that field's current value. getDataType maps the field's type code to a temporal axis type,
 * and getName combines the file's logical name with the field name.
 */
package app.chart;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.database.hf.WDHF_Fichier;
import fr.pcsoft.wdjava.ui.champs.chart.WDChampGraphe;

import db.query.AnalysisField;
import hf.query.HfQuery;
import logging.Logger;
import app.util.StringUtils;

/**
 * Déclaration de la classe gérant l'association avec une rubrique pour le remplissage automatique de la série.
 */
public class ChartBinderFile extends ChartBinder
{
    /**
     * Field read on each record; set by load, cleared by releaseResources.
     */
    public AnalysisField rubrique = null;

    /**
     * Constructeur utilisé pour créer une nouvelle instance de <code>ChartBinderFile</code>.
     */
    public ChartBinderFile(WDChampGraphe graphe, WDObjet ... params)
    {
        super(graphe, params);
    }

    @Override
    public WDObjet getCurrentValue()
    {
        // With no field, every step adds an integer zero.
        return rubrique != null ? rubrique.getValeur() : new WDEntier4(0);
    }

    @Override
    public String getName()
    {
        // Either part is empty when parcours or rubrique is null.
        String fichier = (parcours != null ? ((WDHF_Fichier) parcours.getSource()).getNomLogiqueFichier() : "");
        String rubName = (rubrique != null ? rubrique.name : "");
        
        return StringUtils.concat(fichier, ".", rubName);
    }

    /**
     * Retourne le type de données contenu dans le binder.
     * 
     * @return le type de données contenu dans le binder.
     */
	@Override
	public AxisValueType getDataType()
	{
		AxisValueType result = null;
		if( rubrique != null )
		{
			// For example, type 34 gives DATETIME; any other code returns null.
			switch( rubrique.type )
			{
				case 14:
					result = AxisValueType.DATE;
					break;
				case 11:
					result = AxisValueType.TIME;
					break;
				case 34:
					result = AxisValueType.DATETIME;
					break;
				case 35:
					result = AxisValueType.DURATION;
					break;
			}
		}
		return result;
	}

    @Override
    public int getBinderType()
    {
        return 2;
    }

    @Override
    public void load()
    {
        // Needs at least a file and a field; with fewer parameters parcours stays null and
        // fillSeries adds no values.
        if (parametres != null && parametres.length >= 2)
        {
            try
            {
                WDHF_Fichier source = WDHF_Manager.J0(WDHF_Contexte.V0(),
                        parametres[0], false);
                // An uninitialized query is executed first so the iteration has records to read.
                if (source.isRequete() && !((HfQuery) source).isInit())
                    ((HfQuery) source).executer("", 0, null, false);
                // A third parameter, when present, names a field passed to pourTout; otherwise
                // null is passed.
                parcours = WDParcoursFichier.pourTout(source, (parametres.length >= 3 ? (AnalysisField) source.getRubriqueByName(parametres[2].getString()) : null), true);
                rubrique = ((AnalysisField)source.getRubriqueByName(parametres[1].getString()));
                // If rubrique is null here, getCurrentValue falls back to zero.
                Logger.assertNotNull(rubrique, "Rubrique non trouv\u00e9e pour le binding du champ graphe.");
            }
            catch (Exception e)
            {
                // Errors are logged, not rethrown, so updateSeries still marks the data ready.
                Logger.logError("Impossible de cr\u00e9er le parcours HF pour le remplissage les donn\u00e9es du graphe.", e);
            }
        }
    }

	@Override
	public void releaseResources()
	{
		super.releaseResources();
		this.rubrique = null;
	}

}
