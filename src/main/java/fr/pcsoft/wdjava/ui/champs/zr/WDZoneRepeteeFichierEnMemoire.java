package fr.pcsoft.wdjava.ui.champs.zr;

import app.binding2.BorderedView;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.database.hf.b_2;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.util.ArrayList;
import java.util.List;

/**
 * A looper filled from a data file or query (its browsed file): each record read is a row, each
 * cell bound to an item of the file shows the record's value. Selecting a row reads its record
 * again, so that the row selection code finds it current in the file.
 */
public class WDZoneRepeteeFichierEnMemoire extends WDZoneRepetee
{
	private final List<BorderedView> liees = new ArrayList<>();

	/** The browsed file (a file or query, or its name). */
	public void setSourceRemplissage(String fichier, String rubriqueParcourue, String cle, boolean a, String filtre, boolean b)
	{
		source = new WDChaineU(fichier);
	}

	@Override
	public void ajouterChamp(String nom, BorderedView champ)
	{
		super.ajouterChamp(nom, champ);
		liees.add(champ);
	}

	private b_2 getSource()
	{
		if (source instanceof b_2)
		{
			return (b_2) source;
		}
		return source.getString().isEmpty() ? null : WDAPIHF.getFichierSansCasseNiAccent(source.getString());
	}

	/** A browsed file given by the code (..FichierParcouru) fills the looper at once. */
	@Override
	public void setProp(EWDPropriete propriete, fr.pcsoft.wdjava.core.WDObjet valeur)
	{
		super.setProp(propriete, valeur);
		if (propriete == EWDPropriete.PROP_FICHIERPARCOURU && getSource() != null)
		{
			afficher();
		}
	}

	/** Reads the records of the browsed file into the rows, and shows them. */
	@Override
	public void afficher()
	{
		b_2 fichier = getSource();
		if (fichier != null)
		{
			supprimerLignes();
			WDAPIHF.hLitPremier(fichier);
			while (!WDAPIHF.hEnDehors(fichier).getBoolean())
			{
				Ligne ligne = nouvelleLigne();
				for (BorderedView c : liees)
				{
					if (!c.getRubriqueLiee().isEmpty())
					{
						ligne.ecrire(c.getName(), EWDPropriete.PROP_VALEUR, fichier.getRubriqueSansCasseNiAccent(c.getRubriqueLiee()));
					}
				}
				WDAPIHF.hLitSuivant(fichier);
			}
		}
		super.afficher();
	}

	/** The record of the row selected becomes the current one of the file. */
	@Override
	public void selectionner(int n)
	{
		b_2 fichier = getSource();
		if (fichier != null && n >= 1)
		{
			WDAPIHF.hLitPremier(fichier);
			for (int i = 1; i < n; i++)
			{
				WDAPIHF.hLitSuivant(fichier);
			}
		}
		super.selectionner(n);
	}
}
