/*
 * Exposes a method as a tool that an AI model can call. The ToolDeclaration supplies the tool's
 * name, description and parameter schemas, and R turns these into a Firebase FunctionDeclaration.
 * execute turns a call's string arguments into typed values, sets them as named parameters, runs
 * the callback and returns its result as a string.
 */
package fr.pcsoft.wdjava.ia;

import com.google.firebase.ai.type.FunctionDeclaration;
import com.google.firebase.ai.type.Schema;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import app.ai.ToolDeclaration;
import app.ai.ToolException;
import app.config.ValueConverter;
import app.message.MessageBundles;
import app.util.ArrayUtils;
import logging.Logger;

public class WDCallbackTool
	extends WDCallback
{
	public final ToolDeclaration declaration;

	public WDCallbackTool(String pName, Method methode, Object element, ToolDeclaration declaration)
	{
		super(pName, methode, element, false);
		this.declaration = declaration;
	}

	public static WDObjet getTypedParam(String[] paramNames, String[] paramValues, String key, String type)
	{
		// A key missing from paramNames leaves the result null, which execute treats as a missing
		// parameter.
		int index = ArrayUtils.indexOf(paramNames, key);
		WDObjet result = null;
		if (index >= 0)
		{
			// For example, with names {"ville","jours"}, values {"Paris","3"}, key "jours" and
			// type "integer", index 1 selects "3", which goes through parseIntLoose into an
			// integer value.
			switch (type)
			{
				case "string":
					result = WDCallback.fromString(paramValues[index]);
					break;
				case "number":
				case "double":
				case "float":
					result = WDCallback.fromDouble(ValueConverter.parseDoubleLoose(paramValues[index]));
					break;
				case "integer":
					result = WDCallback.fromInt(ValueConverter.parseIntLoose(paramValues[index]));
					break;
				case "long":
					result = WDCallback.fromLong(ValueConverter.parseLongLoose(paramValues[index]));
					break;
				case "boolean":
					result = WDCallback.fromBoolean(ValueConverter.parseBoolean(paramValues[index]));
					break;
				default:
					// Any other schema type is rejected, and execute rethrows this as a
					// ToolException.
					throw new IllegalArgumentException(MessageBundles.getErrorMessage("IA_TOOL_TYPE_PARAM_NON_SUPPORTE", key));
			}
		}
		return result;
	}

	@Override
	public int getTypeCallback()
	{
		return 1165;
	}

	@Override
	public boolean isToolCallback()
	{
		return true;
	}
	
	public FunctionDeclaration R()
	{
		return new FunctionDeclaration(declaration.getName(), declaration.getDescription(), declaration.getParameterSchemas(), declaration.getOptionalParameters());
	}

	public final ToolDeclaration getDeclaration()
	{
		return declaration;
	}

	public final String getName()
	{
		return declaration.name;
	}

	public String execute(String[] paramNames, String[] paramValues) throws ToolException
	{
		// Conversion des paramètres sous forme chaîne en objet WinDev.
		if(paramNames.length != paramValues.length)
		{
			// Arrays of different lengths cannot be paired name to value, so the call is logged
			// and answered with an empty string without running the method.
			Logger.logError("Les tableaux de paramètres n'ont pas la même taille.");
			return "";
		}
		WDObjet result = execute((k,t) -> getTypedParam(paramNames, paramValues, k, t));
		
		// A callback that returns nothing yields an empty string.
		return result == null ? "" : result.getString();
	}

	public String getToolDescriptionJSON()
	{
		return declaration.json;
	}
	
	public WDObjet execute(BiFunction<String,String,WDObjet> params) throws ToolException
	{
		Map<String,Schema> schemas = declaration.getParameterSchemas();

		WDObjet wdResult = null;
		
		List<String> requiredParamNames = declaration.getRequiredParameters();
	
		
		for (String k: schemas.keySet())
		{
			WDObjet wdParam;
			try
			{
				// The schema type is lower-cased, so "INTEGER" and "integer" both match
				// getTypedParam's cases.
				wdParam = params.apply(k, schemas.get(k).getType().toLowerCase());
			}
			catch (IllegalArgumentException e)
			{
				throw new ToolException(e.getMessage());
			}
			// Optional parameters without a value are skipped; only a missing required one aborts
			// the call.
			if(wdParam != null)
			{
				setNamedParameter(k, wdParam);	
			}
			else if (requiredParamNames.contains(k))
			{
				throw new ToolException(MessageBundles.getErrorMessage("IA_TOOL_PARAMETRE_NON_RENSEIGNE", k));
			}
		}	

		// Runs only after every schema key has been handled, so no required parameter can be
		// missing here.
		wdResult = execute();

		return wdResult;
	}
}
