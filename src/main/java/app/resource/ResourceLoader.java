package app.resource;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.webkit.URLUtil;

import filecopy.FileCopyException;
import filecopy.FileUtils;

import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.utils.WDAppUtils;

import font.FontFace;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import app.util.ListMultiMap;
import app.util.DeviceInfo;
import app.util.StreamUtils;
import app.util.StringUtils;

import app.config.ValueConverter;

import app.message.MessageBundles;

import logging.Logger;

/**
 * Chargeur des ressources de l'application.
 */
public class ResourceLoader
{
  /**
   * Values returned by isSvgResource.
   */
  public static final int FLAG_OFF                    = 0x00;
  public static final int FLAG_ON                     = 0x01;

  // La liste des ressources utilisées
  // HashMap<nom de la ressource {String}, id de la ressource {Integer}>
  public static final HashMap<String, Integer> resourceIds = new HashMap<String, Integer>();

  // La liste de toutes les familles de polices ajoutées
  public static ListMultiMap<String, FontFace> typefaces = null;

  /**
   * Préfixe des ressources traduites (WDL).
   */
  public static final String WDL_PREFIX="wdl:"; //$NON-NLS-1$

  /**
   * Nom utilisé pour les images internes.
   */
  public static final String SVG_PREFIX="fmk/svg:"; //$NON-NLS-1$

  /**
   * Pour forcer à utiliser les drawable en 160 DPI.
   */
  public static final String DPI_160 = "@dpi160";
  /**
   * Pour forcer à utiliser les drawable en 240 DPI.
   */
  public static final String DPI_240 = "@dpi240";
  /**
   * Pour forcer à utiliser les drawable en 320 DPI.
   */
  public static final String DPI_320 = "@dpi320";
  /**
   * Pour forcer à utiliser les drawable en 480 DPI.
   */
  public static final String DPI_480 = "@dpi480";
  /**
   * Pour forcer à utiliser les drawable en 640 DPI.
   */
  public static final String DPI_640 = "@dpi640";
  /**
   * Pour forcer à utiliser les drawable "clasiques" (Sans gestion des dpis).
   */
  public static final String DPI_1X="@dpi1x";
  /**
   * Pour forcer à utiliser les drawable en 1.5x.
   */
  public static final String DPI_1_5X="@dpi1_5x";
  /**
   * Pour forcer à utiliser les drawable en 2x.
   */
  public static final String DPI_2X="@dpi2x";
  /**
   * Pour forcer à utiliser les drawable en 3x.
   */
  public static final String DPI_3X="@dpi3x";
  /**
   * Pour forcer à utiliser les drawable en 4x.
   */
  public static final String DPI_4X="@dpi4x";

  /**
   * Préfixe retiré du nom lors de la recherche d'une ressource.
   */
  public static final String SYSTEM_PREFIX="##SYSTEM##";

  /**
   * Placeholders at the start of an extraction path, replaced by the matching device directory in
   * extractResource.
   */
  public static final String BDD_PREFIX="##BDD##";
  public static final String LIBS_PREFIX="##LIBS##";
  public static final String FILES_PREFIX="##FILES##";
  public static final String SDCARD_PREFIX="##SDCARD##";

  /**
   * Common start of every DPI qualifier, used to find one inside a resource name.
   */
  public static final String DPI_SUFFIX="@dpi";

  /**
   * Permet de déterminer si la qualification de ressource machine fournie en paramètre correspond à
   * un qualificateur de type DPI ou non.
   * <p>
   * @param strQualifier Qualificateur à tester
   * @return true si c'est le cas, false dans le cas contraire
   */
  public static boolean isDpiQualifier(String strQualifier)
  {
    // Lowercased so "@DPI2X" is accepted as well.
    strQualifier=strQualifier.toLowerCase(Locale.FRENCH);
    return strQualifier.equals(DPI_1X) || strQualifier.equals(DPI_1_5X) || strQualifier.equals(DPI_2X) ||
        strQualifier.equals(DPI_3X) || strQualifier.equals(DPI_4X) || strQualifier.equals(DPI_160) ||
        strQualifier.equals(DPI_240) || strQualifier.equals(DPI_320) || strQualifier.equals(DPI_480) ||
        strQualifier.equals(DPI_640);
  }

  public static int getResourceId(String resourceName, String strType)
  {
    final AppContextHolder ctx=AppContextHolder.instance;
    Resources r=ctx.context.getResources();
    String strPackageName=ctx.context.getPackageName();

    // First lookup uses separate type and package. If it yields 0, a fully qualified
    // "package:type/name" string is tried. 0 means not found here, unlike the -1 of
    // findResourceId.
    int iResId=r.getIdentifier(resourceName,strType,strPackageName);
    if (iResId==0)
    {
      iResId=r.getIdentifier(StringUtils.format("%1:%2/%3", strPackageName,strType,resourceName),null,null); //$NON-NLS-1$
    }
    return iResId;
  }

  /**
   * Recherche un identifiant de ressource.
   * <p>
   * @param strName
   *          Nom de la ressource.
   * @return L'identifiant de la ressource ou -1 si elle n'a pas été trouvée.
   */
  public static int findResourceId(String strName)
  {
    // Stays -1 when no registered name matches.
    int iRet=-1;
    if (resourceIds!=null)
    {
      if (strName.startsWith(SYSTEM_PREFIX))
        strName=strName.substring(SYSTEM_PREFIX.length());
      // Keys are stored lowercased by registerResource, so the name is lowercased with a fixed
      // locale to match them whatever the device locale.
      strName = strName.toLowerCase(Locale.FRENCH);
      // Dans le cas où c'est une image traduite il faut enlever le préfixe.
      if (strName.startsWith(ResourceLoader.WDL_PREFIX))
        strName = strName.substring(WDL_PREFIX.length());

      // On doit vérifier si la chaine ne contient pas, juste après le nom, le suffixe indiquant le DPI, de la forme <nom>@dpi1x.<ext>
      int iDpiPos=strName.indexOf(DPI_SUFFIX);
      if (iDpiPos>0)
      {
        int iExtPos=strName.indexOf('.',iDpiPos);
        if (iExtPos>0)
        {
          StringBuilder sbRefName=new StringBuilder(strName);
          if (isDpiQualifier(sbRefName.substring(iDpiPos,iExtPos)))
          {
            sbRefName.delete(iDpiPos,iExtPos);
            strName=sbRefName.toString();
          }
        }
      }

      Integer i=resourceIds.get(strName);
      if (i!=null)
        iRet=i.intValue();
      else
      {
        // Peut être on nous a passé un nom de ressource un peu tordu...

        // Si on a fourni un simple nom de fichier (sans chemin)
        if (strName.indexOf('/')==-1 && strName.indexOf('\\')==-1)
        {
          String s;
          // The first match in HashMap order wins, so if two registered paths share a file name,
          // which id is returned is not fixed.
          for (String eltName : resourceIds.keySet())
          {
            // 12 : partie "nom de fichier" du chemin
            s=FileUtils.getPathPart(eltName,12);
            if (s.equalsIgnoreCase(strName))
            {
              i=resourceIds.get(eltName);
              if (i!=null) {
                iRet=i.intValue();
                break;
              }
            }
          }
        }
        else
        { // sinon on compare dans la liste juste la fin du nom recherché
          // Separators become backslashes before the suffix test. "dir\b.png" also matches
          // "subdir\b.png", because only the end of the key is compared.
          strName=FileUtils.normalizeSeparators(strName,"\\"); //$NON-NLS-1$
          for (String eltName : resourceIds.keySet())
            if (eltName.toLowerCase(Locale.FRENCH).endsWith(strName))
            {
              i=resourceIds.get(eltName);
              if (i!=null) {
                iRet=i.intValue();
                break;
              }
            }
        }
      }
    }
    return iRet;
  }

  public static final void registerResource(String resourceName,int iResourceId,String strAutoExtractDirectory)
  {
    // Registering the same name again, in any case, replaces the earlier id.
    resourceIds.put(resourceName.toLowerCase(Locale.FRENCH),Integer.valueOf(iResourceId));
    if (!StringUtils.isEmpty(strAutoExtractDirectory))
    { // on extrait systématiquement la resource sur le device
      try
      {
        extractResource(resourceName,strAutoExtractDirectory,true);
      }
      catch (FileCopyException e)
      {
        Logger.logError("Echec de l'extraction automatique de la ressource "+resourceName,e);
      }
    }
  }

  public static final void registerTypeface(String strName, String path, int iStyle)
  {
    if (typefaces==null)
      typefaces=new ListMultiMap<String, FontFace>();
    // Several faces may share one family name. The name is lowercased to match findTypeface.
    typefaces.put(strName.toLowerCase(Locale.FRENCH), new FontFace(strName,path,iStyle));
  }

  public static final FontFace findTypeface(String strName, int iStyle,boolean bIncludeScalable)
  {
    FontFace res=null;
    if (typefaces!=null)
    {
      strName=strName.toLowerCase(Locale.FRENCH);
      // l'utilisateur peut spécifier une famille, ou bien spécifier une typeface...
      List<FontFace> list=typefaces.get(strName);
      if (list!=null)
      {
        Typeface tmp;
        int s;
        Iterator<FontFace> it=list.iterator();
        FontFace ff;
        while(it.hasNext())
        {
          ff=it.next();
          // Scalable faces are considered only when bIncludeScalable is set.
          if (!ff.isScalable() || bIncludeScalable)
          {
            tmp=ff.getTypeface();
            if (tmp!=null)
            {
              // Selection order: an exact style match wins at once; otherwise the last NORMAL face
              // seen; otherwise the first face whose typeface loads.
              if (res==null)
                res=ff;
              s=tmp.getStyle();
              if (s==iStyle)
              {
                res=ff;
                break;
              }
              else if (s==Typeface.NORMAL)
                res=ff;
            }
            else
              it.remove();
          }
        }
      }
    }
    return res;
  }

  public static final void extractResource(String resourceName,String strRelativePath,boolean bOverwrite) throws FileCopyException
  {
    int id=findResourceId(resourceName);
    if (id==-1)
      throw new FileCopyException(MessageBundles.getErrorMessage("#EXTRACTION_RESSOURCE_IMPOSSIBLE",resourceName),MessageBundles.getErrorMessage("#RESSOURCE_INTROUVABLE")); //$NON-NLS-1$ //$NON-NLS-2$

    // An empty path makes the resource name itself the destination.
    if (strRelativePath.equals(""))
      strRelativePath=resourceName;
    else if (strRelativePath.indexOf('#')>=0)
    {
      String oldStart=null;
      // Prefixes are tested in the order FILES (i=0), BDD, SDCARD, LIBS. Only the first one found
      // is replaced.
      for (int i=0;i<4;i++)
      {
        if (i==1)
          oldStart=BDD_PREFIX;
        else if (i==2)
          oldStart=SDCARD_PREFIX;
        else if (i==3)
          oldStart=LIBS_PREFIX;
        else
          oldStart=FILES_PREFIX;
        if (strRelativePath.startsWith(oldStart))
        {
          File f;
          if (i==1)
            f=AppContextHolder.instance.getDatabaseDirectory();
          else if (i==2)
            f=DeviceInfo.getExternalStorageDirectory();
          else if (i==3)
          {
            AppContextHolder ctx=AppContextHolder.instance;
            String str=ctx.libsPath;
            if (StringUtils.isEmpty(str))
              f=new File(ctx.baseDir,"libs");
            else
              f=new File(str);
          }
          else
            f=AppContextHolder.instance.getFilesDirectory();
          // When no directory is available, the prefix is replaced by an empty string.
          strRelativePath=StringUtils.replace(strRelativePath,oldStart,f!=null?FileUtils.normalizePath(f.getPath()):"",0);
          break;
        }
      }
    }

    File destFile=FileUtils.toFile(strRelativePath);
    // An existing directory receives the resource under its own file name. An existing file is
    // kept unless bOverwrite is set, and the method returns without error.
    if (destFile.exists())
    { // Si la cible est un dossier on rajoute un nom de fichier dans le chemin
      if (destFile.isDirectory())
        destFile=new File(destFile,FileUtils.getPathPart(resourceName,12));
      else if (!bOverwrite)
        return;
    }

    BufferedInputStream bis=null;
    BufferedOutputStream bos=null;
    try
    {
      File parent = destFile.getParentFile();
      if (parent!=null && !parent.exists())
        parent.mkdirs();
      // Truncating an existing file is left to FileOutputStream; this call only creates a missing
      // one.
      destFile.createNewFile();

      InputStream resStream=openResourceStream(id);
      bis=new BufferedInputStream(resStream);
      bos=new BufferedOutputStream(new FileOutputStream(destFile));
      byte buf[]=new byte[4096];
      int read;
      while ((read=bis.read(buf))>0)
        bos.write(buf,0,read);
      bos.flush();
    }
    catch (IOException e)
    {
      throw new FileCopyException(MessageBundles.getErrorMessage("#EXTRACTION_RESSOURCE_IMPOSSIBLE",resourceName), e.getMessage()); //$NON-NLS-1$
    }
    catch (Resources.NotFoundException e)
    {
      throw new FileCopyException(MessageBundles.getErrorMessage("#EXTRACTION_RESSOURCE_IMPOSSIBLE",resourceName), MessageBundles.getErrorMessage("#RESSOURCE_INTROUVABLE")); //$NON-NLS-1$ //$NON-NLS-2$
    }
    finally
    {
      // Close failures are ignored so they cannot replace the exception already thrown from the
      // try block.
      if (bos!=null)
        try
        {
          bos.close();
        }
        catch (IOException e)
        {
          // Nothing to do.
        }
      if (bis!=null)
        try
        {
          bis.close();
        }
        catch (IOException e)
        {
          // Nothing to do.
        }
    }

  }

  public static final boolean isPlainName(String resName)
  {
    return resName.indexOf('/')<0 && resName.indexOf('\\')<0;
  }

  public static final int extractMatchingResources(String fileSpec,String dir) throws FileCopyException
  {
    int res=0;
    // Without '*' or '?', exactly one resource is extracted and the count is 1. If it is missing,
    // a FileCopyException is thrown.
    boolean checkName=fileSpec.indexOf('*')>=0||fileSpec.indexOf('?')>=0;
    Pattern p=null;
    boolean alassetsReg=false;
    if (checkName)
    {
      // A bare "*" extracts every plain-named resource without building a regex.
      alassetsReg=fileSpec.equals("*");
      if (!alassetsReg)
        p=Pattern.compile(StringUtils.wildcardToRegex(fileSpec,true),Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
    }
    else
    {
      extractResource(fileSpec,dir,true);
      res++;
    }

    if (checkName)
    {
      File f=FileUtils.toFile(dir);
      // The target must be an existing directory or one that can be created. An existing plain
      // file is rejected.
      if ((f.exists() && !f.isDirectory()) || (!f.exists() && !f.mkdirs()))
        throw new FileCopyException(MessageBundles.getErrorMessage("#NOM_REPERTOIRE_INVALIDE",dir));

      for(String resName:resourceIds.keySet())
      {
        // Only names without path separators are extracted; registered paths are skipped.
        if (isPlainName(resName))
        {
          if (alassetsReg)
            extractResource(resName,dir,true);
          else
          {
            if (p!=null && p.matcher(resName).matches())
              extractResource(resName,dir,true);
            else
              continue;
          }
          res++;
        }
      }
    }
    return res;
  }

  public static final String listResourceNames()
  {
    StringBuilder sb=new StringBuilder();
    for (String n : resourceIds.keySet())
    {
      if (isPlainName(n))
      {
        // Names are separated by CRLF, with no trailing separator. An empty string means nothing
        // plain is registered.
        if (sb.length()>0)
          sb.append("\r\n");
        sb.append(n);
      }
    }
    return sb.toString();
  }

  public static final int getAnimationId(String resName)
  {
    return getResourceId(resName,"anim"); //$NON-NLS-1$
  }

  public static final Drawable loadDrawable(String resName)
  {
    Drawable res=null;
    int iResId=getResourceId(resName,"drawable"); //$NON-NLS-1$
    Logger.assertNotEqual(iResId,0L,"Aucune image de l'application ne correspond au nom : "+resName);
    // A missing image gives 0 here, and the method returns null.
    if (iResId>0)
      res=AppContextHolder.instance.context.getResources().getDrawable(iResId);
    return res;
  }


  public static InputStream openResourceStream(int id) throws IOException
  {
    // -1 is the not-found value of findResourceId. Any failure to open is reported as an
    // IOException carrying only the id.
    if (id<0)
      throw new IOException("Identifiant de ressource invalide");
    try
    {
      return AppContextHolder.instance.context.getResources().openRawResource(id);
    }
    catch (Exception e)
    {
      throw new IOException("Impossible d'ouvrir un flux en lecture sur la ressource d'identifiant <"+id+">");
    }
  }

  public static InputStream openResourceStream(String name,boolean bIsEncoded)
  {
    InputStream is=null;
    if (!StringUtils.isEmpty(name))
    {
      name=ValueConverter.toResourceName(name,null);
      // Resources that are not encoded are looked up under the name with "_exec" appended. null is
      // returned when the name is empty or not found.
      if (!bIsEncoded)
        name=name+"_exec"; //$NON-NLS-1$
      final AppContextHolder ctx=AppContextHolder.instance;
      Resources r=ctx.context.getResources();
      int id=r.getIdentifier(name,"raw",ctx.context.getPackageName());
      if (id>0)
        is=r.openRawResource(id);
    }
    return is;
  }

  public static final int getDrawableId(String resName)
  {
    return getResourceId(resName,"drawable"); //$NON-NLS-1$
  }
  
  public static final int getRawId(String resName)
  {
    return getResourceId(resName,"raw"); //$NON-NLS-1$
  }

  public static final int getLayoutId(String resName)
  {
    return getResourceId(resName,"layout"); //$NON-NLS-1$
  }

  public static final int getMenuId(String resName)
  {
    return getResourceId(resName,"menu"); //$NON-NLS-1$
  }

  public static final int getStringId(String resName)
  {
    return getResourceId(resName,"string"); //$NON-NLS-1$
  }

  public static final int getViewId(String resName)
  {
    return getResourceId(resName,"id"); //$NON-NLS-1$
  }

  public static final int getStyleId(String resName)
  {
    return getResourceId(resName,"style"); //$NON-NLS-1$
  }

  /**
   * Permet de récupérer un identifiant de ressource à partir d'un nom de ressource spécial (généralement
   * créé en interne pour utiliser à la demande des drawables du framework).
   * <p>
   *
   * @param resName Nom de la ressource à analyser
   *
   * @return 0 si le nom n'était pas une identification d'identifiant de ressource, <br>
   *         un autre entier dans le cas contraire <br>
   */
  public static int parseSvgId(String resName)
  {
    int res=0;
    if (resName.startsWith(SVG_PREFIX))
    {
      try
      {
        // For example, "fmk/svg:42" gives 42. A non-numeric tail is logged and gives 0.
        res=Integer.parseInt(resName.substring(SVG_PREFIX.length()));
      }
      catch (NumberFormatException e)
      {
        Logger.logError("Erreur lors de la récupération de l'identifiant de ressource du framework",e);
      }
    }
    return res;
  }

  public static int isSvgResource(String resName)
  {
    return resName.startsWith(SVG_PREFIX)?FLAG_ON:FLAG_OFF;
  }

  public static byte[] loadResourceBytes(String name) throws FileCopyException
  {
    byte[] res=null;
    int id=findResourceId(name);
    // A missing resource throws. A read failure instead yields an empty array.
    if (id>0)
    {
      try
      {
        res=StreamUtils.readAllBytes(openResourceStream(id));
      }
      catch (IOException e)
      {
        res=new byte[0];
      }
    }
    else
      throw new FileCopyException(MessageBundles.getErrorMessage("#RESSOURCE_INTROUVABLE"));
    return res;
  }

  public static final long getResourceCrc(int resId)
  {
    long crc=0;
    Resources r=AppContextHolder.instance.context.getResources();
    InputStream is=null;
    try
    {
      is=r.openRawResource(resId);
      if (is!=null)
      {
        CRC32 c=new CRC32();
        byte[] buf=new byte[4096];
        int read;
        // The loop stops only at -1, so zero-length reads do not end it. A CRC of 0 is returned
        // both for an empty resource and when reading fails.
        for (;(read=is.read(buf))>=0;)
          c.update(buf,0,read);
        crc=c.getValue();
      }
    }
    catch (IOException ioe)
    {
      // nothing to do...
    }
    finally
    {
      StreamUtils.closeQuietly(is);
    }
    return crc;
  }

  public static final Uri getResourceUri(String name)
  {
    Uri res=null;
    int iResId=findResourceId(name);
    if (iResId>0)
    {
      Resources r=AppContextHolder.instance.context.getResources();
      res=new Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
        .authority(r.getResourcePackageName(iResId))
        .appendPath(r.getResourceTypeName(iResId))
        .appendPath(r.getResourceEntryName(iResId))
        .build();
    }
    else if (URLUtil.isNetworkUrl(name) || name.indexOf("://")>0)
    { // C'est un chemin réseau
      res=Uri.parse(name);
    }
    else
    {
      File f=FileUtils.toFile(name);
      if (f.exists())
        res=WDAppUtils.getFileUri(f);
    }
    return res;
  }

  public static final InputStream openStreamByName(String resourceName)
  {
    int id=findResourceId(resourceName);
    InputStream is=null;
    // Returns null when the resource is not registered or cannot be opened.
    if (id>=0)
    {
      try
      {
        is=AppContextHolder.instance.context.getResources().openRawResource(id);
      }
      catch (Exception e)
      {
        Logger.logError("Impossible d'ouvrir un flux en lecture sur la ressource : "+resourceName, e);
      }
    }
    return is;
  }
}
