/*
 * Turns one directory-listing line into an FtpFileEntry, and isUnixFormat reports which layout is
 * expected.
 */
package app.ftp;

abstract public interface ListingParser
{
  public abstract FtpFileEntry parseLine(String paramString1, String paramString2);

  public abstract boolean isUnixFormat();

  public abstract void release();
}
