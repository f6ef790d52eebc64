package fr.pcsoft.wdjava.core.application;

import app.platform.ApplicationBase;
import app.resource.ResourceLoader;
import fr.pcsoft.wdjava.database.hf.analyse.WDAnalyse;

import analysis.xml.AnalysisHandler;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

/**
 * The generated project (wdgen.GWDPIB_*): on the registries of ApplicationBase it declares what the
 * start needs, the Android permissions it asks for, its analysis and the files it ships as
 * resources, and it describes the application (name, icon, package, reference screen).
 */
public abstract class WDProjet extends ApplicationBase
{
	private final List<String> permissions = new ArrayList<>();
	private WDAnalyse analyse;

	/** An Android permission the application uses; the launcher asks for those granted at run time. */
	public void declarerPermission(String permission)
	{
		permissions.add(permission);
	}

	public List<String> getPermissions()
	{
		return permissions;
	}

	/** The analysis: its connections and files (its description) go to the HF context. */
	public void ajouterAnalyse(WDAnalyse analyse)
	{
		this.analyse = analyse;
		if (analyse.getDescription() != null)
		{
			try
			{
				SAXParserFactory fabrique = SAXParserFactory.newInstance();
				fabrique.setNamespaceAware(true);
				fabrique.newSAXParser().parse(new ByteArrayInputStream(analyse.getDescription()), new AnalysisHandler(WDHF_Contexte.V0()));
			}
			catch (Exception e)
			{
				throw new IllegalStateException("Analyse " + analyse.getNom() + " illisible", e);
			}
		}
	}

	public WDAnalyse getAnalyse()
	{
		return analyse;
	}

	/** A file of the project (an image, a description) shipped as the resource id. */
	public void ajouterFichierAssocie(String chemin, int idRessource, String repertoireExtraction)
	{
		ResourceLoader.registerResource(chemin, idRessource, repertoireExtraction);
	}

	/** The package of the generated classes is this one followed by ".wdgen". */
	public abstract String getPackageRacine();

	public abstract int getIdIconeApplication();

	public abstract int getIdNomApplication();

	/** The resource that declares the AI tools of its procedures; 0 when the project declares none. */
	public int getIdFichierDescriptionTools()
	{
		return 0;
	}

	/** A size of the reference screen the windows were designed on (0 when not given). */
	public int getInfoPlateforme(EWDInfoPlateforme info)
	{
		return 0;
	}

	/** The compilation options file of the configuration, "" when it has none. */
	public String getNomFichierProperties(int indiceConfig)
	{
		return "";
	}

	public boolean isActiveThemeMaterialDesign()
	{
		return false;
	}

	/** The coordinator of the project's reactive procedures: none, the generated project describes none. */
	public WDReactiveCoordinator getReactiveCoordinator()
	{
		return null;
	}

	/** The project's palette of named colours: none of its own, names of colours go to the defaults. */
	public app.color.ColorCache getPaletteManager()
	{
		return null;
	}
}
