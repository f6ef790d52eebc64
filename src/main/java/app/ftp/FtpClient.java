/*
 * Declares the FTP session operations the rest of the program calls, independent of how they are
 * carried out. Every operation except isConnected and release may fail with WDBaseException. The
 * interface has no connect method, so a session is opened through an implementation before these
 * calls. After that, callers list, read, transfer or edit remote files and directories, and end
 * with close. Transfers take a Tag and an int mode, while the stream and buffer forms take WDObjet
 * values.
 */
package app.ftp;

import fr.pcsoft.wdjava.core.WDObjet;

import app.config.Tag;
import app.error2.WDBaseException;

abstract public interface FtpClient
{
  public abstract boolean isConnected();

  public abstract void setTransferMode(String paramString)
    throws WDBaseException;

  public abstract String getCurrentFileName()
    throws WDBaseException;

  public abstract String getCurrentFileAttributes()
    throws WDBaseException;

  public abstract void removeDirectory(String paramString)
    throws WDBaseException;

  public abstract void deleteFile(String paramString)
    throws WDBaseException;

  public abstract void makeDirectory(String paramString)
    throws WDBaseException;

  public abstract String getFileInfo(String paramString)
    throws WDBaseException;

  public abstract void renameFile(String paramString1, String paramString2)
    throws WDBaseException;

  public abstract boolean dirExists(String paramString)
    throws WDBaseException;

  public abstract boolean fileExists(String paramString)
    throws WDBaseException;

  public abstract String getCurrentDirectory()
    throws WDBaseException;

  public abstract String getMessageAt(int paramInt)
    throws WDBaseException;

  public abstract String readFileSection(String paramString, int paramInt)
    throws WDBaseException;

  public abstract String readFile(String paramString, int paramInt, boolean paramBoolean)
    throws WDBaseException;

  public abstract long getFileSize(String paramString)
    throws WDBaseException;

  public abstract long getCurrentFileSize()
    throws WDBaseException;

  /**
   * In NativeFtpClient, the two strings are the local file name followed by the remote one. A null
   * Tag there means no callback is created.
   */
  public abstract void putFile(String paramString1, String paramString2, Tag paramTag, int paramInt)
    throws WDBaseException;

  public abstract void getFile(String paramString1, String paramString2, Tag paramTag, int paramInt)
    throws WDBaseException;

  public abstract void uploadStream(String paramString, WDObjet paramWDObjet)
    throws WDBaseException;

  public abstract int transferData(String paramString, Tag paramTag, int paramInt, WDObjet paramWDObjet)
    throws WDBaseException;

  public abstract void sendBuffer(String paramString1, WDObjet paramWDObjet1, WDObjet paramWDObjet2, int paramInt, byte[] paramArrayOfByte)
    throws WDBaseException;

  public abstract String getResponseLine(int paramInt, boolean paramBoolean)
    throws WDBaseException;

  public abstract void close()
    throws WDBaseException;

  /**
   * Unlike close, release declares no checked exception.
   */
  public abstract void release();
}
