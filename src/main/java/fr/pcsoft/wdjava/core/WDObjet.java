package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.application.WDProcedureInterne;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDNumerique;
import fr.pcsoft.wdjava.core.types.WDProcedure;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.WDUUID256;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.Locale;
import java.util.UUID;

/**
 * Base of every WL value: variables, structures, arrays, controls. It converts between the WL
 * types, and holds the operators that the generated code calls (opEgal, opPlus...). A comparison
 * takes its flags: 0 is the strict "=", COMPARAISON_SOUPLE the "~=" that ignores case, accents
 * and the spaces around the text.
 */
public class WDObjet
{
	public static final int COMPARAISON_SOUPLE = 1;

	/** The WL Null value. */
	public static final WDObjet NULL = new WDObjet()
	{
		@Override
		public boolean isNull()
		{
			return true;
		}
	};

	/** ErreurDétectée: set by the functions that fail without a fatal error. */
	public static final WDBooleen ErreurDetectee = new WDBooleen(false);

	private boolean internal;

	// ---- conversions ----

	public String getString()
	{
		return "";
	}

	public long getLong()
	{
		BigDecimal n = nombre(getString());
		return n == null ? 0 : n.longValue();
	}

	public int getInt()
	{
		return (int) getLong();
	}

	public double getDouble()
	{
		BigDecimal n = nombre(getString());
		return n == null ? 0 : n.doubleValue();
	}

	public BigDecimal getBigDecimal()
	{
		if (isNumerique()) return BigDecimal.valueOf(getDouble());
		BigDecimal n = nombre(getString());
		return n == null ? BigDecimal.ZERO : n;
	}

	public BigDecimal getCurrency()
	{
		return getBigDecimal();
	}

	/** A text is true unless empty or a number equal to 0. */
	public boolean getBoolean()
	{
		if (isNumerique()) return getDouble() != 0;
		String s = getString().trim();
		BigDecimal n = nombre(s);
		return n != null ? n.signum() != 0 : !s.isEmpty();
	}

	public byte[] getDonneeBinaire()
	{
		return getString().getBytes(StandardCharsets.UTF_8);
	}

	/** A date as its text "AAAAMMJJ", a time as "HHMMSSCC", a duration as milliseconds. */
	public String getDate()
	{
		return getString();
	}

	public String getHeure()
	{
		return getString();
	}

	public long getDuree()
	{
		return getLong();
	}

	public boolean isDate()
	{
		return false;
	}

	public boolean isHeure()
	{
		return false;
	}

	public boolean isDuree()
	{
		return false;
	}

	public UUID getUUID()
	{
		return UUID.fromString(getString().replaceAll("[{}]", ""));
	}

	public WDUUID256 getUUID256()
	{
		return new WDUUID256(getString());
	}

	/** The hash of the value: equal texts give equal hashes. */
	public int getHashCode()
	{
		return getString().hashCode();
	}

	/** The value as JSON writes it: a text here, a number or a boolean for those types. */
	public Object getJSONValue()
	{
		return getString();
	}

	public void setJSONValue(String valeur)
	{
		setValeur(valeur);
	}

	public WDObjet getValeur()
	{
		return this;
	}

	/** A new object of the same type holding the same value. */
	public WDObjet getClone()
	{
		try
		{
			WDObjet copie = getClass().getDeclaredConstructor().newInstance();
			copie.setValeur(this);
			return copie;
		}
		catch (ReflectiveOperationException e)
		{
			return this;
		}
	}

	public boolean isNull()
	{
		return false;
	}

	public boolean isValeurNull(boolean strict)
	{
		return isNull();
	}

	public boolean isNumerique()
	{
		return false;
	}

	public boolean isChaine()
	{
		return false;
	}

	public boolean isVoid()
	{
		return false;
	}

	public boolean isAllloue()
	{
		return true;
	}

	public boolean isEvaluable()
	{
		return false;
	}

	public boolean isChamp()
	{
		return false;
	}

	public boolean isMemoBinaire()
	{
		return false;
	}

	public boolean isMenuContextuel()
	{
		return false;
	}

	/** Whether it is an object with WL code of its own (a control, a window). */
	public boolean isObjetAPCode()
	{
		return false;
	}

	public boolean isReleased()
	{
		return false;
	}

	public void release()
	{
	}

	/** WL name of the type, for the messages. */
	public String getNomType()
	{
		return app.config.ValueConverter.getTypeLabel(getClass());
	}

	/** WL type code (16 text, 8 integer, 12 real, 1 boolean, 24 date...). 0: no simple type. */
	public int getTypeVar()
	{
		return 0;
	}

	public void setInternal(boolean internal)
	{
		this.internal = internal;
	}

	public boolean isInternal()
	{
		return internal;
	}

	/** The value as a local variable of a procedure (loop counters): the object itself. */
	public WDObjet local()
	{
		return this;
	}

	/** This object as a T, or null when it is not one. */
	public <T> T checkType(Class<T> classe)
	{
		return classe.isInstance(this) ? classe.cast(this) : null;
	}

	// ---- assignment ----

	public void setValeur(WDObjet valeur)
	{
		WDErreurManager.declencherErreur("Affectation impossible : le type " + getNomType() + " ne peut pas recevoir une valeur de type " + valeur.getNomType() + ".");
	}

	public void setValeur(String valeur)
	{
		setValeur((WDObjet) new WDChaineU(valeur));
	}

	public void setValeur(int valeur)
	{
		setValeur((WDObjet) new WDEntier4(valeur));
	}

	public void setValeur(long valeur)
	{
		setValeur((WDObjet) new WDEntier8(valeur));
	}

	public void setValeur(double valeur)
	{
		setValeur((WDObjet) new WDReel(valeur));
	}

	public void setValeur(boolean valeur)
	{
		setValeur((WDObjet) new WDBooleen(valeur));
	}

	public void setValeur(byte valeur)
	{
		setValeur((int) valeur);
	}

	public void setValeur(short valeur)
	{
		setValeur((int) valeur);
	}

	public void setValeur(byte[] valeur)
	{
		setValeur((WDObjet) new WDBuffer(valeur));
	}

	/** x = an internal procedure: x designates it (as a Procedure variable). */
	public void setValeur(WDProcedureInterne procedure)
	{
		setValeur((WDObjet) new WDProcedure(procedure));
	}

	public void setValeur(BigDecimal valeur)
	{
		setValeur((WDObjet) new WDNumerique(valeur));
	}

	// ---- members, elements, properties, methods ----

	public WDObjet get(String nom)
	{
		WDErreurManager.declencherErreur("Le membre <" + nom + "> n'existe pas dans le type " + getNomType() + ".");
		return null;
	}

	public WDObjet get(int indice)
	{
		WDErreurManager.declencherErreur("Le type " + getNomType() + " n'a pas d'élément d'indice " + indice + ".");
		return null;
	}

	/** t[x]: by number when x is a number, else by name or key. */
	public WDObjet get(WDObjet cle)
	{
		return cle.isNumerique() ? get(cle.getInt()) : get(cle.getString());
	}

	public WDObjet getElement(String nom)
	{
		return get(nom);
	}

	/** The element of that name; with creer, a collection that lacks it may make it. */
	public WDObjet getElement(String nom, boolean creer)
	{
		return getElement(nom);
	}

	public WDObjet getProp(EWDPropriete propriete)
	{
		WDErreurManager.proprieteNonSupportee(propriete);
		return null;
	}

	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		WDErreurManager.proprieteNonSupportee(propriete);
	}

	public void setProp(EWDPropriete propriete, String valeur)
	{
		setProp(propriete, (WDObjet) new WDChaineU(valeur));
	}

	public void setProp(EWDPropriete propriete, int valeur)
	{
		setProp(propriete, (WDObjet) new WDEntier4(valeur));
	}

	public void setProp(EWDPropriete propriete, long valeur)
	{
		setProp(propriete, (WDObjet) new WDEntier8(valeur));
	}

	public void setProp(EWDPropriete propriete, double valeur)
	{
		setProp(propriete, (WDObjet) new WDReel(valeur));
	}

	public void setProp(EWDPropriete propriete, boolean valeur)
	{
		setProp(propriete, (WDObjet) new WDBooleen(valeur));
	}

	public void setProp(EWDPropriete propriete, byte valeur)
	{
		setProp(propriete, (int) valeur);
	}

	public void setProp(EWDPropriete propriete, short valeur)
	{
		setProp(propriete, (int) valeur);
	}

	public void setProp(EWDPropriete propriete, byte[] valeur)
	{
		setProp(propriete, (WDObjet) new WDBuffer(valeur));
	}

	public void setProp(EWDPropriete propriete, WDProcedureInterne procedure)
	{
		setProp(propriete, (WDObjet) new WDProcedure(procedure));
	}

	/** x..Prop += v */
	public void opIncProp(EWDPropriete propriete, Object valeur)
	{
		setProp(propriete, getProp(propriete).opPlus(valeur));
	}

	/** x..Prop -= v */
	public void opDecProp(EWDPropriete propriete, Object valeur)
	{
		setProp(propriete, getProp(propriete).opMoins(valeur));
	}

	/** --x..Prop */
	public WDObjet opPreDecrementProp(EWDPropriete propriete)
	{
		opDecProp(propriete, 1);
		return getProp(propriete);
	}

	/** s[i] (one argument) and s[[debut TO fin]] (two), positions from 1. */
	public WDObjet extraireSousElement(int position)
	{
		return extraireSousElement(position, position);
	}

	public WDObjet extraireSousElement(int debut, int fin)
	{
		String s = getString();
		int d = Math.max(debut, 1) - 1;
		int f = Math.min(fin, s.length());
		return new WDChaineU(d < f ? s.substring(d, f) : "");
	}

	public WDObjet invoquerMethode(String nom, WDObjet... parametres)
	{
		WDErreurManager.declencherErreur("La méthode <" + nom + "> n'existe pas dans le type " + getNomType() + ".");
		return null;
	}

	// ---- comparisons ----

	public boolean opEgal(Object valeur)
	{
		return opEgal(valeur, 0);
	}

	public boolean opEgal(Object valeur, int options)
	{
		WDObjet v = versWD(valeur);
		if (isNull() || v.isNull()) return isNull() == v.isNull();
		return comparer(this, v, options) == 0;
	}

	public boolean opDiff(Object valeur)
	{
		return !opEgal(valeur, 0);
	}

	public boolean opDiff(Object valeur, int options)
	{
		return !opEgal(valeur, options);
	}

	public boolean opInf(Object valeur)
	{
		return comparer(this, versWD(valeur), 0) < 0;
	}

	public boolean opInf(Object valeur, int options)
	{
		return comparer(this, versWD(valeur), options) < 0;
	}

	public boolean opInfEgal(Object valeur)
	{
		return comparer(this, versWD(valeur), 0) <= 0;
	}

	public boolean opInfEgal(Object valeur, int options)
	{
		return comparer(this, versWD(valeur), options) <= 0;
	}

	public boolean opSup(Object valeur)
	{
		return comparer(this, versWD(valeur), 0) > 0;
	}

	public boolean opSup(Object valeur, int options)
	{
		return comparer(this, versWD(valeur), options) > 0;
	}

	public boolean opSupEgal(Object valeur)
	{
		return comparer(this, versWD(valeur), 0) >= 0;
	}

	public boolean opSupEgal(Object valeur, int options)
	{
		return comparer(this, versWD(valeur), options) >= 0;
	}

	/** s [= debut : the text starts with debut. */
	public boolean opCommencePar(Object debut, int options)
	{
		String s = getString(), d = versWD(debut).getString();
		if ((options & COMPARAISON_SOUPLE) != 0)
		{
			s = plier(s.trim());
			d = plier(d.trim());
		}
		return s.startsWith(d);
	}

	// ---- arithmetic ----

	/** A text is concatenated; numbers add up. */
	public WDObjet opPlus(Object valeur)
	{
		WDObjet v = versWD(valeur);
		if (isChaine() || (!isNumerique() && v.isChaine()))
		{
			return new WDChaineU(getString() + v.getString());
		}
		return calculer(this, v, '+');
	}

	public WDObjet opMoins(Object valeur)
	{
		return calculer(this, versWD(valeur), '-');
	}

	public WDObjet opMult(Object valeur)
	{
		return calculer(this, versWD(valeur), '*');
	}

	public WDObjet opDiv(Object valeur)
	{
		return calculer(this, versWD(valeur), '/');
	}

	public WDObjet opMoinsUnaire()
	{
		return calculer(new WDEntier4(0), this, '-');
	}

	public WDObjet opPlusEgal(Object valeur)
	{
		setValeur(opPlus(valeur));
		return this;
	}

	public WDObjet opMoinsEgal(Object valeur)
	{
		setValeur(opMoins(valeur));
		return this;
	}

	/** x++: returns the value before the increment. */
	public WDObjet opPostIncrement()
	{
		WDObjet avant = getClone();
		setValeur(opPlus(1));
		return avant;
	}

	public WDObjet opPostDecrement()
	{
		WDObjet avant = getClone();
		setValeur(opMoins(1));
		return avant;
	}

	@Override
	public String toString()
	{
		return getString();
	}

	// ---- helpers shared by the types ----

	/** The WL value of a Java value: text, number, boolean, bytes; a WDObjet stays itself. */
	public static WDObjet versWD(Object valeur)
	{
		if (valeur == null) return NULL;
		if (valeur instanceof WDObjet) return (WDObjet) valeur;
		if (valeur instanceof String) return new WDChaineU((String) valeur);
		if (valeur instanceof Boolean) return new WDBooleen((Boolean) valeur);
		if (valeur instanceof Integer || valeur instanceof Short || valeur instanceof Byte) return new WDEntier4(((Number) valeur).intValue());
		if (valeur instanceof Long) return new WDEntier8((Long) valeur);
		if (valeur instanceof BigDecimal) return new WDNumerique((BigDecimal) valeur);
		if (valeur instanceof Number) return new WDReel(((Number) valeur).doubleValue());
		if (valeur instanceof byte[]) return new WDBuffer((byte[]) valeur);
		return new WDChaineU(valeur.toString());
	}

	/** The text without case and accents: the key of the WL names and of "~=". */
	public static String plier(String s)
	{
		return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
	}

	/** The number that the whole text writes, or null. */
	public static BigDecimal nombre(String s)
	{
		s = s.trim();
		if (s.isEmpty()) return null;
		try
		{
			return new BigDecimal(s.startsWith("+") ? s.substring(1) : s);
		}
		catch (NumberFormatException e)
		{
			return null;
		}
	}

	/**
	 * Compares two values: as numbers when one is a number and the other one is or writes one,
	 * otherwise as texts (folded when the options ask for "~=").
	 */
	public static int comparer(WDObjet a, WDObjet b, int options)
	{
		if (a.isNull() || b.isNull()) return Boolean.compare(!a.isNull(), !b.isNull());
		boolean na = a.isNumerique(), nb = b.isNumerique();
		if (na || nb)
		{
			BigDecimal x = na ? a.getBigDecimal() : nombre(a.getString());
			BigDecimal y = nb ? b.getBigDecimal() : nombre(b.getString());
			if (x != null && y != null) return x.compareTo(y);
		}
		String s = a.getString(), t = b.getString();
		if ((options & COMPARAISON_SOUPLE) != 0)
		{
			s = plier(s.trim());
			t = plier(t.trim());
		}
		return Integer.signum(s.compareTo(t));
	}

	/** a op b on numbers: integers stay integers (division aside), else a real or a decimal. */
	public static WDObjet calculer(WDObjet a, WDObjet b, char op)
	{
		boolean entiers = estEntier(a) && estEntier(b);
		if (entiers && op != '/')
		{
			long x = a.getLong(), y = b.getLong();
			long r = op == '+' ? x + y : op == '-' ? x - y : x * y;
			return r == (int) r ? new WDEntier4((int) r) : new WDEntier8(r);
		}
		if ((a instanceof WDNumerique || b instanceof WDNumerique) && !(op == '/' && b.getBigDecimal().signum() == 0))
		{
			BigDecimal x = a.getBigDecimal(), y = b.getBigDecimal();
			switch (op)
			{
				case '+': return new WDNumerique(x.add(y));
				case '-': return new WDNumerique(x.subtract(y));
				case '*': return new WDNumerique(x.multiply(y));
				default: return new WDNumerique(x.divide(y, java.math.MathContext.DECIMAL64));
			}
		}
		double x = a.getDouble(), y = b.getDouble();
		if (op == '/' && y == 0) WDErreurManager.declencherErreur("Division par 0.");
		return new WDReel(op == '+' ? x + y : op == '-' ? x - y : op == '*' ? x * y : x / y);
	}

	private static boolean estEntier(WDObjet o)
	{
		if (o instanceof WDEntier4 || o instanceof WDEntier8 || o instanceof WDBooleen) return true;
		if (o.isNumerique()) return false;
		BigDecimal n = nombre(o.getString());
		return n != null && n.stripTrailingZeros().scale() <= 0;
	}
}
