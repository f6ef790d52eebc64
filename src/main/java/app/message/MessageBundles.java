/*
 * Serves localized message strings from statically cached resource bundles, one per message
 * family, each loaded on first use for the current locale. Each getter strips a leading '#' and
 * blanks from the key and returns an empty string when the bundle or key is missing. setLanguage
 * switches the locale and drops the cached bundles so they reload. loadWdmFile reads a
 * little-endian binary file and replaces the UI and error bundles with the properties tables it
 * holds, marking the caches stale; loadConfiguredWdm runs setLanguage and then loadWdmFile from
 * the application configuration.
 */
package app.message;

import filecopy.FileCopyException;
import filecopy.FileUtils;

import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.application.AppConfig;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import app.resource.ResourceLoader;
import app.util.LocaleTables;
import app.util.StreamUtils;
import app.util.StringUtils;

import logging.Logger;


/**
 * Gestionnaire des bundles de langue
 */
public class MessageBundles
{
  /**
   * Entry type codes read from the WDM entry table; only IDX_XLF and IDX_MSG entries carry a
   * payload that loadWdmFile turns into a bundle.
   */
  public static final int IDX_FNM = 3;
  public static final int IDX_UI = 4;
  public static final int IDX_XLF = 5;
  public static final int IDX_MSG = 6;

  public static final Locale FRENCH_LOCALE = Locale.FRENCH;
  public static final Locale ENGLISH_LOCALE = Locale.ENGLISH;
  public static final Locale SPANISH_LOCALE = new Locale( "es" );

  /**
   * Stays null until setLanguage or getCurrentLocale assigns it.
   */
  public static Locale currentLocale;
  /**
   * Set once loadWdmFile installs a bundle, so the next setLanguage clears the caches even when
   * the locale has not changed.
   */
  public static boolean bundlesStale = false;

  /**
   * Per-family caches, null until first lookup; setLanguage nulls these together with
   * propertyBundle so they reload in the new locale.
   */
  public static ResourceBundle functionBundle;
  public static ResourceBundle typeBundle;
  public static ResourceBundle errorBundle;
  public static ResourceBundle variableBundle;
  public static ResourceBundle uiBundle;
  public static ResourceBundle propertyBundle;
  /**
   * Property bundles cached per locale; setLanguage does not clear them.
   */
  public static ResourceBundle frenchPropertyBundle;
  public static ResourceBundle englishPropertyBundle;

  /**
   * With the "nouveau_vocabulaire" option on, loadBundle appends "2" to each name, e.g.
   * res.raw.wdmsg_error2.
   */
  public static final String WDMSG_PREFIX = "res.raw." + "wdmsg_";
  public static final String ERROR_BUNDLE_NAME = WDMSG_PREFIX + "error";
  public static final String UI_BUNDLE_NAME = WDMSG_PREFIX + "ui";
  public static final String PROPERTY_BUNDLE_NAME = WDMSG_PREFIX + "property";
  public static final String FUNCTION_BUNDLE_NAME = WDMSG_PREFIX + "function";
  public static final String TYPE_BUNDLE_NAME = WDMSG_PREFIX + "type";
  public static final String VARIABLE_BUNDLE_NAME = WDMSG_PREFIX + "variable";

  /**
   * Renvoie le code langue a partir du Locale courant
   */
  public static final int getLanguageCode( )
  {
    return LocaleTables.localeToIndex( MessageBundles.getCurrentLocale( ) );
  }

  public static String getFunctionMessage( String key )
  {
    try
    {
      if ( functionBundle == null )
      {
        functionBundle = loadBundle( FUNCTION_BUNDLE_NAME, getCurrentLocale( ) );
      }
      return functionBundle.getString( normalizeKey( key ) );
    }
    catch ( MissingResourceException missingResourceException )
    {
      return "";
    }
  }

  public static String getVariableMessage( String key )
  {
    try
    {
      if ( variableBundle == null )
      {
        variableBundle = loadBundle( VARIABLE_BUNDLE_NAME, getCurrentLocale( ) );
      }
      return variableBundle.getString( normalizeKey( key ) );
    }
    catch ( MissingResourceException missingResourceException )
    {
      return "";
    }
  }

  /**
   * Always passes the text through StringUtils.format, even with no params, unlike the error and
   * UI getters.
   */
  public static String getTypeMessage( String key, String... params )
  {
    try
    {
      if ( typeBundle == null )
      {
        typeBundle = loadBundle( TYPE_BUNDLE_NAME, getCurrentLocale( ) );
      }
      return StringUtils.format( typeBundle.getString( normalizeKey( key ) ), params );
    }
    catch ( MissingResourceException missingResourceException )
    {
      return "";
    }
  }

  public static String getErrorMessage( String key, String... params )
  {
    try
    {
      if ( errorBundle == null )
      {
        errorBundle = loadBundle( ERROR_BUNDLE_NAME, getCurrentLocale( ) );
      }
      String result = errorBundle.getString( normalizeKey( key ) );
      // With no params the stored text is returned untouched.
      return params.length > 0 ? StringUtils.format( result, params ) : result;
    }
    catch ( MissingResourceException missingResourceException )
    {
      return "";
    }
  }

  public static String getUiMessage( String key, String... params )
  {
    try
    {
      if ( uiBundle == null )
      {
        uiBundle = loadBundle( UI_BUNDLE_NAME, getCurrentLocale( ) );
      }
      String result = uiBundle.getString( normalizeKey( key ) );
      return params.length > 0 ? StringUtils.format( result, params ) : result;
    }
    catch ( MissingResourceException missingResourceException )
    {
      return "";
    }
  }

  public static String getPropertyMessage( String key )
  {
    try
    {
      if ( propertyBundle == null )
      {
        // Goes through getPropertyBundle, so the per-locale cache is filled as well.
        propertyBundle = getPropertyBundle( getCurrentLocale( ) );
      }
      return propertyBundle.getString( normalizeKey( key ) );
    }
    catch ( MissingResourceException missingResourceException )
    {
      return "";
    }
  }

  public static String getPropertyMessageFor( String key, Locale locale )
  {
    try
    {
      // Uncached at this level and independent of the current language.
      return getPropertyBundle( locale ).getString( normalizeKey( key ) );
    }
    catch ( MissingResourceException missingResourceException )
    {
      return "";
    }
  }

  public static ResourceBundle getPropertyBundle( Locale locale )
  {
    // Compares by identity, so only the FRENCH_LOCALE object itself selects French; any other
    // locale, Spanish included, gets the English bundle.
    if ( locale == FRENCH_LOCALE )
    {
      if ( frenchPropertyBundle == null )
      {
        frenchPropertyBundle = loadBundle( PROPERTY_BUNDLE_NAME, FRENCH_LOCALE );
      }
      return frenchPropertyBundle;
    }
    else
    {
      if ( englishPropertyBundle == null )
      {
        englishPropertyBundle = loadBundle( PROPERTY_BUNDLE_NAME, ENGLISH_LOCALE );
      }
      return englishPropertyBundle;
    }
  }

  public static void setLanguage( int langCode )
  {
    Locale locale = localeForCode( langCode );
    // On the first call currentLocale is null, so the locale is only recorded; caches are dropped
    // when the locale changes or a WDM load has marked them stale.
    if ( ( currentLocale != null && ( locale.equals( currentLocale ) == false ) )
        || bundlesStale )
    {
      errorBundle = uiBundle = variableBundle = typeBundle = propertyBundle = functionBundle = null;
      bundlesStale = false;
      // Forwards the numeric code to the application context so it follows the same language.
      AppContextHolder.instance.setLanguage( langCode );
    }
    currentLocale = locale;
  }

  /**
   * Etant donne un code langage (5 et 9 : francais, 7 et 45 : espagnol),
   * fournit le Locale correspondant. Par defaut renvoie Locale.ENGLISH.
   */
  public static Locale localeForCode( int langCode )
  {
    // Example: 45 gives Spanish, 12 falls through to English.
    switch ( langCode )
    {
    case 5:
    case 9:
      return FRENCH_LOCALE;
    case 7:
    case 45:
      return SPANISH_LOCALE;
    }
    return ENGLISH_LOCALE;
  }

  public static Locale getCurrentLocale( )
  {
    if ( currentLocale == null )
    {
      // French is the default until a language is set.
      currentLocale = FRENCH_LOCALE;
    }
    return currentLocale;
  }

  public static void loadConfiguredWdm( )
  {
    // On charge le WDM si celui-ci a ete configure.
    AppContextHolder theAppliConfiguration = AppContextHolder.instance;
    // The language must be set first: a later setLanguage with the stale flag raised would discard
    // the bundles that loadWdmFile installs.
    setLanguage( theAppliConfiguration.getLanguage( ) );
    String cheminFichierWdm = theAppliConfiguration.getFichierWDM( );
    if( StringUtils.isEmpty( cheminFichierWdm ) == false )
    {
      try
      {
        // A missing or malformed file is only logged, leaving the bundles loaded from resources in
        // place.
        loadWdmFile( cheminFichierWdm );
      }
      catch (FileCopyException e)
      {
        Logger.error("Impossible de charger le fichier WDM : "+cheminFichierWdm, e);
      }
    }
  }

  /**
   * Un petit RandomAccessFile en little endian
   */
  public static final class LittleEndianFile extends RandomAccessFile
  {
    /**
     * Reused by both readers; each call overwrites it.
     */
    public byte[] buffer = new byte[ 8 ];

    public LittleEndianFile( File file, String mode ) throws FileNotFoundException
    {
      super( file, mode );
    }

    public final int readLittleInt( ) throws IOException
    {
      readFully( buffer, 0, 4 );
      // Least significant byte first; the top byte is left unmasked so its sign carries into the
      // int. Example: bytes 0x34 0x12 0x00 0x00 give 0x1234.
      return buffer[ 3 ] << 24 | ( buffer[ 2 ] & 0xff ) << 16 | ( buffer[ 1 ] & 0xff ) << 8 | buffer[ 0 ] & 0xff;
    }

    public final long readLittleLong( ) throws IOException
    {
      readFully( buffer, 0, 8 );
      // Same scheme over eight bytes, each widened to long before shifting so no bits are lost
      // past 32.
      return ( long ) buffer[ 7 ] << 56 | ( long ) ( buffer[ 6 ] & 0xff ) << 48 | ( long ) ( buffer[ 5 ] & 0xff ) << 40
          | ( long ) ( buffer[ 4 ] & 0xff ) << 32 | ( long ) ( buffer[ 3 ] & 0xff ) << 24 | ( long ) ( buffer[ 2 ] & 0xff ) << 16
          | ( long ) ( buffer[ 1 ] & 0xff ) << 8 | buffer[ 0 ] & 0xff;
    }

  }

  /**
   * Charge le fichier WDM.
   */
  public static final void loadWdmFile( String nomFichierWdm ) throws FileCopyException
  {
    File f = FileUtils.resolveFile( nomFichierWdm );

    try
    {

      if( f.exists( ) == false )
      {
        // Le fichier n'existe pas : on le cherche dans les ressources de l'application
        // et on le copie dans un fichier temporaire
        InputStream in = ResourceLoader.openStreamByName( nomFichierWdm );
        if( in == null )
        {
          throw new FileCopyException( 1, getErrorMessage( "FICHIER_INEXISTANT", f.getPath( ) ) );
        }
        // The resource is copied to a temporary file so RandomAccessFile can seek in it;
        // deleteOnExit removes it when the JVM exits.
        f = File.createTempFile( "tmp", ".wdm" );
        f.deleteOnExit( );
        StreamUtils.copyToFile( in, f );
      }
      LittleEndianFile file = new LittleEndianFile( f, "r" );
      try
      {

      // Lecture de l'entete
      int signature = file.readInt( );

      // The signature is read big-endian with readInt, unlike every later field.
      if ( signature != 0x50435300 )
      {
        throw new IOException( "Signature invalide." );
      }

      // Header: signature, 4 skipped bytes, a type marker, 8 skipped bytes, a format version of at
      // least 2301, then a block whose length is given by the next int.
      file.skipBytes( 4 );
      if ( file.readLittleInt( ) != 1048577 )
      {
        throw new IOException( "Le fichier n'est pas un WDM." );
      }
      file.skipBytes( 8 );

      if ( file.readLittleInt( ) < 2301 )
      {
        throw new IOException( "Le format du fichier WDM est trop ancien." );
      }
      file.skipBytes( file.readLittleInt( ) );

      // Les positions de la table et des entrees sont relatives a cette position
      long basePos = file.getFilePointer( );
      // After 8 skipped bytes comes an 8-byte table offset relative to basePos, e.g. offset 100
      // with basePos 60 seeks to 160.
      file.skipBytes( 8 );
      long tableOffset = file.readLittleLong( ) + basePos;
      file.seek( tableOffset );

      // Saut de l'entete de la table
      file.skipBytes( 12 );

      // After 12 bytes, the value read less 4 gives how many bytes to skip before the entry count.
      int tableSize = file.readLittleInt( ) - 4;
      file.skipBytes( tableSize );
      int nbEntries = file.readLittleInt( );

      for ( int i = 0; i < nbEntries; i++ ){
        // Each record starts with its size, type, payload offset relative to basePos and payload
        // length.
        long filePos = file.getFilePointer( );

        int entrySize = file.readLittleInt( );
        int entryType = file.readLittleInt( );
        long entryOffset = file.readLittleLong( );
        long entrySize2 = file.readLittleLong( );
        PropertyResourceBundle resBundle = null;

        switch ( entryType )
        {
          case IDX_XLF:
          case IDX_MSG:
          {
            file.seek( entryOffset + basePos );
            // The 64-bit payload length is cast to int and the payload is read whole into memory.
            byte[] buffer = new byte[(int)entrySize2];
            file.read( buffer );
            ByteArrayInputStream stream = new ByteArrayInputStream( buffer );
            // Payloads are parsed as UTF-8 properties text.
            resBundle = new PropertyResourceBundle( new InputStreamReader( stream, "UTF-8" ) );
            stream.close( );
            break;
          }
          default:
            break;
        }

        if( resBundle != null )
        {
          // Chargement des fichiers WDM
          bundlesStale = true;
          // A later entry of the same type replaces an earlier one; XLF entries become the UI
          // bundle, MSG entries the error bundle.
          switch ( entryType )
          {
          case IDX_FNM:
            uiBundle = resBundle;
            break;
          case IDX_UI:
            errorBundle = resBundle;
            break;
          case IDX_XLF:
            uiBundle = resBundle;
            break;
          case IDX_MSG:
            errorBundle = resBundle;
            break;
          default:
            break;
          }
        }

        // Reading a payload moved the pointer, so the next record is found from this record's
        // start plus its size, e.g. start 200 and size 24 give 224.
        if ( i < nbEntries - 1 )
        {
          long pos = filePos + entrySize;
          file.seek( pos );
        }
      }
      }
      finally
      {
        // Closed even when a header check throws.
        file.close( );
      }
    }

    catch ( IOException e )
    {
      // Every I/O failure, including the header checks, becomes error code 2; a file found neither
      // on disk nor in resources gives code 1.
      throw new FileCopyException( 2, getErrorMessage( "FORMAT_INVALIDE" ) );
    }
  }

  /**
   * Normalise la clé
   */
  public static final String normalizeKey( String key )
  {
    final char POUNDSIGN = '#';

    // si la clé commence par un '#', alors on supprime ce caractère
    char firstChar = key.length( ) > 0 ? key.charAt( 0 ) : 0;
    // Example: "#TITRE " becomes "TITRE"; an empty key is returned as is; a null key throws
    // NullPointerException from key.length().
    return ( ( firstChar == POUNDSIGN ) ? key.substring( 1 ) : key ).trim( );
  }

  /**
   * Charge le bundle dont le nom est précisé.
   * Gère l'option "nouveau_vocabulaire" de l'application.
   * @param bundleName nom du bundle.
   * @param locale langue de préférence
   */
  public static final ResourceBundle loadBundle( String bundleName, Locale locale )
  {
    // ResourceBundle.getBundle throws MissingResourceException when nothing matches, which the
    // message getters turn into an empty string.
    return ResourceBundle.getBundle( AppConfig.getBoolean( AppConfig.Section.APP, "nouveau_vocabulaire", false ) ? StringUtils.concat( bundleName, "2" ) : bundleName, locale );
  }
}
