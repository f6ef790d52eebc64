package fr.pcsoft.wdjava.database.hf;

import db.query.AnalysisField;
import db.query.DataField;
import db.query.DataFile;
import db.query.RecordBuffer;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rubrique.Rubrique;

/**
 * An HF data file as the analysis describes it, or a query of the project read like one: its items
 * with the values of the current record, its reading state (found, out of file) and the records
 * read, in a RecordBuffer. The records live on the server of its connection, reached with JDBC;
 * the SQL takes the values as parameters.
 */
public class b_2 extends WDObjet implements DataFile {

    /** A parameter of a query in its SQL text: {name#position}. */
    private static final Pattern PARAMETRE = Pattern.compile("\\{([^{}#]+)#(\\d+)\\}");

    private final String nomLogique;
    private String nomPhysique;
    private String nomConnexion = "";
    private String abreviation = "";
    private boolean valeurNullSupportee;
    /** The items, by name without case or accents. */
    public final LinkedHashMap<String, Rubrique> ec_3 = new LinkedHashMap<>();

    private final WDDescRequeteWDR requete;
    /** A query's parameters, in the order of its SQL text. */
    private final LinkedHashMap<String, Rubrique> parametres = new LinkedHashMap<>();
    /** A query's SQL at its last execution, and the values it binds. */
    private String sqlRequete;
    private List<Object> valeursRequete = new ArrayList<>();
    private int nbEnrRequete;

    private RecordBuffer lecture;
    private boolean trouve;
    private boolean enDehors = true;

    public b_2(String nomLogique) {
        this.nomLogique = nomLogique;
        this.nomPhysique = nomLogique;
        this.requete = null;
    }

    /** A query of the project, with the parameters of its SQL text. */
    public b_2(WDDescRequeteWDR requete) {
        this.nomLogique = requete.getNomLogique();
        this.requete = requete;
        TreeMap<Integer, String> noms = new TreeMap<>();
        Matcher m = PARAMETRE.matcher(requete.getCodeSQLOriginal());
        while (m.find()) {
            noms.put(Integer.valueOf(m.group(2)), m.group(1));
        }
        for (String nom : noms.values()) {
            parametres.put(cle(nom), new Rubrique(nom, 0));
        }
    }

    private static String cle(String nom) {
        return WDObjet.plier(nom.trim());
    }

    public void setNomConnexion(String nomConnexion) {
        this.nomConnexion = nomConnexion;
    }

    public void setAbreviationFichier(String abreviation) {
        this.abreviation = abreviation;
    }

    public void setValeurNullSupportee(boolean valeurNullSupportee) {
        this.valeurNullSupportee = valeurNullSupportee;
    }

    public void _setNomPhysqueDecrit(String nomPhysique) {
        this.nomPhysique = nomPhysique;
    }

    /** Adds an item of the analysis (or a column of a query's result). */
    public void ajouterRubrique(AnalysisField rub) {
        Rubrique r = rub instanceof Rubrique ? (Rubrique) rub : new Rubrique(rub);
        r.dataFile = this;
        r.fileName = nomLogique;
        r.columnIndex = ec_3.size();
        r.raz();
        ec_3.put(cle(r.name), r);
    }

    @Override
    public String getNomLogiqueFichier() {
        return nomLogique;
    }

    public String getNomPhysiqueFichier() {
        return nomPhysique;
    }

    public Map<String, AnalysisField> getLstRubriques() {
        return java.util.Collections.unmodifiableMap(ec_3);
    }

    public boolean isRequete() {
        return requete != null;
    }

    /** The item (or, in a query, the parameter) of that name, without case or accents. */
    public Rubrique getRubriqueSansCasseNiAccent(String nom) {
        Rubrique r = ec_3.get(cle(nom));
        if (r == null) {
            r = parametres.get(cle(nom));
        }
        if (r == null) {
            WDErreurManager.declencherErreur("La rubrique <" + nom + "> n'existe pas dans <" + nomLogique + ">.");
        }
        return r;
    }

    /** The item named by an item or by a text. */
    public Rubrique getRubrique(WDObjet rubrique) {
        return rubrique instanceof Rubrique ? (Rubrique) rubrique : getRubriqueSansCasseNiAccent(rubrique.getString());
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends DataField> T getRubriqueByName(String name) {
        return (T) ec_3.get(cle(name));
    }

    @Override
    public <T extends DataField> T getRubriqueByName2(String name) {
        return getRubriqueByName(name);
    }

    @Override
    public Iterator<? extends DataField> getRubriqueIterator() {
        return ec_3.values().iterator();
    }

    /** No FOR EACH runs on an HF file in this program. */
    @Override
    public IWDParcours creerParcours(boolean library) {
        return null;
    }

    /** The connection of the file; for a query, the one of its first file. */
    public WDHF_Connexion getConnexion() {
        if (requete != null) {
            return WDHF_Contexte.V0().getFichier(requete.getNomFichier(0)).getConnexion();
        }
        return WDHF_Contexte.V0().getConnexion(nomConnexion);
    }

    public void setHTrouve(boolean trouve) {
        this.trouve = trouve;
    }

    public boolean getHTrouve() {
        return trouve;
    }

    public void setHEndehors(boolean enDehors) {
        this.enDehors = enDehors;
    }

    public boolean getHEndehors() {
        return enDehors;
    }

    private Connection connexion() throws SQLException {
        return getConnexion().getConnexionJDBC();
    }

    private static String nomSQL(String nom) {
        return "`" + nom + "`";
    }

    private static void lier(PreparedStatement st, List<Object> valeurs) throws SQLException {
        for (int i = 0; i < valeurs.size(); i++) {
            st.setObject(i + 1, valeurs.get(i));
        }
    }

    /** The automatic identifier of the file (else its first unique key): it names a record. */
    private Rubrique identifiant() {
        Rubrique cle = null;
        for (Rubrique r : ec_3.values()) {
            if (r.isAutoIncrement()) {
                return r;
            }
            if (cle == null && r.keyType == 1) {
                cle = r;
            }
        }
        return cle;
    }

    private boolean erreur(SQLException e) {
        WDErreurManager.declencherErreur("Erreur HF sur <" + nomLogique + "> : " + e.getMessage());
        return false;
    }

    /**
     * Runs the query for the values given in the order of its parameters (a missing one takes the
     * value assigned to the parameter; Null leaves its condition out). A query's parameters are
     * taken by its execution. A SELECT's records are then read in the query's order.
     */
    public boolean executer(WDObjet[] valeurs) {
        Map<String, Object> p = new LinkedHashMap<>();
        int i = 0;
        for (Rubrique parametre : parametres.values()) {
            WDObjet v = valeurs != null && i < valeurs.length && valeurs[i] != null ? valeurs[i].getValeur() : parametre.getValeur();
            p.put(parametre.name, v);
            parametre.value = WDObjet.NULL;
            i++;
        }
        String sql = requete.genererCodeSQL(null, p);
        List<Object> liees = new ArrayList<>(requete.getValeursParametres());
        lecture = null;
        trouve = false;
        enDehors = true;
        if (!sql.trim().toUpperCase().startsWith("SELECT")) {
            try (PreparedStatement st = connexion().prepareStatement(sql)) {
                lier(st, liees);
                nbEnrRequete = st.executeUpdate();
                return true;
            } catch (SQLException e) {
                return erreur(e);
            }
        }
        sqlRequete = sql;
        valeursRequete = liees;
        if (!charger(null, null)) {
            return false;
        }
        nbEnrRequete = nbLignes(lecture);
        return true;
    }

    private static int nbLignes(RecordBuffer b) {
        int n = 0;
        while (n < b.rows.length && b.rows[n] != null) {
            n++;
        }
        return n;
    }

    /**
     * Reads the records of the file (or of the query's last result) into the buffer, in the order
     * of the item (none: the query's order, the identifier's for a file), only those whose item
     * equals the value when one is given. Nothing is read yet: the next record is the first.
     */
    private boolean charger(Rubrique ordre, WDObjet valeur) {
        if (ordre == null && requete == null) {
            ordre = identifiant();
        }
        String source = requete != null ? "(" + sqlRequete + ") AS r" : nomSQL(nomPhysique);
        List<Object> liees = new ArrayList<>(requete != null ? valeursRequete : List.of());
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(source);
        if (valeur != null) {
            sql.append(" WHERE ").append(nomSQL(ordre.name)).append(" = ?");
            liees.add(ordre.toDbValue(ordre.convertir(valeur.getValeur())));
        }
        if (ordre != null) {
            sql.append(" ORDER BY ").append(nomSQL(ordre.name));
        }
        try (PreparedStatement st = connexion().prepareStatement(sql.toString())) {
            lier(st, liees);
            try (ResultSet rs = st.executeQuery()) {
                if (ec_3.isEmpty()) {
                    decrire(rs.getMetaData());
                }
                RecordBuffer b = new RecordBuffer(ordre != null ? ordre : ec_3.values().iterator().next(), 0);
                int n = 0;
                while (rs.next()) {
                    Object[] ligne = new Object[ec_3.size()];
                    for (Rubrique r : ec_3.values()) {
                        ligne[r.columnIndex] = rs.getObject(r.name);
                    }
                    b.setRow(ligne, n++);
                }
                b.position = -1;
                lecture = b;
                return true;
            }
        } catch (SQLException e) {
            return erreur(e);
        }
    }

    /** A query's items: the columns of its result. */
    private void decrire(ResultSetMetaData md) throws SQLException {
        for (int c = 1; c <= md.getColumnCount(); c++) {
            int type;
            switch (md.getColumnType(c)) {
                case Types.BIGINT: type = 25; break;
                case Types.INTEGER: case Types.SMALLINT: case Types.TINYINT: type = 5; break;
                case Types.BIT: case Types.BOOLEAN: type = 37; break;
                case Types.DOUBLE: case Types.FLOAT: case Types.REAL: case Types.DECIMAL: case Types.NUMERIC: type = 7; break;
                case Types.BLOB: case Types.BINARY: case Types.VARBINARY: case Types.LONGVARBINARY: type = 30; break;
                default: type = 2;
            }
            ajouterRubrique(new Rubrique(md.getColumnLabel(c), type));
        }
    }

    /** The record read becomes the current one (the items keep their values when none was read). */
    private boolean lu(Object[] ligne) {
        if (ligne == null) {
            return false;
        }
        for (Rubrique r : ec_3.values()) {
            r.setValeurBase(ligne[r.columnIndex]);
        }
        return true;
    }

    /** The item of the file that the given one names (null: none). */
    private Rubrique rubrique(AnalysisField rub) {
        return rub == null ? null : rub instanceof Rubrique && rub.dataFile == this ? (Rubrique) rub : getRubriqueSansCasseNiAccent(rub.name);
    }

    /**
     * Reads the first (or last) record in the order of the item; none: the query's result as it
     * is, a file's identifier order.
     */
    public boolean _HLitPremierDernier(AnalysisField rub, boolean premier, boolean lire, int options) {
        Rubrique ordre = rubrique(rub);
        if ((ordre != null || requete == null || lecture == null) && !charger(ordre, null)) {
            return false;
        }
        return lu(premier ? lecture.findFirst(this) : lecture.findLast(this));
    }

    /**
     * Moves by n records forward (or back) and reads there; starts from the first (or last) when
     * nothing was read in the item's order.
     */
    public boolean _HLitSuivantPrecedent(AnalysisField rub, boolean suivant, boolean lire, int n, int options) {
        Rubrique ordre = rubrique(rub);
        if (lecture == null || (ordre != null && lecture.owner != ordre)) {
            return _HLitPremierDernier(ordre, suivant, lire, options);
        }
        Object[] ligne = null;
        for (int i = 0; i < n; i++) {
            ligne = suivant ? lecture.next(this) : lecture.previous(this);
        }
        return lu(ligne);
    }

    /** Reads the first (or last) record whose item equals the value, in the order of the item. */
    public boolean _HLitRecherche(AnalysisField rub, WDObjet valeur, boolean premier, boolean lire, int options) {
        Rubrique r = rubrique(rub);
        return charger(r, valeur) && lu(premier ? lecture.findFirst(this) : lecture.findLast(this));
    }

    /** The number of records: of the file, or of the query's last result. */
    public long nbEnr() {
        if (requete != null) {
            return nbEnrRequete;
        }
        try (Statement st = connexion().createStatement(); ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM " + nomSQL(nomPhysique))) {
            rs.next();
            return rs.getLong(1);
        } catch (SQLException e) {
            erreur(e);
            return 0;
        }
    }

    /** Adds the items' values as a new record; the file's identifier takes the one it gets. */
    public boolean _HAjoute(long options) {
        Rubrique id = identifiant();
        List<String> colonnes = new ArrayList<>();
        List<Object> valeurs = new ArrayList<>();
        for (Rubrique r : ec_3.values()) {
            if (r != id || !r.isAutoIncrement()) {
                colonnes.add(nomSQL(r.name));
                valeurs.add(r.toDbValue(r.getValeur()));
            }
        }
        String sql = "INSERT INTO " + nomSQL(nomPhysique) + " (" + String.join(", ", colonnes) + ") VALUES ("
                + String.join(", ", java.util.Collections.nCopies(colonnes.size(), "?")) + ")";
        try (PreparedStatement st = connexion().prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
            lier(st, valeurs);
            st.executeUpdate();
            try (ResultSet cles = st.getGeneratedKeys()) {
                if (id != null && id.isAutoIncrement() && cles.next()) {
                    id.setValeurBase(cles.getLong(1));
                }
            }
            return true;
        } catch (SQLException e) {
            return erreur(e);
        }
    }

    /** Writes the items' values over the current record (the one of the identifier's value). */
    public boolean _HModifie(long numeroEnregistrement, long options) {
        Rubrique id = identifiant();
        List<String> colonnes = new ArrayList<>();
        List<Object> valeurs = new ArrayList<>();
        for (Rubrique r : ec_3.values()) {
            if (r != id) {
                colonnes.add(nomSQL(r.name) + " = ?");
                valeurs.add(r.toDbValue(r.getValeur()));
            }
        }
        valeurs.add(id.toDbValue(id.getValeur()));
        return miseAJour("UPDATE " + nomSQL(nomPhysique) + " SET " + String.join(", ", colonnes) + " WHERE " + nomSQL(id.name) + " = ?", valeurs);
    }

    /** Deletes the current record. */
    public boolean _HSupprime(long numeroEnregistrement, long options) {
        Rubrique id = identifiant();
        return miseAJour("DELETE FROM " + nomSQL(nomPhysique) + " WHERE " + nomSQL(id.name) + " = ?", List.of(id.toDbValue(id.getValeur())));
    }

    private boolean miseAJour(String sql, List<Object> valeurs) {
        try (PreparedStatement st = connexion().prepareStatement(sql)) {
            lier(st, valeurs);
            return st.executeUpdate() > 0;
        } catch (SQLException e) {
            return erreur(e);
        }
    }

    /** Empties the items: each takes its default value. */
    public void _HRaz(WDObjet options) {
        for (Rubrique r : ec_3.values()) {
            r.raz();
        }
    }
}
