/*
 * Parses one Unix-style long-listing line into an FtpFileEntry. It reads the type and owner write
 * permission from the mode field, then the size and date, and finally the name when none was
 * supplied. A line with fewer than 8 whitespace-separated fields, or with an unparsable date,
 * gives null.
 */
package app.ftp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class UnixListingParser
  implements ListingParser
{
  public static final int UNIX_MIN_TOKENS = 8;
  public static final char DIR_TYPE = 'd';
  public static final char LINK_TYPE = 'l';
  public static final char PERMISSION_CHARS[] = { '-', 'p' };
  public static final String LINK_ARROW = "->";
  public SimpleDateFormat dateFormat = new SimpleDateFormat("MMM-dd-yyyy HH:mm", Locale.US);

  public static Calendar calendar = Calendar.getInstance();

  public static boolean isKnownType(String pStrName)
  {
    // Requires a non-empty string, and accepts only a first character of 'd', 'l', '-' or 'p'.
    char firstChar = pStrName.charAt(0);
    if ((firstChar == 'd') || (firstChar == 'l')) {
      return true;
    }
    for (int i = 0; i < PERMISSION_CHARS.length; i++) {
      if (firstChar == PERMISSION_CHARS[i]) {
        return true;
      }
    }
    return false;
  }

  public FtpFileEntry parseLine(String pStrName, String pStrChaine) {
    FtpFileEntry file = new FtpFileEntry(pStrName);

    String[] parts = pStrChaine.split("\\s+");
    if (parts.length < 8) {
      return null;
    }
    String strFlags = parts[0];
    char firstChar = strFlags.charAt(0);
    file.directory = (firstChar == 'd');
    boolean isLink = firstChar == 'l';
    // An entry is marked restricted when the owner can read but not write. For example,
    // "-r--r--r--" has 'r' at index 1 and '-' at index 2.
    if ((strFlags.length() > 3) && (strFlags.charAt(2) != 'w') && (strFlags.charAt(1) == 'r'))
    {
      file.restricted = true;
    }

    // In "-rw-r--r-- 1 u g 120 Jan 5 10:00 a", the link count makes this 2. The first size guess
    // is then parts[3], which is "g", and the index moves to 4.
    int intra_token = (Character.isDigit(parts[1].charAt(0))) ? 2 : 1;

    String size = parts[(intra_token + 1)];
    intra_token += 2;

    // Here parts[4] is "120", so the guess is replaced by it. A non-numeric guess is replaced in
    // the same way. Either way the index then points at the month.
    if ((Character.isDigit(parts[intra_token].charAt(0))) || (!Character.isDigit(size.charAt(0)))) {
      size = parts[(intra_token++)];
    }
    file.setSize(size);
    StringBuffer dateBuffer = new StringBuffer(parts[(intra_token++)]);
    dateBuffer.append('-');
    dateBuffer.append(parts[(intra_token++)]);
    dateBuffer.append('-');
    // This third date field holds either a year or a time of day.
    int intra_builder = intra_token++;
    String timeOrYear = parts[intra_builder];
    try
    {
      // With a year, midnight is appended, giving for example "Jan-5-<year> 00:00".
      if (timeOrYear.indexOf(':') < 0) {
        dateBuffer.append(timeOrYear).append(" 00:00");
        file.date = this.dateFormat.parse(dateBuffer.toString());
      }
      else
      {
        Date confirmedDate;
        // With a time of day, the year comes from calendar. If the result falls after calendar's
        // time, one year is subtracted, so a month later than calendar's month is read as last
        // year's.
        dateBuffer.append(calendar.get(Calendar.YEAR)).append(" ").append(timeOrYear);
        Date parsedDate = this.dateFormat.parse(dateBuffer.toString());
        if (parsedDate.after(calendar.getTime())) {
          Calendar previousYear = Calendar.getInstance();
          previousYear.setTime(parsedDate);
          previousYear.add(Calendar.YEAR, -1);
          confirmedDate = previousYear.getTime();
        }
        else {
          confirmedDate = parsedDate;
        }

        file.date = confirmedDate;
      }
    }
    catch (ParseException pe) {
      return null;
    }
    // The remaining fields are rejoined with single spaces, so a run of spaces inside a name
    // collapses to one.
    if (pStrName == null)
    {
      String currentName = "";
      for (int i = intra_token; i < parts.length; i++) {
        if (i > intra_token)
          currentName = currentName + " ";
        currentName = currentName + parts[i];
      }
      if (currentName.length() > 0) {
        if (isLink) {
          // For a link, everything from "->" onward is dropped. The space before it is dropped
          // too, so "a -> b" becomes "a".
          int linkArrowIndex = currentName.indexOf("->");
          if (linkArrowIndex >= 0) {
            currentName = currentName.substring(0, linkArrowIndex).trim();
          }
        }
        file.setName(currentName);
      }
    }
    return file;
  }

  public boolean isUnixFormat()
  {
    return true;
  }

  /**
   * release must come after the last parseLine, because parsing needs dateFormat.
   */
  public void release() {
    this.dateFormat = null;
  }
}
