package app.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

/**
 * Lecteur rattachant à la ligne précédente les lignes qui commencent par un blanc.
 */
public class UnfoldingReader extends BufferedReader {

  /**
   * Physical line read ahead to find the end of a fold. The next readLine starts from it instead
   * of from the stream.
   */
  public String  pendingLine  = null;

  public boolean keepIndent   = true;

  /**
   * Counts lines returned by readNonEmptyLine, skipped empty ones included. Folded continuation
   * lines and direct readLine calls are not counted.
   */
  public int     lineCount    = 0;

  public UnfoldingReader (Reader reader) {
    super(reader);
  }

  public final int getLineCount () {
    return lineCount;
  }

  /**
   * @return la prochaine ligne non vide, ou <code>null</code> en fin de flux
   * @throws IOException
   */
  public String readNonEmptyLine () throws IOException {
    String line = null;
    do {
      line = readLine();
      if (line != null)
        lineCount++;
    } 
    while (line != null && line.length() == 0);
    return line;
  }

  @Override
  public String readLine () throws IOException {
    // lit sur un éventuel buffer sinon sur le flux
    String line = (pendingLine != null) ? pendingLine : super.readLine();
    // si pas de ligne disponible, fin du flux
    if (line == null)
      return null;
    // sinon, prépare le traitement
    pendingLine = null;
    StringBuilder builder = new StringBuilder(line);
    String nextLine;
    // Reads one line past the logical line, so a call waits for the next line or the end of
    // stream. An empty line ends the fold and is kept as pendingLine.
    while ((nextLine= super.readLine()) != null) {
      if ((nextLine.length() > 0) && Character.isWhitespace(nextLine.charAt(0))) {
        // retire le premier blanc, ou tous les blancs de tête si l'indentation n'est pas conservée
        int i= 1; 
        // With keepIndent only the first blank is removed, so "  b" appends " b". Otherwise all
        // leading blanks go.
        if (!keepIndent) {
          while ((i < nextLine.length()) && Character.isWhitespace(nextLine.charAt(i)))
            i++;
        }
        builder.append(nextLine.substring(i));
      } 
      else {
        pendingLine= nextLine;
        break;
      }
    }
    return builder.toString();
  }

}
