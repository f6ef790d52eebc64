package fr.pcsoft.wdjava.ia;

import fr.pcsoft.wdjava.core.annotations.ToolIA;
import fr.pcsoft.wdjava.core.application.WDCollProc;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.ia.chat.wl.WDIACollectionTools;
import fr.pcsoft.wdjava.jni.WDJNIException;

import app.ai.ToolDeclaration;
import app.ai.ToolException;
import app.binding2.BorderedView;
import app.binding2.ChildrenContainer;
import app.resource.ResourceLoader;
import app.util.StreamUtils;
import app.util.StringUtils;
import logging.Logger;
import ui.ChildElement;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Registre des tools IA : callbacks des méthodes annotées {@code @}ToolIA et déclarées dans le fichier de description des tools.
 * @see ToolIA
 */
public class WDToolRegistry
{
	/**
	 * Nombre de références sur cet objet.
	 */
	public final AtomicInteger refCount = new AtomicInteger();
	
	/**
	 * Nom de l'objet visuel / nom de la page associé.
	 */
	public String name;
	
	/**
	 * Liste des tools de l'élément visuel.
	 */
	public List<WDCallbackTool> tools;

	/**
	 * Handle de la ToolRegistry native (natif).
	 */
	public long nativeHandle;

	/**
	 * Constructeur.
	 * @param name nom de l'élément visuel.
	 */
	public WDToolRegistry(String name)
	{
		this(name, new ArrayList<>());
	}

	/**
	 * The list is kept as given, not copied. releaseAll clears it, which also empties the caller's
	 * list.
	 */
	public WDToolRegistry(String name, List<WDCallbackTool> tools)
	{
		this.name = name;
		this.tools = tools;
	}

	/**
	 * Teste si une méthode est un tool.
	 * @param method méthode à tester.
	 * @return true si la méthode est un tool, sinon false.
	 */
	public static boolean isTool(Method method)
	{
		return method.isAnnotationPresent(ToolIA.class);
	}

	/**
	 * Enregistre un tool si sa déclaration est trouvée.
	 * @param tools déclarations des tools autorisés.
	 * @param name nom de l'élément visuel.
	 * @param object élément visuel.
	 * @param toolCallbacks liste des callbacks des tools autorisés par le LLM.
	 * @param method méthode à enregistrer.
	 * @see ToolIA
	 */
	public static void registerTool(Map<Long, ToolDeclaration> tools, String name, Object object, List<WDCallbackTool> toolCallbacks, Method method)
	{
		addTool(tools, name, object, toolCallbacks, method);
	}

	public static boolean isToolMethod(Method method)
	{
		return method.isAnnotationPresent(ToolIA.class);
	}

	/**
	 * Ajoute le tool à la liste si aucun tool de même nom n'y figure déjà.
	 * @return true si le tool a été ajouté.
	 */
	public static boolean addIfAbsent(List<WDCallbackTool> source, WDCallbackTool newTool)
	{
		// Tools are matched by declaration name, so the first tool added under a name wins and
		// later ones are dropped.
		String toolName = newTool.getDeclaration().name;
		for (WDCallbackTool tool : source)
		{
			if (tool.getDeclaration().name.equals(toolName))
			{
				return false;
			}
		}
		source.add(newTool);
		return true;
	}

	/**
	 * Ajoute les tools de l'élément visuel déclarés dans son fichier de description des tools.
	 * @param borderedView élément visuel analysé.
	 * @param toolsList ensemble des tools auquel on doit ajouter les tools de l'élément visuel.
	 */
	public static void collectFromDescriptionFile(BorderedView borderedView, List<WDCallbackTool> toolsList)
	{
		int idFichierDescriptionTools = borderedView.getIdFichierDescriptionTools();
		
		// An id of 0 means the view has no tool description file, so no tool is collected for it.
		if (idFichierDescriptionTools == 0)
		{
			return;
		}


		Map<Long,ToolDeclaration> tools = loadToolDeclarations(idFichierDescriptionTools);
		
		// ...puis on passe en revue tous les tools de l'élément visuel.
		String fullName = borderedView.getFullName(false);
		// getDeclaredMethods only sees methods declared by the view's own class, not inherited
		// ones.
		collectTools(borderedView.getClass(), borderedView, fullName, tools, toolsList);
	}

	/**
	 * Retourne la registry des tools autorisés par le LLM pour un élément et ses parents.
	 * @param chatbot l'élément à partir duquel les tools sont collectés (puis ses parents).
	 * @return Une nouvelle registry si des tools ont été trouvés, sinon la registry courante.
	 */
	public static final WDToolRegistry forComponent(ChildElement chatbot)
	{
		// The element is scanned before its parents, nearest parent first. Because addIfAbsent
		// keeps the first name, the closest declaration wins, and the current registry only adds
		// names not already present.
		WDToolRegistry registry = AppContextHolder.instance.getToolRegistry();
		List<WDCallbackTool> toolsList = new ArrayList<>();
		
		// On récupère d'abord les inscriptions de tools IA de l'élément
		if (chatbot instanceof BorderedView)
		{
			collectFromDescriptionFile((BorderedView) chatbot, toolsList);
		}
		// On passe en suite en revue les inscriptions des parents
		ChildrenContainer parent = chatbot.getPere();
		while (parent instanceof ChildElement)
		{
			if (parent instanceof BorderedView)
			{
				collectFromDescriptionFile((BorderedView) parent, toolsList);
			}
			parent = ((ChildElement)parent).getPere();
		}
		
		// When nothing is found, the shared current registry itself is returned, not a new one.
		if (!toolsList.isEmpty())
		{
			// Les tools de la registry courante sont inclus dans la nouvelle registry.
			List<WDCallbackTool> toolsInMain = registry.getTools();
			// The new registry carries a non-empty name, so releaseRef never frees it; only
			// releaseAll does.
			registry = new WDToolRegistry(chatbot.getFullName(false), toolsList);
			if (toolsInMain!=null)
			{
				for (WDCallbackTool tool: toolsInMain)
				{
					addIfAbsent(registry.tools, tool);
				}
			}
		}
		
		return registry;
	}
	
	/**
	 * Retourne la liste des tools autorisés par le LLM dans les collections de procédures de l'ensemble des projets.
	 * @return Une nouvelle registry contenant les tools autorisés pour tous les projets.
	 */
	public static final WDToolRegistry forAllProjects()
	{
		// The empty name lets releaseRef free this registry once its count drops to 0.
		WDToolRegistry registry = new WDToolRegistry("");
		AppContextHolder app = AppContextHolder.instance;
		AppContextHolder.ProjectIterator iterator = app.new ProjectIterator();

		while (iterator.hasNext())
		{
			WDProjet projet = iterator.next();

			int idFichierDescriptionTools = projet.getIdFichierDescriptionTools();
			
			if (idFichierDescriptionTools != 0)
			{
				Map<Long,ToolDeclaration> tools = loadToolDeclarations(idFichierDescriptionTools);

				// On recherche les tools.
				if(projet.hasCollectionProcedures())
				{
					for (WDCollProc collection : projet.getLstCollectionsProcedures())
					{
						// No instance is passed, so every callback collected here gets a null
						// target.
						collectTools(collection.getClass(), null, collection.getClass().getSimpleName(), tools, registry.tools);
					}
				}
			}
		}
		return registry;
	}

	/**
	 * Charge les déclarations de tools depuis un fichier de description.
	 * @param idFichierDescriptionTools Id du fichier à charger.
	 * @return Déclaration des tools autorisés.
	 */
	public static Map<Long,ToolDeclaration> loadToolDeclarations(int idFichierDescriptionTools)
	{
		Map<Long,ToolDeclaration> tools = new HashMap<>();
		
		StreamUtils.TypedInputStream dis = null;
		try
		{
			dis = new StreamUtils.TypedInputStream(ResourceLoader.openResourceStream(idFichierDescriptionTools));
			// Layout: 4 skipped bytes, a tool count read by readInt, then for each tool a long id
			// followed by its JSON declaration.
			dis.skipBytes(4);
			long idTool;
			int nbTool = dis.readInt();
			ToolDeclaration tool;
			String s;
			for (int i = 0; i<nbTool; i++)
			{
				// Id du tool
				idTool = dis.readLong();
				s = dis.readString();
				// A declaration that fails to parse is logged and skipped; the remaining entries
				// are still read.
				try
				{
					tool = ToolDeclaration.fromJson(s,idTool);
					tools.put(idTool, tool);
				}
				catch (ToolException e)
				{
					Logger.logException("Echec de la création du tool id#"+idTool+" depuis sa déclaration JSON.", e);
				}
			}
		}
		catch (IOException e)
		{
			// An I/O error stops reading, and the declarations loaded so far are still returned.
			Logger.logException("Impossible de charger le fichier de déclaration des tools.", e);
		}
		finally
		{
			StreamUtils.closeQuietly(dis);
		}
		return tools;
	}

	/**
	 * Analyse la classe passée en paramètre afin de rechercher les méthodes marquées par l'annotation {@code @}ToolIA.
	 * @param clazz classe à passer en revue.
	 * @param object objet contenant les méthodes à rechercher (nullable).
	 * @param origin nom de l'élément d'où proviennent les méthodes.
	 * @param toolCallbacks liste des callbacks des tools autorisés par le LLM.
	 */
	public static void collectTools(Class<?> clazz, Object object, String origin, Map<Long,ToolDeclaration> tools, List<WDCallbackTool> toolCallbacks)
	{
		Arrays.stream(clazz.getDeclaredMethods())
			  .filter(WDToolRegistry::isToolMethod)
			  .forEach(m -> addTool(tools, origin, object, toolCallbacks, m));
	}
	
	public static void addTool(Map<Long,ToolDeclaration> tools, String origin, Object object, List<WDCallbackTool> toolCallbacks, Method m)
	{
		ToolIA toolMetadata = m.getAnnotation(ToolIA.class);
		ToolDeclaration declaration = tools.get(toolMetadata.id());
		// A method whose id has no declaration only raises the assertion and is then skipped.
		Logger.assertNotNull(declaration, "Le tool id#"+toolMetadata.id()+" n'a pas été trouvé parmi les procédures de "+origin+".");
		
		if (declaration!=null)
		{
			// Static methods are invoked without an instance, so their target is always null.
			Object target = Modifier.isStatic(m.getModifiers()) ? null : object;
			// The callback name joins origin and method, e.g. origin "PAGE1" and method "calcul"
			// give "PAGE1.calcul".
			WDCallbackTool callbackTool = new WDCallbackTool(origin + "." + m.getName(), m, target , declaration);
			if (object instanceof ChildElement)
			{
				callbackTool.element = (ChildElement) object;
			}		
			
			addIfAbsent(toolCallbacks, callbackTool);
		}
	}

	public final List<WDCallbackTool> getTools()
	{
		// Read-only view over the live list. It is null once releaseAll has run.
		return tools==null?null:Collections.unmodifiableList(tools);
	}
	
	/**
	 * Retourne le tool (callback) portant le nom donné en paramètre.
	 * @param name nom du tool recherché.
	 * @return Le tool recherché ou {@code null} si non trouvé.
	 */
	public WDCallbackTool findTool(String name)
	{
		if (tools==null)
		{
			return null;
		}
		ToolDeclaration declaration;
		for (WDCallbackTool tool : tools)
		{
			declaration = tool.getDeclaration();
			if (declaration.name.equals(name)) 
			{
				return tool;
			}
		}
		
		return null;
	}

	/**
	 * Récupère la collection de tools IA correspondant aux callbacks de la tool registry.
	 * @return La collection de tools IA.
	 */
	public WDIACollectionTools createCollection() throws ToolException
	{
		if (tools == null)
		{
			// A null list means releaseAll has already run.
			throw new ToolException("Impossible de créer la collection de tools IA : la registry a été libérée.", "", 0);
		}

		WDIACollectionTools wdtools;
		try
		{
			wdtools = new WDIACollectionTools(jniCreateToolRegistryDino(tools.toArray(new WDCallbackTool[]{})));
		}
		catch (WDJNIException e)
		{
			throw new ToolException("Echec de la création de la collection de tools IA.", e.getMessage(), 0);
		}

		return wdtools;
	}
	
	/**
	 * Acquiert une référence sur la tool registry.
	 */
	public void acquire()
	{
		refCount.incrementAndGet();
	}


	/**
	 * Crée la registry native.
	 * Un appel de cette méthode recréera toujours la registry native (et libérera l'ancienne).
	 * @return Le handle natif de la registry créée.
	 */
	public final long createNativeRegistry() throws ToolException
	{
		if (tools == null)
		{
			throw new ToolException("Impossible de créer la tool registry native : la registry a été libérée.", "", 0);
		}

		try
		{
			// Any previous native registry is freed first. A failure there is only logged and
			// creation still goes ahead.
			if (nativeHandle != 0)
			{
				try
				{
					jniReleaseToolRegistry(nativeHandle);
				}
				catch (WDJNIException e)
				{
					Logger.logException("Echec de la libération de la tool registry native.", e);
				}
				nativeHandle = 0;
			}
			nativeHandle = jniCreateToolRegistry(tools.toArray(new WDCallbackTool[] { }));
		}
		catch (WDJNIException e)
		{
			throw new ToolException("Echec de la création de la tool registry native.", e.getMessage(), 0);
		}

		return nativeHandle;
	}

	public long getNativeHandle() throws ToolException
	{
		// Lazy creation: the native registry is built from the tools on first request only.
		if (nativeHandle == 0)
		{
			nativeHandle = createNativeRegistry();
		}
		return nativeHandle;
	}

	/**
	 * Retourne le nom de l'objet visuel.
	 * @return Nom de l'objet visuel.
	 */
	public final String getName()
	{
		return name;
	}

	/**
	 * Indique si la registry a un nom.
	 * @return true si la registry a un nom (sinon false).
	 */
	public final boolean hasName()
	{
		return StringUtils.isNotEmpty(name);
	}

	/**
	 * Libère la tool registry sans tenir compte du ref count.
	 * @see #releaseRef()
	 */
	public void releaseAll()
	{
		// Avant de libérer la liste de callbacks, on libère la tool registry native associée.
		if (nativeHandle != 0)
		{
			try
			{
				jniReleaseToolRegistry(nativeHandle);
			}
			catch (WDJNIException e)
			{
				Logger.logException("Echec de la libération de la tool registry native.", e);
			}
			nativeHandle = 0;
		}
		if (tools!=null)
		{
			tools.clear();
			tools = null;
		}
		name = null;
	}
	
	/**
	 * Libère une référence sur la tool registry et la libère complètement si plus aucune référence ne subsiste.
	 *
	 * @return true si la registry a été libérée.
	 */
	public boolean releaseRef()
	{
		// The count is always decremented. A full release happens only when it reaches 0 and the
		// registry has no name, so named registries are never freed here.
		if ((refCount.decrementAndGet()==0) && !StringUtils.isNotEmpty(name))
		{
			releaseAll();
			return true;
		}
		return false;
	}
	
	// Crée la registry native à partir des tools et retourne son handle.
	private static native long 			jniCreateToolRegistry(WDCallbackTool[] pCallbacks) throws WDJNIException;
	
	// Crée une collection de tools à partir des tools et retourne son handle.
	private static native long 			jniCreateToolRegistryDino(WDCallbackTool[] pCallbacks) throws WDJNIException;

	// Libère la registry native créée.
	private static native void 			jniReleaseToolRegistry(long pHandle) throws WDJNIException;
}
