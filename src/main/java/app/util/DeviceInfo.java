/*
 * Answers questions about the running Android device and performs a few device actions, all
 * through static methods. It covers the OS version and its release name, storage and memory sizes,
 * the CPU architecture, device model matching, identifiers, night mode, vibration and
 * accessibility state. Most queries go through the context held by AppContextHolder.instance.
 * Several branch on isSdkAtLeast, which compares Build.VERSION.SDK_INT with a level from
 * AndroidVersion.ApiLevel. Two static fields hold state: armCache keeps the isArmCpu answer after
 * its first run, and accessibilityEnabled holds the last accessibility state seen, shared by
 * registerAccessibilityListener, its listener and the cached getter and setter.
 */
package app.util;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.accessibility.AccessibilityManager;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.application.permission.PermissionManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.ui.dialogue.RuntimeDialogs;

import app.config.Tag;
import app.error2.ErrorCodeException;
import app.platform.PlatformType;
import app.scheduling.ChartConstants;
import compat.AndroidVersion;
import filecopy.FileCopyException;
import androidx.annotation.RequiresApi;
import logging.Logger;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;

public class DeviceInfo
{
   /**
    * Null until isArmCpu has run once, then its stored answer.
    */
   public static Boolean armCache;
   
   /**
    * Combines the accessibility and touch exploration flags. The listener added by
    * registerAccessibilityListener compares new states against this value, and
    * setAccessibilityCached overwrites it.
    */
   public static boolean accessibilityEnabled;
   
   public static final boolean alwaysFalse()
   {
      return false;
   }
   
   public static final void checkGooglePlayServices()
      throws ErrorCodeException
   {
      // A code other than SUCCESS fails unless the user can recover from it and RuntimeDialogs.m().v returns
      // true for it. The message passed on is the code's error string.
      int iErr = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable( AppContextHolder.instance.context );
      if (iErr!=ConnectionResult.SUCCESS)
      {         
         String sError = GooglePlayServicesUtil.getErrorString( iErr );
         if (!(GooglePlayServicesUtil.isUserRecoverableError( iErr ) && RuntimeDialogs.m().v( iErr , sError )))
            throw new ErrorCodeException( sError , iErr );
      }
   }
   
   public static boolean alwaysTrue()
   {
      return true;
   }
   
   /**
    * Several levels share one name; for example, 21 and 22 both give Lollipop. Levels outside 3 to
    * 35 give unknown.
    */
   public static final String getAndroidVersionName( int versionCode )
   {
      String s = "unknown";
      switch( versionCode )
      {
         case 3: s = "Cupcake"; break;
         case 4: s = "Donut"; break;
         case 5:
         case 6:
         case 7: s = "Eclair"; break;
         case 8: s = "Froyo"; break;
         case 9:
         case 10: s = "Gingerbread"; break;
         case 11:
         case 12: 
         case 13: s = "Honeycomb"; break;
         case 14: 
         case 15: s = "Ice Cream Sandwich"; break;
         case 16: 
         case 17:
         case 18: s = "Jelly Bean"; break;
         case 19: 
         case 20: s = "KitKat"; break;
         case 21: 
         case 22: s = "Lollipop"; break;
         case 23: s = "Marshmallow"; break;
         case 24: 
         case 25: s = "Nougat"; break;
         case 26: 
         case 27: s = "Oreo"; break;
         case 28: s = "Pie"; break;
         case 29: s = "Android10"; break;
         case 30: s = "Android11"; break;
         case 31: s = "Android12"; break;
         case 32: s = "Android12L"; break;
         case 33: s = "Android13"; break;
         case 34: s = "Android14"; break;
         case 35: s = "Android15"; break;
      }
      return s;
   }

   public static final File getExternalStorageDirectory()
      throws FileCopyException
   {
      // From Marshmallow on, PermissionManager.g() must pass before the directory is returned. Its failure is
      // rethrown with the same message.
      if (isSdkAtLeast( AndroidVersion.ApiLevel.MARSHMALLOW.apiLevel ))
      {
         try
         {
            PermissionManager.g();
         }
         catch( PermissionManager.MissingPermissionException e )
         {
            throw new FileCopyException( 101794 , e.getMessage() );
         }
      }
      return Environment.getExternalStorageDirectory();
   }
   
   /**
    * Returns 0 when the storage directory is null or absent. The permission failure from
    * getExternalStorageDirectory passes through as a FileCopyException.
    */
   public static final long getExternalStorageBytes( int iType )
      throws FileCopyException
   {
      File file = getExternalStorageDirectory();
      if (file!=null && file.exists())
      {
         StatFs stat = new StatFs( file.getPath() );
         long blocks;
         int blockSize;
         // 4 asks for the total size, anything else for the available space
         if (iType==4)
         {
            blocks = stat.getBlockCount();
            blockSize = stat.getBlockSize();
         }
         else
         {
            blocks = stat.getAvailableBlocks();
            blockSize = stat.getBlockSize();
         }
         // blocks is a long, so the product is computed in long arithmetic. For example, 1,000,000
         // blocks of 4096 bytes give 4,096,000,000, which would not fit in an int.
         return blocks * blockSize;
      }
      return 0L;
   }
   
   /**
    * Uses the long-valued StatFs methods, so large volumes do not overflow.
    */
   public static long getFreeDataBytes()
   {
      StatFs stat = new StatFs( Environment.getDataDirectory().getPath() );
      long blockSize = stat.getBlockSizeLong();
      return stat.getAvailableBlocksLong() * blockSize;
   }
   
   @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
   public static final long getTotalMemory()
   {
      // From Jelly Bean on, the system reports total memory in bytes. Older levels parse
      // /proc/meminfo instead.
      if (DeviceInfo.isSdkAtLeast(AndroidVersion.ApiLevel.JELLY_BEAN.apiLevel ))
      {
         ActivityManager actManager = (ActivityManager) AppContextHolder.instance.context.getSystemService(Context.ACTIVITY_SERVICE);
         ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
         actManager.getMemoryInfo(memInfo);
         return memInfo.totalMem;
      }
      else
      {
         BufferedReader reader = null;
         long mem = 0;
         try
         {
            FileReader fstream = new FileReader("/proc/meminfo");
            reader = new BufferedReader( fstream , 8192);
            // Only the first line is read. For example, MemTotal: 2048000 kB splits on whitespace
            // into MemTotal:, 2048000 and kB.
            String line = reader.readLine();
            String[] array = line.split("\\s+");
            for (String string : array)
            {
               Log.i(line, string + "\t");
            }
            // The second field is in kilobytes. Multiplying by 1024L gives bytes in long
            // arithmetic, so 2048000 becomes 2,097,152,000.
            mem = Integer.valueOf(array[1]).intValue()*1024L;
            reader.close();
         }
         catch( IOException ex )
         {
            // unreadable file: the size stays 0
         }
         finally
         {
            StreamUtils.closeQuietly( reader );
         }
         return mem;
      }
         
   }
   
   @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
   public static final boolean is64Bit()
   {
      boolean b = false;
      // Only the first, preferred ABI is checked, so a device that lists arm64-v8a first counts as
      // 64-bit.
      if (isSdkAtLeast( AndroidVersion.ApiLevel.LOLLIPOP.apiLevel ))
      {
         String[] abis = Build.SUPPORTED_ABIS;
         b = abis[0].contains( "64" );
      }
      else
      {
         b = Build.CPU_ABI.contains( "64" );
      }
      return b;
   }
   
   public static final boolean isArmCpu()
   {
      // The check runs once; later calls return the stored value.
      if (armCache==null)
      {
         boolean b = false;
         // The os.arch setting decides first, lowercased, with arm as the default when it is
         // unset. For example, armv7l or aarch64 gives true at once.
         String sCPU = fr.pcsoft.wdjava.core.application.AppConfig.getString( fr.pcsoft.wdjava.core.application.AppConfig.Section.SYSTEM , "os.arch", "arm" )
                            .toLowerCase(Locale.FRENCH);
         if (sCPU.startsWith( "arm" ) || sCPU.equals( "aarch64" ))
            b = true;
         else
         {
            // Otherwise, any processor line in /proc/cpuinfo that mentions arm still counts. A
            // read error is logged and leaves the answer false.
            File file = new File( "/proc/cpuinfo");
            if (file.exists())
            {
               BufferedReader br = null;
               String sLigne;
               try
               {
                  br = new BufferedReader( new FileReader( file ));
                  while(  null != ( sLigne = br.readLine()))
                  {
                     sLigne = sLigne.toLowerCase(Locale.FRENCH);
                     if (sLigne.startsWith( "processor" ) && sLigne.contains( "arm" ))
                     {
                        b = true;
                        break;
                     }
                  }
               }
               catch( IOException e )
               {
                  Logger.error( "Erreur durant la lecture du fichier /proc/cpuinfo" , e );
               }
               finally
               {
                  if (br!=null)
                     try
                     {
                        br.close();
                     }
                     catch( IOException e )
                     {
                     }
               }
            }
         }
         armCache = b;
      }
      return armCache;
   }
   
   public static final boolean isAndroid7OrLater()
   {
      return ChartConstants.getVersionNumber() >= 7.0;
   }
   
   public static final boolean hasMapsLibrary()
   {
      boolean b;
      try
      {
         // Only tests whether the class can be loaded by name; no instance is created.
         Class.forName("com.google.android.maps.MapActivity");
         b = true;
      }
      catch( ClassNotFoundException e )
      {
         b =false;
      }
      return b;
   }
   
   
   public static final int getSdkVersion()
   {
      return Build.VERSION.SDK_INT;
   }
   
   public static boolean isAccessibilityEnabled()
   {
      AccessibilityManager manager = (AccessibilityManager) AppContextHolder.instance.context.getSystemService( Context.ACCESSIBILITY_SERVICE );
      // True only when accessibility and touch exploration are both on.
      return manager.isEnabled() && manager.isTouchExplorationEnabled();
   }
   
   public static final boolean isSdkAtLeast( int iVersion )
   {
      return getSdkVersion()>=iVersion;
   }

   public static final boolean isSdkAtMost( int iVersion )
   {
      return getSdkVersion()<=iVersion;
   }

   public static final boolean isVersionAtLeast( AndroidVersion.ApiLevel api )
   {
      return isSdkAtLeast(api.apiLevel);
   }
   
   public static enum DeviceModel {
      ARCHOS_101_IT,
      
      KINDLE_FIRE,
      
      GALAXY_SII,
      
      GALAXY_S4,
      
      COOLPIX_S800C,
      
      NEXUS_5,
      
      GALAXY_TAB3;
      
      /**
       * Builds a new array on each call, in declaration order, so changing it does not affect
       * later calls.
       */
      public static DeviceModel[] allValues()
      {
         return new DeviceModel[] {
               ARCHOS_101_IT,
               KINDLE_FIRE,
               GALAXY_SII,
               GALAXY_S4,
               COOLPIX_S800C,
               NEXUS_5,
               GALAXY_TAB3
         };
      }
   }
   
   /**
    * Joins brand, product and device with slashes, the form that the first case of isDevice
    * compares.
    */
   public static final String getDeviceFingerprint()
   {
      return new StringBuffer().append( Build.BRAND ).append( '/' )
                               .append( Build.PRODUCT ).append( '/' )
                               .append( Build.DEVICE ).toString();
   }
   
   /**
    * One case compares the whole fingerprint, three compare only Build.MODEL, and three also
    * require Build.BRAND. All comparisons are exact and case-sensitive.
    */
   public static final boolean isDevice( final DeviceModel model )
   {
      boolean bTest;
      switch( model )
      {
         case ARCHOS_101_IT:
            bTest = getDeviceFingerprint().equals( "archos/Archos 101 Internet Tablet/A101IT" );
            break;

         case KINDLE_FIRE:
            bTest = Build.MODEL.equals( "Kindle Fire" );
            break;
            
         case GALAXY_SII:
            bTest = Build.MODEL.equals( "GT-I9100" );
            break;
            
         case COOLPIX_S800C:
            bTest = Build.MODEL.equals( "COOLPIX S800c" );
            break;
            
         case GALAXY_S4:
            bTest = Build.MODEL.equals( "GT-I9505" ) && Build.BRAND.equals( "samsung" );
            break;

         case NEXUS_5:
            bTest = Build.MODEL.equals( "Nexus 5" ) && Build.BRAND.equals( "google" );
            break;

         case GALAXY_TAB3:
            bTest = Build.MODEL.equals( "GT-P5210" ) && Build.BRAND.equals( "samsung" );
            break;
            
         default:
            bTest = false;
      }
      return bTest;
   }

   public static final String getVersionName()
   {
      return getAndroidVersionName( getSdkVersion() );
   }
   
   /**
    * Counterpart of getFreeDataBytes that counts every block instead of only the available ones.
    */
   public static long getDataTotalBytes()
   {
      StatFs stat = new StatFs( Environment.getDataDirectory().getPath() );
      long blockSize = stat.getBlockSizeLong();
      return stat.getBlockCountLong() * blockSize;
   }
   
   /**
    * Wraps the duration in a one-element pattern, which vibrate treats as a single vibration.
    */
   public final static void vibrateMillis( int iMillis )
   {
      vibrate( new long[] { iMillis } );
   }
   
   /**
    * Does nothing without the VIBRATE permission or a vibrator service. A one-element pattern is a
    * duration in milliseconds. A longer one alternates wait and vibrate times and plays once,
    * because -1 means no repeat.
    */
   public final static void vibrate( long[] pattern )
   {
      AppContextHolder ctx = AppContextHolder.instance;
      if (ctx.context.checkCallingOrSelfPermission( Manifest.permission.VIBRATE )==PackageManager.PERMISSION_GRANTED)
      {
         Vibrator vibrator = (Vibrator) ctx.context.getSystemService( Context.VIBRATOR_SERVICE );
         if (vibrator!=null)
         {
            if (pattern.length==1)
               vibrator.vibrate( pattern[ 0 ]);
            else
               vibrator.vibrate( pattern , -1 );
         }
      }
   }
   
   public final static int getProcessId()
   {
      return android.os.Process.myPid();
   }
   
   public static PlatformType getPlatform()
   {
      return PlatformType.ANDROID;
   }
   

  /**
   * Requires READ_PHONE_STATE through PermissionManager.d, whose failure becomes an
   * ErrorCodeException with the same message. From Oreo on the IMEI is read, and before that the
   * older getDeviceId call is used. With no telephony service the result stays empty.
   */
  @TargetApi(Build.VERSION_CODES.O)
  public static final String getDeviceId()
    throws ErrorCodeException
  {
     try
     {
        PermissionManager.d( Manifest.permission.READ_PHONE_STATE );
     }
     catch( PermissionManager.MissingPermissionException e )
     {
        throw new ErrorCodeException( e.getMessage());
     }
     String sDeviceId = "";
     TelephonyManager tm = (TelephonyManager)AppContextHolder.instance.context.getSystemService(Context.TELEPHONY_SERVICE);
     if (tm!=null)
     {
        if (DeviceInfo.isSdkAtLeast(AndroidVersion.ApiLevel.OREO.apiLevel))
        {
           sDeviceId = tm.getImei();
        }
        else
        {
           sDeviceId = tm.getDeviceId();
        }
     }
    return sDeviceId;
  }

  /**
   * Falls back to an empty string when the resolver or the setting is missing, so callers never
   * get null.
   */
  public static final String getAndroidId()
  {
     ContentResolver resolver = AppContextHolder.instance.context.getContentResolver();
     String sAndroidId = null;
     if( null != resolver )
     {
        sAndroidId = Settings.Secure.getString( resolver, Settings.Secure.ANDROID_ID);
     }
     if( null == sAndroidId )
     {
        sAndroidId = "";
     }
     return sAndroidId;
  }

   /**
    * Returns 1 for mounted, 2 for mounted read-only and 0 for any other state.
    */
   @Deprecated
   public static final int getExternalStorageStatus()
   {
      String state = Environment.getExternalStorageState();
      if( Environment.MEDIA_MOUNTED.equals( state ))
      {
         return 1;
      }
      if( Environment.MEDIA_MOUNTED_READ_ONLY.equals( state ))
      {
         return 2;
      }
      return 0;
   }
  
  public static final String getOsRelease()
  {
     return  Build.VERSION.RELEASE;
  }
  
  public static String getOsDescription()
  {
     return "android " + android.os.Build.VERSION.RELEASE;
  }

  // 1 = night mode, 2 = day mode, -1 = undefined or unknown
  public static int getNightMode()
  {
     // Keeps only the night bits of uiMode. A value of 0, the undefined state, gives -1 without
     // logging. Any value other than yes or no is logged as unknown before giving -1.
     int iNightMode = AppContextHolder.instance.context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
     if( iNightMode != 0 )
     {
        if( iNightMode == Configuration.UI_MODE_NIGHT_NO )
           return 2;
        if( iNightMode == Configuration.UI_MODE_NIGHT_YES )
           return 1;
        Logger.warn( "Mode inconnu." );
     }
     return -1;
  }

  /**
   * Stores the current combined state, then adds a listener that re-reads that state on each
   * change. The listener runs the callback built from _tag with a WDBooleen only when the state
   * differs from the stored value, and it updates the stored value first. The listener's own
   * enabled argument is not used, since touch exploration also counts. Each call adds another
   * listener, and the method returns the state at registration.
   */
  public static boolean registerAccessibilityListener( final Tag _tag )
  {
     final WDCallback callback = WDCallback.create(_tag, -1, 1);
     accessibilityEnabled = DeviceInfo.isAccessibilityEnabled();
     AccessibilityManager manager = (AccessibilityManager) AppContextHolder.instance.context.getSystemService( Context.ACCESSIBILITY_SERVICE );
     manager.addAccessibilityStateChangeListener(new AccessibilityManager.AccessibilityStateChangeListener()
       {
        @Override
        public void onAccessibilityStateChanged( boolean enabled )
        {
           boolean b = DeviceInfo.isAccessibilityEnabled();
           if (b!=accessibilityEnabled)
           {
              DeviceInfo.accessibilityEnabled = b;
              callback.execute( new WDObjet[] {new WDBooleen( b )} );
           }
        }
       });
     return accessibilityEnabled;
  }
  
  public static boolean isAccessibilityCached()
  {
     return accessibilityEnabled;
  }
  
  /**
   * A registered listener then compares later states against this value.
   */
  public static boolean setAccessibilityCached( final boolean _enabled )
  {
     accessibilityEnabled = _enabled;
     return accessibilityEnabled;
  }
}
