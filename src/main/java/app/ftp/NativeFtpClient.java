/*
 * Implements FtpClient by forwarding each operation to native code through WDJNIHelper, always
 * with first argument 10 followed by a per-operation number. connect stores the int returned by
 * the native side as the session handle, and most session operations then pass that handle. close
 * ends the native session and resets the handle to 0. Stream upload and buffer sending make no
 * native call and raise a localized not-supported error instead.
 */
package app.ftp;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;

import app.config.Tag;
import app.error2.WDBaseException;
import app.message.MessageBundles;

public class NativeFtpClient
  implements FtpClient
{
  public int handle = 0;

  public NativeFtpClient()
  {
  }

  public boolean isConnected() {
    // Both 0, which is the initial and after-close value, and any negative handle count as not
    // connected.
    return this.handle > 0;
  }

  public void setTransferMode(String pStrMode) throws WDJNIException
  {
    WDJNIHelper.callVoidWithString(10, 10, this.handle, pStrMode);
  }

  /**
   * No handle is passed here, unlike the session operations; the same holds for getCurrentFileAttributes.
   */
  public String getCurrentFileName() throws WDJNIException {
    return WDJNIHelper.callString(10, 3);
  }
  public String getCurrentFileAttributes() throws WDJNIException {
    return WDJNIHelper.callString(10, 60);
  }
  public void removeDirectory(String pStrDir) throws WDJNIException {
    WDJNIHelper.callBoolean(10, 11, this.handle, pStrDir);
  }
  public void deleteFile(String pStrDir) throws WDJNIException {
    WDJNIHelper.callBoolean(10, 9, this.handle, pStrDir);
  }
  public void makeDirectory(String pStrDir) throws WDJNIException {
    WDJNIHelper.callBoolean(10, 12, this.handle, pStrDir);
  }
  public String getFileInfo(String pStrDir) throws WDJNIException {
    return WDJNIHelper.callStringWithString(10, 3, this.handle, pStrDir);
  }
  public void renameFile(String pStrDir, String pStrNom) throws WDJNIException {
    WDJNIHelper.callVoidWithStrings(10, 8, this.handle, pStrDir, pStrNom);
  }
  public boolean dirExists(String pStrDir) throws WDBaseException {
    return WDJNIHelper.callBoolean(10, 487, this.handle, pStrDir);
  }
  public boolean fileExists(String pStrFile) throws WDBaseException {
    return WDJNIHelper.callBoolean(10, 414, this.handle, pStrFile);
  }
  public String getCurrentDirectory() throws WDJNIException {
    return WDJNIHelper.callStringWithInt(10, 10, this.handle);
  }
  public String getMessageAt(int pIndex) throws WDJNIException {
    // The index is passed in place of a handle, as getResponseLine also does.
    return WDJNIHelper.callStringWithInt(10, 7, pIndex);
  }
  public String readFileSection(String pStrFile, int pUnit) throws WDJNIException {
    return WDJNIHelper.callStringWithStringAndInt(10, 7, this.handle, pStrFile, pUnit);
  }
  public String readFile(String pStrFile, int pUnit, boolean pBoolFlag) throws WDJNIException {
    // The flag selects native operation 413 or 5, and both receive the handle, the file name and
    // the unit.
    return WDJNIHelper.callStringWithStringAndInt(10, pBoolFlag ? 413 : 5, this.handle, pStrFile, pUnit);
  }
  public long getFileSize(String pStrFile) throws WDJNIException {
    return WDJNIHelper.callLongWithString(10, 13, this.handle, pStrFile);
  }
  public long getCurrentFileSize() throws WDJNIException {
    return WDJNIHelper.callLong(10, 13);
  }
  public void putFile(String pLocalFile, String pRemoteFile, Tag pTag, int pMode) throws WDJNIException {
    // Without a Tag, the plain two-string call runs and pMode is not sent. With a Tag, a callback
    // is built with the fixed arguments -1 and 1, and pMode is passed along.
    if (pTag == null)
      WDJNIHelper.callVoidWithStrings(10, 2, this.handle, pLocalFile, pRemoteFile);
    else
      WDJNIHelper.callVoidWithStringsAndCallback(10, 2, this.handle, pLocalFile, pRemoteFile, WDCallback.create(pTag, -1, 1), pMode);
  }

  public void getFile(String pLocalFile, String pRemoteFile, Tag pTag, int pMode) throws WDJNIException {
    // Follows the same split as putFile, using operation 1 instead of 2.
    if (pTag == null)
      WDJNIHelper.callVoidWithStrings(10, 1, this.handle, pLocalFile, pRemoteFile);
    else
      WDJNIHelper.callVoidWithStringsAndCallback(10, 1, this.handle, pLocalFile, pRemoteFile, WDCallback.create(pTag, -1, 1), pMode);
  }

  public void uploadStream(String pStrFilename, WDObjet pStream)
    throws WDJNIException
  {
    // Reports the localized not-supported message through WDErreurManager; no native call is made.
    WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#ERR_FCT_FTPCOMMANDE_NON_SUPPORTEE"));
  }
  public int transferData(String pTexte, Tag pTag, int pTransferMode, WDObjet pStream) throws WDJNIException {
    // A callback is created from pTag in both branches. The stream object is passed to native code
    // only when one is given.
    if (pStream != null)
      return WDJNIHelper.callIntWithObject(10, 0, this.handle, pTexte, WDCallback.create(pTag, -1, 1), pTransferMode, pStream);
    return WDJNIHelper.callIntWithCallback(10, 0, this.handle, pTexte, WDCallback.create(pTag, -1, 1), pTransferMode);
  }

  public void sendBuffer(String pStrFilename, WDObjet pObjetCompteur, WDObjet pObjetCallback, int pTransferMode, byte[] pDonnees) throws WDJNIException
  {
    WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#ERR_FCT_FTPCOMMANDE_NON_SUPPORTEE"));
  }

  public String getResponseLine(int pIndex, boolean pBoolFlag) throws WDJNIException {
    return WDJNIHelper.callStringWithInt(10, pBoolFlag ? 413 : 5, pIndex);
  }

  public void connect(String pStrHost, String pStrUser, String pStrPassword, int pPort, int pTimeout, int pUseSSL, String pStrCertificate, String pStrRepertoire) throws WDJNIException {
    // The returned int becomes the handle, so a result of 0 or below leaves isConnected false.
    this.handle = WDJNIHelper.callInt(10, 4, pStrHost, pStrUser, pStrPassword, pPort, pTimeout, pUseSSL, pStrCertificate, pStrRepertoire);
  }

  public void close() throws WDJNIException {
    // The handle is reset only after the native call, so if that call throws, the old handle
    // remains and isConnected still reports true.
    WDJNIHelper.callVoid(10, 6, this.handle);
    this.handle = 0;
  }

  /**
   * Does nothing; ending the session is left to close.
   */
  public void release()
  {
  }
}
