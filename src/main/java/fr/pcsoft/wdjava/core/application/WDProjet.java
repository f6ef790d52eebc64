package fr.pcsoft.wdjava.core.application;

import app.platform.ApplicationBase;
import app.resource.ResourceLoader;
import fr.pcsoft.wdjava.database.hf.analyse.WDAnalyse;

import java.util.ArrayList;
import java.util.List;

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

	public void ajouterAnalyse(WDAnalyse analyse)
	{
		this.analyse = analyse;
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
