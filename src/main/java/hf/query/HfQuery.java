/*
 * Runs a SQL text as if it were a data file. setCodeSQL stores the text and creates one parameter
 * for each placeholder. executer then rebuilds the working text from originalSql, picks the
 * connection and, for a SELECT that is not HyperFile, parses the FROM list, select list, ORDER BY
 * and LIMIT. It then fills in the parameters and runs the text either through executeHyperFile or
 * through executerSql. The parsed state (table aliases, fields, order columns) is later read by
 * getFrom, getOrderBy, getRubSequence and getBestRub, and raz clears it. The regular expressions
 * are compiled lazily into static fields that all instances share.
 */
package hf.query;

import logging2.Logger;
import logging2.LogTag;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.database.hf.WDHF_Fichier;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.jni.WDJNIException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


import app.util.StringUtils;
import app.util.KeyLengthMap;

import db.query.SqlDialect;
import db.query.SqlTypes;
import db.query.AnalysisField;
import db.query.AliasedRecordCursor;

import app.message.MessageBundles;
import app.config.ValueConverter;
import app.resources.FileResourceSource;
import app.platform.ErrorReporter;
import compat.ClassRefs;
import rubrique.Rubrique;

/**
 * The query's fields come either from its own select list or from the result description read
 * after execution, and ajouterRubrique keeps the first field for each label.
 */
@ClassRefs(classRef=WDAPIHF.class)
public class HfQuery extends WDHF_Fichier{
	// stands for a literal or computed column of the SQL text
	public static final String		EXPRESSION_MARKER			= "WD_EXPRESSION";
	/**
	 * detectStatementType returns these statement kinds. resolveFile uses them to choose the
	 * keyword that comes before the table name.
	 */
	public static final int			TYPE_SELECT				= 1;

	public static final int			TYPE_UPDATE				= 2;

	public static final int			TYPE_INSERT				= 3;
	public static final int			TYPE_DELETE				= 4;

	public static final int			TYPE_ALTER				= 5;

	public static final int			TYPE_DROP				= 6;
	public static final int			TYPE_DROP_IF_EXISTS		= 7;

	public static final int			TYPE_CREATE				= 8;

	/**
	 * This matcher is a static field shared by all instances. substituteParams reassigns it on
	 * each call when parameters are not allowed.
	 */
	public static Matcher					matcher;

	/**
	 * Each getter compiles its pattern on the first call and returns the same object after that;
	 * until then the field is null.
	 */
	public static Pattern			parameterPattern			= null;
	public static Pattern			fromPattern				= null;
	public static Pattern			selectPattern			= null;
	public static Pattern			orderByPattern			= null;

	public static Pattern			limitPattern				= null;
	public static Pattern			joinPattern				= null;

	public static Pattern			aliasPattern				= null;
	public static Pattern			columnPattern			= null;
	public static Pattern			aggregatePattern			= null;
	public static Pattern			aggregateTypePattern		= null;
	public static Pattern			subqueryPattern			= null;

	// stands for a sub-query cut out of the SQL text
	public static final String		SUBQUERY_MARKER			= "####";
	/**
	 * Holds the text set by setCodeSQL, with lines that start with // removed. executer and raz
	 * copy it back into currentSql before each run.
	 */
	public String					originalSql;

	/**
	 * The working text, which substituteParams rewrites in place. generateSql may also replace it
	 * completely.
	 */
	public String					currentSql;
	/**
	 * A copy of currentSql with quoted literals replaced by EXPRESSION_MARKER, computed in
	 * executer. resolveFile uses it when sql is null, and substituteParams searches it for
	 * comparison operators.
	 */
	public String				sqlNoLiterals;
	public boolean						executed				= false;

	/**
	 * Maps a normalized lowercase alias to a logical file name, keeping insertion order. A table
	 * written without an alias is stored under its own name.
	 */
	public LinkedHashMap<String, String>	tableAliases			= new LinkedHashMap<>();

	/**
	 * parseOrderBy sets hasOrderBy, and initFromClause sets hasLimit. getFrom keeps the ORDER BY
	 * inside the derived table only when a LIMIT is present.
	 */
	public boolean					hasOrderBy			= false;
	public boolean					hasLimit				= false;
	/**
	 * Holds the exact text from the ORDER keyword to the end of its column list. rewriteOrderBy
	 * finds this text again by plain search.
	 */
	public String					orderByClause		= "";

	/**
	 * Counts only the ORDER BY items that resolved to a field. Unresolved items are not counted.
	 */
	public int						orderByCount			= 0;

	public AnalysisField					firstOrderByRubrique	= null;			

	/**
	 * getFrom sets this flag and getOrderBy consumes it, so the query's own order is emitted once
	 * after the derived table.
	 */
	public boolean					fromWritten			= false;
	/**
	 * Holds the normalized labels of fields in the first order field's sequence that the ORDER BY
	 * did not name. rewriteOrderBy appends these columns to the clause.
	 */
	public ArrayList				orderByExtraColumns	= new ArrayList();
	
	/**
	 * Holds the named ORDER BY columns first, followed by the extra columns, all normalized.
	 * getRubSequence turns these labels back into fields.
	 */
	public ArrayList				orderByColumns		= new ArrayList();
	public boolean					paramsModified		= false;

	
	/**
	 * Stays null until the first placeholder is registered. Keys are normalized lowercase names.
	 */
	public KeyLengthMap<QueryParameter>	queryParameters		= null;

	/**
	 * When this is set, aliases come from its file list, SQL may be generated from it, and its
	 * parsed tree drives ORDER BY removal and getBestRub.
	 */
	public FileResourceSource				fileResource		= null;
	/**
	 * When false, substituteParams raises an error if a placeholder is left, and
	 * chercherSousElement also looks up parameters by name.
	 */
	public final boolean				allowParams;

	public HfQuery(String libelle, boolean allowParams)
	{
		super(libelle);
		this.executed = false;
		this.allowParams = allowParams;
	}

	/**
	 * Group 1 is the text before the first whitespace-separated AS and group 4 is the alias after
	 * it; with no AS, group 4 is null. For example, "orders AS o" gives group 1 "orders" and group
	 * 4 "o".
	 */
	public static final Pattern getAliasPattern()
	{
		if (aliasPattern == null)
		{
			aliasPattern = Pattern.compile("(.+?)(\\s+(AS\\s+)+((.+))|$)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
		}
		return aliasPattern;
	}

	/**
	 * Group 1 is the text between FROM and the first following clause keyword, or the end of the
	 * text. For example, "SELECT a FROM t1, t2 WHERE x=1" gives "t1, t2". A LEFT or RIGHT keyword
	 * also ends the group.
	 */
	public static final Pattern getFromPattern()
	{
		if (fromPattern == null)
		{
			fromPattern = Pattern.compile(".+?\\s+FROM\\s(.+?)(\\s+(WHERE|GROUP\\s+BY|HAVING|LEFT|RIGHT|UNION|INTERSECT|ORDER\\s+BY|COMPUTE|FOR\\s+BROWSE|OPTION|LIMIT).*|$)",
				Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
		}
		return fromPattern;
	}

	/**
	 * This pattern is used with split. It matches an optional LEFT, RIGHT or FULL, then an
	 * optional OUTER or INNER, then whitespace and JOIN. For example, "t1 INNER JOIN t2 ON ..."
	 * splits into "t1 " and " t2 ON ...".
	 */
	public static final Pattern getJoinPattern()
	{
		if (joinPattern == null)
		{
			joinPattern = Pattern.compile("(LEFT\\s+|RIGHT\\s+|FULL)?+(OUTER|INNER)?+\\sJOIN", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
		}
		return joinPattern;
	}

	/**
	 * The greedy leading .+ makes the pattern match the last LIMIT in the text. Group 1 runs up to
	 * the next listed keyword or to the end.
	 */
	public static final Pattern getLimitPattern()
	{
		if (limitPattern == null)
		{
			limitPattern = Pattern.compile(".+LIMIT\\s(.+?)(\\s+(COMPUTE|FOR\\s+BROWSE|OPTION|LIMIT|ORDER\\s+BY).*|$)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
		}
		return limitPattern;
	}

	/**
	 * The greedy .+ makes the pattern pick the last ORDER BY, and group 1 ends at COMPUTE, FOR
	 * BROWSE, OPTION, LIMIT or the end. For example, "SELECT a FROM t ORDER BY a DESC LIMIT 5"
	 * gives "a DESC".
	 */
	public static final Pattern getOrderByPattern()
	{
		if (orderByPattern == null)
		{
			orderByPattern = Pattern.compile(".+ORDER\\s+BY\\s(.+?)(\\s+(COMPUTE|FOR\\s+BROWSE|OPTION|LIMIT).*|$)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
		}
		return orderByPattern;
	}

	/**
	 * Group 4 is the select list after an optional ALL or DISTINCT and an optional TOP n
	 * [PERCENT]. It ends at the first whitespace that is followed by FROM or INTO, and callers
	 * trim it because it can keep a leading space.
	 */
	public static final Pattern getSelectPattern()
	{
		if (selectPattern == null)
		{
			selectPattern = Pattern.compile("SELECT\\s+(ALL|DISTINCT)?(\\s*TOP\\s+\\d+\\s*(PERCENT)?)?(.+?)\\s+(((FROM|INTO).+))", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
		}
		return selectPattern;
	}

	/**
	 * Splits text at its first dot: group 1 is the prefix and group 3 the rest, and group 3 is
	 * null when there is no dot. For example, "c.name" gives "c" and "name".
	 */
	public static final Pattern getColumnPattern()
	{
		if (columnPattern == null)
		{
			columnPattern = Pattern.compile("(.+?)(\\.((.+)?)|$)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
		}
		return columnPattern;
	}

	/**
	 * Matches a whole text that holds a placeholder of the form {name#digits}, with at least one
	 * character before it. substituteParams uses it to detect placeholders that were left
	 * unfilled.
	 */
	public static final Pattern getParameterPattern()
	{
		if (parameterPattern == null)
		{
			parameterPattern = Pattern.compile(
					".+\\{[A-Za-z_àâäèêéëîïôöùûüç][A-Za-z0-9_àâäèêéëîïôöùûüç]*#\\d+\\}.*",
					Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
		}
		return parameterPattern;
	}

	/**
	 * Group 1 is a parenthesised SELECT that may contain only one level of nested parentheses.
	 * Group 2 is an optional following word, with or without AS. For example, "(SELECT id FROM t
	 * WHERE f(x)) s" gives group 1 up to the closing parenthesis and group 2 " s".
	 */
	public static final Pattern getSubqueryPattern()
	{
		if (subqueryPattern == null)
		{
			subqueryPattern = Pattern.compile("(\\(\\s*SELECT\\s+[^()]*(?:\\([^()]*\\)[^()]*)*\\))(\\s+(?:AS\\s+)?\\w+)?",
					Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
		}
		return subqueryPattern;
	}

	/**
	 * Works on the trimmed, upper-cased currentSql. DROP TABLE IF EXISTS is tested before DROP
	 * TABLE because the DROP TABLE test would also match it. Text that matches none of the forms
	 * is treated as a SELECT.
	 */
	private int detectStatementType()
	{
		String code = currentSql.trim().toUpperCase();
		if (code.startsWith("SELECT"))
		{
			return TYPE_SELECT;
		}
		else if (code.startsWith("INSERT"))
		{
			return TYPE_INSERT;
		}
		else if (code.startsWith("DELETE"))
		{
			return TYPE_DELETE;
		}
		else if (code.startsWith("UPDATE"))
		{
			return TYPE_UPDATE;
		}
		else if (code.matches("(?s)ALTER\\s+TABLE.+"))
		{
			return TYPE_ALTER;
		}
		else if (code.matches("(?s)DROP\\s+TABLE\\s+IF\\s+EXISTS.+"))
		{
			return TYPE_DROP_IF_EXISTS;
		}
		else if (code.matches("(?s)DROP\\s+TABLE.+"))
		{
			return TYPE_DROP;
		}
		else if (code.matches("(?s)CREATE\\s+TABLE.+"))
		{
			return TYPE_CREATE;
		}
		return TYPE_SELECT;
	}

	/**
	 * Replaces each parameter object with a new one built from its name only and bound to this
	 * query, then releases the old object. executer, initRequeteHF and annulerDeclaration call it
	 * after each run.
	 */
	private final void refreshParameters()
	{
		if (queryParameters != null)
		{
			for (Object key : queryParameters.keySet())
			{
				String name = key.toString();
				QueryParameter param = queryParameters.get(name);
				queryParameters.put(name, new QueryParameter(param.getName(), this));
				param.release();
			}
		}
	}

	// replaces every quoted literal of the SQL text by EXPRESSION_MARKER
	private String stripStringLiterals()
	{
		// Text inside quotes is dropped and a marker is written when the closing quote is reached.
		// For example, "a='x' AND b" becomes "a=WD_EXPRESSION AND b".
		StringBuffer sb = new StringBuffer();
		int len = currentSql.length();
		boolean inString = false;

		for (int i = 0; i < len; i++)
		{
			char c = currentSql.charAt(i);
			// A quote counts as a delimiter only when it is not at index 0 and not preceded by a
			// backslash. A doubled quote inside a literal closes the literal and opens a new one,
			// which produces two markers.
			if ((c == '\'') && (i > 0) && (currentSql.charAt(i - 1) != '\\'))
			{
				if (inString)
				{
					sb.append(EXPRESSION_MARKER);
					inString = false;
				}
				else
				{
					inString = true;
				}
				continue;
			}
			if (!inString)
			{
				sb.append(c);
			}
		}

		return sb.toString();
	}

	/**
	 * Matcher.groupCount returns the number of groups in the pattern, not the number that matched,
	 * so the result depends on find.
	 */
	public static boolean hasLimitClause(String sql)
	{
		Matcher m = getLimitPattern().matcher(sql);
		return m.find() && m.groupCount() > 1;
	}

	/**
	 * Fills tableAliases from the FROM clause. The clause is split on commas and then on join
	 * keywords, and each piece is resolved to a logical file. A FROM that is exactly the sub-query
	 * marker registers nothing. For example, "orders o, clients" gives {o: orders, clients:
	 * clients} when both files are known.
	 */
	private void registerFromTables(String sql) throws WDException
	{
		sql = sql.trim();
		Matcher m = getFromPattern().matcher(sql);
		if (m.find() && m.groupCount() > 1)
		{
			String fromClause;
			
			String table = m.group(1).trim();
			if (!table.equals(SUBQUERY_MARKER))
			{
				fromClause = table;
			}
			else
			{
				return;
			}
			// The comma split does not track parentheses. This works because initFromClause has
			// already replaced sub-queries with the marker.
			String[] tables = fromClause.split(",");
			for (int i = 0; i < tables.length; i++)
			{
				String[] joins = getJoinPattern().split(tables[i]);

				for (int j = 0; j < joins.length; j++)
				{
					String clause = joins[j].trim();

					if (j > 0)
					{
						// drop the join condition
						int posANDOuON = StringUtils.indexOfSeparator(clause, 0);
						if (posANDOuON >= 0)
						{
							clause = clause.substring(0, posANDOuON);
						}
					}

					Matcher t = getAliasPattern().matcher(clause);
					// With an explicit AS, group 1 is the table and group 4 the alias. A table
					// equal to the sub-query marker is skipped.
					if (t.find() && (t.groupCount() >= 5) && (t.group(4) != null))
					{
						String name = StringUtils.normalizeName(t.group(1).trim());
						String logicalName = name.toLowerCase(Locale.FRENCH);

						if (logicalName.equals(SUBQUERY_MARKER))
						{
							continue;
						}

						// The name is looked up with V0().p0 first and then with m0(true).A0. Only
						// a file found by one of them is registered.
						WDHF_Fichier fileDesc = WDHF_Contexte.V0().p0(logicalName);
						if (fileDesc == null)
						{
							fileDesc = WDHF_Contexte.m0(true).A0(
									logicalName);
						}

						if (fileDesc != null)
						{
							this.tableAliases.put(
									StringUtils.normalizeName(t.group(4).trim().toLowerCase(Locale.FRENCH)),
									logicalName);
						}
						else
						{
							// An unknown table does not stop the parsing: the error is appended
							// and the loop moves on to the next piece.
							ErrorReporter.appendError(new StringBuilder().append(MessageBundles.getErrorMessage("#ERREUR_HF_INIT_REQUETE", this.getNomLogiqueFichier())).append("\n"),
									MessageBundles.getErrorMessage("#ERREUR_HF_FICHIER_INCONNU", clause));
						}
					}
					else
					{
						String alias = null;

						// Without AS, the first space separates the table from its alias, so
						// "orders o" gives table "orders" and alias "o". With no space, the table
						// name is also its key.
						int posESPACE = clause.indexOf(' ');
						if (posESPACE > 0)
						{
							if (clause.length() > (posESPACE + 1))
							{
								alias = clause.substring(posESPACE + 1).trim();
							}

							clause = clause.substring(0, posESPACE);
						}

						String logicalName = StringUtils.normalizeName(clause.toLowerCase(Locale.FRENCH));

						WDHF_Fichier fileDesc = WDHF_Contexte.V0().p0(logicalName);
						if (fileDesc == null)
						{
							fileDesc = WDHF_Contexte.m0(true).A0(
									logicalName);
						}

						if (fileDesc != null)
						{
							this.tableAliases.put(alias != null ? StringUtils.normalizeName(alias.toLowerCase(Locale.FRENCH)) : logicalName,
									logicalName);
						}
						else
						{
							// A table named dual (in any case) is accepted silently and is not
							// registered.
							if (!logicalName.equalsIgnoreCase("dual"))
							{
								ErrorReporter.appendError(new StringBuilder().append(MessageBundles.getErrorMessage("#ERREUR_HF_INIT_REQUETE", this.getNomLogiqueFichier())).append("\n"),
										MessageBundles.getErrorMessage("#ERREUR_HF_FICHIER_INCONNU", clause));
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Builds the query's fields from the select list, whose items are split only by commas outside
	 * parentheses. Each item becomes a copy of a table field, every field of every table (for
	 * "*"), or an expression field typed by resolveAggregateType. For example, "1, price AS p,
	 * COUNT(*)" gives expr1, a copy of price labelled p, and expr2.
	 */
	private void registerSelectColumns(String sql) throws WDException
	{
		sql = sql.trim();

		Matcher m = getSelectPattern().matcher(sql);
		if ((m.find()) && m.groupCount() > 4)
		{
			String clause = m.group(4).trim();
			Object[] cols = splitArguments(clause);

			int anonExprCounter = 1;
			for (int i = 0; i < cols.length; i++)
			{
				Object tmpRub = null;

				clause = cols[i].toString().trim();

				m = getAliasPattern().matcher(clause);

				String alias;

				// An item with an alias is split into its expression and alias. An item that
				// starts with the sub-query marker and has no alias is skipped.
				if ((m.find()) && (m.groupCount() >= 5) && (m.group(4) != null))
				{
					clause = m.group(1).trim();
					alias = m.group(4).trim();
				}
				else if (!clause.startsWith(SUBQUERY_MARKER))
				{
					alias = "";
				}
				else
				{
					continue;
				}

				Matcher testColumn = getColumnPattern().matcher(clause);

				// A number such as "1" or "2.5" is always an expression, even though the column
				// pattern would otherwise treat "2.5" as a prefix and a column.
				if (isNumeric(clause))
				{
					tmpRub = EXPRESSION_MARKER;
				}
				else if ((testColumn.find() & (testColumn.groupCount() >= 4)) && testColumn.group(3) != null)
				{
					// column prefixed by a table name or alias
					String aliasLocal = testColumn.group(1).trim();
					String tableName = tableAliases.get(StringUtils.normalizeName(aliasLocal.toLowerCase(Locale.FRENCH)));

					// An unknown prefix makes the item an expression. A known table that lacks the
					// column leaves tmpRub null, and no field is added for the item.
					if (tableName != null)
					{
						WDHF_Fichier fileDesc = WDHF_Contexte.V0().u0(tableName);
						clause = testColumn.group(3).trim();
						tmpRub = fileDesc.getRubriqueByName(clause);

						if (tmpRub != null)
						{
							tmpRub = ((AnalysisField) tmpRub).duplicate();
							((AnalysisField) tmpRub).fileName = fileDesc.getNomLogiqueFichier();
						}
					}
					else
					{
						tmpRub = EXPRESSION_MARKER;
					}
				}
				else
				{
					// Tables are tried in alias insertion order and the first table that holds the
					// column wins. For "*", the loop never breaks, so every table contributes all
					// of its fields.
					int tableCount = tableAliases.size();
					int j = 0;
					Iterator iter = tableAliases.values().iterator();

					while (iter.hasNext())
					{
						String tableName = iter.next().toString();
						WDHF_Fichier fileDesc = WDHF_Contexte.V0().u0(tableName);
						if (clause.equals("*"))
						{
							for (AnalysisField rub : fileDesc.getLstRubriques().values())
							{
								AnalysisField rubCopy = rub.duplicate();
								rubCopy.fileName = fileDesc.getNomLogiqueFichier();
								ajouterRubrique(rubCopy);
							}
						}
						else if (fileDesc.getRubriqueByName(clause) != null)
						{
							tmpRub = ((AnalysisField) fileDesc.getRubriqueByName(clause)).duplicate();
							((AnalysisField) tmpRub).fileName = fileDesc.getNomLogiqueFichier();
							break;
						}

						j++;
					}

					// j reaches the table count only when no table broke out of the loop, which
					// includes the "*" case.
					if (j == tableCount)
					{
						// no table holds the column: an expression, unless it was the star
						if (!clause.equals("*"))
						{
							tmpRub = EXPRESSION_MARKER;
						}
					}
				}

				if (tmpRub != null)
				{
					// tmpRub is either the marker string or a field, so the marker test must come
					// before the cast branch.
					if (tmpRub.equals(EXPRESSION_MARKER))
					{
						if (!alias.equals(""))
						{
							ajouterRubrique(new AnalysisField(alias, resolveAggregateType(clause)));
						}
						else
						{
							String columnName = StringUtils.concat("expr", anonExprCounter);
							ajouterRubrique(new AnalysisField(columnName, resolveAggregateType(clause)));
						}

						// The counter advances for every expression, with or without an alias. For
						// example, "a+1 AS x, b*2" names the second item expr2.
						anonExprCounter++;
					}
					else if (tmpRub instanceof AnalysisField)
					{
						// label takes the visible name and sourceName keeps the column as written,
						// so an aliased column keeps its source for SQL generation.
						if (!alias.equals(""))
						{
							((AnalysisField) tmpRub).label = alias;
							((AnalysisField) tmpRub).sourceName = clause;
							ajouterRubrique((AnalysisField) tmpRub);
						}
						else
						{
							((AnalysisField) tmpRub).label = clause;
							((AnalysisField) tmpRub).sourceName = clause;
							ajouterRubrique((AnalysisField) tmpRub);
						}
					}
				}
			}
		}
		else
		{
			ErrorReporter.appendError(new StringBuilder().append(MessageBundles.getErrorMessage("#ERREUR_HF_INIT_REQUETE", this.getNomLogiqueFichier())).append("\n"),
					MessageBundles.getErrorMessage("#ERREUR_HF_CLAUSE_SELECT_INVALIDE"));
		}
	}

	/**
	 * The flag is set only after a successful run, so it stays false before the first execution.
	 * executer clears it again.
	 */
	public final void markParamsChanged()
	{
		if (isInit())
		{
			this.paramsModified = true;
		}
	}

	/**
	 * Finds the main file of the statement. The name comes from the resource's first file or,
	 * failing that, from the first word after the statement's keyword. When that file is unknown,
	 * each sub-query is searched in turn. For example, "SELECT a FROM orders o" yields the file
	 * orders.
	 */
	public final WDHF_Fichier resolveFile(int stmtType, String sql) throws WDException
	{
		if (sql == null)
		{
			sql = sqlNoLiterals;
		}

		String name = fileResource != null ? fileResource.getNomFichier(0) : "";

		if (StringUtils.isEmpty(name))
		{
			String token;

			switch (stmtType)
			{
				case TYPE_SELECT:
					token = "FROM";
					break;
				case TYPE_INSERT:
					token = "INTO";
					break;
				case TYPE_UPDATE:
					token = "UPDATE";
					break;
				case TYPE_DROP_IF_EXISTS:
					token = "EXISTS";
					break;
				case TYPE_ALTER:
				case TYPE_DROP:
				case TYPE_CREATE:
					token = "TABLE";
					break;
				default:
					token = "FROM";
					break;
			}

			StringBuffer nameBuf = new StringBuffer();
			// Arrays.binarySearch needs this array sorted by character code, which it is. Any
			// separator added here must keep ascending order.
			char[] sep = new char[] { '\n', '\r', ' ', '(', ')', ',', '[', ']' };

			int posToken = sql.toUpperCase().indexOf(token);

			// An occurrence glued to a preceding non-separator character, such as the FROM inside
			// "XFROM", is skipped and the next one is searched.
			while (posToken > 0)
			{
				char c = sql.charAt((posToken - 1));
				// the keyword only counts when it is not glued to a previous word
				if (!StringUtils.isSeparator(c))
				{
					posToken = sql.toUpperCase().indexOf(token, (posToken + 1));
				}
				else
				{
					break;
				}
			}

			int len = sql.length();
			// Separators are skipped while the name is still empty, and the first separator after
			// a name ends it. This lets "FROM\r\n  orders" give "orders".
			for (int i = posToken + token.length(); i < len; i++)
			{
				char c = sql.charAt(i);

				if (Arrays.binarySearch(sep, c) >= 0)
				{
					if (nameBuf.length() != 0)
					{
						break;
					}
				}
				else
				{
					nameBuf.append(c);
				}
			}

			name = nameBuf.toString();
		}

		name = name.trim();
		WDHF_Fichier fileDesc = WDHF_Contexte.V0().G(name, false);
		if (fileDesc == null)
		{
			// look for the file in the sub-queries
			Matcher m;
			// Each pass takes the first sub-query and tries it recursively. The equality test
			// stops recursion on a text that is itself a single sub-query. A sub-query that fails
			// is cut out so the next find moves on.
			while ((m = getSubqueryPattern().matcher(sql)).find() && m.groupCount() > 1 && !sql.equals(m.group(1)))
			{
				fileDesc = resolveFile(TYPE_SELECT, m.group(1));
				if (fileDesc != null)
				{
					return fileDesc;
				}
				sql = sql.substring(0, m.start(1)) + sql.substring(m.end(1));
			}

			// A CREATE statement and the pseudo-table dual raise no error. In those cases null is
			// returned.
			if ((stmtType != TYPE_CREATE) && !name.equalsIgnoreCase("dual"))
			{
				WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#ERREUR_HF_FICHIER_INCONNU", name));
			}
		}

		return fileDesc;
	}

	/**
	 * Removes the ORDER BY, or adds extra columns to it. With stripOrderBy and a parsed resource
	 * tree, the span is cut using the tree's positions. Otherwise the text of orderByClause is
	 * searched for. For example, clause "ORDER BY name" with extra column id gives "ORDER BY
	 * name," followed by the SQL name of id.
	 */
	public final String rewriteOrderBy(String sql, boolean stripOrderBy, boolean fieldsAsFieldname)
	{
		if (stripOrderBy)
		{
			if (fileResource != null)
			{
				WDDescRequeteWDR.Requete raz = ((WDDescRequeteWDR) fileResource).getRacineArbreSQL();
				if (raz != null)
				{
					WDDescRequeteWDR.OrderBy orderby = raz.getClause(WDDescRequeteWDR.OrderBy.class);
					if (orderby != null)
					{
						return sql.substring(0, orderby.getPositionDebut())
								+ sql.substring(orderby.getPositionFin());
					}
				}
			}
		}

		// When no clause was parsed, orderByClause is empty, indexOf returns 0, and removing an
		// empty string leaves the text unchanged.
		int posOrderBy = sql.indexOf(orderByClause);
		if (posOrderBy >= 0)
		{
			if (stripOrderBy)
			{
				sql = sql.substring(0, posOrderBy) + sql.substring(posOrderBy + orderByClause.length());
			}
			else if (orderByExtraColumns.size() > 0)
			{
				StringBuffer newOrderBy = new StringBuffer(orderByClause);

				Iterator iter = orderByExtraColumns.iterator();
				while (iter.hasNext())
				{
					String name = iter.next().toString();
					// Extra column names come from fields of this query, so getRubriqueByName is
					// expected to find each one.
					AnalysisField rub = (AnalysisField) getRubriqueByName(name);
					newOrderBy.append(',');
					newOrderBy.append(rub.getSqlName(fieldsAsFieldname));
				}

				sql = sql.substring(0, posOrderBy) + newOrderBy.toString()
						+ sql.substring(posOrderBy + orderByClause.length());
			}
		}

		return sql;
	}

	/**
	 * Returns the code generated by the resource, logged at debug level. It returns null when
	 * there is no resource or the code is empty, and executer then falls back to substituteParams.
	 * The resource must be a WDDescRequeteWDR for the cast to succeed.
	 */
	public final String generateSql(SqlDialect dbAccess, FileResourceSource fileResource, Map<String, WDObjet> params)
	{
		if (fileResource != null)
		{
			String code = ((WDDescRequeteWDR) fileResource).genererCodeSQL(dbAccess, params);

			if (!StringUtils.isEmpty(code))
			{
				Logger.debug(LogTag.SQL, code);
				return code;
			}
		}
		return null;
	}

	/**
	 * Parses a SELECT into aliases, fields and order state. Without a resource, sub-queries are
	 * replaced by the marker and the FROM list is parsed; with one, every file and alias pair
	 * comes from the resource. The select list, ORDER BY and LIMIT are parsed only when not
	 * HyperFile.
	 */
	public final void initFromClause(String sql, int pattern, WDObjet[] pasRenseignable)
	{
		WDHF_Contexte gestionHF = WDHF_Contexte.V0();

		if (fileResource == null)
		{
			// replace every sub-query by SUBQUERY_MARKER
			Matcher m;
			// The loop ends once no parenthesised SELECT is left, since the marker contains none.
			// The whole rest of the text after the sub-query is rebuilt on each pass.
			while ((m = getSubqueryPattern().matcher(sql)).find() && m.groupCount() > 1)
			{
				String afterQuery = sql.substring(m.end(1));
				// When the rest does not start with AS, it is put behind " AS " if
				// StringUtils.indexOfSeparator finds no separator in it once spaces are trimmed.
				// Otherwise the rest is dropped.
				if (!afterQuery.trim().toUpperCase().startsWith("AS"))
				{
					String noSpacesNoAs = StringUtils.trimSpaces(afterQuery);
					if (StringUtils.indexOfSeparator(noSpacesNoAs, 0) >= 0)
					{
						afterQuery = "";
					}
					else
					{
						afterQuery = " AS " + afterQuery;
					}
				}
				sql = sql.substring(0, m.start(1)) + SUBQUERY_MARKER + afterQuery;
			}
			registerFromTables(sql);
		}
		else
		{
			String procedureName = fileResource.getNomFichier(0);
			// k advances in the body through ++k. The loop stops at the first empty file name
			// returned by the resource.
			for (int k = 0; !StringUtils.isEmpty(procedureName);)
			{
				String alias = this.fileResource.getAliasFichier(k);
				logging.Logger.checkNotNull(alias, "L'alias du fichier n'a pas été renseigné.");

				String nomCompletFichier = StringUtils.normalizeName(procedureName.toLowerCase(Locale.FRENCH));

				String aliasTemp = StringUtils.normalizeName(alias.toLowerCase(Locale.FRENCH));
				this.tableAliases.put(aliasTemp, nomCompletFichier);

				procedureName = this.fileResource.getNomFichier(++k);
			}
		}

		if (!isHyperFile())
		{
			Iterator iterateurFichier = tableAliases.values().iterator();
			while (iterateurFichier.hasNext())
			{
				String nomCompletFichier = iterateurFichier.next().toString();
				WDHF_Fichier fileDesc = gestionHF.u0(nomCompletFichier);

				// Each table file is opened before its fields are read in registerSelectColumns.
				fileDesc.ouvrirFichier(null, 3);
			}

			registerSelectColumns(sql);

			parseOrderBy(sql);
			// LIMIT is tested on currentSql and not on the text with markers, so a LIMIT inside a
			// sub-query also counts.
			hasLimit = hasLimitClause(currentSql);
		}
	}

	/**
	 * Replaces each placeholder {key#position} with its value. The position counts every map entry
	 * in order, including null ones. A value next to % becomes a quoted LIKE pattern. Other
	 * non-numeric values are quoted with doubled single quotes unless they are compared to an
	 * indexed field, or on HyperFile directly follow ORDER BY. For example, "nom LIKE {nom#0}%"
	 * with O'Neil gives 'O''Neil%'.
	 */
	public final void substituteParams(SqlDialect dbAccess, Map<String, WDObjet> qParams)
	{
		int position = 0;

		for (String key : qParams.keySet())
		{
			WDObjet param = qParams.get(key);

			// A null value leaves its placeholder in the text. When allowParams is false, this
			// then raises the error below.
			if (param != null)
			{
				String valeur = param.getString();

				String emplacementParam = "{" + key + "#" + position + "}";

				if (currentSql.contains("%" + emplacementParam + "%"))
				{
					valeur = StringUtils.concat("'%", quoteText(valeur), "%'");
					emplacementParam = "%" + emplacementParam + "%";
				}
				else if (currentSql.contains("%" + emplacementParam))
				{
					valeur = StringUtils.concat("'%", quoteText(valeur), "'");
					emplacementParam = "%" + emplacementParam;
				}
				else if (currentSql.contains(emplacementParam + "%"))
				{
					valeur = StringUtils.concat("'", quoteText(valeur), "%'");
					emplacementParam = emplacementParam + "%";
				}
				else if (!param.isNumerique())
				{
					boolean localParam = false;
					if (!isHyperFile())
					{
						// a value compared to an indexed field is formatted by the database access
						Matcher m = Pattern.compile(
								StringUtils.replacePlaceholder(".+[\\s|\\(]([^\\s><=]+?)(\\s*(=|>|<|>=|<=|<>|BETWEEN|BETWEEN\\s.*\\sAND\\s)\\s*%1.*)",
										StringUtils.escapeRegex(emplacementParam, false)),
								Pattern.DOTALL | Pattern.CASE_INSENSITIVE).matcher(this.sqlNoLiterals);

						if (m.find() && m.groupCount() > 1)
						{
							String libelleRub = m.group(1);

							if (libelleRub != null)
							{
								AnalysisField rub = (AnalysisField) WDIndirection.get2(libelleRub, 6);

								if ((rub != null) && rub.isIndexed())
								{
									localParam = true;
									valeur = dbAccess.formatValue(rub, rub.toDbValue(param), 0);
								}
							}
						}
					}
					else
					{
						// On HyperFile, a value placed directly after ORDER BY is inserted
						// unquoted.
						if (this.currentSql.contains("ORDER BY " + emplacementParam))
						{
							localParam = true;
						}
					}

					if (!localParam)
					{
						valeur = StringUtils.concat("'", quoteText(valeur), "'");
					}
				}

				currentSql = StringUtils.replaceAt(currentSql, emplacementParam, valeur, 0);
			}

			position++;
		}

		if (!allowParams)
		{
			matcher = getParameterPattern().matcher(currentSql);
			if (matcher.find())
			{
				WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#ERREUR_HF_PARAM_REQUETE"));
			}
		}
	}

	/**
	 * Doubles each single quote so the value fits inside a SQL literal, and returns null for null.
	 * For example, "O'Neil" becomes "O''Neil".
	 */
	private static String quoteText(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Runs the query through the HyperFile access. A resource that has a WDR name passes the
	 * values as an array; otherwise the text of currentSql is sent. When a callback is given, no
	 * description is read back. After a plain successful run with describeFirst, the fields are
	 * rebuilt from the result description and ORDER BY is parsed again. JNI failures are handed to
	 * WDHF_Manager.H and give false.
	 */
	public final boolean executeHyperFile(long idConnexion, int mode, boolean describeFirst,
			WDObjet[] params, WDCallback cb, WDCallback xerr)
	{

		boolean ok = false;

		try
		{
			xc = getAccesHF().B5(getNomLogiqueFichier());

			// When xc is -1 nothing is run and false is returned.
			if (xc != -1)
			{
				try
				{
					if ((fileResource != null) && !StringUtils.isEmpty(fileResource.getNomFichierWDR()))
					{
						if (null == cb)
						{
							ok = getAccesHF().Z1(getIdFichierHF(), idConnexion, mode, params);
						}
						else
						{
							if (xerr != null)
							{
								ok = getAccesHF().a2(getIdFichierHF(), idConnexion, mode, params, cb, xerr);
							}
							else
							{
								ok = getAccesHF().a2(getIdFichierHF(), idConnexion, mode, params, cb, null);
							}
							// no description is read back for a query run with a callback
							describeFirst = false;
						}
					}
					else if (null == cb)
					{
						ok = getAccesHF().X1(getIdFichierHF(), idConnexion, mode, currentSql);
					}
					else
					{
						if (xerr != null)
						{
							ok = getAccesHF().Y1(getIdFichierHF(), idConnexion, mode, currentSql, cb, xerr);
						}
						else
						{
							ok = getAccesHF().Y1(getIdFichierHF(), idConnexion, mode, currentSql, cb, null);
						}
						describeFirst = false;
					}
				}
				catch (WDJNIException e)
				{
					WDHF_Manager.H(e, getAccesHF());
					ok = false;
				}

				if (!ok)
				{
					WDHF_Manager.G(getAccesHF());
				}
				else if (describeFirst)
				{
					// rebuild the fields from the description of the result
					if (WDHF_Contexte.V0().B0(getNomLogiqueFichier()) != null)
					{
						rubriquesParNom.clear();
					}

					String nomTable, nomChamp, aliasChamp;
					AliasedRecordCursor descs[] = getAccesHF().b(xc);
					for (int i = 0; i < descs.length; i++)
					{
						AliasedRecordCursor desc = descs[i];

						nomTable = desc.getTableName();
						nomChamp = desc.getColumnName();
						aliasChamp = desc.alias;

						AnalysisField rubTmp = null;
						WDHF_Fichier fileDesc = WDHF_Contexte.m0(true)
								.r0(nomTable);

						if (fileDesc != null)
						{
							// The field is looked up by its alias when the description has one,
							// and by the column name otherwise.
							rubTmp = (AnalysisField) fileDesc.getRubriqueByName(
									!StringUtils.isEmpty(aliasChamp) ? aliasChamp : nomChamp);

							if (rubTmp != null)
							{
								// A hidden field falls through to the plain field built from the
								// column name and mode below.
								if (!rubTmp.isHidden())
								{
									rubTmp = rubTmp.duplicate();
									rubTmp.label = nomChamp;
									rubTmp.fileName = fileDesc.getNomLogiqueFichier();
								}
								else
								{
									rubTmp = null;
								}
							}
						}

						if (rubTmp == null)
						{
							rubTmp = new AnalysisField(nomChamp, desc.getMode());
						}

						// sourceName is set only when the alias really differs from the column
						// name, ignoring case.
						if (!StringUtils.isEmpty(aliasChamp) && !nomChamp.equalsIgnoreCase(aliasChamp))
						{
							rubTmp.sourceName = aliasChamp;
						}

						rubTmp.setHandle(desc.getHandle());

						ajouterRubrique(rubTmp);
					}

					// Fields now exist, so the ORDER BY items can be resolved against them.
					parseOrderBy(currentSql);
				}
			}
		}
		catch (WDJNIException e)
		{
			WDHF_Manager.H(e, getAccesHF());
			ok = false;
		}

		return ok;
	}

	// splits on the commas that are outside parentheses
	public final Object[] splitArguments(String clause)
	{
		ArrayList liste = new ArrayList();
		StringBuffer token = new StringBuffer();
		// level counts open parentheses, and only commas at level 0 split. Tokens are not trimmed:
		// "a, MAX(b, c), d" gives "a", " MAX(b, c)" and " d". "a,,b" keeps an empty middle token,
		// while a trailing empty token is dropped.
		int level = 0;

		for (int i = 0; i < clause.length(); i++)
		{
			char c = clause.charAt(i);
			switch (c)
			{
				case '(':
				{
					level++;
					token.append(c);
					break;
				}
				case ')':
				{
					level--;
					token.append(c);
					break;
				}
				case ',':
				{
					if (level == 0)
					{
						liste.add(token.toString());
						token = new StringBuffer();
					}
					else
					{
						token.append(c);
					}

					break;
				}
				default:
				{
					token.append(c);
					break;
				}
			}
		}

		if (!token.toString().equals(""))
		{
			liste.add(token.toString());
		}

		return liste.toArray();
	}

	/**
	 * For MAX or MIN over a column, returns that column's field type. The column may be prefixed
	 * by an alias or a logical file name. For example, "MAX(o.total)" with {o: orders} returns the
	 * type of total. Other SUM, AVG, COUNT, MAX or MIN items return 100, and anything else returns
	 * 2.
	 */
	public final int resolveAggregateType(String clause)
	{
		String aggregateFunc;

		if (aggregatePattern == null)
		{
			aggregatePattern = Pattern.compile("(MAX|MIN)\\s*\\((.+)\\)", Pattern.DOTALL
					| Pattern.CASE_INSENSITIVE);
		}

		Matcher m = aggregatePattern.matcher(clause.trim());
		if (m.find() && m.groupCount() > 1)
		{
			aggregateFunc = m.group(2);

			String aliasTable = null;
			int posDot = aggregateFunc.indexOf('.');

			if (posDot >= 0)
			{
				aliasTable = aggregateFunc.substring(0, posDot);
				aggregateFunc = aggregateFunc.substring(posDot + 1);
			}

			Iterator iter = tableAliases.keySet().iterator();

			while (iter.hasNext())
			{
				String key = iter.next().toString();
				WDHF_Fichier fileDesc = WDHF_Contexte.V0().u0(tableAliases.get(key));

				// A prefix is accepted when it equals the logical file name, ignoring case, or
				// when it normalizes to the alias key. Without a prefix, the first table holding
				// the column wins.
				if ((fileDesc.getRubriqueByName(aggregateFunc) != null)
						&& ((aliasTable == null) || fileDesc.getNomLogiqueFichier()
								.equalsIgnoreCase(aliasTable)
								|| key.equals(StringUtils.normalizeName(aliasTable.trim().toLowerCase(Locale.FRENCH)))))
				{
					return ((AnalysisField) fileDesc.getRubriqueByName(aggregateFunc)).type;
				}
			}
		}

		if (aggregateTypePattern == null)
		{
			aggregateTypePattern = Pattern.compile("(SUM|AVG|COUNT|MAX|MIN)\\s*\\(.*", Pattern.DOTALL
					| Pattern.CASE_INSENSITIVE);
		}

		m = aggregateTypePattern.matcher(clause.trim());
		if (m.find())
		{
			return 100;
		}

		return 2;
	}

	/**
	 * Rebuilds the order state from the last ORDER BY in sql. Each item resolves to a field by
	 * position, by name, through a placeholder parameter's value, or by display value. Fields in
	 * the first field's sequence that the ORDER BY did not name become extra columns. The method
	 * always returns null; its results are left in the fields.
	 */
	public final AnalysisField parseOrderBy(String sql) throws WDException
	{
		firstOrderByRubrique = null;

		orderByCount = 0;
		hasOrderBy = false;

		orderByColumns.clear();
		orderByExtraColumns.clear();

		ArrayList orderByNames = new ArrayList();
		Matcher m = getOrderByPattern().matcher(sql);

		if (m.find() && m.groupCount() > 1)
		{
			hasOrderBy = true;

			int posOrderBy = m.start(1) - 1;
			// Walks back from the start of the column list to the ORDER keyword, ignoring case.
			// This way orderByClause holds the clause exactly as written, including its spacing.
			while ((posOrderBy > 0) && !sql.regionMatches(true, posOrderBy, "ORDER", 0, 5))
			{
				posOrderBy--;
			}
			orderByClause = sql.substring(posOrderBy, m.end(1));

			sql = m.group(1).trim();
			// This split ignores parentheses, so a function call with commas is cut into several
			// items.
			String[] cols = sql.split(",");

			for (int i = 0; i < cols.length; i++)
			{
				String clause = cols[i];

				m = getColumnPattern().matcher(clause);

				// "o.name DESC" gives group 3 "name DESC", which is then split into the column
				// "name" and the direction "DESC".
				if (m.find() && m.groupCount() >= 4)
				{
					clause = m.group(1).trim();

					if (m.group(3) != null)
					{
						clause = m.group(3).trim();
					}

					String ordre = "";

					int posESPACE = clause.indexOf(' ');
					if (posESPACE > 0)
					{
						ordre = clause.substring(posESPACE).trim();
						clause = clause.substring(0, posESPACE);
					}

					AnalysisField rubTmp = null;

					// The number is converted by ValueConverter, and the loop returns the field at
					// that index in stored order. For example, an index of 1 takes the second
					// field.
					if (StringUtils.isDigits(clause))
					{
						// column given by its position in the select list
						int numRub = ValueConverter.toZeroBased(ValueConverter.parseIntLoose(clause));

						Iterator iter = rubriquesParNom.values().iterator();
						while (iter.hasNext())
						{
							rubTmp = (AnalysisField) iter.next();

							if (numRub == 0)
							{
								break;
							}

							rubTmp = null;
							numRub--;
						}
					}
					else
					{
						rubTmp = (AnalysisField) getRubriqueByName(clause);
					}

					if (rubTmp == null)
					{
						// An item such as "{tri#0}" uses parameter tri, and the first word of its
						// value names the field. For example, the value "nom DESC" selects nom.
						if ((queryParameters != null) && clause.startsWith("{")
								&& clause.endsWith("}") && clause.contains("#"))
						{
							QueryParameter param = getParamByName(clause.substring(1,
									clause.indexOf('#')));
							if (param != null)
							{
								String value = param.getValeur().getString();
								if (value.indexOf(' ') > 0)
								{
									value = value.substring(0, value.indexOf(' '));
								}
								rubTmp = (AnalysisField) getRubriqueByName(value);
							}
						}

						if (rubTmp == null)
						{
							Iterator iter = rubriquesParNom.values().iterator();
							while (iter.hasNext())
							{
								rubTmp = (AnalysisField) iter.next();

								if (StringUtils.compareNames(rubTmp.getDisplayValue(false, null),
										clause, 20) == 0)
								{
									break;
								}

								rubTmp = null;
							}
						}
					}

					if (rubTmp != null)
					{
						// DESC changes the field object itself, which is shared with the query's
						// field list.
						if (ordre.equalsIgnoreCase("DESC"))
						{
							rubTmp.setAscending(false);
						}

						if (firstOrderByRubrique == null)
						{
							firstOrderByRubrique = rubTmp;
						}

						orderByCount++;
						orderByNames.add(rubTmp.label);

						orderByColumns.add(StringUtils.normalizeName(rubTmp.label.toLowerCase(Locale.FRENCH)));
					}
				}
			}

			if (firstOrderByRubrique != null)
			{
				// The first order field's sequence comes from the parent class. Its members not
				// already named are added to both order lists.
				Object[] rubs = super.getRubSequence(firstOrderByRubrique);

				for (int i = 0; i < rubs.length; i++)
				{
					AnalysisField rub = (AnalysisField) rubs[i];
					if (!orderByNames.contains(rub.label))
					{
						String normalized = StringUtils.normalizeName(rub.label.toLowerCase(Locale.FRENCH));
						orderByExtraColumns.add(normalized);
						orderByColumns.add(normalized);
					}
				}
			}
		}

		return null;
	}

	/**
	 * Accepts anything Double.parseDouble accepts, including "1e3", " 2 " and "NaN". Select items
	 * like these become expressions.
	 */
	public final boolean isNumeric(String str)
	{
		try
		{
			Double.parseDouble(str);
		}
		catch (NumberFormatException nfe)
		{
			return false;
		}

		return true;
	}

	/**
	 * A field whose label already resolves is ignored, so the first one wins. For example, a
	 * second "id" from a joined table is not added.
	 */
	@Override
	public void ajouterRubrique(AnalysisField rubrique)
	{
		if (getRubriqueByName(rubrique.label) != null)
		{
			return;
		}

		super.ajouterRubrique(rubrique);
	}

	/**
	 * y2 is called only for HyperFile. Parameters are refreshed and all parse state is cleared in
	 * every case.
	 */
	@Override
	public boolean annulerDeclaration()
	{
		boolean ok = true;
		if (isHyperFile())
		{
			ok = y2();
		}

		refreshParameters();
		raz(true);
		return ok;
	}

	/**
	 * Fields take precedence over parameters. Parameters are looked up only when allowParams is
	 * false.
	 */
	@Override
	public WDObjet chercherSousElement(final String nom)
	{
		WDObjet obj;
		obj = (WDObjet) getRubriqueByName(nom);

		if (obj != null)
		{
			return obj;
		}

		if (!allowParams)
		{
			QueryParameter param = getParamByName(nom);
			if (param != null)
			{
				return param;
			}
		}

		return null;
	}

	/**
	 * Creates the parameter for a name, or returns the existing one. Normalized lowercase names
	 * are the keys, so "Nom" and "nom" share one parameter. The map is created on the first call.
	 */
	public final QueryParameter createQueryParameter(String nomParametre)
	{
		String cle = StringUtils.normalizeName(nomParametre.toLowerCase(Locale.FRENCH));
		if (queryParameters == null)
		{
			queryParameters = new KeyLengthMap<>(20);
		}
		else if (queryParameters.containsKey(cle))
		{
			return queryParameters.get(cle);
		}

		QueryParameter param = new QueryParameter(nomParametre, this);
		queryParameters.put(cle, param);
		return param;
	}

	/**
	 * Same as the full overload, with no callback and no error callback.
	 */
	public boolean executer(String connexion, int defininterdit, final WDObjet[] pasRenseignable,
			boolean resultSet) throws WDException
	{
		return executer(connexion, defininterdit, pasRenseignable, resultSet, null, null);
	}

	/**
	 * Runs the query. It restores the working text, parses it unless a result set is reused,
	 * collects parameter values, produces the final SQL and runs it through HyperFile or SQL. An
	 * empty connection name takes the connection of the main file found by resolveFile. executed
	 * reflects the outcome of the last run.
	 */
	public boolean executer(String connexion, int defininterdit, final WDObjet[] pasRenseignable,
			boolean resultSet, WDCallback cb, WDCallback xerr) throws WDException
	{
		currentSql = originalSql;

		final int stmtType = detectStatementType();
		paramsModified = false;

		boolean withoutConnection = connexion.equals("");
		qc = null;

		// When resultSet is set and the query already ran, the earlier parse and connection are
		// kept. Otherwise any earlier state is cleared by raz first.
		if (!resultSet || !executed)
		{
			if (executed)
			{
				raz(false);
			}

			this.sqlNoLiterals = stripStringLiterals();

			if (withoutConnection)
			{
				WDHF_Fichier mainFile = resolveFile(stmtType, null);

				setNomConnexion_Rebond(mainFile != null ? mainFile.getConnexion().getString()
						: "");
			}
			else
			{
				setNomConnexion(connexion);
			}

			if (stmtType == TYPE_SELECT)
			{
				initFromClause(currentSql, defininterdit, pasRenseignable);
			}
		}

		SqlDialect dbAccess = getDBAccess();

		Map<String, WDObjet> qParams = null;

		if ((queryParameters != null) && (queryParameters.size() > 0))
		{
			qParams = new LinkedHashMap<>(queryParameters.size());

			int paramValueCounter = 0;
			Iterator iterateEmplacementParam = queryParameters.values().iterator();
			while (iterateEmplacementParam.hasNext())
			{
				WDObjet param;
				QueryParameter qParam = (QueryParameter) iterateEmplacementParam.next();

				// The value assigned in the condition comes from the call's positional values. A
				// value stored on the parameter is used only when none is given.
				if ((pasRenseignable != null) && (paramValueCounter < pasRenseignable.length)
						&& ((param = pasRenseignable[paramValueCounter]) != null))
				{
					// value given by the call
				}
				else if (qParam.hasValue())
				{
					param = qParam.getValeur();
				}
				else
				{
					param = null;
				}

				// A value holding null is treated as absent, so its placeholder is not replaced.
				if ((param != null) && param.isValeurNull(true))
				{
					param = null;
				}

				qParams.put(qParam.getName(), param);
				paramValueCounter++;
			}
		}

		boolean hyperFileLocal = isHyperFile();

		String fichierWDR = fileResource != null ? fileResource.getNomFichierWDR() : null;

		// A HyperFile query with a WDR name passes its values to executeHyperFile instead of
		// rewriting the text.
		if (!hyperFileLocal || StringUtils.isEmpty(fichierWDR))
		{
			String generatedSql = null;

			if (fileResource != null)
			{
				generatedSql = generateSql(dbAccess, fileResource, qParams);
			}

			if (!StringUtils.isEmpty(generatedSql))
			{
				currentSql = generatedSql;
			}
			else if (qParams != null)
			{
				substituteParams(dbAccess, qParams);
			}
		}

		boolean succeded = false;

		WDHF_Connexion hfConnexion = getConnexionFichier(new WDChaine(""), true, false);

		if (hyperFileLocal)
		{
			long num = 0;

			if (!withoutConnection)
			{
				num = hfConnexion.Z1();
			}

			// The result description is read back only for SELECT statements.
			boolean status = stmtType == TYPE_SELECT;

			succeded = executeHyperFile(num, defininterdit, status,
					(qParams != null) ? qParams.values().toArray(new WDObjet[0]) : null, cb, xerr);
		}
		else
		{
			succeded = executerSql(hfConnexion.getDBAccess(), currentSql, stmtType == TYPE_SELECT);
			if (!succeded)
			{
				traiteCodeErreur(hfConnexion, getNomLogiqueFichier());
			}

			setHTrouve(false);
			setHEndehors(true);

			// After executerSql, the file is closed only when the B0 lookup returns something.
			if (WDHF_Contexte.V0().B0(getNomLogiqueFichier()) != null)
			{
				fermerFichier();
			}
		}

		refreshParameters();

		executed = succeded;

		return succeded;
	}

	/**
	 * Picks the field used for browsing the result and caches it in qc, which executer resets. The
	 * candidates are the resource's first ORDER BY item, the first parsed order field, a synthetic
	 * field for a multi-column HyperFile order, or the field with the highest getCost. The query
	 * must have been executed and must have fields, or an error is raised.
	 */
	@Override
	public AnalysisField getBestRub()
	{
		testInitRequete();

		if (qc != null)
		{
			return qc;
		}

		if (rubriquesParNom.size() == 0)
		{
			WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#ERREUR_HF_FICHIER_SANS_RUBRIQUE", this.getNomLogiqueFichier()));
		}

		WDDescRequeteWDR.OrderBy orderby = null;
		AnalysisField rubOrderBy = null;

		if (fileResource != null)
		{
			WDDescRequeteWDR.Requete raz = ((WDDescRequeteWDR) fileResource).getRacineArbreSQL();
			if (raz != null)
			{
				orderby = raz.getClause(WDDescRequeteWDR.OrderBy.class);
				String nomFichier = null;

				// nomFichier is assigned inside the condition and then looked up as a field name
				// of this query.
				if ((orderby != null) && !StringUtils.isEmpty(nomFichier = orderby
						.getNomOuAliasPremierFichier()))
				{
					rubOrderBy = (AnalysisField) getRubriqueByName(nomFichier);
				}
			}

			if (rubOrderBy != null)
			{
				firstOrderByRubrique = rubOrderBy;
			}
			else
			{
				rubOrderBy = firstOrderByRubrique;
			}
		}
		else
		{
			rubOrderBy = firstOrderByRubrique;
		}

		if (isHyperFile()
				&& ((orderby != null && orderby.getNbElement() > 1) || (orderByExtraColumns != null && orderByCount > 1)))
		{
			// This synthetic field has a sort index of 0 and is bound to this query. It stands for
			// the whole multi-column order.
			rubOrderBy = new AnalysisField("__INTERNAL_RUB_ORDER_BY_MULTIPLE__");
			rubOrderBy.sortIndex = 0L;
			rubOrderBy.dataFile = this;
		}

		if (rubOrderBy == null)
		{
			Iterator iter = rubriquesParNom.values().iterator();
			while (iter.hasNext())
			{
				AnalysisField rub = (AnalysisField) iter.next();
				if ((rubOrderBy == null) || (rub.getCost() > rubOrderBy.getCost()))
				{
					rubOrderBy = rub;
				}
			}
		}

		qc = rubOrderBy;

		return qc;
	}

	public final String getCodeSQLInitial()
	{
		return originalSql;
	}

	@Override
	public WDObjet getCopieFichier(boolean avecContenu)
	{
		// Copies the alias map and order lists and points the order field to the copy's field with
		// the same label. Each parameter is cloned bound to the copy, and the map is sized at
		// size/0.75, so 3 parameters give 4.
		HfQuery copy = (HfQuery) super.getCopieFichier(avecContenu);
		if (tableAliases != null)
		{
			copy.tableAliases = (LinkedHashMap<String, String>) tableAliases.clone();
		}

		if (firstOrderByRubrique != null)
		{
			copy.firstOrderByRubrique = (AnalysisField) copy.getRubriqueByName(firstOrderByRubrique.label);
		}

		if (orderByExtraColumns != null)
		{
			copy.orderByExtraColumns = (ArrayList) orderByExtraColumns.clone();
		}

		if (orderByColumns != null)
		{
			copy.orderByColumns = (ArrayList) orderByColumns.clone();
		}

		if (queryParameters != null)
		{
			copy.queryParameters = new KeyLengthMap<>(
					(int) (queryParameters.size() / 0.75), 0.75f, queryParameters.keyLength);
			for (String key : queryParameters.keySet())
			{
				copy.queryParameters.put(key, queryParameters.get(key).cloneFor(copy));
			}
		}

		return copy;
	}

	@Override
	public String getFrom(AnalysisField rub, boolean makeMXS)
	{
		// Returns currentSql wrapped as "(sql) AS name". Its ORDER BY is removed unless a LIMIT is
		// present. fromWritten lets the next getOrderBy add the order once.
		fromWritten = true;

		String clause = currentSql;

		if (!hasLimit)
		{
			clause = rewriteOrderBy(clause, true, true);
		}

		return "(" + clause + ") AS " + getNomPhysiqueFichier(false, null);
	}

	@Override
	public String getInto()
	{
		// Works only for a query over exactly one table and raises an error otherwise. It returns
		// that file's physical name, and getUpdate reuses it.
		if ((tableAliases.size() == 0) || tableAliases.size() > 1)
		{
			WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#OPERATION_NON_SUPPORTEE"));
		}

		String key = tableAliases.values().iterator().next().toString();
		WDHF_Fichier fileDesc = WDHF_Contexte.V0().u0(key);

		return fileDesc.getNomPhysiqueFichier(true, null);
	}

	public KeyLengthMap<QueryParameter> getLstParamRequete()
	{
		return queryParameters;
	}

	@Override
	public WDChaine getNomPhysique()
	{
		return (new WDChaine(super.getNomPhysiqueFichier(false, null)));
	}

	@Override
	public String getNomPhysiqueFichier(final boolean exacte, SqlDialect dbAccess)
	{
		// Both arguments are ignored. The name is always derived from the logical name.
		return ValueConverter.toIdentifier(getNomLogiqueFichier(), null);
	}

	@Override
	public WDBooleen getNullSupporte()
	{
		// Returns true as soon as any referenced table supports null values.
		for (Object obj : tableAliases.values())
		{
			String key = obj.toString();
			WDHF_Fichier fileDesc = WDHF_Contexte.V0().u0(key);

			if (fileDesc.getNullSupporte().getBoolean())
			{
				return new WDBooleen(true);
			}
		}

		return new WDBooleen(false);
	}

	@Override
	public String getOrderBy(Object[] orderByFromParams, boolean haveToEncapsulate)
	{
		// With its own ORDER BY, the query returns the parent's order only on the first call after
		// getFrom, and "" on any other call.
		if (hasOrderBy)
		{
			// the query's own ORDER BY is only added once after getFrom
			if (fromWritten)
			{
				fromWritten = false;
			}
			else
			{
				return "";
			}
		}
		return super.getOrderBy(orderByFromParams, haveToEncapsulate);
	}

	public QueryParameter getParamByName(String nomParametre)
	{
		// Returns null when no parameter exists. Otherwise the lookup uses the same normalization
		// as createQueryParameter.
		if ((queryParameters != null) && (queryParameters.size() > 0))
		{
			nomParametre = StringUtils.normalizeName(nomParametre.toLowerCase(Locale.FRENCH));
			return queryParameters.get(nomParametre);
		}

		return null;
	}

	@Override
	public Object[] getRubSequence(final AnalysisField rubOrderBy)
	{
		// Returns the fields of orderByColumns, named ones first and then extras, before getFrom
		// runs or when asked for the first order field. A label that no longer resolves leaves
		// null in the array.
		if (hasOrderBy && (!fromWritten || (rubOrderBy == firstOrderByRubrique)))
		{
			AnalysisField[] rubriques = new AnalysisField[orderByColumns.size()];

			int i = 0;
			Iterator iter = orderByColumns.iterator();
			while (iter.hasNext())
			{
				final String aliasColonne = iter.next().toString();
				rubriques[i++] = (AnalysisField) getRubriqueByName(aliasColonne);
			}

			return rubriques;
		}
		return super.getRubSequence(rubOrderBy);
	}

	@Override
	public Rubrique getRubriqueSansCasseNiAccent(
			String nomRubrique)
	{
		// A parameter shadows a field of the same name. On HyperFile with no fields yet, the
		// description is loaded first, and an unknown name raises an error.
		QueryParameter param = getParamByName(nomRubrique);
		
		if (param != null)
		{
			return param;
		}

		if (rubriquesParNom.size() == 0)
		{
			if (isHyperFile())
			{
				updateDescription();
			}
		}

		Rubrique rub = (Rubrique) getRubriqueByName(nomRubrique);

		if (rub == null)
		{
			WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("ERREUR_HF_RUBRIQUE_INCONNUE",
					nomRubrique, this.getNomLogiqueFichier()));
		}

		return rub;
	}

	@Override
	public String getUpdate()
	{
		return getInto();
	}

	/**
	 * Runs currentSql through the HyperFile access and rebuilds the fields from the description on
	 * success. It returns false when xc is -1 or on a JNI failure, and executed follows the
	 * result.
	 */
	public boolean initRequeteHF(long idConnexion, int tc, WDObjet[] params)
	{
		try
		{
			xc = getAccesHF().B5(getNomLogiqueFichier());
			if (xc != -1)
			{
				boolean ok = false;
				try
				{
					ok = getAccesHF().X1(getIdFichierHF(), idConnexion, tc, currentSql);
				}
				catch (WDJNIException e)
				{
					WDHF_Manager.H(e, getAccesHF());
					ok = false;
				}

				if (!ok)
				{
					WDHF_Manager.G(getAccesHF());
				}
				else
				{
					updateDescription();
				}

				executed = ok;
				refreshParameters();
				return ok;
			}
		}
		catch (WDJNIException e)
		{
			WDHF_Manager.H(e, getAccesHF());
		}
		return false;
	}

	public final boolean isInit()
	{
		return executed;
	}

	public final boolean isModifParamDepuisDerniereExec()
	{
		return paramsModified;
	}

	@Override
	public boolean isRequete()
	{
		return true;
	}

	@Override
	public java.util.List<Object> getValeursRequete()
	{
		return fileResource instanceof WDDescRequeteWDR ? ((WDDescRequeteWDR) fileResource).getValeursParametres() : super.getValeursRequete();
	}

	@Override
	public boolean ouvrirFichier(WDObjet param, int modeOuverture)
	{
		// Nothing is opened; the method only sets tc and returns true.
		tc = true;
		return true;
	}

	@Override
	public void raz(final boolean memeChamp)
	{
		// Restores the working text and clears all parse state. Parameters and the resource are
		// kept.
		super.raz(memeChamp);
		currentSql = originalSql;
		sqlNoLiterals = null;
		executed = false;
		hasOrderBy = false;
		hasLimit = false;
		orderByClause = "";
		paramsModified = false;

		firstOrderByRubrique = null;
		orderByCount = 0;
		fromWritten = false;

		if (tableAliases != null)
		{
			tableAliases.clear();
		}

		if (orderByExtraColumns != null)
		{
			orderByExtraColumns.clear();
		}

		if (orderByColumns != null)
		{
			orderByColumns.clear();
		}
	}

	@Override
	public void release()
	{
		// Releases each parameter and drops the text, aliases, order lists and resource.
		super.release();

		originalSql = null;
		currentSql = null;

		if (queryParameters != null)
		{
			for (QueryParameter param : queryParameters.values())
			{
				if (param != null)
				{
					param.release();
				}
			}

			queryParameters.clear();
			queryParameters = null;
		}

		tableAliases = null;
		orderByExtraColumns = null;
		orderByColumns = null;
		fileResource = null;
	}

	public void setCodeSQL(String txt)
	{
		// A text that differs from the resource's original detaches the resource, so the text is
		// used as given. Lines that start with // after trimming are removed, and the rest are
		// joined with CRLF. Placeholders are read from the text as passed in, including lines that
		// were removed.
		if ((fileResource != null) && !fileResource.getCodeSQLOriginal().equals(txt))
		{
			this.fileResource = null;
		}

		// drop the comment lines
		int idx = txt.indexOf("//");
		if (idx >= 0)
		{
			StringBuilder str = new StringBuilder(txt.length());

			String[] lines = StringUtils.splitLines(txt);

			for (int i = 0; i < lines.length; i++)
			{
				if (!lines[i].trim().startsWith("//"))
				{
					if (str.length() > 0)
					{
						str.append("\r\n");
					}
					str.append(lines[i]);
				}
			}

			originalSql = str.toString();
		}
		else
		{
			originalSql = txt;
		}

		if (queryParameters != null)
		{
			queryParameters.clear();
		}

		// Parameters are recreated from scratch, so only the placeholders of the new text remain.
		String[] emplacementParams = SqlTypes.extractPlaceholders(txt);
		if (emplacementParams.length > 0)
		{
			for (int i = 0, len = emplacementParams.length; i < len; i++)
			{
				createQueryParameter(emplacementParams[i]);
			}
		}
	}

	/**
	 * The physical name always follows from the logical name in getNomPhysiqueFichier, so this
	 * setter does nothing.
	 */
	@Override
	public void setNomPhysique(String nomPhysique)
	{
	}

	public void testInitRequete()
	{
		// Raises an error when the query has not run successfully.
		if (!executed)
		{
			WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#ERREUR_HF_REQUETE_NON_INITIALISEE",
					this.getNomLogiqueFichier()));
		}
	}

	/**
	 * Rebuilds the fields from the result description of xc, copying a table's field when table
	 * and column match. Existing fields are cleared only when the B0 lookup returns something.
	 * ORDER BY is then parsed against the new fields.
	 */
	public final void updateDescription()
	{
		try
		{
			if (WDHF_Contexte.V0().B0(getNomLogiqueFichier()) != null)
			{
				rubriquesParNom.clear();
			}

			AliasedRecordCursor descs[] = getAccesHF().b(xc);

			AnalysisField rub;
			String tableName, columnName;
			for (int i = 0; i < descs.length; i++)
			{
				AliasedRecordCursor desc = descs[i];
				tableName = desc.getTableName();
				columnName = desc.getColumnName();

				WDHF_Fichier fileDesc = WDHF_Contexte.m0(true)
						.r0(tableName);
				if (fileDesc != null && (rub = (AnalysisField) fileDesc.getRubriqueByName(columnName)) != null)
				{
					rub = rub.duplicate();
					rub.fileName = fileDesc.getNomLogiqueFichier();

					ajouterRubrique(rub);
				}
				else
				{
					ajouterRubrique(new AnalysisField(columnName, desc.getMode()));
				}
			}

			if (!StringUtils.isEmpty(currentSql))
			{
				parseOrderBy(currentSql);
			}
		}
		catch (WDJNIException e)
		{
			WDHF_Manager.H(e, getAccesHF());
		}
	}

	/**
	 * allowParams is false here. The resource is set before setCodeSQL, so the identical text
	 * keeps it attached.
	 */
	public HfQuery(FileResourceSource def) {
		this(def.getNomLogique(), false);

		fileResource = def;

		setCodeSQL(def.getCodeSQLOriginal());
	}

	@Override
	public WDHF_Fichier v2(String manifest)
	{
		// Builds a fresh, unexecuted query with the given name, the same allowParams, cc, yc and
		// the same resource object. setCodeSQL recreates the parameters, so no values are carried
		// over.
		HfQuery q = new HfQuery(manifest, allowParams);
		
		q.setNomConnexion(cc);
		q.setValeurNullSupportee(yc);
		
		if (fileResource != null)
		{
			q.fileResource = fileResource;
			q.setCodeSQL(fileResource.getCodeSQLOriginal());
		}
		else
		{
			q.setCodeSQL(originalSql);
		}

		return q;
	}
}
