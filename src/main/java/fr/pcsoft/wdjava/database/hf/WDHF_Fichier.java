package fr.pcsoft.wdjava.database.hf;

import app.database.jdbc.JdbcDatabase;

import db.query.AnalysisField;
import db.query.DataField;
import db.query.DataFile;
import db.query.RecordBuffer;
import db.query.SqlDialect;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rubrique.Rubrique;

/**
 * An HF data file as the analysis describes it (a query of the project, HfQuery, is read like one):
 * its items with the values of the current record, its reading state (found, out of file) and the
 * records read, in a RecordBuffer. The records live on the server of its connection, reached through
 * the JDBC layer (the connection's SqlDialect builds the SQL and reads the rows); the SQL takes the
 * values as parameters.
 */
public class WDHF_Fichier extends WDObjet implements DataFile {

    private final String nomLogique;
    private String nomPhysique;
    /** The name of the file's connection. */
    public String cc = "";
    private String abreviation = "";
    /** Whether the file's items take Null. */
    public boolean yc;
    /** Whether the file is opened. */
    public boolean tc;
    /** The item that orders the file by default, once known. */
    public AnalysisField qc;
    /** The items, by name (a query's: by the name of its column) without case or accents. */
    public final LinkedHashMap<String, Rubrique> rubriquesParNom = new LinkedHashMap<>();

    /** The identifier of the file in the local HF engine. */
    public long xc = -1;

    private RecordBuffer lecture;
    private boolean trouve;
    private boolean enDehors = true;

    public WDHF_Fichier(String nomLogique) {
        this.nomLogique = nomLogique;
        this.nomPhysique = nomLogique;
    }

    private static String cle(String nom) {
        return WDObjet.plier(nom.trim());
    }

    /** The name of the item's column in what the file reads: a query's column is named by its label. */
    private static String colonne(AnalysisField rub) {
        return rub.label != null ? rub.label : rub.name;
    }

    public void setNomConnexion(String nomConnexion) {
        this.cc = nomConnexion;
    }

    /** The connection of the query's main file becomes the query's. */
    public void setNomConnexion_Rebond(String nomConnexion) {
        setNomConnexion(nomConnexion);
    }

    public void setAbreviationFichier(String abreviation) {
        this.abreviation = abreviation;
    }

    public void setValeurNullSupportee(boolean valeurNullSupportee) {
        this.yc = valeurNullSupportee;
    }

    public WDBooleen getNullSupporte() {
        return new WDBooleen(yc);
    }

    public void _setNomPhysqueDecrit(String nomPhysique) {
        this.nomPhysique = nomPhysique;
    }

    public void setNomPhysique(String nomPhysique) {
        this.nomPhysique = nomPhysique;
    }

    public WDChaine getNomPhysique() {
        return new WDChaine(nomPhysique);
    }

    /** Adds an item of the analysis (or a column of a query's result). */
    public void ajouterRubrique(AnalysisField rub) {
        Rubrique r = rub instanceof Rubrique ? (Rubrique) rub : new Rubrique(rub);
        r.dataFile = this;
        r.fileName = nomLogique;
        r.columnIndex = rubriquesParNom.size();
        r.raz();
        rubriquesParNom.put(cle(colonne(r)), r);
    }

    @Override
    public String getNomLogiqueFichier() {
        return nomLogique;
    }

    public String getNomPhysiqueFichier() {
        return nomPhysique;
    }
    /** The physical name, as the dialect writes it in SQL when exact (none given: the connection's). */
    public String getNomPhysiqueFichier(boolean exacte, SqlDialect dbAccess) {
        SqlDialect d = dbAccess != null ? dbAccess : getDBAccess();
        return exacte && d != null ? d.quoteIdentifier(nomPhysique) : nomPhysique;
    }

    /** Whether the file has an automatic identifier. */
    public boolean isAvecIdAuto() {
        for (Rubrique r : rubriquesParNom.values()) {
            if (r.isAutoIncrement()) {
                return true;
            }
        }
        return false;
    }

    /** The local HF engine of the application's context. */
    public WDHF getAccesHF() {
        return WDHF_Contexte.V0().getAccesHF();
    }

    /** The file's identifier in the local HF engine (-1: not opened there). */
    public long getIdFichierHF() {
        return xc;
    }

    public Map<String, AnalysisField> getLstRubriques() {
        return java.util.Collections.unmodifiableMap(rubriquesParNom);
    }

    public boolean isRequete() {
        return false;
    }

    /** Whether the file is reached through the local HF engine: the files are on the connection's server here. */
    public boolean isHyperFile() {
        return false;
    }

    /** The item of that name, without case or accents. */
    public Rubrique getRubriqueSansCasseNiAccent(String nom) {
        Rubrique r = rubriquesParNom.get(cle(nom));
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
        return (T) rubriquesParNom.get(cle(name));
    }

    @Override
    public Iterator<? extends DataField> getRubriqueIterator() {
        return rubriquesParNom.values().iterator();
    }

    /** No FOR EACH runs on an HF file in this program. */
    @Override
    public IWDParcours creerParcours(boolean library) {
        return null;
    }

    /** File.Item: the item of that name. */
    @Override
    public WDObjet get(String nom) {
        return getRubriqueSansCasseNiAccent(nom);
    }

    /** The item named in the file, as a WL element of the file. */
    public WDObjet chercherSousElement(String nom) {
        return getRubriqueByName(nom);
    }

    /** The connection of the file. */
    public WDHF_Connexion getConnexion() {
        return WDHF_Contexte.V0().getConnexion(cc);
    }

    public WDHF_Connexion getConnexionFichier(WDChaine nom, boolean rebond, boolean ouvrir) {
        return getConnexion();
    }

    /** The access to the server of the file's connection: its SQL dialect. */
    public JdbcDatabase getDBAccess() {
        return getConnexion().getDBAccess();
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

    /** The values of the SQL of the file's source, in the order of its "?": a query's, from its last execution. */
    public List<Object> getValeursRequete() {
        return List.of();
    }

    /** Values as the JDBC layer binds them: WL values. */
    private static Object[] parametres(List<Object> valeurs) {
        Object[] p = new Object[valeurs.size()];
        for (int i = 0; i < p.length; i++) {
            p[i] = WDObjet.versWD(valeurs.get(i));
        }
        return p;
    }

    /** The automatic identifier of the file (else its first unique key): it names a record. */
    private Rubrique identifiant() {
        Rubrique cle = null;
        for (Rubrique r : rubriquesParNom.values()) {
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
        return erreur(e.getMessage());
    }

    private boolean erreur(String message) {
        WDErreurManager.declencherErreur("Erreur HF sur <" + nomLogique + "> : " + message);
        return false;
    }

    /** Raises the error that the server of the connection gave on the file's last SQL. */
    public void traiteCodeErreur(WDHF_Connexion connexion, String nom) {
        erreur(connexion.getDBAccess().getSuffix());
    }

    /**
     * Runs an SQL statement of the file (a query's) on its server through the dialect, with the
     * values of getValeursRequete() as parameters; a SELECT's records are read and dropped.
     */
    public boolean executerSql(JdbcDatabase d, String sql, boolean select) {
        return select ? lire(d, sql, getValeursRequete(), null) != null : d.executeWithParams(sql, 0, parametres(getValeursRequete()));
    }

    /** Runs a SELECT and reads its records through the dialect (in the order of the file's items); null on an error. */
    private RecordBuffer lire(JdbcDatabase d, String sql, List<Object> valeurs, AnalysisField ordre) {
        try {
            PreparedStatement st = connexion().prepareStatement(sql);
            d.setParameterFields(st, parametres(valeurs));
            st.execute();
            d.stmLOC = st;
        } catch (SQLException e) {
            erreur(e);
            return null;
        }
        RecordBuffer b = new RecordBuffer(ordre != null ? ordre : rubriquesParNom.values().iterator().next(), 0);
        if (d.insertRecord(this, b) < 0) {
            erreur(d.getSuffix());
            return null;
        }
        return b;
    }

    /**
     * Reads the records of the file (a query's: of its last result) into the buffer, in the order of
     * the item (none: the file's best item, a query's order), only those whose item equals the value
     * when one is given. Nothing is read yet: the next record is the first.
     */
    private boolean charger(Rubrique ordre, WDObjet valeur) {
        if (ordre == null) {
            ordre = rubrique(getBestRub());
        }
        JdbcDatabase d = getDBAccess();
        List<Object> liees = new ArrayList<>(getValeursRequete());
        List<String> colonnes = new ArrayList<>();
        for (Rubrique r : rubriquesParNom.values()) {
            colonnes.add(d.quoteIdentifier(colonne(r)));
        }
        String from = getFrom(ordre, false);
        String where = "";
        if (valeur != null) {
            where = " WHERE " + d.quoteIdentifier(colonne(ordre)) + " = ?";
            liees.add(ordre.toDbValue(ordre.convertir(valeur.getValeur())));
        }
        where += filtreSQL(where.isEmpty() ? " WHERE " : " AND ", liees);
        RecordBuffer b = lire(d, d.buildSelect(" " + String.join(", ", colonnes), from, where, getOrderBy(ordre != null ? getRubSequence(ordre) : new Object[0], false), -1), liees, ordre);
        if (b == null) {
            return false;
        }
        b.position = -1;
        b.owner.capacity = b;
        lecture = b;
        return true;
    }

    /** The item that orders the file by default: its automatic identifier, else its first unique key. */
    public AnalysisField getBestRub() {
        return identifiant();
    }

    /** The items whose order the item gives: a composite key's components, else the item. */
    public Object[] getRubSequence(AnalysisField rub) {
        if (!rub.isCompositeKey()) {
            return new Object[] {rub};
        }
        List<Object> composantes = new ArrayList<>();
        for (String nom : rub.components.keySet()) {
            composantes.add(getRubriqueByName(nom));
        }
        return composantes.toArray();
    }

    /** What the file's records are read from in SQL: its table. */
    public String getFrom(AnalysisField rub, boolean makeMXS) {
        return getNomPhysiqueFichier(true, null);
    }

    /** The table that an INSERT of the file writes into. */
    public String getInto() {
        return getNomPhysiqueFichier(true, null);
    }

    /** The table that an UPDATE of the file writes into. */
    public String getUpdate() {
        return getNomPhysiqueFichier(true, null);
    }

    /** The ORDER BY clause for the items, each in its direction. */
    public String getOrderBy(Object[] rubriques, boolean haveToEncapsulate) {
        List<String> tri = new ArrayList<>();
        for (Object o : rubriques) {
            AnalysisField r = (AnalysisField) o;
            tri.add(getDBAccess().quoteIdentifier(colonne(r)) + (r.ascending ? "" : " DESC"));
        }
        return tri.isEmpty() ? "" : " ORDER BY " + String.join(", ", tri);
    }

    /** The record read becomes the current one (the items keep their values when none was read). */
    private boolean lu(Object[] ligne) {
        if (ligne == null) {
            return false;
        }
        for (Rubrique r : rubriquesParNom.values()) {
            r.setValeurBase(ligne[r.columnIndex]);
        }
        lecture.owner.currentRecord = ligne;
        return true;
    }

    /** The item of the file that the given one names (null: none). */
    private Rubrique rubrique(AnalysisField rub) {
        return rub == null ? null : rub instanceof Rubrique && rub.dataFile == this ? (Rubrique) rub : getRubriqueSansCasseNiAccent(colonne(rub));
    }

    /** Reads the first (or last) record in the order of the item; none: the file's default order. */
    public boolean _HLitPremierDernier(AnalysisField rub, boolean premier, boolean lire, int options) {
        Rubrique ordre = rubrique(rub);
        if (!charger(ordre, null)) {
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

    /**
     * Saves the file's position: its reading, the record read there and its items' values;
     * WDHF_Manager.K(handle, 0) brings them back (a file's record read again from the server).
     */
    public int _HSauvePosition(AnalysisField rub, int options) {
        final RecordBuffer b = lecture;
        final int position = b == null ? -1 : b.position;
        final boolean t = trouve, e = enDehors;
        final Map<Rubrique, WDObjet> valeurs = new LinkedHashMap<>();
        for (Rubrique r : rubriquesParNom.values()) {
            valeurs.put(r, r.getValeur());
        }
        return WDHF_Manager.sauverPosition(() -> {
            lecture = b;
            if (b != null) {
                b.position = position;
            }
            trouve = t;
            enDehors = e;
            for (Map.Entry<Rubrique, WDObjet> v : valeurs.entrySet()) {
                v.getKey().setValeur(v.getValue());
            }
            relire();
        });
    }

    /**
     * Reads the record of the identifier's value again (a file's; a query's result stays as read):
     * the items take its values as the server has them now.
     */
    private void relire() {
        Rubrique id = identifiant();
        if (isRequete() || id == null || enDehors) {
            return;
        }
        JdbcDatabase d = getDBAccess();
        List<String> colonnes = new ArrayList<>();
        for (Rubrique r : rubriquesParNom.values()) {
            colonnes.add(d.quoteIdentifier(colonne(r)));
        }
        List<Object> liees = new ArrayList<>();
        String where = " WHERE " + d.quoteIdentifier(colonne(id)) + " = " + valeurSQL(id, liees);
        RecordBuffer b = lire(d, d.buildSelect(" " + String.join(", ", colonnes), getFrom(id, false), where, "", -1), liees, id);
        Object[] ligne = b == null || b.rows.length == 0 ? null : (Object[]) b.rows[0];
        if (ligne != null) {
            for (Rubrique r : rubriquesParNom.values()) {
                r.setValeurBase(ligne[r.columnIndex]);
            }
        }
    }

    /** The number of records: of the file, or of the query's last result. */
    public long nbEnr() {
        return compter("", getValeursRequete());
    }

    /** The number of records that the WHERE clause keeps (empty: all), with its values. */
    private long compter(String where, List<Object> liees) {
        try (PreparedStatement st = connexion().prepareStatement("SELECT COUNT(*) FROM " + getFrom(null, false) + where)) {
            getDBAccess().setParameterFields(st, parametres(liees));
            try (ResultSet rs = st.executeQuery()) {
                rs.next();
                return rs.getLong(1);
            }
        } catch (SQLException e) {
            erreur(e);
            return 0;
        }
    }

    /** The SQL of a value of an item: a parameter, NULL when it has none. */
    private static String valeurSQL(Rubrique r, List<Object> valeurs) {
        Object v = r.toDbValue(r.getValeur());
        if (v == null) {
            return "NULL";
        }
        valeurs.add(v);
        return "?";
    }

    /** Adds the items' values as a new record; the file's identifier takes the one it gets. */
    public boolean _HAjoute(long options) {
        JdbcDatabase d = getDBAccess();
        Rubrique id = identifiant();
        List<String> colonnes = new ArrayList<>();
        List<String> marques = new ArrayList<>();
        List<Object> valeurs = new ArrayList<>();
        for (Rubrique r : rubriquesParNom.values()) {
            if (r != id || !r.isAutoIncrement()) {
                colonnes.add(d.quoteIdentifier(r.name));
                marques.add(valeurSQL(r, valeurs));
            }
        }
        if (!d.executeBatch("INSERT INTO " + getInto() + " (" + String.join(", ", colonnes) + ") VALUES (" + String.join(", ", marques) + ")", parametres(valeurs))) {
            return erreur(d.getSuffix());
        }
        Object cle = d.getGeneratedKey();
        if (id != null && id.isAutoIncrement() && cle != null) {
            id.setValeurBase(cle);
        }
        return true;
    }

    /** Writes the items' values over the current record (the one of the identifier's value). */
    public boolean _HModifie(long numeroEnregistrement, long options) {
        JdbcDatabase d = getDBAccess();
        Rubrique id = identifiant();
        List<String> colonnes = new ArrayList<>();
        List<Object> valeurs = new ArrayList<>();
        for (Rubrique r : rubriquesParNom.values()) {
            if (r != id) {
                colonnes.add(d.quoteIdentifier(r.name) + " = " + valeurSQL(r, valeurs));
            }
        }
        return miseAJour("UPDATE " + getUpdate() + " SET " + String.join(", ", colonnes) + " WHERE " + d.quoteIdentifier(id.name) + " = " + valeurSQL(id, valeurs), valeurs);
    }

    /** Deletes the current record. */
    public boolean _HSupprime(long numeroEnregistrement, long options) {
        Rubrique id = identifiant();
        List<Object> valeurs = new ArrayList<>();
        return miseAJour("DELETE FROM " + getUpdate() + " WHERE " + getDBAccess().quoteIdentifier(id.name) + " = " + valeurSQL(id, valeurs), valeurs);
    }

    /** Runs an UPDATE or DELETE through the dialect: false on an error. */
    private boolean miseAJour(String sql, List<Object> valeurs) {
        JdbcDatabase d = getDBAccess();
        return d.executeWithParams(sql, 0, parametres(valeurs)) || erreur(d.getSuffix());
    }

    /** Empties the items: each takes its default value. */
    public void _HRaz(WDObjet options) {
        for (Rubrique r : rubriquesParNom.values()) {
            r.raz();
        }
    }

    /** Opens the file: its records are on its connection's server. */
    public boolean ouvrirFichier(WDObjet motDePasse, int mode) {
        tc = true;
        return true;
    }

    /** Closes the file's reading: the next reading starts again. */
    public void fermerFichier() {
        lecture = null;
        trouve = false;
        enDehors = true;
    }

    /** Frees the file in the local HF engine: no file is there. */
    public boolean y2() {
        return true;
    }

    /** Cancels the declaration of the file (of a query: its last result). */
    public boolean annulerDeclaration() {
        raz(true);
        return true;
    }

    /** Back to the state before any reading; the items keep their description, and their values when asked. */
    public void raz(boolean memeChamp) {
        fermerFichier();
        qc = null;
        if (!memeChamp) {
            _HRaz(null);
        }
    }

    /** A file of that name on the same description and connection, without records read. */
    public WDHF_Fichier v2(String nom) {
        WDHF_Fichier copie = new WDHF_Fichier(nom);
        copie.setNomConnexion(cc);
        copie.setValeurNullSupportee(yc);
        copie.nomPhysique = nomPhysique;
        return copie;
    }

    /** A copy of the file (an alias): its description, and its items' values when asked. */
    public WDObjet getCopieFichier(boolean avecContenu) {
        WDHF_Fichier copie = v2(nomLogique);
        for (Rubrique r : rubriquesParNom.values()) {
            copie.ajouterRubrique(r.duplicate());
            if (avecContenu) {
                copie.getRubriqueSansCasseNiAccent(colonne(r)).value = r.value;
            }
        }
        return copie;
    }

    /** The filter of the reading (_HFiltre): the item and the start its values have; null: none. */
    private AnalysisField filtre;
    private String debutFiltre;
    /** The item of the last reading (a delete by key goes through it). */
    private AnalysisField derniereRubrique;

    /** The SQL condition of the filter after the given word ("" without a filter); its value joins the parameters. */
    private String filtreSQL(String mot, List<Object> liees) {
        if (filtre == null) {
            return "";
        }
        liees.add(debutFiltre + "%");
        return mot + getDBAccess().quoteIdentifier(colonne(filtre)) + " LIKE ?";
    }

    /** The item of that name, without case or accents. */
    public AnalysisField getRubriqueInterne(String nom) {
        return getRubriqueSansCasseNiAccent(nom);
    }

    /** The item of that name, without case or accents (null: none). */
    public AnalysisField chercherRubrique(String nom) {
        return getRubriqueByName(nom);
    }

    /** Filters the file: only the records whose item starts with the value are read and counted. */
    public boolean _HFiltre(AnalysisField rub, int mode, WDChaine valeur) {
        filtre = rub;
        debutFiltre = valeur.getString();
        fermerFichier();
        return true;
    }

    /** Reads the whole file again. */
    public void desactiverFiltre() {
        filtre = null;
        fermerFichier();
    }

    /** The number of records read by the file (its filter's when it has one). */
    public long getNbEnreg(int mode, String nom, Object options, boolean exact) {
        List<Object> liees = new ArrayList<>(getValeursRequete());
        return compter(filtreSQL(" WHERE ", liees), liees);
    }

    /** The record read (its values by column), null when none is. */
    public Object[] getEnregCourant() {
        return lecture == null || enDehors ? null : lecture.getCurrentRow();
    }

    /** Reads in the order of the item from now on, staying on the record read. */
    public boolean _HChangeCle(AnalysisField rub, int options) {
        Object[] courant = getEnregCourant();
        Rubrique id = identifiant();
        if (!charger(rubrique(rub), null)) {
            return false;
        }
        if (courant == null || id == null) {
            return true;
        }
        for (Object[] l = lecture.findFirst(this); l != null; l = lecture.next(this)) {
            if (java.util.Objects.equals(l[id.columnIndex], courant[id.columnIndex])) {
                return lu(l);
            }
        }
        return false;
    }

    /** Ends a search (_HLitRecherche): the reading goes on over the whole file, from the record read. */
    public boolean annulerRecherche(AnalysisField rub) {
        return _HChangeCle(rub, 0);
    }

    /** The place of the record read in the item's order, in thousandths (0: first, 1000: last); -1: none read. */
    public int _HPositionCourante(AnalysisField rub, int options) {
        if (getEnregCourant() == null) {
            return -1;
        }
        int n = 0;
        while (n < lecture.rows.length && lecture.rows[n] != null) {
            n++;
        }
        return n <= 1 ? 0 : lecture.position * 1000 / (n - 1);
    }

    /** Goes back to a position that _HSauvePosition saved; option 2 keeps it for a later return. */
    public boolean _HRetourPosition(int position, int options) {
        return WDHF_Manager.K(position, options);
    }

    /** Frees a position that _HSauvePosition saved (the record stays). */
    public void supprimerPosition(Integer position, boolean hyperFile, boolean options) {
        WDHF_Manager.y1(position);
    }

    /** Moves by n records forward (or back): _HLitSuivantPrecedent with a count and options as long. */
    public boolean _HLitSuivantPrecedent(AnalysisField rub, boolean suivant, boolean lire, long n, long options) {
        return _HLitSuivantPrecedent(rub, suivant, lire, (int) n, (int) options);
    }

    public boolean _HLitPremierDernier(AnalysisField rub, boolean premier, boolean lire, long options) {
        return _HLitPremierDernier(rub, premier, lire, (int) options);
    }

    public AnalysisField getDerniereRubrique() {
        return derniereRubrique;
    }

    public void setDerniereRubrique(AnalysisField rub) {
        derniereRubrique = rub;
    }

    @Override
    public void release() {
        fermerFichier();
        rubriquesParNom.clear();
    }
}
