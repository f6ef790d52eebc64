/*
 * Gathers facts about an error, the app, the device and the Android system into a map keyed by
 * ReportKey, and serializes them. Options is a builder: callers set flags and values through its
 * chained methods, and build reads each one to decide which keys to fill. When asked, build also
 * saves a screenshot to the external cache directory. toJson groups the stored values into one
 * nested JSON object per category label and caches the text it produces.
 */
package app.report;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.view.View;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

import app.activity.ActivityIntents;
import app.framework.FrameworkInfo;
import app.message.MessageBundles;
import app.scheduling.ChartConstants;
import app.util.DeviceInfo;
import app.util.StreamUtils;
import app.util.StringUtils;

import compat.PlatformSupport;

import logging.Logger;

public class ErrorReport extends ReportMap
{
	/**
	 * Cached output of toJson; once set, later puts do not change what toJson returns.
	 */
	public String json = null;
	public ErrorReport()
	{
		super(ReportKey.class);
	}

	/**
	 * Walks every ReportKey in declaration order and skips empty values. Each value is nested
	 * under its category's label, and the category object is created the first time that category
	 * is used, so a category whose keys are all empty gets no object. For example, an error
	 * message and an error code both land in the single object under the error category label. The
	 * text is indented five spaces per level.
	 */
	public final String toJson() throws JSONException
	{
		if (json == null)
		{
			ReportKey[] keys = ReportKey.values();
			JSONObject root = new JSONObject();
			for (ReportKey key : keys)
			{
				String str = getValue(key);
				if (StringUtils.isEmpty(str))
				{
					continue;
				}

				String label = key.category.getLabel();
				JSONObject jo = root.optJSONObject(label);
				if (jo == null)
				{
					jo = new JSONObject();
					root.put(label, jo);
				}

				jo.put(key.getKeyName(), str);
			}

			json = root.toString(5);
		}
		return json;
	}

	/**
	 * Each flag or value set here selects a section that build fills; anything left at its default
	 * is left out of the report.
	 */
	public static final class Options
	{
		public boolean appInfo = false;
		public boolean device = false;
		public boolean androidInfo = false;
		public boolean screenshot = false;
		public Thread thread = null;
		public Throwable throwable = null;
		/**
		 * Error time in epoch milliseconds; zero or negative leaves the error date out.
		 */
		public long time = 0;

		public Options()
		{
			super();
		}

		public final Options withAppInfo()
		{
			this.appInfo = true;
			return this;
		}

		public final Options setTime(long value)
		{
			this.time = value;
			return this;
		}

		public final Options setThread(Thread thread)
		{
			this.thread = thread;
			return this;
		}

		public final Options setThrowable(Throwable throwable)
		{
			this.throwable = throwable;
			return this;
		}

		public final Options withDevice()
		{
			this.device = true;
			return this;
		}

		public final Options withScreenshot()
		{
			this.screenshot = true;
			return this;
		}

		public final Options withAndroidInfo()
		{
			this.androidInfo = true;
			return this;
		}

		public final ErrorReport build()
		{
			ErrorReport report = new ErrorReport();
			if (this.appInfo)
			{
				WDProjet project = fr.pcsoft.wdjava.core.application.AppContextHolder.instance.getProject();
				report.put(ReportKey.APP_NAME, fr.pcsoft.wdjava.core.application.AppContextHolder.instance.getAppName());
				report.put(ReportKey.APP_VERSION, project.getVersionApplication());
				report.put(ReportKey.APP_PACKAGE_NAME, project.getPackageRacine());
				SimpleDateFormat sdf = new SimpleDateFormat(MessageBundles.getUiMessage("#REPORT_FORMAT_DATE_HEURE"));
				report.put(ReportKey.APP_START_DATETIME, sdf.format(Long.valueOf(fr.pcsoft.wdjava.core.application.AppContextHolder.instance.startTime)));
				report.put(ReportKey.APP_FRAMEWORK_VERSION, FrameworkInfo.getVersion());
			}
			if (this.device)
			{
				report.put(ReportKey.DEVICE_MODEL, android.os.Build.MODEL);
				report.put(ReportKey.DEVICE_MANUFACTURER, android.os.Build.MANUFACTURER);
				report.put(ReportKey.DEVICE_BRAND, android.os.Build.BRAND);
			}
			if (this.androidInfo)
			{
				int currentApiVersion = android.os.Build.VERSION.SDK_INT;
				report.put(ReportKey.ANDROID_VERSION_NUM, StringUtils.formatMessage("%1 (%2)", android.os.Build.VERSION.RELEASE, DeviceInfo.getAndroidVersionName(currentApiVersion)));
				report.put(ReportKey.ANDROID_API_LEVEL, String.valueOf(currentApiVersion));
				report.put(ReportKey.TOTAL_MEMORY_SIZE, StringUtils.formatNumber(DeviceInfo.getDataTotalBytes(), 5182));
				report.put(ReportKey.AVAILABLE_MEM_SIZE, StringUtils.formatNumber(DeviceInfo.getFreeDataBytes(), 5182));
				report.put(ReportKey.DISPLAY_DENSITY, String.valueOf(ChartConstants.getDensity()));
				Point point = PlatformSupport.getInstance().getDisplaySize(true);
				report.put(ReportKey.DISPLAY_RESOLUTION, StringUtils.formatMessage("%1x%2", String.valueOf(point.x), String.valueOf(point.y)));
			}
			if (this.thread != null)
			{
				StringBuilder sb = new StringBuilder();
				if (this.thread != null)
				{
					sb.append("id=");
					sb.append(this.thread.getId());
					sb.append("\nname=");
					sb.append(this.thread.getName());
					sb.append("\npriority=");
					sb.append(this.thread.getPriority());
					sb.append("\n");
					// A thread that has finished running has no group, so the group name is added
					// only while one exists.
					if (this.thread.getThreadGroup() != null)
					{
						sb.append("groupName=");
						sb.append(this.thread.getThreadGroup().getName());
					}
				}
				report.put(ReportKey.ERROR_THREAD, sb.toString());
			}
			if (this.time > 0)
			{
				SimpleDateFormat sdf = new SimpleDateFormat(MessageBundles.getUiMessage("#REPORT_FORMAT_DATE_HEURE"));
				report.put(ReportKey.ERROR_DATETIME, sdf.format(Long.valueOf(this.time)));
			}

			final Throwable t = this.throwable;
			if (t != null)
			{
				final boolean isWdException = t instanceof WDException;
				report.put(ReportKey.ERROR_MESSAGE, t.getMessage());
				// Every throwable stores its message and its stack trace; the remaining keys below
				// are filled only for WDException.
				report.put(ReportKey.ERROR_STACK_TRACE, WDErreurManager.c(this.throwable.getStackTrace()));
				if (isWdException)
				{
					WDException ex = (WDException) this.throwable;
					report.put(ReportKey.ERROR_WL_STACK_TRACE, ex.getWLStackTrace());
					report.put(ReportKey.ERROR_SYSTEM_MESSAGE, ex.getSystemMessage());

					// A code of zero is treated as no code and left unset.
					int code = ex.getCode();
					if (code != 0)
					{
						report.put(ReportKey.ERROR_CODE, String.valueOf(code));
					}
					
					String errorMsg = ex.getDebugMessage();
					if (!StringUtils.isEmpty(errorMsg))
					{
						report.put(ReportKey.ERROR_DEBUG_MESSAGE, errorMsg);
					}

					report.put(ReportKey.ERROR_WL_FUNCTION, ex.getWLFunction());
					report.put(ReportKey.ERROR_WL_PROCESS, ex.getWLProcessName());
				}
			}

			// Capture is skipped for an OutOfMemoryError, because it allocates a full-screen
			// bitmap and opens a file.
			if (this.screenshot && !(this.throwable instanceof OutOfMemoryError))
			{
				OutputStream os = null;
				try
				{
					Object support = null;
					Activity activity = null;

					// Prefers the window the WDException reports as current, and uses its support
					// only if that window is open and shown and the support is an Activity.
					// Otherwise it falls back to ActivityIntents.currentActivity. When neither
					// gives an activity, no screenshot path key is set at all.
					if (this.throwable instanceof WDException)
					{
						fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre window = ((WDException) this.throwable).getFenetreEnCours();
						if (window != null && window.estOuverteEtAffichee())
						{
							support = window.getSupport();
							if (support instanceof Activity)
							{
								activity = (Activity) support;
							}
						}
					}
					if (activity == null)
					{
						activity = ActivityIntents.currentActivity;
					}
					if (activity != null)
					{
						// The file name carries the current time in milliseconds, so captures
						// taken at different moments get separate files.
						File file = new File(activity.getExternalCacheDir(), "err" + System.currentTimeMillis() + ".png");
						os = new FileOutputStream(file);
						View rootView = activity.getWindow().getDecorView().getRootView();
						Bitmap bmp = null;
						boolean cacheActive = rootView.isDrawingCacheEnabled();
						try
						{
							// Enables the drawing cache just long enough to read it, and the
							// finally block restores the previous setting whatever happens.
							rootView.setDrawingCacheEnabled(true);
							Bitmap cached = rootView.getDrawingCache();
							if (cached != null)
							{
								// Copies the cached bitmap before caching is turned back off,
								// since disabling the cache can release that bitmap.
								bmp = Bitmap.createBitmap(cached);
							}
						}
						finally
						{
							rootView.setDrawingCacheEnabled(cacheActive);
						}
						if (bmp != null)
						{
							bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
							os.flush();
							report.put(ReportKey.SCREENSHOT_PATH, "file://"+file.getPath());
						}
						else
						{
							// An empty path marks a failed capture; toJson and toString skip empty
							// values, so the key then does not appear in their output.
							report.put(ReportKey.SCREENSHOT_PATH, "");
						}
					}
				}
				catch (Exception e)
				{
					Logger.error("Impossible de générer un screenshot de l'application.", e);
					report.put(ReportKey.SCREENSHOT_PATH, "");
				}
				finally
				{
					// Runs on every path, success or failure, so the file stream opened above is
					// closed.
					StreamUtils.closeQuietly(os);
				}
			}

			return report;
		}
	}
}
