/*
 * Decodes barcodes with ML Kit in three ways: a CameraX analyzer that scans live frames and posts
 * each outcome to a ScanContext as a Message, a one-shot decode of a still image, and a scan
 * through the GMS code scanner. The analyzer and readBarcodeById turn a numeric barcode type id
 * into an ML Kit format value, and toBarcodeTypeId turns the format back into an id when each
 * WDCodeBarres is built. Both synchronous methods wrap an ML Kit Task in an AsyncOperation, start
 * it and return its result, rethrowing any exception as an AudioException.
 */
package app.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;
import android.os.Message;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.TaskImpl;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.media.WDCodeBarres;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.codescanner.GmsBarcodeScanner;
import app.message.MessageBundles;
import app.util.AsyncOperation;
import cache.ImageLoader;
import logging.Logger;
import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions;

public class MlKitBarcodeDecoder
  extends BarcodeDecoder
{
  public MlKitBarcodeDecoder()
  {
    super(0);
  }
  
  public MlKitBarcodeDecoder(int option)
  {
    super(0);
  }
  
  /**
   * CameraX analyzer that builds its scanner on the first frame and closes every ImageProxy it
   * receives, either directly or from one of the Task listeners, so the next frame can be
   * delivered.
   */
  public static final class BarcodeAnalyzer implements ImageAnalysis.Analyzer
  {
    /**
     * Built once on the first analyze call and reused, so a barcode type changed in the context
     * later is not applied to this analyzer.
     */
    public BarcodeScanner scanner;
    public ScanContext context;
    
    public BarcodeAnalyzer(ScanContext context)
    {
      this.context = context;
    }
    
    /**
     * Reads the scan settings from the context, builds an InputImage from either a cropped square
     * or the whole frame, and hands it to the scanner; the result arrives asynchronously in
     * onSuccess, onCanceled or onFailure.
     */
    @Override
    public void analyze(@NonNull ImageProxy proxy)
    {
      // Sélection du scanner en fonction des settings
      if (scanner == null)
      {
        BarcodeScannerOptions.Builder options = new BarcodeScannerOptions.Builder();
  
  
        int format = context.getBarcodeType();
        // A type of zero or below scans for every format the scanner knows.
        if (format > 0)
        {
          // Each type id here maps to the same format value as in readBarcodeById, and
          // toBarcodeTypeId maps it back, e.g. type 1 gives 512 and toBarcodeTypeId(512) gives 1.
          switch (format)
          {
            case 1:
              options.setBarcodeFormats(512, new int[0]);
              break;
  
            case 2:
              options.setBarcodeFormats(1024, new int[0]);
              break;
  
            case 3:
              options.setBarcodeFormats(32, new int[0]);
              break;
  
            case 4:
              options.setBarcodeFormats(64, new int[0]);
              break;
  
            case 5:
              options.setBarcodeFormats(1, new int[0]);
              break;
  
            case 6:
              options.setBarcodeFormats(2, new int[0]);
              break;
  
            case 10:
              options.setBarcodeFormats(4, new int[0]);
              break;
  
            case 15:
              options.setBarcodeFormats(128, new int[0]);
              break;
  
            case 17:
              options.setBarcodeFormats(8, new int[0]);
              break;
  
            case 21:
              options.setBarcodeFormats(16, new int[0]);
              break;
  
            case 22:
              options.setBarcodeFormats(2048, new int[0]);
              break;
  
            case 23:
              options.setBarcodeFormats(256, new int[0]);
              break;
  
            case 25:
              options.setBarcodeFormats(4096, new int[0]);
              break;
  
            // An unknown type id only logs a warning and scans for all formats, whereas
            // readBarcodeById throws for the same id.
            default:
              Logger.warn("Type de code barres non support\u00e9.");
              options.enableAllPotentialBarcodes();
          }
  
        }
        else
        {
          options.enableAllPotentialBarcodes();
        }
        scanner = BarcodeScanning.getClient(options.build());
      }
      
      
      // Gestion de la zone de scan
      InputImage inputImage = null;
      // Below 100 the frame is cropped to a centred square whose side is the smaller of the two
      // scaled dimensions: a 720x1280 bitmap at 50 gives 360 and 640, so min is 360, x is
      // 360-180=180 and y is 640-180=460.
      int frame = context.getScanAreaPercent();
      if (frame < 100)
      {
        Bitmap bitmap = toBitmap(proxy);
        if (bitmap != null)
        {
          int width = bitmap.getWidth();
          int height = bitmap.getHeight();
          float percent = (float) frame / 100f;
          int min = Math.min((int) (width * percent), (int) (height * percent));
          int x = (width / 2) - (min / 2);
          int y = (height / 2) - (min / 2);
          
          // The square stays inside the bitmap because min never exceeds either dimension times a
          // percent below one.
          inputImage = InputImage.fromBitmap(Bitmap.createBitmap(bitmap, x, y, min, min), proxy.getImageInfo().getRotationDegrees());
        }
      }
      else
      {
        // At 100 or more the camera image is passed to ML Kit without the bitmap conversion.
        Image sourceMedia = proxy.getImage();
        if (sourceMedia != null)
        {
          inputImage = InputImage.fromMediaImage(sourceMedia, proxy.getImageInfo().getRotationDegrees());
        }
      }
      

        // When no image could be built the listeners never run, so the proxy has to be closed here
        // to keep frames coming.
        if (inputImage != null)
        {
          Task<List<Barcode>> result = scanner.process(inputImage)
                  .addOnSuccessListener(barcodes -> onSuccess(proxy, barcodes));
          
          result.addOnCanceledListener(() -> onCanceled(proxy));
          
          result.addOnFailureListener(e -> onFailure(proxy, e));
      }
      else
      {
        proxy.close();
      }
    }
    
    /**
     * Copies the three planes into one NV21 array, compresses it to a full-frame JPEG at quality
     * 100, decodes that back to a Bitmap and rotates it by the frame's rotation; returns null when
     * the proxy holds no Image.
     */
    public final Bitmap toBitmap(ImageProxy image)
    {
      Image mediaImage = image.getImage();
      if (mediaImage == null)
      {
        return null;
      }
      ByteBuffer yBuffer = mediaImage.getPlanes()[0].getBuffer();
      ByteBuffer uBuffer = mediaImage.getPlanes()[1].getBuffer();
      ByteBuffer vBuffer = mediaImage.getPlanes()[2].getBuffer();
      
      int ySize = yBuffer.remaining();
      int uSize = uBuffer.remaining();
      int vSize = vBuffer.remaining();
      
      // The buffer is sized from the bytes remaining in each plane, so the three copies below fill
      // it exactly.
      byte[] nv21 = new byte[ySize + uSize + vSize];
      
      //U and V are swapped
      yBuffer.get(nv21, 0, ySize);
      // NV21 stores the V samples before the U samples after the luma plane, which is why V is
      // copied first.
      vBuffer.get(nv21, ySize, vSize);
      uBuffer.get(nv21, ySize + vSize, uSize);
      
      YuvImage yuvImage = new YuvImage(nv21, ImageFormat.NV21, image.getWidth(), image.getHeight(), null);
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      yuvImage.compressToJpeg(new Rect(0, 0, image.getWidth(), image.getHeight()), 100, out);
      
      
      byte[] imageBytes = out.toByteArray();
      Bitmap bm = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
      Matrix matrix = new Matrix();
      matrix.postRotate(image.getImageInfo().getRotationDegrees());
      
      // Rotating here means the returned bitmap's width and height are those of the rotated frame,
      // not the sensor's.
      return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
    }
    
    /**
     * A failure posts message 4 with no payload, the same signal used for a cancel or a frame
     * without a usable barcode.
     */
    public final void onFailure(ImageProxy image, Exception error)
    {
      Message.obtain(context, 4).sendToTarget();
      image.close();
    }
    
    public final void onCanceled(ImageProxy image)
    {
      Message.obtain(context, 4).sendToTarget();
      image.close();
      
    }
    
    /**
     * Posts message 3 carrying the first barcode whose format is not -1 and stops there, so at
     * most one result is sent per frame; an empty list or one holding only format -1 entries posts
     * message 4.
     */
    public final void onSuccess(ImageProxy image, List<Barcode> barcodes)
    {
      if (barcodes.size() > 0)
      {
        for (Barcode barcode : barcodes)
        {
          if (barcode.getFormat() != -1)
          {
            WDCodeBarres wdbarcode = new WDCodeBarres(toBarcodeTypeId(barcode.getFormat()), barcode.getRawValue(), barcode.getRawBytes());
            Message.obtain(context, 3, wdbarcode).sendToTarget();
            image.close();
            return;
          }
        }
      }
      Message.obtain(context, 4).sendToTarget();
      image.close();
    }
  }
  
  /**
   * Inverse of the id-to-format switches: 512 gives 1 and 4096 gives 25, while any other value,
   * such as -1, logs a warning and returns 0.
   */
  public static final int toBarcodeTypeId(int p_nFormat)
  {
    switch (p_nFormat)
    {
      case 1:
        return 5;
      case 2:
        return 6;
      case 4:
        return 10;
      case 8:
        return 17;
      case 16:
        return 21;
      case 32:
        return 3;
      case 64:
        return 4;
      case 128:
        return 15;
      case 256:
        return 23;
      case 512:
        return 1;
      case 1024:
        return 2;
      case 2048:
        return 22;
      case 4096:
        return 25;
    }
    Logger.warn("Format de code barres non support\u00e9.");
    return 0;
  }
  
  /**
   * Each call returns a new analyzer, which builds its own scanner on its first frame.
   */
  @Override
  public ImageAnalysis.Analyzer createAnalyzer(ScanContext context)
  {
    return new BarcodeAnalyzer(context);
  }
  
  /**
   * Loads the image as a Bitmap, scans it with rotation 0 using the default client, which accepts
   * all formats, and returns the first barcode found; an image that cannot be loaded throws
   * straight away.
   */
  @Override
  public WDCodeBarres decodeBarcode(WDObjet p_objetImage)
          throws AudioException
  {
    Bitmap bitmap = ImageLoader.loadBitmap(p_objetImage, null);
    if (bitmap != null)
    {
      InputImage inputImage = InputImage.fromBitmap(bitmap, 0);
      
      AsyncOperation<WDCodeBarres> ao = new AsyncOperation<WDCodeBarres>()
      {
        @Override
        public void execute()
        {
          BarcodeScanner scanner = BarcodeScanning.getClient();
          Task<List<Barcode>> result = scanner.process(inputImage)
                  .addOnSuccessListener(this::onResults);
          result.addOnCanceledListener(() -> onCancelled());
          result.addOnFailureListener(e -> onError(e));
          // The scanner is closed once the Task completes, whatever its outcome.
          result.addOnCompleteListener(t -> scanner.close());
        }
        
        private void onError(Exception e)
        {
          fail(e);
        }
        
        private void onCancelled()
        {
          fail(new AudioException(MessageBundles.getErrorMessage("DECODAGE_CODE_BARRE_ANNULE")));
        }
        
        private void onResults(List<Barcode> barcodes)
        {
          // No barcode found in the image
          if (barcodes.isEmpty())
          {
            fail(new AudioException(MessageBundles.getErrorMessage("ERR_SCAN_CODE_BARRE")));
            return;
          }
          // Only the first barcode is returned even when the image holds several.
          Barcode barcode = barcodes.get(0);
          
          WDCodeBarres result = new WDCodeBarres(toBarcodeTypeId(barcode.getFormat()), barcode.getRawValue(), barcode.getRawBytes());
          succeed(result);
        }
      };
      try
      {
        // The result is read as soon as start returns; any exception thrown there is rethrown with
        // its message attached to the scan error.
        ao.start();
        
        return ao.result;
      }
      catch (Exception error)
      {
        throw new AudioException(MessageBundles.getErrorMessage("ERR_SCAN_CODE_BARRE"), error.getMessage());
      }
    }
    throw new AudioException(MessageBundles.getErrorMessage("ERR_SCAN_CODE_BARRE"));
  }
  
  @Override
  public WDCodeBarres readBarcodeById(int p_formatDeFormat)
          throws AudioException
  {
    // Opens the GMS code scanner limited to the requested format and returns the barcode it
    // reports; an id of zero or below passes format 0, and an unsupported id throws before any
    // scan starts.
    final GmsBarcodeScannerOptions.Builder options = new GmsBarcodeScannerOptions.Builder();
    options.enabled = true;
    if (p_formatDeFormat <= 0)
    {
      options.setBarcodeFormats(0);
    }
    else
    {
      switch (p_formatDeFormat)
      {
        case 1:
          options.setBarcodeFormats(512);
          break;
        case 2:
          options.setBarcodeFormats(1024);
          break;
        case 3:
          options.setBarcodeFormats(32);
          break;
        case 4:
          options.setBarcodeFormats(64);
          break;
        case 5:
          options.setBarcodeFormats(1);
          break;
        case 6:
          options.setBarcodeFormats(2);
          break;
        case 10:
          options.setBarcodeFormats(4);
          break;
        case 15:
          options.setBarcodeFormats(128);
          break;
        case 17:
          options.setBarcodeFormats(8);
          break;
        case 21:
          options.setBarcodeFormats(16);
          break;
        case 22:
          options.setBarcodeFormats(2048);
          break;
        case 23:
          options.setBarcodeFormats(256);
          break;
        case 25:
          options.setBarcodeFormats(4096);
          break;
        default:
          throw new AudioException(MessageBundles.getErrorMessage("TYPE_CODE_BARRES_NON_SUPPORTE"));
      }
    }
    AsyncOperation<WDCodeBarres> ao = new AsyncOperation<WDCodeBarres>()
    {
      @Override
      public void execute()
      {
        // The scanner is built from the application context held by AppContextHolder rather than
        // from an activity.
        Context context = fr.pcsoft.wdjava.core.application.AppContextHolder.instance.context;
        GmsBarcodeScannerOptions scannerOption = options.build();
        
        GmsBarcodeScanner scanner = new GmsBarcodeScanner(context, scannerOption);
        Task<Barcode> result = scanner.startScan()
                .addOnSuccessListener(this::onResults);
      
        TaskImpl taskImpl = (TaskImpl) result;
        // The cancel listener runs on TaskExecutors.MAIN_THREAD; the success and failure listeners use
        // the task's default.
        taskImpl.addOnCanceledListener(TaskExecutors.MAIN_THREAD, this::onCancelled);
        taskImpl.addOnFailureListener(this::onError);
      }
      
      private void onError(Exception e)
      {
        fail(e);
      }
      
      private void onCancelled()
      {
        fail(new AudioException(MessageBundles.getErrorMessage("DECODAGE_CODE_BARRE_ANNULE")));
      }
      
      // startScan yields one Barcode, so no list or empty check is needed here.
      private void onResults(Barcode barcode)
      {
        WDCodeBarres result = new WDCodeBarres(toBarcodeTypeId(barcode.getFormat()), barcode.getRawValue(), barcode.getRawBytes());
        succeed(result);
      }
    };
    try
    {
      ao.start();
      
      return ao.result;
    }
    catch (Exception error)
    {
      throw new AudioException(MessageBundles.getErrorMessage("ERR_SCAN_CODE_BARRE"), error.getMessage());
    }
  }
}
