package app.report;

/**
 * The entries of an error report, each in its category. The keys of one category are declared
 * together and in the order of the report's sections (ReportMap.toString writes a header each time
 * the category changes).
 */
public enum ReportKey
{
	ERROR_THREAD(ReportCategory.ERROR),
	ERROR_DATETIME(ReportCategory.ERROR),
	ERROR_MESSAGE(ReportCategory.ERROR),
	ERROR_CODE(ReportCategory.ERROR),
	ERROR_WL_FUNCTION(ReportCategory.ERROR),
	ERROR_WL_PROCESS(ReportCategory.ERROR),
	ERROR_SYSTEM_MESSAGE(ReportCategory.ERROR),
	ERROR_DEBUG_MESSAGE(ReportCategory.ERROR),
	ERROR_WL_STACK_TRACE(ReportCategory.ERROR),
	ERROR_STACK_TRACE(ReportCategory.ERROR),
	SCREENSHOT_PATH(ReportCategory.SCREENSHOT),
	APP_NAME(ReportCategory.APPLICATION),
	APP_VERSION(ReportCategory.APPLICATION),
	APP_PACKAGE_NAME(ReportCategory.APPLICATION),
	APP_START_DATETIME(ReportCategory.APPLICATION),
	APP_FRAMEWORK_VERSION(ReportCategory.APPLICATION),
	DEVICE_MODEL(ReportCategory.DEVICE),
	DEVICE_MANUFACTURER(ReportCategory.DEVICE),
	DEVICE_BRAND(ReportCategory.DEVICE),
	TOTAL_MEMORY_SIZE(ReportCategory.DEVICE),
	AVAILABLE_MEM_SIZE(ReportCategory.DEVICE),
	DISPLAY_DENSITY(ReportCategory.DEVICE),
	DISPLAY_RESOLUTION(ReportCategory.DEVICE),
	ANDROID_VERSION_NUM(ReportCategory.SYSTEM),
	ANDROID_API_LEVEL(ReportCategory.SYSTEM);

	public final ReportCategory category;

	ReportKey(ReportCategory category)
	{
		this.category = category;
	}

	/** The name the entry is written under in the text and JSON reports. */
	public final String getKeyName()
	{
		return name();
	}
}
