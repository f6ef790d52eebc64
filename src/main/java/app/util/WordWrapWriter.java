package app.util;

import java.io.IOException;
import java.io.Writer;

/**
 * {@link Writer} enrobant un autre {@link Writer} et coupant les lignes trop longues, la suite d'une ligne coupée
 * étant indentée.
 */
public class WordWrapWriter extends Writer {

  public Writer       out;

  public final String indent = " ";

  /** compteur du nombre de caractères courant d'une ligne */
  public int          column = 0;

  /**
   * Nombre maximum admis de caractères pour une ligne.
   */
  public int          width  = 100;

  /**
   * @param out le flux enrobé
   * @param width la largeur maximale d'une ligne, au moins 10
   */
  public WordWrapWriter (final Writer out, final int width) {
    super();
    this.out= out;
    // Widths under 10 are raised to 10; for example, 5 becomes 10.
    this.width= (width<10) ? 10 : width;
  }

  /** 
   * Ecrit la chaine passée en argument suivi d'un CRLF. 
   */
  public void writeLine (String command) throws IOException {
    write(command);
    write("\r\n");
  }

  /** 
   * Ferme le writer associé. 
   * @see java.io.Writer#close()
   */
  @Override
  public void close () throws IOException {
    out.close();
  }

  /** 
   * Retourne le flux enrobé. 
   */
  public final Writer getOut () {
    return out;
  }

  /** 
   * Vide le buffer du writer. 
   */
  @Override
  public void flush () throws IOException {
    out.flush();
  }

  @Override
  public String toString() {
    return (out!=null) ? out.toString() : super.toString(); 
  }

  /** 
   * Ecrit le contenu du tableau de caractères sur le writer. 
   */
  @Override
  public void write (char[] cbuf, int off, int len) throws IOException {
    // column persists across calls, so wrapping follows the whole output, not each buffer.
    // Characters are written in slices starting at left.
    int ext= off + len;
    int left= off;
    for(int i= off; i < ext; i++) {
      char c= cbuf[i];
      if (c == '\n') {
        out.write(cbuf, left, (i - left) + 1);
        column = 0;
        left = i + 1;
      } 
      else if (c == '\r') {
        // A '\r' directly followed by '\n' in the same buffer counts as one column and leaves the
        // '\n' to end the line. A '\r' last in the buffer ends the line by itself.
        if ((i != ext - 1) && (cbuf[i+1] == '\n')) {
          column += 1;
        } 
        else {
          out.write(cbuf, left, (i - left) + 1);
          column = 0;
          left = i + 1;
        }
      } 
      else if (column >= width) {
        // The wrap falls on the first character once width characters are on the line, even inside
        // a word. Blanks at the wrap point are dropped.
        if (Character.isWhitespace(c)) {
          // saute les blancs avant de couper la ligne
          while (Character.isWhitespace(c) && (i < ext - 1)) {
            c= cbuf[++i];
          }
          // s'il ne reste que des blancs, le reste est écrit tel quel
          if (i >= ext - 1)
            break;
        }
        out.write(cbuf, left, (i - left));
        out.write("\r\n");
        out.write(" ");
        // 2 counts the one-space indent plus c, which starts the new line.
        column = 2;
        left = i;
      } 
      else {
        column += 1;
      }
    }
    // Writes the rest; this is empty when the buffer ended right after a line end.
    out.write(cbuf, left, ext - left);
  }

}
