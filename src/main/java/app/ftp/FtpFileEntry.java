/*
 * Holds one remote file entry as filled by the listing parsers: name, date, directory and
 * restricted flags, owner and size. All date output goes through one shared yyyyMMddHHmmssSS
 * format, and the date part and the time part are cut out of that output.
 */
package app.ftp;

import filecopy.FileUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FtpFileEntry
{
  public String name;
  public Date date = null;
  public boolean directory = false;
  public boolean restricted = false;
  public String owner = "";
  public long size = 0L;
  /**
   * Shared by all instances and built on first use by getDateFormat.
   */
  public static SimpleDateFormat dateFormat;

  public String getFlags()
  {
    // Restricted comes first, so a restricted directory gives "RD" and a plain file gives "".
    String flags = isRestricted() ? "R" : "";
    return flags + (isDirectory() ? "D" : "");
  }

  public boolean isDirectory() {
    return this.directory;
  }

  public String getOwner() {
    return this.owner;
  }

  public void setOwner(String owner) {
    this.owner = owner;
  }

  public long getSize() {
    return this.size;
  }

  /**
   * A non-numeric size is ignored and the previous value is kept. For example, "-" leaves the
   * default 0.
   */
  public void setSize(String size) {
    try {
      this.size = Long.parseLong(size);
    }
    catch (NumberFormatException e)
    {
    }
  }

  public void setDate(Date date) {
    this.date = date;
  }

  public void setName(String name)
  {
    // The name must not be null. A name containing a slash is reduced by FileUtils.extractPart
    // with part code 12; any other name is stored as given.
    this.name = (name.indexOf("/") >= 0 ? FileUtils.extractPart(name, 12) : name);
  }

  public String getName() {
    return this.name;
  }

  public void setDirectory(boolean directory)
  {
    this.directory = directory;
  }

  public void setRestricted(boolean restricted) {
    this.restricted = restricted;
  }

  public boolean isRestricted() {
    return this.restricted;
  }

  public final SimpleDateFormat getDateFormat()
  {
    if (dateFormat == null)
      dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSS");
    return dateFormat;
  }

  public String formatFullDate()
  {
    return getDateFormat().format(this.date);
  }

  public String formatDatePart()
  {
    // Characters 0–7 are the yyyyMMdd part, and formatTimePart takes characters 8–13, which are
    // HHmmss. All three format methods need the date to be set.
    return getDateFormat().format(this.date).substring(0, 8);
  }

  public String formatTimePart()
  {
    return getDateFormat().format(this.date).substring(8, 8 + 6);
  }

  public FtpFileEntry(String pStrName)
  {
    this.name = pStrName;
  }

  public FtpFileEntry(String pStrName, Date pDate, boolean pBoolDirectory, boolean pBoolTransmitter, long pSize) {
    this.name = pStrName;
    this.date = pDate;
    this.directory = pBoolDirectory;
    this.restricted = pBoolTransmitter;
    this.size = pSize;
  }
}
