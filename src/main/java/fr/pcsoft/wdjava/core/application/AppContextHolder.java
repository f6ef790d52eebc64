package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import logging.Logger;

/**
 * The running application: its Android context, its projects (the main project first, then the
 * components it loads), its end-of-run tasks and its foreground state. The start hands it the launcher
 * activity ({@link #start}) and then the project ({@link #setProject}).
 *
 * <p>Projects are typed by the caller (they are WDProjet objects): getProject, getProjectInstance and
 * ProjectIterator.next return the type the caller expects.</p>
 */
public class AppContextHolder {

    /** The application context; never null, filled in by {@link #start}. */
    public static final AppContextHolder instance = new AppContextHolder();
    /** Thread bookkeeping of the runtime. */
    public static final State state = new State();

    /** Request codes of the activities started for a result, and the action their result is relayed as. */
    private static final Map<Integer, String> RESULT_ACTIONS = Map.of(
            4096, "android.bluetooth.adapter.action.REQUEST_DISCOVERABLE",
            4097, "android.media.action.IMAGE_CAPTURE",
            4098, "android.media.action.VIDEO_CAPTURE",
            4099, "com.google.zxing.client.android.SCAN",
            4100, "fr.pcsoft.wdandroid.ACTION_EDIT_CONTACT",
            4101, "fr.pcsoft.wdandroid.ACTION_SELECT_CONTACT",
            4104, "fr.pcsoft.wdandroid.ACTION_ALBUM");

    public Context context;
    /** The launcher activity the start handed over. */
    public Activity activity;
    /** Directory of the application's data; the libraries go under "libs" unless libsPath names another. */
    public File baseDir;
    public String libsPath;
    /** File the error reports are written to, none when null. */
    public String logPath;
    public String ansiCharsetName = "Cp1252";
    public String oemCharsetName = "Cp850";
    /** Title of the next dialog that asks for one; read once. */
    public String pendingTitle;
    /** Start time of the application (ms). */
    public long startTime;
    /** How the application was launched (64: from a URI, 128: from a shortcut); set before it starts. */
    public int launchMode;
    /** Number of launches, this one included. */
    public int launchCount;
    /** Set by the start when the application runs in test mode. */
    public boolean testMode;
    /** The dark theme is applied. */
    public boolean modeNuit;

    private int language = 5;
    private boolean started;
    private boolean inBackground;
    private Object mainProject;
    private final Map<Class<?>, Object> projects = new LinkedHashMap<>();
    private final List<ApplicationTask> tasks = new ArrayList<>();
    private final List<Runnable> waitingRuns = new ArrayList<>();
    private fr.pcsoft.wdjava.ia.WDToolRegistry toolRegistry;

    public static AppContextHolder getInstance() {
        return instance;
    }

    /** Called by the launcher activity before it creates the project; logging writes to logcat from then on. */
    public static AppContextHolder start(Activity launcher) {
        AppContextHolder app = instance;
        app.activity = launcher;
        app.context = launcher.getApplicationContext();
        logging2.Logger.setInstance(new logging2.AndroidLogger());
        app.baseDir = new File(app.context.getApplicationInfo().dataDir);
        app.startTime = System.currentTimeMillis();
        SharedPreferences prefs = app.getPreferences();
        app.launchCount = prefs.getInt("launch_count", 0) + 1;
        prefs.edit().putInt("launch_count", app.launchCount).apply();
        return app;
    }

    /** Hands over the running main project; the runs queued by execute then run. */
    public synchronized void setProject(Object project) {
        mainProject = project;
        projects.put(project.getClass(), project);
        started = true;
        for (Runnable r : waitingRuns) {
            execute(r);
        }
        waitingRuns.clear();
    }

    @SuppressWarnings("unchecked")
    public <P> P getProject() {
        return (P) mainProject;
    }

    /** Loads the project of a component (or finds it loaded); false when it can't be created. */
    public boolean loadProject(Class<?> projectClass) {
        if (!projects.containsKey(projectClass)) {
            try {
                projects.put(projectClass, projectClass.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException | RuntimeException e) {
                Logger.error("Impossible de charger le projet " + projectClass.getName(), e);
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    public <P> P getProjectInstance(Class<?> projectClass) {
        return loadProject(projectClass) ? (P) projects.get(projectClass) : null;
    }

    public boolean isProjectLoaded(Class<?> projectClass) {
        return projects.containsKey(projectClass);
    }

    /** The AI tools of the loaded projects' procedures, collected at the first call. */
    public fr.pcsoft.wdjava.ia.WDToolRegistry getToolRegistry() {
        if (toolRegistry == null) toolRegistry = fr.pcsoft.wdjava.ia.WDToolRegistry.forAllProjects();
        return toolRegistry;
    }

    /** The loaded projects, the main project first. */
    public class ProjectIterator {
        private final Iterator<Object> it = new ArrayList<>(projects.values()).iterator();

        public boolean hasNext() {
            return it.hasNext();
        }

        @SuppressWarnings("unchecked")
        public <P> P next() {
            return (P) it.next();
        }
    }

    /**
     * Creates a window of the main project by name: its class is the project's "GWDF" + name
     * (GWDFFEN_001 for FEN_001); null when there is none.
     */
    @SuppressWarnings("unchecked")
    public <W> W createWindow(String name) {
        try {
            return (W) Class.forName(mainProject.getClass().getPackage().getName() + ".GWDF" + name)
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            Logger.error("Fenêtre inconnue : " + name, e);
            return null;
        }
    }

    /**
     * Applies a theme: 3 dark, 4 light, any other the system's; bit 8 (apply at once) is the only way
     * here.
     */
    public void appliquerTheme(int theme) {
        switch (theme & ~8) {
            case 3:
                modeNuit = true;
                break;
            case 4:
                modeNuit = false;
                break;
            default:
                modeNuit = (context.getResources().getConfiguration().uiMode
                        & android.content.res.Configuration.UI_MODE_NIGHT_MASK)
                        == android.content.res.Configuration.UI_MODE_NIGHT_YES;
                break;
        }
    }

    public boolean isStarted() {
        return started;
    }

    /** After an uncaught error: the application no longer counts as running. */
    public void onFatalError() {
        started = false;
    }

    /** A window opened while the application isn't running: the application is launched again. */
    public void onNotReady() {
        if (context != null) {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launch != null) {
                context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }

    /** Runs r on the main thread once the application has started. */
    public synchronized void execute(Runnable r) {
        if (started) {
            new Handler(Looper.getMainLooper()).post(r);
        } else {
            waitingRuns.add(r);
        }
    }

    public void registerTask(ApplicationTask task) {
        tasks.add(task);
    }

    public void onLowMemory() {
        for (ApplicationTask task : new ArrayList<>(tasks)) {
            task.onLowMemory();
        }
    }

    /** Ends the application: the registered tasks run, then the activities finish. */
    public void quit(boolean killProcess) {
        List<ApplicationTask> ending = new ArrayList<>(tasks);
        tasks.clear();
        for (ApplicationTask task : ending) {
            task.execute();
        }
        started = false;
        if (activity != null) {
            activity.finishAffinity();
        }
        if (killProcess) {
            System.exit(0);
        }
    }

    /**
     * Relays an activity result as a broadcast of the action the requester listens to, with the result
     * code in "WM_CODE_RETOUR_ACTIVITY" and the returned data; false for a request code it doesn't know.
     */
    public boolean onActivityResult(Activity from, int requestCode, int resultCode, Intent data) {
        String action = RESULT_ACTIONS.get(requestCode);
        if (action == null) {
            return false;
        }
        Intent relay = new Intent(action).setPackage(from.getPackageName());
        if (data != null) {
            if (data.getExtras() != null) {
                relay.putExtras(data.getExtras());
            }
            Uri uri = data.getData();
            if (uri != null) {
                relay.putExtra("EXTRA_URI_MEDIA", uri).putExtra("EXTRA_URI_ALBUM", uri);
                if (requestCode == 4100 || requestCode == 4101) {
                    relay.putExtra("id_contact", ContentUris.parseId(uri));
                }
            }
        }
        relay.putExtra("WM_CODE_RETOUR_ACTIVITY", resultCode);
        from.sendBroadcast(relay);
        return true;
    }

    public boolean isInBackground() {
        return inBackground;
    }

    public void onBackground() {
        inBackground = true;
    }

    public void onForeground() {
        inBackground = false;
    }

    public boolean isTranslucentSystemBarSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public boolean isDebugMode() {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public Application getApplication() {
        return (Application) context.getApplicationContext();
    }

    public String getAppName() {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }

    /** The pending title, which is then cleared. */
    public String getPendingTitle() {
        String title = pendingTitle;
        pendingTitle = null;
        return title;
    }

    public SharedPreferences getPreferences() {
        return getPreferences(context.getPackageName());
    }

    public SharedPreferences getPreferences(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The current directory, where relative file names lead. */
    public File getFilesDirectory() {
        return context.getFilesDir();
    }

    public String getWorkDirectory() {
        return getFilesDirectory().getPath();
    }

    public File getDatabaseDirectory() {
        return new File(context.getApplicationInfo().dataDir, "databases");
    }

    public PackageInfo getPackageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** When the application was first installed (ms). */
    public long getFirstAccessDate() {
        return getPackageInfo().firstInstallTime;
    }

    /** Hex digest of the application's signing certificate, or null when it can't be read. */
    public String getSignatureDigest(String algorithm) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNING_CERTIFICATES);
            Signature[] signers = info.signingInfo == null ? null : info.signingInfo.getApkContentsSigners();
            if (signers == null || signers.length == 0) {
                return null;
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(signers[0].toByteArray())) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** Language index of the application (5: French). */
    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    /** The messages file (WDM) of the project's languages, the setting APP "fichier_wdm"; "" for none. */
    public String getFichierWDM() {
        return AppConfig.getString(AppConfig.Section.APP, "fichier_wdm", "");
    }

    /** A broadcast PendingIntent; mutable lets the sender add extras (Android 12 asks to choose). */
    public static PendingIntent createPendingIntent(Context ctx, int requestCode, Intent intent, int flags, boolean mutable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= mutable ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getBroadcast(ctx, requestCode, intent, flags);
    }

    /**
     * Registers a receiver; with flags 1 (every call) it hears this application and the system only,
     * as Android 13 asks to choose.
     */
    public static void registerReceiver(Context ctx, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ctx.registerReceiver(receiver, filter,
                    flags == 1 ? Context.RECEIVER_NOT_EXPORTED : Context.RECEIVER_EXPORTED);
        } else {
            ctx.registerReceiver(receiver, filter);
        }
    }

    public static final class State {
        /** Set once a runtime thread has been created. */
        public volatile boolean threadCreated;
    }
}
