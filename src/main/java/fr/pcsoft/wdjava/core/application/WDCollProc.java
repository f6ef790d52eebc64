package fr.pcsoft.wdjava.core.application;

import app.config.GlobalVariableOwner;
import app.util.FixedKeyMap;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexteFactory;

/**
 * A collection of global procedures. Its declaration code registers its globals; each procedure
 * runs between initExecProcGlobale and finExecProcGlobale, in a context of its own.
 */
public abstract class WDCollProc implements GlobalVariableOwner
{
	private final long idCollection;
	private final FixedKeyMap<WDObjet> globales = new FixedKeyMap<>(20);

	public WDCollProc(long idCollection, int options)
	{
		this.idCollection = idCollection;
	}

	public abstract WDProjet getProjet();

	public abstract String getNomCollection();

	public abstract IWDEnsembleElement getEnsemble();

	public String getName()
	{
		return getNomCollection();
	}

	/** Opens the context of the collection's declaration code. */
	public void initDeclarationCollection()
	{
		WDContexteFactory.creerPourFonction(getNomCollection(), 0);
	}

	public static void finDeclarationCollection()
	{
		WDContexteFactory.release();
	}

	public void initTerminaisonCollection()
	{
		WDContexteFactory.creerPourFonction(getNomCollection(), 0);
	}

	public static void finTerminaisonCollection()
	{
		WDContexteFactory.release();
	}

	/** Opens the context of the procedure nomProcedure of this collection. */
	public void initExecProcGlobale(String nomProcedure)
	{
		WDContexteFactory.creerPourFonction(getNomCollection() + "." + nomProcedure, 0);
	}

	public static void finExecProcGlobale()
	{
		WDContexteFactory.release();
	}

	/** Registers a global of the collection; the project finds it by name (findGlobalVar). */
	@Override
	public WDObjet ajouterVariableGlobale(String nom, WDObjet valeur, int indice, int options)
	{
		WDObjet variable = GlobalVariableOwner.super.ajouterVariableGlobale(nom, valeur, indice, options);
		globales.put(nom, variable);
		return variable;
	}

	@Override
	public WDObjet findGlobalVar(String nom)
	{
		return globales.get(nom);
	}

	@Override
	public long getVariableOwnerId()
	{
		return idCollection;
	}

	/** The project ends: the globals are dropped. */
	public void release()
	{
		globales.clear();
	}
}
