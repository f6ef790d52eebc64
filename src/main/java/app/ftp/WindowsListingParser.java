/*
 * Parses one Windows-style listing line (date, time, then <DIR> or a size, then the name) into an
 * FtpFileEntry. A line with fewer than 4 fields gives null, while an unparsable date only leaves
 * the date null.
 */
package app.ftp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class WindowsListingParser
  implements ListingParser
{
  public static final String DIR_MARKER = "<DIR>";
  public static final int MIN_TOKEN_COUNT = 4;
  public SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yy hh:mma", Locale.US);

  public FtpFileEntry parseLine(String pStrName, String pStrChaine) {
    FtpFileEntry file = new FtpFileEntry(pStrName);

    String[] parts = pStrChaine.split("\\s+");
    int partsCount = parts.length;
    if (partsCount < 4) {
      return null;
    }
    try
    {
      file.date = this.dateFormat.parse(parts[0] + " " + parts[1]);
    }
    catch (ParseException e) {
    }
    if (parts[2].equalsIgnoreCase("<DIR>"))
      file.directory = true;
    else {
      file.setSize(parts[2]);
    }
    if (pStrName == null)
    {
      boolean ok = true;
      int searchPos = 0;
      // The name starts after the date, time and size/<DIR> columns
      for (int navpos = 0; navpos < 3; navpos++) {
        // Each field is searched from the end of the previous one, so the name keeps its inner
        // spacing, unlike in the Unix parser.
        searchPos = pStrChaine.indexOf(parts[navpos], searchPos);
        if (searchPos < 0) {
          ok = false;
          break;
        }

        searchPos += parts[navpos].length();
      }
      if (ok)
        file.setName(pStrChaine.substring(searchPos).trim());
      else {
        file.setName("");
      }
    }
    return file;
  }

  public boolean isUnixFormat()
  {
    return false;
  }

  /**
   * As in the Unix parser, the format is cleared here, so this call must come after the last
   * parseLine.
   */
  public void release() {
    this.dateFormat = null;
  }
}
