package fr.pcsoft.wdjava.database.hf.requete.parsing;

import android.app.ActivityThread;

import app.resources.FileResourceSource;

import fr.pcsoft.wdjava.core.WDObjet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Description of a query of the project (the generated GWDRREQ_* classes): its SQL text, its files
 * and its tree. The tree gives the SQL sent to the server: values (parameters and literals) go as
 * JDBC parameters ("?", in the order of getValeursParametres()), and a condition whose parameter is
 * not given or is NULL is left out.
 */
public abstract class WDDescRequeteWDR implements FileResourceSource {

    private Requete racine;

    private List<Object> valeursParametres = new ArrayList<>();

    public abstract Requete initArbre() throws WDInvalidSQLException;

    /** The tree, built once; null when the description gives none. */
    public Requete getRacineArbreSQL() {
        if (racine == null) {
            try {
                racine = initArbre();
            } catch (WDInvalidSQLException e) {
                return null;
            }
        }
        return racine;
    }

    /**
     * The SQL of the tree for the given parameter values (by parameter name; a missing or null value
     * leaves its condition out). The values to bind are then in getValeursParametres(). Null when
     * the description has no tree.
     */
    public String genererCodeSQL(Object dbAccess, Map<String, ?> params) {
        Requete requete = getRacineArbreSQL();
        if (requete == null) {
            return null;
        }
        Generation g = new Generation(params);
        String sql = g.sql(requete);
        valeursParametres = g.valeurs;
        return sql;
    }

    /** The values of the "?" of the last generated SQL, in order. */
    public List<Object> getValeursParametres() {
        return valeursParametres;
    }

    @Override
    public InputStream getExecWDR() throws IOException {
        return ActivityThread.currentApplication().getResources().openRawResource(getIdWDR());
    }

    @Override
    public void release() {
        racine = null;
    }

    /** State of one SQL generation: the parameter values given and the values bound so far. */
    static final class Generation {
        final Map<String, ?> params;
        final List<Object> valeurs = new ArrayList<>();

        Generation(Map<String, ?> params) {
            this.params = params;
        }

        /** SQL of an element, or null when it is left out (then the values it bound are dropped). */
        String sql(Element e) {
            int n = valeurs.size();
            String sql = e.sql(this);
            if (sql == null) {
                valeurs.subList(n, valeurs.size()).clear();
            }
            return sql;
        }

        String lier(Object valeur) {
            valeurs.add(valeur);
            return "?";
        }

        Object valeurParametre(String nom) {
            if (params == null) {
                return null;
            }
            if (params.containsKey(nom)) {
                return params.get(nom);
            }
            for (Map.Entry<String, ?> e : params.entrySet()) {
                if (e.getKey().equalsIgnoreCase(nom)) {
                    return e.getValue();
                }
            }
            return null;
        }
    }

    /** An element of the tree. */
    public abstract static class Element {
        protected final List<Element> elements = new ArrayList<>();
        protected final Map<EWDOptionRequete, String> options = new EnumMap<>(EWDOptionRequete.class);
        protected String alias;

        public void ajouterElement(Element e) {
            elements.add(e);
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public void ajouterOption(EWDOptionRequete option, String valeur) {
            options.put(option, valeur);
        }

        /** SQL of the element, or null when it is left out. */
        abstract String sql(Generation g);

        /** SQL of the children joined by the separator; null when one of them is left out. */
        String liste(Generation g, String separateur, boolean avecAlias) {
            StringBuilder sb = new StringBuilder();
            for (Element e : elements) {
                String s = g.sql(e);
                if (s == null) {
                    return null;
                }
                if (sb.length() > 0) {
                    sb.append(separateur);
                }
                sb.append(s);
                if (avecAlias && e.alias != null && !(e instanceof Fichier && e.alias.equals(((Fichier) e).nom))) {
                    sb.append(" AS ").append(e.alias);
                }
            }
            return sb.toString();
        }
    }

    /** A query: its type (1 SELECT, 3 UPDATE) and its clauses in SQL order. */
    public static class Requete extends Element {
        private final int type;

        public Requete(int type) {
            this.type = type;
        }

        public void ajouterClause(Element clause) {
            elements.add(clause);
        }

        public <T extends Element> T getClause(Class<T> classe) {
            for (Element e : elements) {
                if (classe.isInstance(e)) {
                    return classe.cast(e);
                }
            }
            return null;
        }

        @Override
        String sql(Generation g) {
            StringBuilder sb = new StringBuilder(type == 3 ? "UPDATE" : "");
            for (Element e : elements) {
                String s = g.sql(e);
                if (s != null) {
                    if (sb.length() > 0) {
                        sb.append(' ');
                    }
                    if (e instanceof OrderBy) {
                        ((OrderBy) e).positionDebut = sb.length();
                        ((OrderBy) e).positionFin = sb.length() + s.length();
                    }
                    sb.append(s);
                }
            }
            return sb.toString();
        }
    }

    /** A clause: its elements. */
    public abstract static class Clause extends Element {
    }

    /** SELECT: type 0 is SELECT DISTINCT. */
    public static class Select extends Clause {
        private int type = 1;

        public void setType(int type) {
            this.type = type;
        }

        @Override
        String sql(Generation g) {
            StringBuilder sb = new StringBuilder(type == 0 ? "SELECT DISTINCT" : "SELECT");
            String separateur = " ";
            for (Element e : elements) {
                String s = g.sql(e);
                if (s != null) {
                    sb.append(separateur).append(s);
                    separateur = ", ";
                    if (e.alias != null) {
                        sb.append(" AS ").append(e.alias);
                    }
                }
            }
            return sb.toString();
        }
    }

    public static class From extends Clause {
        @Override
        String sql(Generation g) {
            return "FROM " + liste(g, ", ", true);
        }
    }

    /** WHERE, left out with its condition. */
    public static class Where extends Clause {
        @Override
        String sql(Generation g) {
            String condition = liste(g, " AND ", false);
            return condition == null ? null : "WHERE " + condition;
        }
    }

    /** SET of an UPDATE: pairs of item and value. */
    public static class Set extends Clause {
        @Override
        String sql(Generation g) {
            StringBuilder sb = new StringBuilder("SET ");
            for (int i = 0; i + 1 < elements.size(); i += 2) {
                String valeur = g.sql(elements.get(i + 1));
                if (valeur != null) {
                    sb.append(sb.length() > 4 ? ", " : "").append(g.sql(elements.get(i))).append(" = ").append(valeur);
                }
            }
            return sb.toString();
        }
    }

    /** ORDER BY; its place in the last generated SQL is kept. */
    public static class OrderBy extends Clause {
        private int positionDebut;
        private int positionFin;

        public int getPositionDebut() {
            return positionDebut;
        }

        public int getPositionFin() {
            return positionFin;
        }

        public int getNbElement() {
            return elements.size();
        }

        /** Name (alias first) of the first sort item. */
        public String getNomOuAliasPremierFichier() {
            if (elements.isEmpty()) {
                return null;
            }
            Element e = elements.get(0);
            return e.alias != null ? e.alias : e instanceof Rubrique ? ((Rubrique) e).nom : null;
        }

        @Override
        String sql(Generation g) {
            StringBuilder sb = new StringBuilder("ORDER BY ");
            for (Element e : elements) {
                sb.append(sb.length() > 9 ? ", " : "");
                sb.append(e.alias != null ? e.alias : g.sql(e));
                sb.append("1".equals(e.options.get(EWDOptionRequete.TRI)) ? " DESC" : " ASC");
            }
            return sb.toString();
        }
    }

    /** An item of a file: its name (qualified or not) and the file's name and alias. */
    public static class Rubrique extends Element {
        private String nom;
        private String nomFichier;
        private String aliasFichier;

        public void setNom(String nom) {
            this.nom = nom;
        }

        public void setNomFichier(String nomFichier) {
            this.nomFichier = nomFichier;
        }

        public void setAliasFichier(String aliasFichier) {
            this.aliasFichier = aliasFichier;
        }

        @Override
        String sql(Generation g) {
            String fichier = aliasFichier != null ? aliasFichier : nomFichier;
            return nom.indexOf('.') >= 0 || fichier == null ? nom : fichier + "." + nom;
        }
    }

    /** A file, in FROM, in a join or as the file of an UPDATE. */
    public static class Fichier extends Element {
        private String nom;

        public void setNom(String nom) {
            this.nom = nom;
        }

        @Override
        String sql(Generation g) {
            return nom;
        }
    }

    /** A join of two files; type 3 is LEFT OUTER JOIN, any other an inner join. */
    public static class Jointure extends Element {
        private int type;
        private Element gauche;
        private Element droite;
        private Expression conditionON;

        public void setType(int type) {
            this.type = type;
        }

        public void setPartieGauche(Element gauche, boolean fichier) {
            this.gauche = gauche;
        }

        public void setPartieDroite(Element droite, boolean fichier) {
            this.droite = droite;
        }

        public void setConditionON(Expression conditionON) {
            this.conditionON = conditionON;
        }

        @Override
        String sql(Generation g) {
            String sqlGauche = avecAlias(g, gauche);
            String sqlDroite = avecAlias(g, droite);
            String on = conditionON == null ? null : g.sql(conditionON);
            return sqlGauche + (type == 3 ? " LEFT OUTER JOIN " : " INNER JOIN ") + sqlDroite
                    + (on == null ? "" : " ON " + on);
        }

        private static String avecAlias(Generation g, Element e) {
            String s = g.sql(e);
            return e.alias != null && !(e instanceof Fichier && e.alias.equals(((Fichier) e).nom)) ? s + " AS " + e.alias : s;
        }
    }

    /**
     * An operator or function (its code, its name and its text): AND (24) and OR (25) keep the
     * operands that are not left out; a comparison or a function is left out with any operand;
     * SYSDATE (97) is the current date-time in HF's form.
     */
    public static class Expression extends Element {
        private final int operateur;
        private final String nom;

        public Expression(int operateur, String nom, String texte) {
            this.operateur = operateur;
            this.nom = nom;
        }

        @Override
        String sql(Generation g) {
            switch (operateur) {
                case 24:
                case 25:
                    List<String> operandes = new ArrayList<>();
                    for (Element e : elements) {
                        String s = g.sql(e);
                        if (s != null) {
                            operandes.add(s);
                        }
                    }
                    if (operandes.size() < 2) {
                        return operandes.isEmpty() ? null : operandes.get(0);
                    }
                    return "(" + String.join(") " + nom + " (", operandes) + ")";
                case 97:
                    return "DATE_FORMAT(SYSDATE(),'%Y%m%d%H%i%s000')";
                default:
                    if (Character.isLetter(nom.charAt(0))) {
                        String arguments = liste(g, ", ", false);
                        return arguments == null ? null : nom + "(" + arguments + ")";
                    }
                    return liste(g, " " + nom + " ", false);
            }
        }
    }

    /** A constant of the query: its text and its type (1 boolean, 8 integer, 19 string). */
    public static class Literal extends Element {
        private String valeur;
        private int typeWL;

        public void setValeur(String valeur) {
            this.valeur = valeur;
        }

        public void setTypeWL(int typeWL) {
            this.typeWL = typeWL;
        }

        @Override
        String sql(Generation g) {
            return g.lier(typeWL == 1 || typeWL == 8 ? (Object) Long.valueOf(valeur) : valeur);
        }
    }

    /**
     * A parameter of the query; left out when its value is not given or is null (WL's Null too). A
     * WL value is bound as its binary content, its number or its text.
     */
    public static class Parametre extends Element {
        private String nom;

        public void setNom(String nom) {
            this.nom = nom;
        }

        @Override
        String sql(Generation g) {
            Object valeur = g.valeurParametre(nom);
            if (valeur instanceof WDObjet) {
                WDObjet v = (WDObjet) valeur;
                valeur = v.isValeurNull(true) ? null : v.isMemoBinaire() ? v.getDonneeBinaire() : v.isNumerique() ? v.getBigDecimal() : v.getString();
            }
            return valeur == null ? null : g.lier(valeur);
        }
    }
}
