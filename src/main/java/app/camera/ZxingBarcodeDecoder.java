/*
 * Reads and writes barcodes with the ZXing library: readBarcodeById hands scanning to an external
 * scanner activity and waits for its answer through a broadcast, decodeBarcode decodes a still
 * image, BarcodeAnalyzer decodes live camera frames, and renderBitmap draws a barcode into a
 * Bitmap. The static converters translate between the integer format ids carried by WDCodeBarres,
 * ZXing format names and BarcodeFormat values, and every decoded result is turned back into an id
 * through toBarcodeTypeId. Camera analysis uses the MultiFormatReader and hint map supplied by
 * ScanContext and posts each decoded result to that context as a Message.
 */
package app.camera;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.core.content.ContextCompat;

import cache.ImageLoader;

import app.activity.ActivityIntents;
import app.message.MessageBundles;
import app.util.AsyncOperation;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.InvertedLuminanceSource;
import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.common.HybridBinarizer;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.media.WDCodeBarres;
import fr.pcsoft.wdjava.ui.utils.DrawableUtils;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import logging.Logger;

/**
 * Implementation principale de la librairie de lecture/ecriture de codes-barres.
 */
public class ZxingBarcodeDecoder
  extends BarcodeDecoder
{

// constructeur
public ZxingBarcodeDecoder()
 {
 // The base class receives 0 from both constructors.
 super( 0 );
 }

/**
 * The int argument is not used; this constructor behaves like the no-argument one.
 */
public ZxingBarcodeDecoder( int ignored )
 {
 super( 0 );
 }

/**
 * Converts the format id to a ZXing name, runs the scan inside an AsyncOperation and reads its
 * result once start() returns. An id that idToFormatName does not know gives an empty name, so the
 * scanner starts with no format restriction. Any exception from start() is rethrown as
 * AudioException carrying the original message, and a null result becomes an empty WDCodeBarres
 * instead of null.
 */
@Override
public WDCodeBarres readBarcodeById( int identifiantFormat ) throws AudioException
 {
 // conversion de l'identifiant du format
  String id = idToFormatName( identifiantFormat );
  WDCodeBarres codeBarresRetour = null;

  // recuperation de l'activite courante de l'application
  final Activity activity = ActivityIntents.currentActivity;

  // objet de synchronisation permettant de suspendre le lancement du decodage
  // pendant la lecture du code-barres
  AsyncOperation obj = new AsyncOperation()
   {
   @Override
   public void execute()
    {
    // creation de l'objet intent permettant de lancer l'activite de gestion du code-barres
    Intent intent = new Intent( "com.google.zxing.client.android.SCAN" );
    intent.addCategory( Intent.CATEGORY_DEFAULT );

    // on determine si le scanner est ZXing pour renseigner explicitement le packageName
    boolean bTrouve;
    // The implicit SCAN intent is resolved first; if a resolved activity belongs to either of the
    // two package names tested below, the intent is pinned to that component, otherwise it stays
    // implicit and the system picks a handler.
    PackageManager pm = AppContextHolder.instance.context.getPackageManager();
    List< ResolveInfo > listePackages = pm.queryIntentActivities( intent, 0 );
    for( ResolveInfo resolveInfo : listePackages )
     {
     bTrouve = ( resolveInfo.activityInfo.packageName.equals( "com.qrcodescanner.barcodescanner" ) || resolveInfo.activityInfo.packageName.equals( "com.google.zxing.client.android" ) );
     if( bTrouve )
      {
      intent.setComponent( new ComponentName( resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name ) );
      break;
      }
     }

    // definition du type de code barres a rechercher
    if(! id.equals( "" ) )
     intent.putExtra( EXTENSION_FORMATS_CODE_BARRES, id.toString() );

    try
     {
     // The answer is taken from the broadcast receiver registered below, which listens for the
     // same SCAN action.
     activity.startActivityForResult( intent, 4099 );
     }
    catch( ActivityNotFoundException e )
     {
     // Le scanner de code barres n'est pas installe
     fail( new AudioException( MessageBundles.getErrorMessage( "#LIB_ZXING_NON_DISPO" ) ) );
     // With no scanner installed the operation is failed before any receiver is registered, so
     // nothing is left waiting for a broadcast.
     return;
     }

    // creation et attachement du recepteur d'intent
    BroadcastReceiver receiver = new BroadcastReceiver()
     {
     // Registered as not exported, so only broadcasts sent from within this app reach it.
     @Override
     public void onReceive( Context context, Intent intent )
      {
      // The try/finally makes the receiver unregister itself and call deliver() on success and
      // cancellation alike, so one scan consumes one receiver.
      try
       {
       // si le code de retour de l'activite est correct
       if( intent.getIntExtra( "WM_CODE_RETOUR_ACTIVITY", 0 ) == Activity.RESULT_OK )
        {
        // A missing WM_CODE_RETOUR_ACTIVITY extra defaults to 0, which is not RESULT_OK and so
        // counts as a cancellation. The format name goes through toBarcodeTypeId, so an unknown
        // name yields -1, and no raw bytes are available on this path.
        result = new WDCodeBarres(toBarcodeTypeId( intent.getStringExtra( EXTENSION_FORMAT_CODE_BARRES ) ) ,
                                       intent.getStringExtra( EXTENSION_CODE_BARRES ), null );
        return;
        }

       // le decodage a ete annule
       setException( new AudioException( MessageBundles.getErrorMessage( "DECODAGE_CODE_BARRE_ANNULE" ) ) );
       }
      finally
       {
       activity.unregisterReceiver( this );
       deliver();
       }
      }
     };

    // ajout du recepteur d'intent
    ContextCompat.registerReceiver( activity, receiver, new IntentFilter( "com.google.zxing.client.android.SCAN" ), ContextCompat.RECEIVER_NOT_EXPORTED );
    }
   };

  try
   {
   obj.start();
   }
  catch( Exception e )
   {
   throw new AudioException( MessageBundles.getErrorMessage( "ERR_SCAN_CODE_BARRE" ), e.getMessage() );
   }

  codeBarresRetour = (WDCodeBarres)obj.result;

  return ((codeBarresRetour != null) ? codeBarresRetour : new WDCodeBarres() );
 }

/**
 * Intent extra keys exchanged with the scanner: the requested format goes out under SCAN_FORMATS,
 * and the detected format and decoded text come back under the other two keys.
 */
public static final String EXTENSION_FORMATS_CODE_BARRES = "SCAN_FORMATS";

public static final String EXTENSION_FORMAT_CODE_BARRES = "SCAN_RESULT_FORMAT";

public static final String EXTENSION_CODE_BARRES = "SCAN_RESULT";

public static final String ZXING_MARKET_URL = "market://search?q=pname:com.google.zxing.client.android";

/** Type de données QRCode. */
public static final String TYPE_TEXT = "TEXT_TYPE";

public static final String TYPE_EMAIL = "EMAIL_TYPE";

public static final String TYPE_PHONE = "PHONE_TYPE";

public static final String TYPE_SMS = "SMS_TYPE";

public static final String TYPE_CONTACT = "CONTACT_TYPE";

public static final String TYPE_LOCATION = "LOCATION_TYPE";
/** Format de codes-barres. */
public static final String FORMAT_QR_CODE = "QR_CODE";

public static final String FORMAT_UPC_A = "UPC_A";

public static final String FORMAT_UPC_E = "UPC_E";

public static final String FORMAT_EAN_8 = "EAN_8";

public static final String FORMAT_EAN_13 = "EAN_13";

public static final String FORMAT_CODE_39 = "CODE_39";

public static final String FORMAT_CODE_93 = "CODE_93";

public static final String FORMAT_CODE_128 = "CODE_128";

public static final String FORMAT_DATA_MATRIX = "DATA_MATRIX";

public static final String FORMAT_AZTEC = "AZTEC";

public static final String FORMAT_PDF_417 = "PDF_417";

public static final String FORMAT_ITF = "ITF";

public static final String FORMAT_CODABAR = "CODABAR";

/** Drapeaux de rotation de la génération des codes-barres */
public static final int FLAG_ROTATE_90        = 0x00180000;

/**
 * FLAG_ROTATE_90 is the union of the FLAG_ROTATE_180 and FLAG_ROTATE_270 bits (0x00080000 |
 * 0x00100000 = 0x00180000), so a test for 90 must require both bits, as renderBitmap does with its
 * equality checks.
 */
public static final int FLAG_ROTATE_180       = 0x00080000;

public static final int FLAG_ROTATE_270       = 0x00100000;

/**
 * Convertit un identifiant de type de texte de QRCode en chaine.
 *
 * @param identifiantTypeQRCode
 *          Identifiant du type de texte a convertir.
 * @return La chaine representant le type de texte.
 */
public static final String idToTextType( int identifiantTypeQRCode )
 {
 // Ids 1 to 6 map to text, phone, SMS, email, contact and location; any other id logs a warning
 // and falls back to TEXT_TYPE.
 String typeQRCode = TYPE_TEXT;
 switch( identifiantTypeQRCode )
  {
  case 1:
    typeQRCode = TYPE_TEXT;
    break;

  case 2:
    typeQRCode = TYPE_PHONE;
    break;

  case 3:
    typeQRCode = TYPE_SMS;
    break;

  case 4:
    typeQRCode = TYPE_EMAIL;
    break;

  case 5:
    typeQRCode = TYPE_CONTACT;
    break;

  case 6:
    typeQRCode = TYPE_LOCATION;
    break;

  default:
    Logger.logWarning( "Type de données QRCode invalide." );
  }

 return typeQRCode;
 }

/**
 * Convertit un identifiant de format de code-barres en chaine.
 *
 * @param identifiantFormat
 *          Identifiant du format a convertir.
 * @return La chaine representant le format, chaine vide si inconnu.
 */
public static final String idToFormatName( int identifiantFormat )
 {
 // Uses the same id table as idToFormatLabel and idToFormat (23 is QR_CODE, 5 is CODE_128, and so
 // on), and toBarcodeTypeId inverts it; unknown ids silently give an empty string, which
 // readBarcodeById treats as no format restriction.
 String label;
 if( identifiantFormat == 23 )
  {
  label = FORMAT_QR_CODE;
  }
 else if( identifiantFormat == 5 )
  {
  label = FORMAT_CODE_128;
  }
 else if( identifiantFormat == 21 )
  {
  label = FORMAT_DATA_MATRIX;
  }
 else if( identifiantFormat == 6 )
  {
  label = FORMAT_CODE_39;
  }
 else if( identifiantFormat == 10 )
  {
  label = FORMAT_CODE_93;
  }
 else if( identifiantFormat == 4 )
  {
  label = FORMAT_EAN_8;
  }
 else if( identifiantFormat == 3 )
  {
  label = FORMAT_EAN_13;
  }
 else if( identifiantFormat == 1 )
  {
  label = FORMAT_UPC_A;
  }
 else if( identifiantFormat == 2 )
  {
  label = FORMAT_UPC_E;
  }
 else if( identifiantFormat == 25 )
  {
  label = FORMAT_AZTEC;
  }
 else if( identifiantFormat == 22 )
  {
  label = FORMAT_PDF_417;
  }
 else if( identifiantFormat == 15 )
  {
  label = FORMAT_ITF;
  }
 else if( identifiantFormat == 17 )
  {
  label = FORMAT_CODABAR;
  }
 else
  {
  label = "";
  }
 return label;
 }

public static final String idToFormatLabel( int identifiantFormat )
 {
 // Unlike idToFormatName, an unknown id is logged and replaced by QR_CODE rather than an empty
 // string, so callers always get a usable format name.
 String label;
 switch( identifiantFormat )
  {
  case 1:
    label = FORMAT_UPC_A;
    break;

  case 2:
    label = FORMAT_UPC_E;
    break;

  case 4:
    label = FORMAT_EAN_8;
    break;

  case 3:
    label = FORMAT_EAN_13;
    break;

  case 6:
    label = FORMAT_CODE_39;
    break;

  case 10:
    label = FORMAT_CODE_93;
    break;

  case 5:
    label = FORMAT_CODE_128;
    break;

  case 23:
    label = FORMAT_QR_CODE;
    break;

  case 21:
    label = FORMAT_DATA_MATRIX;
    break;

  case 25:
    label = FORMAT_AZTEC;
    break;

  case 22:
    label = FORMAT_PDF_417;
    break;

  case 15:
    label = FORMAT_ITF;
    break;

  case 17:
    label = FORMAT_CODABAR;
    break;

  default:
    Logger.logWarning( "Type de code barres invalide." );
    label = FORMAT_QR_CODE;
  }

 return label;
 }

public static final BarcodeFormat idToFormat( int identifiantFormat )
 {
 // Unknown ids log a warning and return null, and renderBitmap returns null instead of encoding
 // when its format is null.
 BarcodeFormat codeFormat;
 switch( identifiantFormat )
  {
  case 1:
    codeFormat = BarcodeFormat.UPC_A;
    break;

  case 2:
    codeFormat = BarcodeFormat.UPC_E;
    break;

  case 4:
    codeFormat = BarcodeFormat.EAN_8;
    break;

  case 3:
    codeFormat = BarcodeFormat.EAN_13;
    break;

  case 6:
    codeFormat = BarcodeFormat.CODE_39;
    break;

  case 10:
    codeFormat = BarcodeFormat.CODE_93;
    break;

  case 5:
    codeFormat = BarcodeFormat.CODE_128;
    break;

  case 23:
    codeFormat = BarcodeFormat.QR_CODE;
    break;

  case 21:
    codeFormat = BarcodeFormat.DATA_MATRIX;
    break;

  case 25:
    codeFormat = BarcodeFormat.AZTEC;
    break;

  case 22:
    codeFormat = BarcodeFormat.PDF_417;
    break;

  case 15:
    codeFormat = BarcodeFormat.ITF;
    break;

  case 17:
    codeFormat = BarcodeFormat.CODABAR;
    break;

  default:
    Logger.logWarning( "Type de code-barres inconnu." );
    codeFormat = null;
  }
 return codeFormat;
 }

/**
 * Conversion du format d'un code-barres en identifiant.
 *
 * @param chaineFormatCodeBarres
 *          Chaine du format a convertir.
 * @return Identifiant du format, -1 si le format est invalide.
 */
public static final int toBarcodeTypeId( String chaineFormatCodeBarres )
 {
 // Reverse of idToFormatName, fed with ZXing format names obtained from BarcodeFormat.toString(),
 // which for an enum is the constant name. The argument must not be null because equals is called
 // on it. Any name outside the thirteen listed formats, such as RSS_14, is logged as an error and
 // returns -1.
 int identifiantFormat;
 if( chaineFormatCodeBarres.equals( FORMAT_QR_CODE ) )
  {
  identifiantFormat = 23;
  }
 else if( chaineFormatCodeBarres.equals( FORMAT_CODE_128 ) )
  {
  identifiantFormat = 5;
  }
 else if( chaineFormatCodeBarres.equals( FORMAT_DATA_MATRIX ) )
  {
  identifiantFormat = 21;
  }
 else if( chaineFormatCodeBarres.equals( FORMAT_CODE_39 ) )
  {
  identifiantFormat = 6;
  }
 else if( chaineFormatCodeBarres.equals( FORMAT_CODE_93 ) )
  {
  identifiantFormat = 10;
  }
 else if( chaineFormatCodeBarres.equals( FORMAT_EAN_8 ) )
  {
  identifiantFormat = 4;
  }
 else if( chaineFormatCodeBarres.equals( FORMAT_EAN_13 ) )
  {
  identifiantFormat = 3;
  }
 else if( chaineFormatCodeBarres.equals( FORMAT_UPC_A ) )
  {
  identifiantFormat = 1;
  }
 else if( chaineFormatCodeBarres.equals( FORMAT_UPC_E ) )
  {
  identifiantFormat = 2;
  }
 else if( chaineFormatCodeBarres.equals( FORMAT_AZTEC ) )
  {
  identifiantFormat = 25;
  }
 else if( chaineFormatCodeBarres.equals( FORMAT_PDF_417 ) )
  {
  identifiantFormat = 22;
  }
 else if( chaineFormatCodeBarres.equals( FORMAT_ITF ) )
  {
  identifiantFormat = 15;
  }
 else if( chaineFormatCodeBarres.equals( FORMAT_CODABAR ) )
  {
  identifiantFormat = 17;
  }
 else
  {
  Logger.logError( "Type de code barres invalide." );
  identifiantFormat = -1;
  }
 return identifiantFormat;
 }

/**
 * ImageLoader turns the image object into a Bitmap, its ARGB pixels feed an RGBLuminanceSource,
 * and MultiFormatReader tries every format without hints. When that pass fails for any reason, the
 * same source is decoded again inverted, which catches light bars on a dark background. A bitmap
 * that fails to load and two failed passes both end in the same AudioException.
 */
@Override
public final WDCodeBarres decodeBarcode( WDObjet objetImage ) throws AudioException
 {
 // Chargement de l'image dans un bitmap compatible Android
 Bitmap bitmapImageASCanner = ImageLoader.loadBitmap( objetImage, null );
 if( bitmapImageASCanner != null )
  {
  // Recuperation des donnees a partir du bitmap (format ARGB)
  int tabPixelsARGB[];
  int largeurImage = bitmapImageASCanner.getWidth();
  int hauteurImage = bitmapImageASCanner.getHeight();
  // Pixels are read row by row with the stride equal to the width, so the array holds the whole
  // image without padding; a 640x480 image gives 307200 ints.
  int nbPixels = largeurImage * hauteurImage;
  tabPixelsARGB = new int[ nbPixels ];
  bitmapImageASCanner.getPixels( tabPixelsARGB, 0, largeurImage, 0, 0, largeurImage, hauteurImage );

  // Creation de la source de donnees a partir de l'image
  LuminanceSource source = new RGBLuminanceSource( largeurImage, hauteurImage, tabPixelsARGB );

  // Initialisation du decodage du code-barres
  WDCodeBarres resultatDecodage = null;
  Reader barcodeReader = null;

  try
   {
   barcodeReader = new MultiFormatReader();
   Result readerResult = barcodeReader.decode( new BinaryBitmap( new HybridBinarizer( source ) ), null );
   resultatDecodage = new WDCodeBarres( ZxingBarcodeDecoder.toBarcodeTypeId( readerResult.getBarcodeFormat().toString() ), readerResult.getText(), readerResult.getRawBytes() );
   }
  catch( Exception e )
   {
   // barcodeReader is null only if creating the reader itself threw, and then no second pass is
   // tried.
   if( barcodeReader != null )
    {
    try
     {
     // essaie de lecture avec image inversee
     LuminanceSource sourceInvertie = new InvertedLuminanceSource( source );
     Result readerResult = barcodeReader.decode( new BinaryBitmap( new HybridBinarizer( sourceInvertie ) ), null );
     resultatDecodage = new WDCodeBarres( ZxingBarcodeDecoder.toBarcodeTypeId( readerResult.getBarcodeFormat().toString() ), readerResult.getText(), readerResult.getRawBytes() );
     }
    catch( Exception f )
     {
     Logger.logException( "Impossible de décoder le code-barres.", e );
     }
    }
   }

  if( resultatDecodage != null )
   return resultatDecodage;
  }

 // Image non chargee ou code-barres non decode
 throw new AudioException( MessageBundles.getErrorMessage( "ERR_SCAN_CODE_BARRE" ) );
 }

@Override
public ImageAnalysis.Analyzer createAnalyzer( ScanContext context )
 {
 // Each call builds a new analyzer bound to the given context; the reader, hints and scan area are
 // fetched from that context on every frame.
 return new BarcodeAnalyzer( context );
 }

public static final class BarcodeAnalyzer implements ImageAnalysis.Analyzer
 {
 /**
  * Supplies the reader, decode hints and scan area percentage, and is the target of the Message
  * carrying each decoded result.
  */
 public ScanContext context;

 public BarcodeAnalyzer( ScanContext context )
  {
  this.context = context;
  }

 /**
  * Builds a binarized bitmap from a luminance plane, optionally turned 90 degrees clockwise,
  * cropped to a centered square and inverted. The rotation writes source pixel (x, y) to row x,
  * column dataHeight - y - 1 of a dataHeight-wide image: with a 4x2 input, pixel (0, 0) lands at
  * index 1 and pixel (3, 1) at index 6. data must hold at least dataWidth * dataHeight bytes.
  */
 public final BinaryBitmap createBinaryBitmap( byte[] data, int dataWidth, int dataHeight, boolean rotated, boolean invert, int range )
  {
  byte[] rotatedData;
  int width, height;
  if( rotated )
   {
   rotatedData = new byte[data.length];
   for( int y = 0; y < dataHeight; y++ )
    {
    for( int x = 0; x < dataWidth; x++ )
     rotatedData[ x * dataHeight + dataHeight - y - 1 ] = data[ x + y * dataWidth ];
    }
   width = dataHeight;
   height = dataWidth;
   }
  else
   {
   rotatedData = data;
   width = dataWidth;
   height = dataHeight;
   }

  int left, top, cropSize;
  // A range below 100 is a percentage of each side, and the smaller result sets the square: with
  // width 480, height 640 and range 50, cropSize is min(240, 320) = 240, left = 240 - 120 = 120
  // and top = 320 - 120 = 200. At 100 or more the whole frame is used.
  if( range < 100 )
   {
   float mult = range / 100f;
   cropSize = Math.min( (int)(width * mult), (int)(height * mult) );
   left = ( width / 2 ) - ( cropSize / 2 );
   top = ( height / 2 ) - ( cropSize / 2 );
   }
  else
   {
   left = 0;
   top = 0;
   cropSize = 0;
   }

  // In cropped mode the square passes through unchanged; otherwise the full width and height are
  // used. The final false keeps PlanarYUVLuminanceSource from mirroring the image.
  LuminanceSource source = new PlanarYUVLuminanceSource( rotatedData, width, height, left, top, range < 100 ? cropSize : width, range < 100 ? cropSize : height, false );
  if( invert )
   source = new InvertedLuminanceSource( source );
  return new BinaryBitmap( new HybridBinarizer( source ) );
  }

 /**
  * Decodes one camera frame using only the first plane, the luminance plane of a YUV image. Up to
  * three attempts are made and the first result is posted to the context as a Message with code 3.
  * A NotFoundException only moves on to the next attempt, while any other exception leaves
  * analyze. The frame is closed in every case, which CameraX needs before it hands over the next
  * image.
  */
 @Override
 public void analyze( @NonNull ImageProxy image )
  {
  try
   {
   // Collecte des informations liees a l'image
   byte[] data = new byte[ image.getPlanes()[ 0 ].getBuffer().remaining() ];
   image.getPlanes()[0].getBuffer().get(data);
   // A frame reported at 90 or 270 degrees is rotated before decoding; frames at 0 or 180 are
   // decoded as stored.
   int dataType = ( image.getImageInfo().getRotationDegrees() == 90 || image.getImageInfo().getRotationDegrees() == 270 ) ? 1 : 0;

   int dataWidth = image.getWidth();
   int dataHeight = image.getHeight();
   // Padded rows make the buffer size differ from width * height, so the row stride is taken as
   // the width and the height is derived from it: a 640x480 frame with stride 704 and a
   // 337920-byte buffer is treated as 704x480, padding columns included.
   if( data.length != ( dataWidth * dataHeight ) )
    {
    dataWidth = image.getPlanes()[0].getRowStride();
    dataHeight = data.length / dataWidth;
    }

   MultiFormatReader reader = context.getReader();
   Map< DecodeHintType, Object > hints = context.getHints();
   // le troisieme essai peut ajouter TRY_HARDER s'il n'est pas deja demande
   boolean keepHint = false;
   boolean hintAdded = false;
   // Attempt 1 decodes the frame as is, attempt 2 the inverted frame, and attempt 3 either the
   // frame with TRY_HARDER or the frame with the rotation choice toggled. The scan area percentage
   // is reread on every attempt.
   for( int attempt = 1; attempt <= 3; attempt++ )
    {
    BinaryBitmap bitmap = null;

    int range = context.getScanAreaPercent();
    switch( attempt )
     {
     case 1:
      bitmap = createBinaryBitmap( data, dataWidth, dataHeight, dataType == 1, false, range );
      // Attempt 3 adds TRY_HARDER only when a hint map exists, it does not already ask for it and
      // the bitmap supports rotation; otherwise attempt 3 decodes with the opposite rotation
      // instead.
      keepHint = ( hints != null && ! hints.containsKey( DecodeHintType.TRY_HARDER ) && bitmap.isRotateSupported() );
      break;

     case 2:
      bitmap = createBinaryBitmap( data, dataWidth, dataHeight, dataType == 1, true, range );
      break;

     case 3:
      if( keepHint )
       {
       bitmap = createBinaryBitmap( data, dataWidth, dataHeight, dataType == 1, false, range );
       hints.put( DecodeHintType.TRY_HARDER, Boolean.TRUE );
       hintAdded = true;
       }
      else
       bitmap = createBinaryBitmap( data, dataWidth, dataHeight, dataType != 1, false, range );
      break;
     }

    if( bitmap == null )
     return;

    try
     {
     // decodeWithState keeps the formats and hints already set on the reader instead of resetting
     // them, as the plain decode call would.
     Result result = reader.decodeWithState( bitmap );
     if( result != null )
      {
      WDCodeBarres resultText = new WDCodeBarres( toBarcodeTypeId( result.getBarcodeFormat().toString() ), result.getText(), result.getRawBytes() );
      // Returning right after sending stops the remaining attempts on this frame, and the outer
      // finally still closes the image.
      Message.obtain( context, 3, resultText ).sendToTarget();
      return;
      }
     }
    catch( NotFoundException e )
     {
     Logger.logException( "Echec du décodage (essai : " + attempt + ")", e );
     }
    finally
     {
     // hintAdded becomes true only on attempt 3, so the added hint is removed right after that
     // attempt, whether it succeeded or threw, and the map is left as it was for the next frame.
     if( hintAdded )
      hints.remove( DecodeHintType.TRY_HARDER );
     }
    }
   }
  finally
   {
   image.close();
   }
  }
 }

/**
 * Classe de stockage des options de génération d'un code-barres.
 */
static final public class EncodeOptions
 {
 /**
  * Defaults produce a 100x100 QR code, black on white, with no rotation and no cancellation check.
  */
 public BarcodeFormat format = BarcodeFormat.QR_CODE;
 public String text = "";
 public int foregroundColor = Color.BLACK;
 public int backgroundColor = Color.WHITE;
 public int width = 100;
 public int height = 100;
 /**
  * Combination of the FLAG_ROTATE_* values; renderBitmap swaps width and height for 90 and 270 and
  * rotates the finished bitmap by the detected angle.
  */
 public int rotationFlags;
 /**
  * When set, it is polled after encoding, periodically while pixels are filled and before
  * rotation, and a false answer makes renderBitmap return null.
  */
 public Cancellable cancellable = null;
 }

/**
 * Interface pour vérifier si la génération d'une image doit être stoppée.
 */
public interface Cancellable
 {
 // renvoie false si la génération doit être interrompue
 boolean shouldContinue();
 }

/**
 * Génère une image bitmap représentant le code-barres souhaité.
 *
 * @param options
 *          Options de génération de l'image du code-barres
 * @return Bitmap correspondant au code-barres
 * @throws WriterException
 *           Levée si la génération du bitmap s'est mal déroulée.
 */
public static final Bitmap renderBitmap( EncodeOptions options ) throws WriterException
 {
 // A null format yields null rather than an exception; a WriterException raised by encode
 // propagates to the caller.
 if( options.format == null )
  return null;

 // Préparation des options d'encodage
 MultiFormatWriter writer = new MultiFormatWriter();
 Map<EncodeHintType, Object> barcodeWriterHints = new EnumMap<EncodeHintType, Object>( EncodeHintType.class);
 // Text is encoded as UTF-8 so that characters beyond ASCII survive in formats that accept them.
 barcodeWriterHints.put( EncodeHintType.CHARACTER_SET, "UTF-8" );

 // Génération de l'image de code-barres
 final boolean rotated = ( options.rotationFlags & ZxingBarcodeDecoder.FLAG_ROTATE_270 ) > 0 || ( options.rotationFlags & ZxingBarcodeDecoder.FLAG_ROTATE_90 ) == ZxingBarcodeDecoder.FLAG_ROTATE_90;
 // rotated is true for FLAG_ROTATE_90 and FLAG_ROTATE_270 but false for FLAG_ROTATE_180 alone,
 // whose bit is neither the 270 bit nor the full 90 mask. The code is then drawn with swapped
 // sides, so a 300x100 request is encoded at 100x300 before the quarter turn.
 final int imageWidth = rotated ? options.height : options.width;
 final int imageHeight = rotated ? options.width : options.height;

 // Spécificité des codes en DataMatrix : image carrée du plus petit côté
 boolean DataMatrix = false;
 int dataMatrixWidth = imageWidth, dataMatrixHeight = imageHeight;
 if( options.format == BarcodeFormat.DATA_MATRIX )
  {
  DataMatrix = true;
  // The square takes the smaller side: a 200x100 area and a 100x200 area both become 100x100.
  if( dataMatrixWidth > dataMatrixHeight )
   {
   dataMatrixWidth = imageHeight;
   }
  else
   {
   dataMatrixHeight = imageWidth;
   }
  }

 // The requested pixel size is passed to the writer, but the matrix it returns may have other
 // dimensions, which is why the DataMatrix branch below compares sizes.
 BitMatrix result = writer.encode( options.text, options.format, dataMatrixWidth, dataMatrixHeight, barcodeWriterHints );
 if( options.cancellable != null && ! options.cancellable.shouldContinue() )
  return null;

 // Création du bitmap pour la génération de l'objet Android
 int[] codeBarresPixels;
 final int codeBarresWidth = result.getWidth(), codeBarresHeight = result.getHeight();
 long oper = 0;
 int offset, color;
 Bitmap bitmap;
 if( DataMatrix && codeBarresWidth != dataMatrixWidth && codeBarresHeight != dataMatrixHeight )
  {
  // Integer scale factor per module: a 100x100 request with a 22x22 matrix gives multiple = min(4,
  // 4) = 4, so each module fills 4x4 pixels and the code covers the top-left 88x88. The remaining
  // pixels keep the array's default 0, which is fully transparent in ARGB_8888. This branch runs
  // only when both sides differ from the request.
  int multiple = Math.min( dataMatrixWidth / codeBarresWidth, dataMatrixHeight / codeBarresHeight );
  codeBarresPixels = new int[ dataMatrixWidth * dataMatrixHeight ];

  // en cas d'interruption, seule la ligne en cours est abandonnée
  for( int i = 0; i < codeBarresHeight; i++ )
   {
   // offset starts matrix row i at pixel row i * multiple, and each of the multiple copies
   // advances it by one pixel row, so a matrix row is repeated vertically while k repeats each
   // module horizontally.
   offset = i * dataMatrixWidth * multiple;
   for( int m = 0; m < multiple; m++ )
    {
    for( int j = 0; j < codeBarresWidth; j++ )
     {
     if( result.get( j, i ) )
      color = options.foregroundColor;
     else
      color = options.backgroundColor;

     for( int k = 0; k < multiple; k++ )
      codeBarresPixels[ j * multiple + offset + k ] = color;

     // Here oper counts modules, so cancellation is polled every 1000 modules, and a stop breaks
     // only the module loop of the current pixel row.
     if( ( oper % 1000 == 0 ) && ( ( options.cancellable != null ) && ( ! options.cancellable.shouldContinue() ) ) )
      break;
     oper++;
     }
    offset += dataMatrixWidth;
    }
   }

  bitmap = Bitmap.createBitmap( dataMatrixWidth, dataMatrixHeight, Bitmap.Config.ARGB_8888 );
  bitmap.setPixels( codeBarresPixels, 0, dataMatrixWidth, 0, 0, dataMatrixWidth, dataMatrixHeight );
  }
 else
  {
  // Without scaling, each matrix module becomes one pixel, so the bitmap has exactly the size of
  // the returned matrix.
  codeBarresPixels = new int[ codeBarresWidth * codeBarresHeight ];

  // en cas d'interruption, seule la ligne en cours est abandonnée
  for( int i = 0; i < codeBarresHeight; i++ )
   {
   offset = i * codeBarresWidth;
   for( int j = 0; j < codeBarresWidth; j++ )
    {
    color = result.get( j, i ) ? options.foregroundColor : options.backgroundColor;
    codeBarresPixels[ offset + j ] = color;

    // In this branch oper grows once per row, so the check runs on every pixel of rows 0, 1000,
    // 2000 and so on, and a stop ends only the row being filled.
    if( ( oper % 1000 == 0 ) && ( ( options.cancellable != null ) && ( ! options.cancellable.shouldContinue() ) ) )
     break;
    }
   oper++;
   }

  bitmap = Bitmap.createBitmap( codeBarresWidth, codeBarresHeight, Bitmap.Config.ARGB_8888 );
  bitmap.setPixels( codeBarresPixels, 0, codeBarresWidth, 0, 0, codeBarresWidth, codeBarresHeight );
  }

 // A cancellation at any point during the fill discards the partly filled bitmap here.
 if( options.cancellable != null && ! options.cancellable.shouldContinue() )
  return null;

 // Détection de la rotation du code-barres
 int angle = 0;
 // FLAG_ROTATE_90 must be tested first: its value contains both other bits, so testing 180 or 270
 // first would report those angles for a 90 request.
 if( ( options.rotationFlags & ZxingBarcodeDecoder.FLAG_ROTATE_90 ) == ZxingBarcodeDecoder.FLAG_ROTATE_90 )
  {
  angle = 90;
  }
 else if( ( options.rotationFlags & ZxingBarcodeDecoder.FLAG_ROTATE_180 ) == ZxingBarcodeDecoder.FLAG_ROTATE_180 )
  {
  angle = 180;
  }
 else if( ( options.rotationFlags & ZxingBarcodeDecoder.FLAG_ROTATE_270 ) == ZxingBarcodeDecoder.FLAG_ROTATE_270 )
  {
  angle = 270;
  }

 // Positionnement du code-barres
 return ( angle != 0 ) ? DrawableUtils.rotateBitmap( bitmap, angle, Integer.MIN_VALUE, Integer.MIN_VALUE, 1 ) : bitmap;
 }

/**
 * Formatte le contenu selon le format souhaite
 *
 * @param data
 *          Texte a formatter
 * @param format
 *          Type de code-barres selectionne
 * @param dataType
 *          QRCode Datatype
 * @return Le texte correctement formate
 */
public static String formatContent( String data, BarcodeFormat format, int dataType )
 {
 // Only QR_CODE and UPC_E change the text, so any other format, or a null one, returns data
 // unchanged. For QR_CODE, data type 3 gets a tel: prefix, 2 an urlto: prefix and 1 a mailto:
 // prefix; other types stay plain.
 String content = data;
 if( format != null )
  {
  switch( format )
   {
   case QR_CODE:
     switch( dataType )
      {
      case 3:
        content = "tel:" + data;
        break;

      case 2:
        content = "urlto:" + data;
        break;

      case 1:
        content = "mailto:" + data;
        break;

      default:
        content = data;
      }
     break;

   case UPC_E:
     // au-dela de 8 caracteres, suppression des zeros situes apres le premier caractere
     int length = data.length();

     // Beyond 8 characters, every '0' after the first character is dropped, scanning from the end
     // so that deletions never shift positions not yet visited: "012300456" becomes "0123456".
     // Strings of 8 characters or fewer are kept as they are.
     if( length > 8 )
      {
      StringBuilder strb = new StringBuilder( data );
      length--;
      while( length > 0 )
       {
       if( strb.charAt( length ) == '0' )
        strb.deleteCharAt( length );

       length--;
       }
      content = strb.toString();
      }
     break;

   default:
    break;
   }
  }

 return content;
 }

}
