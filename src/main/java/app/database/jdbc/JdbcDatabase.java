package app.database.jdbc;

import app.config.ValueConverter;
import app.message.MessageBundles;
import app.platform.ErrorReporter;
import app.util.FieldSizes;
import db.query.AnalysisField;
import db.query.RecordBuffer;
import db.query.SqlDialect;
import filecopy.FileCopyException;
import filecopy.FileUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaine;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Iterator;
import logging.Logger;

/**
 * Couche d'abstraction JDBC autour de l'API {@code java.sql.*}. Les sous-classes se
 * différencient par {@link #usesBinaryStream()} et {@link #useGeneratedKeyOption()}.
 */
public abstract class JdbcDatabase extends SqlDialect {

	/**
	 * Connexion JDBC utilisée pour toutes les requêtes.
	 */
	public Connection cnxLOC = null;

	/**
	 * Instruction JDBC en cours, conservée entre l'appel qui l'a produite et l'appel qui
	 * consomme son résultat.
	 */
	public Statement stmLOC = null;

	/**
	 * Séparateur de noms de la base, lu une fois dans les métadonnées de la connexion.
	 */
	public String cnxBASE = null;

	/**
	 * Indique si l'insertion demande au pilote les clés auto-générées.
	 *
	 * @return {@code false} pour {@link NoGeneratedKeysJdbcDatabase}, {@code true} sinon
	 */
	public boolean useGeneratedKeyOption() { return !(this instanceof NoGeneratedKeysJdbcDatabase); }

	/**
	 * Renvoie le code d'erreur fourni par le pilote JDBC.
	 *
	 * @param e l'exception JDBC remontée par l'appel qui vient d'échouer
	 * @return le code numérique du SGBD
	 */
	public int getErrorCode(SQLException e) { return e.getErrorCode(); }

	/**
	 * Lit la valeur binaire d'une colonne. Selon que {@link #usesBinaryStream()} est
	 * vrai, on lit le binaryStream ou un tableau d'octets.
	 *
	 * @param rs     la ResultSet positionnée sur la ligne courante
	 * @param colPos index (1-based) de la colonne
	 * @return la chaîne binaire correspondante
	 * @throws SQLException si la lecture échoue
	 */
	public WDChaine getMemoFieldValue(ResultSet rs, int colPos)
			throws SQLException {
		if (usesBinaryStream()) {
			// Le contenu garde ses octets (un mémo NULL est vide).
			try (InputStream is = rs.getBinaryStream(colPos)) {
				return new WDBuffer(is == null ? new byte[0] : is.readAllBytes());
			} catch (IOException e) {
				throw new SQLException(e);
			}
		}

		byte[] data = rs.getBytes(colPos);
		return new WDBuffer(data == null ? new byte[0] : data);
	}

	/**
	 * Annule la transaction en cours (rollback) et repasse la connexion en autocommit.
	 *
	 * @return {@code true} si l'opération a réussi ou s'il n'y avait rien à annuler ; {@code false} sinon
	 */
	@Override
	public boolean isReady() {
		try {
			if (cnxLOC != null && !cnxLOC.getAutoCommit()) {
				cnxLOC.rollback();

				cnxLOC.setAutoCommit(true);
			}

			return true;
		} catch (SQLException e) {
			count   = getErrorCode(e);
			suffix = e.getLocalizedMessage();
		}

		return false;
	}

	/**
	 * Lit la valeur d'une colonne temporelle selon le type du champ cible.
	 *
	 * @param f      le champ cible
	 * @param rs     le ResultSet
	 * @param colPos index (1-based) de la colonne à lire
	 * @return l'objet java.sql.* correspondant
	 * @throws SQLException si la lecture échoue
	 */
	public Object getTemporalFieldValue(AnalysisField f, ResultSet rs, int colPos) throws SQLException {
		// 14 : date, 11 : heure, sinon date-heure
		switch (f.type) {
			case 14:    return rs.getDate(colPos);
			case 11:    return rs.getTime(colPos);
			default:    return rs.getTimestamp(colPos);
		}
	}

	/**
	 * Exécute un ordre SQL sans paramètre ; le compte de lignes affectées est ignoré.
	 *
	 * @param reqULTRA      requête SQL pré-rendue
	 * @param modeExecution option d'exécution (non utilisée ici)
	 * @return {@code true} si l'exécution a réussi
	 */
	@Override
	public boolean executeStatement(String reqULTRA, int modeExecution) {
		if (cnxLOC == null)
			return false;

		Statement s = null;

		try {
			s = cnxLOC.createStatement();
			// La valeur renvoyée (compte des lignes modifiées) n'est pas utilisée.
			s.executeUpdate(reqULTRA);
		} catch (SQLException e) {
			count   = getErrorCode(e);
			suffix = e.getLocalizedMessage();
			return false;
		} finally {
			try {
				if (s != null)
					s.close();
			} catch (SQLException e) {
				count   = getErrorCode(e);
				suffix = e.getLocalizedMessage();
				return false;
			}
		}

		reset();
		return true;
	}

	/**
	 * Charge dynamiquement la classe du driver JDBC.
	 *
	 * @param classODBC     nom qualifié de la classe du driver
	 * @param libelleODBC   libellé affichable de la base
	 * @param languageQuery URL de connexion
	 */
	public void loadDataBaseServer(String classODBC, String libelleODBC,
			String languageQuery) {
		try {
			Class.forName(classODBC);
		} catch (NoClassDefFoundError e) {
			StringBuilder messageError =
					new StringBuilder(MessageBundles.getErrorMessage("#ERREUR_HF_CONNEXION_BASE", libelleODBC, languageQuery));
			messageError.append("\n");
			ErrorReporter.appendError(messageError, MessageBundles.getErrorMessage("#DRIVER_JDBC_INTROUVABLE", classODBC));
		} catch (ClassNotFoundException e) {
			StringBuilder messageError =
					new StringBuilder(MessageBundles.getErrorMessage("#ERREUR_HF_CONNEXION_BASE", libelleODBC, languageQuery));
			messageError.append("\n");
			ErrorReporter.appendError(messageError, MessageBundles.getErrorMessage("#DRIVER_JDBC_INTROUVABLE", classODBC));
		}
	}

	/**
	 * Ouvre la connexion JDBC. Charge d'abord la classe du driver via
	 * {@link #loadDataBaseServer}.
	 *
	 * @param urlJdbc         URL JDBC
	 * @param user            utilisateur SGBD
	 * @param mot_de_passe    mot de passe SGBD
	 * @param libelleODBC     libellé affichable de la base
	 * @param classDriverODBC classe du driver
	 * @return {@code true} si la connexion est établie ; {@code false} sinon
	 */
	@Override
	public boolean setParameter(String urlJdbc, String user,
			WDObjet mot_de_passe, String libelleODBC, String classDriverODBC) {
		loadDataBaseServer(classDriverODBC, libelleODBC, urlJdbc);

		try {
			cnxLOC = DriverManager.getConnection(urlJdbc, user, mot_de_passe.getString());
		} catch (SQLException e) {
			StringBuilder messageError =
					new StringBuilder(MessageBundles.getErrorMessage("#ERREUR_HF_CONNEXION_BASE", urlJdbc, libelleODBC));
			messageError.append("\n");
			ErrorReporter.appendError(messageError, MessageBundles.getErrorMessage("#ERREUR_HF_MESSAGE_BASE", libelleODBC, Integer.toString(e.getErrorCode()), e.getMessage()));
		} catch (Exception ee) {
			WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#ERREUR_HF_CONNEXION_BASE", urlJdbc, libelleODBC));
		}

		tableName = libelleODBC;
		return (cnxLOC != null);
	}

	/**
	 * Exécute un ordre SQL ; l'instruction est conservée dans {@link #stmLOC} si
	 * {@code garderConnexion} est vrai, et fermée sinon.
	 *
	 * @param sql             ordre SQL à exécuter
	 * @param garderConnexion vrai pour conserver l'instruction ouverte
	 * @return {@code true} quand l'opération a réussi
	 */
	@Override
	public boolean setBooleanOption(final String sql, final boolean garderConnexion) {
		if (cnxLOC == null) {
			return false;
		}

		Statement stm = null;

		try {
			stm = cnxLOC.createStatement();

			stm.execute(sql);

			stmLOC = stm;
		} catch (SQLException e) {
			count   = getErrorCode(e);
			suffix = e.getLocalizedMessage();

			if (stm != null) {
				try {
					stmLOC = null;

					stm.close();
				} catch (SQLException ee) {
					count   = getErrorCode(ee);
					suffix = ee.getLocalizedMessage();

					return false;
				}
			}

			return false;
		} catch (Throwable t) {
			if (!garderConnexion && stm != null) {
				try {
					stmLOC = null;

					stm.close();
				} catch (SQLException e) {
					count   = getErrorCode(e);
					suffix = e.getLocalizedMessage();

					return false;
				}
			}

			throw t;
		}

		if (!garderConnexion) {
			try {
				stmLOC = null;

				stm.close();
			} catch (SQLException e) {
				count   = getErrorCode(e);
				suffix = e.getLocalizedMessage();

				return false;
			}
		}

		reset();

		return true;
	}

	/**
	 * Pose un contenu binaire sur le paramètre {@code num} d'un prepared statement, par flux
	 * si {@link #usesBinaryStream()} est vrai, par tableau d'octets sinon.
	 *
	 * @param prepStmt le prepared statement cible
	 * @param num      index (1-based) du paramètre
	 * @param data     contenu binaire à insérer
	 * @param is       tableau dans lequel la méthode mémorise les flux posés, pour pouvoir les
	 *                 fermer ultérieurement
	 * @throws SQLException si le pilote refuse la pose
	 */
	public final void setParameterField(PreparedStatement prepStmt, int num,
			byte[] data, InputStream[] is) throws SQLException {
		if (usesBinaryStream()) {
			InputStream t_is = new ByteArrayInputStream(data);
			is[num - 1] = t_is;

			prepStmt.setBinaryStream(num, t_is, data.length);
		} else {
			// Sans flux binaire, le contenu est tronqué à 4096 octets.
			if (data.length > 4096) {
				byte[] t_data = new byte[4096];
				System.arraycopy(data, 0, t_data, 0, 4096);
				data = t_data;
			}

			prepStmt.setBytes(num, data);
		}
	}

	public final InputStream[] setParameterFields(
			PreparedStatement prepStmt, Object[] param) throws SQLException {
		final InputStream[] result = new InputStream[param.length];

		int i;
		for (int pos = 1; pos <= param.length; pos++) {
			i = pos - 1;

			if (param[i] instanceof WDObjet) {
				if (((WDObjet) param[i]).isMemoBinaire())
					setParameterField(prepStmt, pos, ((WDObjet) param[i]).getDonneeBinaire(), result);
				else {
					// La valeur peut désigner un fichier dont le contenu est envoyé.
					final File t_file = FileUtils.toFile(((WDObjet) param[i]).getString());
					if (t_file.exists()) {
						try {
							result[i] = new FileInputStream(t_file);

							if (usesBinaryStream()) {
								prepStmt.setBinaryStream(pos, result[i], (int) t_file.length());
								continue;
							} else {
								try {
									prepStmt.setBytes(pos, FileUtils.readBytes(t_file.getPath(), null));
									continue;
								} catch (FileCopyException error) { }
							}
						} catch (FileNotFoundException error) { }
					}
					setParameterField(prepStmt, pos, ((WDObjet) param[i]).getDonneeBinaire(), result);
				}
			}
		}

		return result;
	}

	/**
	 * Exécute une requête SQL préparée après avoir posé ses paramètres via
	 * {@code setParameterFields(...)}.
	 *
	 * @param reqULTRA      requête pré-rendue
	 * @param modeExecution option d'exécution (non utilisée ici)
	 * @param param         paramètres injectés via {@link java.sql.PreparedStatement}
	 * @return {@code true} si l'exécution a réussi
	 */
	@Override
    public boolean executeWithParams(
			String reqULTRA, int modeExecution, Object[] param) {
		if (cnxLOC == null)
			return false;

		PreparedStatement prepStmt = null;

		InputStream[] is = null;

		try {
			prepStmt = cnxLOC.prepareStatement(reqULTRA);

			is = setParameterFields(prepStmt, param);

			prepStmt.executeUpdate();
		} catch (SQLException e) {
			count   = getErrorCode(e);
			suffix = e.getLocalizedMessage();
			return false;
		} finally {
			if (is != null)
				for (int i = 0; i < is.length; i++)
					if (is[i] != null)
						try {
							is[i].close();
						} catch (IOException io) {
							// NOP
						}

			if (prepStmt != null) {
				try {
					prepStmt.close();
				} catch (SQLException e) {
					count   = getErrorCode(e);
					suffix = e.getLocalizedMessage();
					return false;
				}
			}
		}

		reset();
		return true;
	}

	/**
	 * Exécute une requête INSERT préparée. L'instruction reste ouverte dans {@link #stmLOC}
	 * pour permettre la lecture de la clé auto-générée.
	 *
	 * @param reqULTRA INSERT préparé à exécuter
	 * @param param    paramètres de la requête
	 * @return {@code true} si l'insertion a réussi
	 */
	@Override
    public boolean executeBatch(String reqULTRA, Object[] param) {
		if (cnxLOC == null)
			return false;

		PreparedStatement prepStmt = null;

		InputStream[] is = null;

		try {
			if (useGeneratedKeyOption())
				prepStmt = cnxLOC.prepareStatement(reqULTRA, Statement.RETURN_GENERATED_KEYS);
			else
				prepStmt = cnxLOC.prepareStatement(reqULTRA);

			is = setParameterFields(prepStmt, param);

			prepStmt.executeUpdate();

			stmLOC = prepStmt;
		} catch (SQLException e) {

			count   = getErrorCode(e);

			suffix = e.getLocalizedMessage();

			if (prepStmt != null) {
				try {
					prepStmt.close();
				} catch (SQLException ee) {
					count   = getErrorCode(e);

					suffix = e.getLocalizedMessage();
				}
			}

			return false;
		} finally {
			if (is != null)
				for(int i = 0; i < is.length; i++)
					if (is[i] != null)
						try {
							is[i].close();
						} catch (IOException io) {
							// NOP
						}
		}

		reset();
		return true;
	}

	/**
	 * Exécute une liste de requêtes SQL sur une même instruction.
	 *
	 * @param reqULTRA tableau de requêtes pré-rendues
	 * @return {@code true} si toutes les requêtes ont réussi
	 */
	@Override
    public boolean executeScript(String[] reqULTRA) {
		if (cnxLOC == null)
			return false;

		Statement stm = null;

		try {
			stm = cnxLOC.createStatement();

			for(int i = 0; i < reqULTRA.length; i++)
				stm.execute(reqULTRA[i]);
		} catch (SQLException e) {
			count   = getErrorCode(e);
			suffix = e.getLocalizedMessage();
			return false;
		} finally {
			if (stm != null) {
				try {
					stmLOC = null;

					stm.close();
				} catch (SQLException e) {
					count   = getErrorCode(e);
					suffix = e.getLocalizedMessage();
					return false;
				}
			}
		}

		reset();
		return true;
	}

	/**
	 * Se positionne sur la ligne {@code offset} du résultat de l'instruction en cours et
	 * ventile ses colonnes dans un tableau alloué par la méthode, puis ferme l'instruction.
	 *
	 * @param a_rubData champs cible ; ceux pour lesquels {@link AnalysisField#isRecordForm()} est vrai ne sont pas lus
	 * @param nbRow     taille du tableau renvoyé
	 * @param offset    numéro (1-based) de la ligne à lire
	 * @return les valeurs de la ligne, ou {@code null} si la ligne n'existe pas ou en cas d'erreur
	 */
    @Override
    public Object[] fetchRows(final Object[] a_rubData, int nbRow, int offset) {
        if (stmLOC == null)
            return null;

        Object[] rubData = null;

        try {
            ResultSet rs = stmLOC.getResultSet();

            int skip = 0;
            boolean endOfFetch = true;

            while (endOfFetch && skip < offset) {
                endOfFetch = rs.next();

                skip ++;
            }

            if (endOfFetch && skip >= offset) {
	            int k = 0;

	            rubData = new Object[nbRow];

	            for(int colPos = 0; colPos < a_rubData.length; colPos++) {
	                final AnalysisField f = (AnalysisField)a_rubData[colPos];
					if (f.isRecordForm()) {
						k ++;
						continue;
					}

	                switch (rs.getMetaData().getColumnType(f.columnIndex+ 1 - k)) {
	                case Types.NULL:
                    case Types.BLOB:
                    case Types.LONGVARBINARY:
                    case Types.BINARY:
                    case Types.VARBINARY: rubData[f.columnIndex] = null; break;
	                case Types.JAVA_OBJECT: rubData[f.columnIndex] = rs.getObject(f.columnIndex+ 1 - k); break;
	                case Types.BOOLEAN: rubData[f.columnIndex] = new Boolean(rs.getBoolean(f.columnIndex+ 1 - k)); break;
                    case Types.BIT: rubData[f.columnIndex] = new Byte(rs.getByte(f.columnIndex+ 1 - k)); break;

                    case Types.SMALLINT: rubData[f.columnIndex] = new Short(rs.getShort(f.columnIndex+ 1 - k)); break;
                    case Types.INTEGER: rubData[f.columnIndex] = new Integer(rs.getInt(f.columnIndex+ 1 - k)); break;
                    case Types.BIGINT:
                    case Types.NUMERIC: rubData[f.columnIndex] = new Long(rs.getLong(f.columnIndex+ 1 - k)); break;
                    case Types.FLOAT: rubData[f.columnIndex] = new Float(rs.getFloat(f.columnIndex+ 1 - k)); break;
	                case Types.DOUBLE:
	                case Types.DECIMAL: rubData[f.columnIndex] = new Double(rs.getDouble(f.columnIndex+ 1 - k)); break;

	                case Types.CHAR:
	                case Types.VARCHAR:
	                case Types.LONGVARCHAR: rubData[f.columnIndex] = rs.getString(f.columnIndex+ 1 - k); break;
	                case Types.CLOB: {
	                	Clob clob = rs.getClob(f.columnIndex+ 1 - k);
	                	String clobStr = "";
	                	if (clob != null)
	                		clobStr = clob.getSubString(1, (int) clob.length());
	                	rubData[f.columnIndex] = clobStr; break;
	                }

	                case Types.DATE: {
						rubData[f.columnIndex] = rs.getDate(f.columnIndex + 1 - k);
	                    break;
	                }

	                case Types.TIME: {
						rubData[f.columnIndex] = rs.getTime(f.columnIndex + 1 - k);
	                    break;
	                }

	                case Types.TIMESTAMP: {
						rubData[f.columnIndex] = rs.getTimestamp(f.columnIndex + 1 - k);
	                    break;
	                }

	                default: rubData[f.columnIndex] = rs.getString(f.columnIndex+ 1 - k); break;
	                }

	                if (rs.wasNull()) {
	                    rubData[f.columnIndex] = null;
	                }
	           }
            }
        } catch (SQLException e) {
            count   = getErrorCode(e);
            suffix = e.getLocalizedMessage();
            return null;
        } finally {
            if (stmLOC != null) {
                try {
                    if (stmLOC.getResultSet() != null)
                        stmLOC.getResultSet().close();
                    stmLOC.close();
                    stmLOC = null;
                } catch (SQLException e) {
                    count   = getErrorCode(e);
                    suffix = e.getLocalizedMessage();
                    return null;
                }
            }
        }

        reset();
        return rubData;
    }

	@Override
	public boolean supportsTransactions() { return true; }

	@Override
	public boolean supportsSchemas() {
		boolean ok = false;

		try {
			if (cnxLOC != null)
				ok = !cnxLOC.isClosed();
		} catch(SQLException e) {
			// NOP
		}

		return ok;
	}

	/**
	 * Démarre une transaction en désactivant l'autocommit.
	 */
	@Override
	public boolean isAutoCommit() {
		try {
			if (cnxLOC != null && cnxLOC.getAutoCommit())
				cnxLOC.setAutoCommit(false);
		} catch (SQLException e) {
			count   = getErrorCode(e);
			suffix = e.getLocalizedMessage();
			return false;
		}

		return true;
	}

	@Override
	public boolean isConnected() {
		boolean ok = false;
		try {
			ok = cnxLOC != null && !cnxLOC.isClosed();
		} catch(SQLException e) {
			// NOP
		}

		return ok;
	}

	/**
	 * Ferme l'instruction en cours puis la connexion.
	 */
	@Override
	public boolean supportsCursor() {
		try {
			if (stmLOC != null)
				try {
					stmLOC.close();
				} catch (SQLException e) {
					// NOP
				}

			if (cnxLOC != null)
				cnxLOC.close();
		} catch (SQLException e) {
			StringBuilder messageError = new StringBuilder();
			messageError.append(MessageBundles.getErrorMessage("#ERREUR_HF_DECONNEXION_BASE"));
			messageError.append("\n");
			ErrorReporter.appendError(messageError,
			                          MessageBundles.getErrorMessage("#ERREUR_HF_MESSAGE_BASE",
			                                                         "",
			                                                         Integer.toString(e.getErrorCode()),
			                                                         e.getMessage()));
		}

		return true;
	}

	@Override
	public Object getGeneratedKey() {
		if (stmLOC == null) {
			return null;
		}

		ResultSet rs = null;

		try {
			try {
				rs = stmLOC.getGeneratedKeys();

				if (rs.next()) {
					return rs.getObject(1);
				}
			} catch (SQLException e) {
				count   = getErrorCode(e);
				suffix = e.getLocalizedMessage();
			} finally {
				if (rs != null) {
					try {
						rs.close();
					} catch (SQLException e) {
						// NOP
					}
				}

				stmLOC.close();

				stmLOC = null;
			}
		} catch (SQLException e) {
			count   = getErrorCode(e);
			suffix = e.getLocalizedMessage();
		}

		return null;
	}

	@Override
	public void close() {
		try {
			if (stmLOC != null) {
				stmLOC.close();
				stmLOC = null;
			}

			if (cnxLOC != null) {
				if (!cnxLOC.isClosed()) {
					cnxLOC.close();

					cnxLOC = null;
				}
			}
		} catch (SQLException e) {
			StringBuilder messageError = new StringBuilder();
			messageError.append(MessageBundles.getErrorMessage("#ERREUR_HF_DECONNEXION_BASE"));
			messageError.append("\n");
			ErrorReporter.appendError(messageError, MessageBundles.getErrorMessage("#ERREUR_HF_MESSAGE_BASE",
					"", Integer.toString(e.getErrorCode()), e.getMessage()));
		}
	}

	@Override
	public int getLastErrorCode() { return 0; }

	/**
	 * Valide la transaction en cours (commit) et repasse la connexion en autocommit.
	 */
	@Override
	public boolean isTransactionActive() {
		try {
			if (cnxLOC != null && !cnxLOC.getAutoCommit()) {
				cnxLOC.commit();

				cnxLOC.setAutoCommit(true);
			}

			return true;
		} catch (SQLException e) {
			count   = getErrorCode(e);
			suffix = e.getLocalizedMessage();
			return false;
		}
	}

	@Override
	public int insertRecord(final fr.pcsoft.wdjava.database.hf.WDHF_Fichier hfDescription, RecordBuffer recordBuffer) {
		if (stmLOC == null)
			return 0;

		ResultSet rs = null;

		int ret = 0;

		try {
			rs = stmLOC.getResultSet();

			int size = 0;
			int nbRec = ret;

			while(rs.next()) {
				Object[] rub = new Object[hfDescription.getLstRubriques().size()];

				Object val;
				int k = 0;

				int colSize = 0;

				Iterator<AnalysisField> rituEnum = hfDescription.getLstRubriques().values().iterator();
				while(rituEnum.hasNext()) {
					val = null;
					final AnalysisField f = rituEnum.next();
					final int sizeBefore = colSize;

					if (f.isRecordForm()) {
						k ++;
						continue;
					}

					switch (rs.getMetaData().getColumnType(f.columnIndex+ 1 - k)) {
					case Types.NULL: val = null; break;
					case Types.JAVA_OBJECT: val = rs.getObject(f.columnIndex+ 1 - k); colSize += 8; break;
					case Types.BOOLEAN: val = new Boolean(rs.getBoolean(f.columnIndex+ 1 - k)); colSize += 16; break;

					case Types.BIT: val = new Byte(rs.getByte(f.columnIndex+ 1 - k)); colSize += 12; break;
					case Types.SMALLINT: val = new Short(rs.getShort(f.columnIndex+ 1 - k)); colSize += 16; break;
					case Types.INTEGER: val = new Integer(rs.getInt(f.columnIndex+ 1 - k)); colSize += 16; break;
					case Types.BIGINT:
					case Types.NUMERIC: val = new Long(rs.getLong(f.columnIndex+ 1 - k)); colSize += 16; break;
					case Types.FLOAT: val = new Float(rs.getFloat(f.columnIndex+ 1 - k)); colSize += 16; break;
					case Types.DOUBLE:
					case Types.DECIMAL: val = new Double(rs.getDouble(f.columnIndex+ 1 - k)); colSize += 16; break;

					case Types.CHAR:
					case Types.VARCHAR:
					case Types.LONGVARCHAR:
						String str = rs.getString(f.columnIndex+ 1 - k);
						val = str;
						colSize += FieldSizes.stringSize(str);
						break;
					case Types.CLOB: {
						Clob clob = rs.getClob(f.columnIndex+ 1 - k);
						String clobStr = "";
						if (clob != null)
							clobStr = clob.getSubString(1, (int) clob.length());
						val = clobStr;
						colSize += FieldSizes.stringSize(clobStr);
						break;
					}

					case Types.BLOB:
					case Types.LONGVARBINARY:
					case Types.BINARY:
					case Types.VARBINARY:
						val = getMemoFieldValue(rs, f.columnIndex+ 1 - k);
						colSize += ((WDChaine) val).a2();
						break;

				case Types.DATE:
				{
					val = rs.getDate(f.columnIndex + 1 - k);
					colSize += 24;
				}
				break;
				case Types.TIME:
				{
					val = rs.getTime(f.columnIndex + 1 - k);
					colSize += 24;
				}
				break;
				case Types.TIMESTAMP:
				{
					val = getTemporalFieldValue(f, rs, f.columnIndex + 1 - k);
					colSize += 24;
				}
				break;

					default:
						String obj = rs.getString(f.columnIndex+ 1 - k);
						val = obj;
						colSize += FieldSizes.stringSize(obj);
						break;
					}

					if (rs.wasNull()) {
						val = null;
						colSize = sizeBefore;
					}

					rub[f.columnIndex] = val;
				}

				/* On cumule la taille des lignes pour en calculer la taille moyenne. */
				size += colSize;
				recordBuffer.setRow(rub, nbRec);
				nbRec ++;
			}

			if (size != 0 && nbRec != 0)
				recordBuffer.setCapacity((int) Math.min(500, Math.max(10, RecordBuffer.LOAD_FACTOR * 1024.0F * 1024.0F / ((float) (size / nbRec)))));

			rs.close();

			ret = nbRec;
		} catch (SQLException e) {
			count   = getErrorCode(e);
			suffix = e.getLocalizedMessage();
			return -1;
		} finally {
			if (stmLOC != null) {
				try {
					stmLOC.close();
				} catch (SQLException e) {
					// NOP
				}

				stmLOC = null;
			}
		}

		return ret;
	}

	@Override
	public void release() {
		super.release();

		if (isConnected())
			supportsCursor(); // Ferme la connexion courante si elle est encore ouverte.

		cnxLOC = null;
		stmLOC = null;
	}

	@Override
	public Integer mapType(final int position, final boolean full) {
		if (stmLOC == null)
			return null;

		Integer result;
		ResultSet rs = null;

		try {
			rs = stmLOC.getResultSet();

			rs.next();

			result = new Integer(rs.getInt(position));
		} catch (SQLException e) {
			count   = getErrorCode(e);
			suffix = e.getLocalizedMessage();
			return null;
		} finally {
			if (full) {
				if (stmLOC != null) {
					try {
						if (rs != null)
							rs.close();
						stmLOC.close();
						stmLOC = null;
					} catch (SQLException e) {
						// NOP
					}
				}
			}
		}

		return result;
	}

    @Override
    public Object convertValue(Object value, int valueType) {
        // 11 : heure, 14 : date, 34 : date-heure
        switch (valueType) {
	        case 11: return value instanceof Time
			                  ? ValueConverter.formatDateCompact((Time)value)
			                  : value instanceof Timestamp
			                    ? ValueConverter.formatDateCompact((Timestamp)value)
			                    : value.toString();

	        case 14: return value instanceof Date
			                  ? ValueConverter.formatCompactDate((Date)value)
			                  : value instanceof Timestamp
			                    ? ValueConverter.formatCompactDate((Timestamp)value)
			                    : value.toString();

	        case 34: return value instanceof Timestamp
			                   ? ValueConverter.formatDateTimeWithZone((Timestamp)value,
			                                                           null)
			                   : value instanceof Date
			                     ? ValueConverter.formatDateTimeWithZone((Date)value, null)
			                     : value instanceof Time
			                       ? ValueConverter.formatDateTimeWithZone((Time)value,
			                                                               null)
			                       : value.toString();
        }

        return value;
    }

	@Override
	public String getQuoteChar() {
		if (cnxBASE == null) {
			if (cnxLOC != null) {
				try {
					cnxBASE = cnxLOC.getMetaData().getIdentifierQuoteString();
				} catch (SQLException e) {
					cnxBASE = "";
					Logger.logError("Impossible de récupérer le séparateur de nom de fichier dans les metadata de la connexion.", e);
				}
			}
		}

		return cnxBASE == null ? "" : cnxBASE;
	}

	/**
	 * Renvoie l'expression inchangée.
	 *
	 * @param expression expression à renvoyer
	 * @param option     non utilisé
	 * @return {@code expression}
	 */
	@Override
	public String buildJoin(String expression, String option) {
		return expression;
	}

	@Override
	public String getEscapeSequence() {
		return "{escape '\\'}";
	}

	@Override
	public String buildSelect(
			String selectReq, String fromReq, String joinReq,
			String whereReq, int joinType) {
		StringBuffer reqULTRA = new StringBuffer("SELECT");

		reqULTRA.append(selectReq);
		reqULTRA.append(" FROM ");
		reqULTRA.append(fromReq);
		reqULTRA.append(joinReq);

		reqULTRA.append(whereReq);

		return reqULTRA.toString();
	}

	/**
	 * Indique si les contenus binaires passent par {@code setBinaryStream(...)} et
	 * {@code getBinaryStream(...)}.
	 *
	 * @return {@code false} pour {@link NoBinaryStreamJdbcDatabase}, {@code true} sinon
	 */
	public boolean usesBinaryStream() { return !(this instanceof NoBinaryStreamJdbcDatabase); }
}
