/*
 * Generates MySQL statement text for the JDBC layer and runs two metadata queries over the
 * connection in cnxLOC. getColumnNames assembles a CREATE TABLE statement, calling getIndexName
 * for each non-composite column definition, while escapeName produces a DROP TABLE IF EXISTS
 * statement. SELECT statements get a LIMIT clause holding either an offset and a count or only a
 * count. The querying methods store a failing SQLException's code in count and its message in
 * suffix, and getLastErrorCode translates the last stored code.
 */
package app.database.jdbc;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;

import fr.pcsoft.wdjava.database.hf.WDHF_Fichier;

import db.query.AnalysisField;
import db.query.AnalysisListener;

/**
 * Classe interfaçant la base de données MySQL via JDBC.
 *
 * @see JdbcDatabase
 * @see WDHF_Fichier
 */
public class MySqlDialect
  extends JdbcDatabase
  implements AnalysisListener
{
  /**
   * Constructeur.
   */
  public MySqlDialect()
  {
  }

  /**
   * Constructeur.
   *
   * @param i
   *          Valeur non utilisée.
   */
  public MySqlDialect(int i)
  {
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String buildConnectionUrl(String pFieldList, String pNomPhysiqueFichier, String pWhereList, String pOrderBy,
      long pFirstRecord, long pRecordCount, String pUid, boolean pPrivateDLL)
  {
    // Builds a SELECT with LIMIT offset, count: offset 20 and count 10 give ' LIMIT 20, 10',
    // skipping 20 rows and returning 10. The field list is appended straight after SELECT, so it
    // must begin with a space.
    StringBuffer sql = new StringBuffer();
    sql.append("SELECT");
    sql.append(pFieldList);
    sql.append(" FROM ");
    sql.append(pNomPhysiqueFichier);
    sql.append(pWhereList);
    sql.append(pOrderBy);
    sql.append(" LIMIT ");
    sql.append(pFirstRecord);
    sql.append(", ");
    sql.append(pRecordCount);
    return sql.toString();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean executeStatement(String pStatement, int pRecordCount)
  {
    // On ajoute une limite sur le nombre d'enregistrement retourné
    if (pRecordCount > 0)
      pStatement += " LIMIT " + pRecordCount;

    // A count of 0 or less leaves the statement unlimited; count 5 turns 'SELECT * FROM t' into
    // 'SELECT * FROM t LIMIT 5', and the same count still goes to the parent.
    return super.executeStatement(pStatement, pRecordCount);
  }

  /**
   * {@inheritDoc}
   */
  public String getDriverClass()
  {
    return "com.mysql.jdbc.Driver";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getDriverName()
  {
    return "WinDevJavaJDBC_MySQL";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String escapeName(String pName)
  {
    // Returns a whole DROP TABLE IF EXISTS statement for the given name.
    return "DROP TABLE IF EXISTS " + pName;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String[] getColumnNames(WDHF_Fichier pStructure)
  {
    // Column definitions collect in create and key clauses in keys; the two are joined only at the
    // end.
    StringBuffer create = new StringBuffer("CREATE TABLE ");
    create.append(pStructure.getNomPhysiqueFichier(true, this));
    create.append("(");

    // On ajoute les champs
    StringBuffer keys = new StringBuffer();
    AnalysisField field;
    Iterator<?> iter = pStructure.getLstRubriques().values().iterator();
    // Only the first primary-key field becomes PRIMARY KEY; any later one gets UNIQUE.
    boolean primeryKeyFound = false;

    while (iter.hasNext())
    {
      field = (AnalysisField)iter.next();

      // Ajout du champ dans la liste des colonnes
      if (!field.isCompositeKey())
      {
        // Composite keys have no column of their own and only contribute a key clause below.
        create.append(getIndexName(pStructure, field));
        create.append(", ");
      }

      // Ajout de l'index primaire ou secondaire
      if (field.isPrimaryKey())
      {
        if (!primeryKeyFound)
        {
          keys.append(", PRIMARY KEY ");
          primeryKeyFound = true;
        }
        else
        {
          keys.append(", UNIQUE ");
        }
      }
      else
      {
        if (!field.isUniqueKey())
        {
          // A field that is neither primary nor unique gets KEY for keyType 2, UNIQUE for keyType
          // 1, and no keyword otherwise.
          if (field.keyType == 2)
            keys.append(", KEY ");
          else if (field.keyType == 1)
            keys.append(", UNIQUE ");
        }
        else
        {
          // A unique field takes the PRIMARY KEY slot when none was given yet and the table has no
          // automatic id; a primary-key field met afterwards then only gets UNIQUE.
          if (!primeryKeyFound && !pStructure.isAvecIdAuto())
          {
            keys.append(", PRIMARY KEY ");
            primeryKeyFound = true;
          }
          else
          {
            keys.append(", UNIQUE ");
          }
        }
      }

      if (field.isCompositeKey())
      {
        // The key's own name comes first, then its component names in map order: key k over a and
        // b gives 'k(a, b)'.
        keys.append(field.getPhysicalName(true, this));
        keys.append("(");
        Iterator<String> colIter = field.components.keySet().iterator();
        int col = 0;
        while (colIter.hasNext())
        {
          if (col > 0)
            keys.append(", ");

          keys.append(colIter.next());
          col++;
        }
        keys.append(")");
      }
      else if (field.isIndexed() || field.isPrimaryKey())
      {
        // Types 2 and 39 longer than 256 are indexed on a 255-character prefix, as in
        // '(col(255))'.
        keys.append("(");
        keys.append(field.getPhysicalName(true, this));
        // Les colonnes texte longues sont indexées sur une longueur limitée
        if ((field.type == 2 || field.type == 39) && field.size > 256)
        {
          keys.append("(");
          keys.append(255);
          keys.append("))");
        }
        else
        {
          keys.append(")");
        }
      }
    }

    // Each column ended with ', ', which trim turns into a trailing comma removed here; keys keeps
    // its leading comma after trim, so column a plus its primary key give 'CREATE TABLE t(a int,
    // PRIMARY KEY (a))'.
    String sql = create.toString().trim();
    if (sql.lastIndexOf(',') == sql.length() - 1)
    {
      sql = sql.substring(0, sql.length() - 1);
    }
    create = new StringBuffer(sql).append(keys.toString().trim());

    // The statement is returned as a one-element array.
    return new String[] { create.toString() + ")" };
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getIndexName(WDHF_Fichier pStructure, AnalysisField pField)
  {
    // Builds one column definition: physical name, an SQL type picked from the type code, then an
    // optional default.
    StringBuffer sb = new StringBuffer("");

    boolean appliqueValeurDefaut = true;

    sb.append(pField.getPhysicalName(true, this));
    sb.append(" ");

    // A type code with no case adds no type text, leaving only the name and a trailing space.
    switch (pField.type)
    {
      case 2 :
      case 39 :
        // Size 300 gives 'text' and blocks any default value; size 50 gives 'varchar(50)'.
        if (pField.size > 256)
        {
          appliqueValeurDefaut = false;
          sb.append("text");
        }
        else
        {
          sb.append("varchar(");
          sb.append(pField.size);
          sb.append(")");
        }
        break;
      case 3 :
        sb.append("smallint");
        break;
      case 4 :
        sb.append("tinyint");
        break;
      case 5 :
        sb.append("int");
        break;
      case 6 :
        sb.append("float");
        break;
      case 7 :
        sb.append("double");
        break;
      case 9 :
        sb.append("smallint UNSIGNED");
        break;
      case 11 :
        sb.append("time");
        break;
      case 12 :
        sb.append("char");
        break;
      case 14 :
        sb.append("date");
        break;
      case 17 :
      case 41 :
        sb.append("decimal(18,6)");
        break;
      case 24 :
        // Types 24 and 38 are auto-increment columns and so take no default value.
        appliqueValeurDefaut = false;
        sb.append("bigint NOT NULL auto_increment");
        break;
      case 25 :
        sb.append("bigint");
        break;
      case 26 :
        sb.append("int UNSIGNED");
        break;
      case 27 :
        sb.append("bigint UNSIGNED");
        break;
      case 28 :
        sb.append("varchar(");
        sb.append(pField.size);
        sb.append(")");
        break;
      case 29 :
      case 40 :
        sb.append("longtext");
        break;
      case 30 :
        sb.append("longblob");
        break;
      case 34 :
        sb.append("datetime");
        break;
      case 35 :
        sb.append("int");
        break;
      case 36 :
        sb.append("tinyint UNSIGNED");
        break;
      case 37 :
        sb.append("tinyint");
        break;
      case 38 :
        appliqueValeurDefaut = false;
        sb.append("int NOT NULL auto_increment");
        break;
    }

    // Ajout de la valeur par défaut (sauf pour les champs texte longs et auto-incrémentés)
    if (pField.defaultValue != null && appliqueValeurDefaut)
    {
      // When the default is absent or suppressed, defaultNull still adds DEFAULT NULL, so a long
      // text column with both set ends in DEFAULT NULL.
      sb.append(" DEFAULT ");
      sb.append(formatValue(pField, pField.defaultValue, 0));
    }
    else if (pField.defaultNull)
    {
      sb.append(" DEFAULT NULL");
    }
    return sb.toString();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean createIndex(WDHF_Fichier pStructure, AnalysisField pField)
  {
    // Runs SELECT column FROM table LIMIT 0 only to read result metadata, reporting whether that
    // column is auto-increment; any SQL failure gives false.
    Statement stmt = null;
    boolean isAutoIncr = false;
    try
    {
      StringBuffer sql = new StringBuffer();
      sql.append("SELECT ");
      sql.append(pField.getPhysicalName(true, this));
      sql.append(" FROM ");
      sql.append(pStructure.getNomPhysiqueFichier(true, this));
      sql.append(" LIMIT 0");

      stmt = cnxLOC.createStatement();
      stmt.executeQuery(sql.toString());
      isAutoIncr = stmt.getResultSet().getMetaData().isAutoIncrement(1);
    }
    catch (SQLException e)
    {
      // The code and message are kept for getLastErrorCode.
      count = e.getErrorCode();
      suffix = e.getLocalizedMessage();
      isAutoIncr = false;
    }
    finally
    {
      // A failure while closing overwrites the stored error but keeps the result computed above.
      try
      {
        if (stmt != null)
          stmt.close();
      }
      catch (SQLException e)
      {
        count = e.getErrorCode();
        suffix = e.getLocalizedMessage();
      }
    }
    return isAutoIncr;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isClosed()
  {
    return true;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int getLastErrorCode()
  {
    // Stored code 1146 maps to 70018, 1062 to 1, 1054 to 3, and every other value to 99.
    switch (count)
    {
      case 1146 :
        return 70018;
      case 1062 :
        return 1;
      case 1054 :
        return 3;
      default :
        return 99;
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public long countRecords(WDHF_Fichier pStructure, AnalysisField pField)
  {
    // Returns the largest value of the column rather than a row count; an empty table gives 0
    // because getLong reads SQL NULL as 0, and a failing query gives -1.
    Statement stmt = null;
    long nbRec = 0;
    try
    {
      StringBuffer sql = new StringBuffer();
      sql.append("SELECT MAX(");
      sql.append(pField.getPhysicalName(true, this));
      sql.append(") FROM ");
      sql.append(pStructure.getNomPhysiqueFichier(true, this));

      stmt = cnxLOC.createStatement();
      stmt.executeQuery(sql.toString());
      if (stmt.getResultSet().next())
        nbRec = stmt.getResultSet().getLong(1);
    }
    catch (SQLException e)
    {
      count = e.getErrorCode();
      suffix = e.getLocalizedMessage();
      nbRec = -1;
    }
    finally
    {
      try
      {
        if (stmt != null)
          stmt.close();
      }
      catch (SQLException e)
      {
        count = e.getErrorCode();
        suffix = e.getLocalizedMessage();
        // Unlike the auto-increment check, a close failure here discards the value read and
        // returns -1.
        return -1;
      }
    }
    return nbRec;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String buildSelect(String pFieldList, String pNomPhysiqueFichier, String pWhereList, String pOrderBy,
      int pMaxRecord)
  {
    StringBuffer sql = new StringBuffer();
    sql.append("SELECT");
    sql.append(pFieldList);
    sql.append(" FROM ");
    sql.append(pNomPhysiqueFichier);
    sql.append(pWhereList);
    sql.append(pOrderBy);

    // The limit applies only when pMaxRecord is 0 or more, so -1 returns every row while 0 yields
    // LIMIT 0.
    if (pMaxRecord > -1)
    {
      sql.append(" LIMIT ");
      sql.append(pMaxRecord);
    }

    return sql.toString();
  }
}
