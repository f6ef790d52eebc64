package fr.pcsoft.wdjava.core.application;

/**
 * An internal component of the project: a set of elements (structures, collections) that runs in
 * the project's context. The generated subclass names it and its project.
 */
public abstract class WDComposantInterne extends WDEnsembleElement
{
	public abstract IWDEnsembleElement getEnsemble();

	public abstract String getNomComposant();

	/** The compilation options file of the configuration, "" when it has none. */
	public abstract String getNomFichierProperties(int indiceConfig);

	public abstract WDProjet getProjet();

	/** The HF context its elements use: 1 shares the project's. */
	public int getModeContexteHF()
	{
		return 1;
	}

	@Override
	public IWDEnsembleElement getEnsembleParent()
	{
		return getEnsemble();
	}

	@Override
	public boolean isExecutionSharedContext()
	{
		return true;
	}
}
