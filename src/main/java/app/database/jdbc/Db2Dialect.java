/*
 * Supplies the Db2 specifics for the JDBC layer: the driver class and driver name, a double-quoted
 * column list built from the table description, and a SELECT capped by a FETCH FIRST clause. Every
 * other override returns a fixed value (null, false or 0) without touching the database.
 */
package app.database.jdbc;

import java.util.Iterator;

import fr.pcsoft.wdjava.database.hf.WDHF_Fichier;

import db.query.AnalysisField;
import db.query.AnalysisListener;

/**
 * Classe interfaçant la base de données Db2 et JDBC.
 *
 * @see JdbcDatabase
 * @see WDHF_Fichier
 */
public class Db2Dialect
  extends JdbcDatabase
  implements AnalysisListener
{
  /**
   * {@inheritDoc}
   */
  public String getDriverClass()
  {
    return "com.ibm.db2.jcc.DB2Driver";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getDriverName()
  {
    return "WinDevJavaJDBC_DB2";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String[] getColumnNames(WDHF_Fichier pDescription)
  {
    return null;
  }

  /**
   * Construit une chaine représentant une liste de colonne.
   *
   * @param pStructure
   *          La description de la table.
   * @return Une chaine représentant une liste de colonnes.
   */
  @Override
  public String columnList(WDHF_Fichier pStructure)
  {
    // The buffer starts with a space so the list can follow a keyword directly; each key of the
    // field map becomes a double-quoted name, comma-separated, so keys a and b give ' "a","b"'.
    StringBuffer filedList = new StringBuffer(" ");
    Iterator<?> iter = pStructure.getLstRubriques().keySet().iterator();

    int nbField = 0;
    while (iter.hasNext())
    {
      if (nbField > 0)
        filedList.append(",");
      filedList.append("\"");
      filedList.append((String)iter.next());
      filedList.append("\"");
      nbField++;
    }
    return filedList.toString();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getIndexName(WDHF_Fichier pStructure, AnalysisField pField)
  {
    return null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean createIndex(WDHF_Fichier pStructure, AnalysisField pField)
  {
    return false;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isClosed()
  {
    return false;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int getLastErrorCode()
  {
    return 0;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public long countRecords(WDHF_Fichier pStructure, AnalysisField pField)
  {
    return 0;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String escapeName(String pName)
  {
    return null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String buildSelect(String pFieldList, String pNomPhysiqueFichier, String pWhereList, String pOrderBy,
      int pRecordCount)
  {
    // The where and order-by text are appended with no separator, so each must bring its own
    // leading space or be empty; fields ' "a"', table T, empty where and order, and count 10 give
    // 'SELECT  "a" FROM T FETCH FIRST 10 ROWS ONLY'.
    StringBuffer sb = new StringBuffer();
    sb.append("SELECT ");
    sb.append(pFieldList);
    sb.append(" FROM ");
    sb.append(pNomPhysiqueFichier);
    sb.append(pWhereList);
    sb.append(pOrderBy);
    // The clause is added for any count, so 0 yields FETCH FIRST 0 ROWS ONLY.
    sb.append(" FETCH FIRST ");
    sb.append(pRecordCount);
    sb.append(" ROWS ONLY");

    return sb.toString();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String buildConnectionUrl(String pHostName, String pHostPort, String pSID, String pServiceName,
      long pHFCodeOptions, long pHFGetOptions, String pUid, boolean pPrivateDLL)
  {
    // No connection URL is built for Db2 here.
    return null;
  }

}
