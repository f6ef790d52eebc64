/*
 * Declares read access to indexed file names and aliases, a logical name, original SQL text and a
 * readable stream, plus a release call.
 */
package app.resources;

import java.io.IOException;
import java.io.InputStream;

public interface FileResourceSource {
    String getNomFichier(int idx);
    String getAliasFichier(int idx);
    String getNomLogique();
    String getNomFichierWDR();
    int getIdWDR();
    String getCodeSQLOriginal();
    InputStream getExecWDR() throws IOException;
    void release();
}
