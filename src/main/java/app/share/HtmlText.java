/*
 * Static helpers for HTML text: hand a URL to WDAppUtils.openUrl after adding a scheme when it is
 * missing, flatten HTML markup to plain text, and escape plain text into HTML that keeps runs of
 * spaces and line breaks.
 */
package app.share;

import android.text.Html;
import android.webkit.URLUtil;

import fr.pcsoft.wdjava.core.utils.WDAppUtils;

import app.error2.ErrorCodeException;
import app.util.StringUtils;
import logging.Logger;

public class HtmlText 
{
  private final static String withScheme(String h) {
    if(!URLUtil.isValidUrl(h)) {
      h = "http://"+h;
    }

    return h;
  }

  public final static void open(String url)
  {
    try {
      WDAppUtils.openUrl(withScheme(url));
    } catch(ErrorCodeException uee) {
      // An ErrorCodeException is only logged, so the caller gets no sign that the page failed to
      // open.
      Logger.error("Impossible d'ouvrir la page web.", uee);
    }
  }

  public final static String stripHtml(String html)
  {
    // After Html.fromHtml renders the markup, every U+FFFC object replacement character left in
    // the text is removed.
    return StringUtils.replace(Html.fromHtml(html).toString(), String.valueOf('\ufffc'), "", 0);
  }

  public final static String escapeHtml(String str)
  {
    // When StringUtils.isEmpty reports the input as empty, the same reference is returned without
    // escaping.
    if(!StringUtils.isEmpty(str)) {
      char currentChar;
      final int len = str.length();
      final StringBuilder sb = new StringBuilder(len);
      int nbSpaces = 0;

      for (int i = 0; i < len; i++) {
        // A space joins a run when a run is already open or the next character is also a space;
        // inside a run, odd positions become &nbsp; and even ones stay plain. Example: three
        // spaces give "&nbsp; &nbsp;", while a single space stays a plain space.
        currentChar = str.charAt(i);

        // Les espaces consécutifs alternent entre &nbsp; et espace
        if (currentChar == ' ' //
                && (nbSpaces > 0 || ((i + 1) < len && str.charAt(i + 1) == ' '))) {
          nbSpaces++;

          if (nbSpaces % 2 == 1) {
            sb.append("&nbsp;");
          } else {
            sb.append(' ');
          }
        } else {
          if (str.charAt(i) == '\r' //
                  && (i + 1) < len && str.charAt(i + 1) == '\n') {
            // Skipping the \r of a \r\n pair lets the \n emit one <br /> for the pair instead of
            // two.
            continue;
          }
          // Any character other than a space closes the run, so the next run starts again with
          // &nbsp;.
          nbSpaces = 0;

          switch (currentChar) {
            case '\r':
            case '\n':
            case (char) 0x0b:
              sb.append("<br />");
              break;
            case '&':
              sb.append("&amp;");
              break;
            case '<':
              sb.append("&lt;");
              break;
            case '>':
              sb.append("&gt;");
              break;
            case '"':
              sb.append("&quot;");
              break;
            case (char) 231:
              sb.append("&ccedil;");
              break;
            case (char) 232:
              sb.append("&egrave;");
              break;
            case (char) 233:
              sb.append("&eacute;");
              break;
            case (char) 234:
              sb.append("&ecirc;");
              break;
            case (char) 224:
              sb.append("&agrave;");
              break;
            case (char) 176:
              sb.append("&deg;");
              break;
            case (char) 249:
              sb.append("&ugrave;");
              break;
            case (char) 0x2122:
              sb.append("&trade;");
              break;
            case (char) 8364:
              sb.append("&euro;");
              break;
            default:
              // Characters above 0x7f without a named entity above become numeric references, for
              // example 'ñ' becomes "&#241;"; ASCII characters pass through unchanged.
              if (currentChar > 0x7f) {
                sb.append("&#").append((int) currentChar).append(';');
              } else {
                sb.append(currentChar);
              }
          }
        }
      }
      str = sb.toString();
    }
    return str;
  }
}
