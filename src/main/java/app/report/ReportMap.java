/*
 * Holds report values in an EnumMap keyed by ReportKey and renders them either as a readable error
 * description or as a plain-text dump grouped into category sections.
 */
package app.report;

import java.util.EnumMap;

import app.config.ValueConverter;
import app.message.MessageBundles;
import app.util.StringUtils;

public abstract class ReportMap extends EnumMap<ReportKey, String>
{
	public ReportMap(Class<ReportKey> type)
	{
		super(type);
	}

	/**
	 * Builds the user-facing text from the stored error fields in a fixed order. It writes the
	 * process line and a blank line, then the function call line, then the SQLite notice when the
	 * code matches, then the error message, which becomes an empty string when absent.
	 */
	public final String describeError()
	{
		StringBuilder sb = new StringBuilder();
		String wlProcess = super.get(ReportKey.ERROR_WL_PROCESS);
		if (!StringUtils.isEmpty(wlProcess))
		{
			sb.append(MessageBundles.getUiMessage("#ERREUR_TRAITEMENT", wlProcess));
			sb.append("\n\n");
		}

		String fonction = super.get(ReportKey.ERROR_WL_FUNCTION);
		if (!StringUtils.isEmpty(fonction))
		{
			sb.append(MessageBundles.getErrorMessage("#APPEL_FONCTION", fonction));
			sb.append("\n");
		}

		String str = super.get(ReportKey.ERROR_CODE);
		int eid = StringUtils.isEmpty(str) ? 0 : ValueConverter.parseIntLoose(str);
		// 73001: SQLite access error code
		if (eid == 73001)
		{
			sb.append(MessageBundles.getErrorMessage("#ERREUR_ACCES_SQLITE"));
			sb.append("\n");
		}

		String message = super.get(ReportKey.ERROR_MESSAGE);
		sb.append(message == null ? "" : message);
		return sb.toString();
	}

	public final String getValue(ReportKey key)
	{
		return super.get(key);
	}

	@Override
	public String toString()
	{
		ReportKey[] keys = ReportKey.values();
		StringBuilder sb = new StringBuilder();
		ReportCategory last = null;
		for (ReportKey key : keys)
		{
			String value = get(key);
			if (StringUtils.isEmpty(value))
			{
				continue;
			}
			// A header is written whenever the category differs from that of the previous
			// non-empty key. Keys of one category share one header only when they are declared
			// next to each other, and each section after the first is preceded by a blank line.
			if (last != key.category)
			{
				if (last != null)
				{
					sb.append("\r\n");
				}

				last = key.category;
				sb.append("===== ");
				sb.append(last.getLabel());
				sb.append(" =====\r\n");
			}

			sb.append(key.getKeyName());
			sb.append("=");
			sb.append(value);
			sb.append("\r\n");
		}

		return sb.toString();
	}
}
