/*
 * Each public static method calls WDJNILibrary.call with a function name equal to its own name,
 * same case, and converts the Object that comes back into its declared Java type. Scalar results
 * go through one of five converters, which turn a null answer into false, 0, 0L, 0.0 or "". Array
 * and WDObjet results are only cast, so a null answer reaches the caller as null. Void methods
 * make the call and drop whatever comes back. The class holds no fields, so it keeps nothing
 * between calls, and a WDJNIException thrown by the library reaches the caller unchanged.
 */
package fr.pcsoft.wdjava.jni;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * The Java side of the runtime's native library: each method is one native entry point, called with
 * its arguments (most begin with the module and function numbers) and answering its result type. The
 * library answers through {@link WDJNILibrary#call}; a function that answers nothing gives the empty
 * value of its type (false, 0, "", null).
 */
public final class WDJNIHelper {

    /**
     * Private and empty, so the class can never be instantiated and every member is used
     * statically.
     */
    private WDJNIHelper() {
    }

    /**
     * Single funnel for every entry point. The name string and the varargs array are passed on as
     * they are, with no check, copy or catch. A WDJNIException from the library therefore reaches
     * the caller of the public method unchanged, and a failed cast afterwards surfaces as a
     * ClassCastException, not as a WDJNIException.
     */
    private static Object call(String function, Object[] args) throws WDJNIException {
        return WDJNILibrary.call(function, args);
    }

    /**
     * Returns true only for a non-null result that unboxes to true, and null gives false, so a
     * null answer and a false answer look the same. The cast to Boolean means a non-null answer of
     * another type, such as an Integer 1, throws ClassCastException instead of being read as true.
     */
    private static boolean asBoolean(Object result) {
        return result != null && (Boolean) result;
    }

    /**
     * Accepts any Number and narrows it with intValue. A Long keeps only its low 32 bits:
     * 4294967297L (2^32 + 1) becomes 1, and a Double 2.9 is truncated to 2. Null becomes 0, which
     * looks the same as a real 0, and an answer that is not a Number throws ClassCastException.
     */
    private static int asInt(Object result) {
        return result == null ? 0 : ((Number) result).intValue();
    }

    /**
     * An Integer answer widens without loss (7 becomes 7L), while a Double 1.5 is truncated toward
     * zero to 1L. Null becomes 0L.
     */
    private static long asLong(Object result) {
        return result == null ? 0L : ((Number) result).longValue();
    }

    /**
     * An Integer or Long answer is widened, so 3 becomes 3.0. A Long above 2^53, such as 2^53 + 1,
     * can come back rounded to a neighbouring double. Null becomes 0.0.
     */
    private static double asDouble(Object result) {
        return result == null ? 0d : ((Number) result).doubleValue();
    }

    /**
     * Null becomes the empty string, so string results never need a null check, but an empty
     * answer and no answer cannot be told apart. Any other type, such as a byte[], is not
     * converted and throws ClassCastException.
     */
    private static String asString(Object result) {
        return result == null ? "" : (String) result;
    }

    /**
     * The string literal selects the native function, not the Java method name. Renaming a method
     * leaves its native target unchanged as long as the literal stays the same, and editing the
     * literal retargets the method. The literals are case-sensitive strings, so A and a0 below, or
     * A3 and a3, pass different names.
     */
    public static int A(Object... args) throws WDJNIException {
        return asInt(call("A", args));
    }

    /**
     * Like every varargs method here, a call with no arguments passes an empty Object[] of length
     * 0. A call whose only argument is an untyped null passes args itself as null, not as an array
     * holding one null.
     */
    public static int a0(Object... args) throws WDJNIException {
        return asInt(call("a0", args));
    }

    /**
     * Long result through asLong: an Integer answer of 5 comes back as 5L, and no answer as 0L.
     */
    public static long a1(Object... args) throws WDJNIException {
        return asLong(call("a1", args));
    }

    /**
     * Boolean result through asBoolean, so a caller cannot tell "answered false" from "answered
     * nothing".
     */
    public static boolean A3(Object... args) throws WDJNIException {
        return asBoolean(call("A3", args));
    }

    /**
     * Sends the string "a3", not "A3", so it reaches a different function name than the method
     * just above, even though both read a boolean the same way.
     */
    public static boolean a3(Object... args) throws WDJNIException {
        return asBoolean(call("a3", args));
    }

    public static int A4(Object... args) throws WDJNIException {
        return asInt(call("A4", args));
    }

    /**
     * Array results skip the converters: the Object is cast to byte[] as it is. A null answer
     * comes back as null, not as an empty array, so callers must check for it. Any other array
     * type throws ClassCastException.
     */
    public static byte[] a4(Object... args) throws WDJNIException {
        return (byte[]) call("a4", args);
    }

    public static long a5(Object... args) throws WDJNIException {
        return asLong(call("a5", args));
    }

    public static byte[] a6(Object... args) throws WDJNIException {
        return (byte[]) call("a6", args);
    }

    /**
     * Void entry point. The answer is dropped without any type check, so any value the library
     * returns, null included, is accepted; only side effects and a thrown WDJNIException reach the
     * caller.
     */
    public static void a8(Object... args) throws WDJNIException {
        call("a8", args);
    }

    /**
     * Double result: an integral answer such as Long 10 becomes 10.0, and null becomes 0.0.
     */
    public static double A9(Object... args) throws WDJNIException {
        return asDouble(call("A9", args));
    }

    /**
     * The descriptive names follow exactly the same path as the short ones. Nothing here checks
     * the arguments against the types the name mentions; any mix of Objects, in any count, is
     * passed on.
     */
    public static boolean appelBooleenChaine(Object... args) throws WDJNIException {
        return asBoolean(call("appelBooleenChaine", args));
    }

    /**
     * A single byte[] argument is wrapped as one element of args, because byte[] is not an
     * Object[]. Two buffers therefore arrive as two separate elements, in the order given.
     */
    public static byte[] appelBufferDeuxBuffers(Object... args) throws WDJNIException {
        return (byte[]) call("appelBufferDeuxBuffers", args);
    }

    public static byte[] appelBufferDeuxBuffersEntiers(Object... args) throws WDJNIException {
        return (byte[]) call("appelBufferDeuxBuffersEntiers", args);
    }

    /**
     * String result: a null answer becomes "", so an empty string here may also mean that nothing
     * was answered.
     */
    public static String appelChaine(Object... args) throws WDJNIException {
        return asString(call("appelChaine", args));
    }

    public static String appelChaineChaine(Object... args) throws WDJNIException {
        return asString(call("appelChaineChaine", args));
    }

    public static String appelChaineDeuxEntiers(Object... args) throws WDJNIException {
        return asString(call("appelChaineDeuxEntiers", args));
    }

    public static String appelChaineEntier(Object... args) throws WDJNIException {
        return asString(call("appelChaineEntier", args));
    }

    public static String appelChaineReelBooleen(Object... args) throws WDJNIException {
        return asString(call("appelChaineReelBooleen", args));
    }

    /**
     * Long result with the same null-to-0L rule as a1.
     */
    public static long appelLong(Object... args) throws WDJNIException {
        return asLong(call("appelLong", args));
    }

    public static long appelLongChaine(Object... args) throws WDJNIException {
        return asLong(call("appelLongChaine", args));
    }

    public static double appelReelChaineBooleen(Object... args) throws WDJNIException {
        return asDouble(call("appelReelChaineBooleen", args));
    }

    /**
     * Returns the long[] as answered, with no copy made here. A null answer stays null, and an
     * int[] or Long[] answer throws ClassCastException, since array types are never converted into
     * each other.
     */
    public static long[] appelTableauLong(Object... args) throws WDJNIException {
        return (long[]) call("appelTableauLong", args);
    }

    public static long[] appelTableauLongChaine(Object... args) throws WDJNIException {
        return (long[]) call("appelTableauLongChaine", args);
    }

    /**
     * Same cast as appelTableauLong; a long value passed in args is boxed to a Long by varargs
     * before it reaches the library.
     */
    public static long[] appelTableauLongPointeur(Object... args) throws WDJNIException {
        return (long[]) call("appelTableauLongPointeur", args);
    }

    /**
     * Int result. The name "B" differs from "b0" and "B0" only in its characters, and each literal
     * is a separate target.
     */
    public static int B(Object... args) throws WDJNIException {
        return asInt(call("B", args));
    }

    public static int B0(Object... args) throws WDJNIException {
        return asInt(call("B0", args));
    }

    public static int b0(Object... args) throws WDJNIException {
        return asInt(call("b0", args));
    }

    public static boolean B3(Object... args) throws WDJNIException {
        return asBoolean(call("B3", args));
    }

    public static int B4(Object... args) throws WDJNIException {
        return asInt(call("B4", args));
    }

    public static byte[] b4(Object... args) throws WDJNIException {
        return (byte[]) call("b4", args);
    }

    /**
     * Long array result; null passes through unchanged, as it does for every array-returning
     * method.
     */
    public static long[] b7(Object... args) throws WDJNIException {
        return (long[]) call("b7", args);
    }

    public static void B8(Object... args) throws WDJNIException {
        call("B8", args);
    }

    public static int B9(Object... args) throws WDJNIException {
        return asInt(call("B9", args));
    }

    public static void b9(Object... args) throws WDJNIException {
        call("b9", args);
    }

    /**
     * Int result read through asInt; any Number answer is narrowed as described for asInt.
     */
    public static int C(Object... args) throws WDJNIException {
        return asInt(call("C", args));
    }

    public static int C0(Object... args) throws WDJNIException {
        return asInt(call("C0", args));
    }

    public static int c0(Object... args) throws WDJNIException {
        return asInt(call("c0", args));
    }

    public static boolean C3(Object... args) throws WDJNIException {
        return asBoolean(call("C3", args));
    }

    public static int C4(Object... args) throws WDJNIException {
        return asInt(call("C4", args));
    }

    public static byte[] c4(Object... args) throws WDJNIException {
        return (byte[]) call("c4", args);
    }

    /**
     * Void entry point: the answer, if any, is dropped.
     */
    public static void C5(Object... args) throws WDJNIException {
        call("C5", args);
    }

    public static byte[] c6(Object... args) throws WDJNIException {
        return (byte[]) call("c6", args);
    }

    /**
     * Boolean result. A Boolean.FALSE answer and a null answer both give false.
     */
    public static boolean callBoolean(Object... args) throws WDJNIException {
        return asBoolean(call("callBoolean", args));
    }

    public static int callInt(Object... args) throws WDJNIException {
        return asInt(call("callInt", args));
    }

    /**
     * The callback object travels as an ordinary element of args. This class keeps no reference to
     * it after the call returns.
     */
    public static int callIntWithCallback(Object... args) throws WDJNIException {
        return asInt(call("callIntWithCallback", args));
    }

    /**
     * An object argument is passed by reference inside args, with no conversion, so the library
     * receives the caller's own instance.
     */
    public static int callIntWithObject(Object... args) throws WDJNIException {
        return asInt(call("callIntWithObject", args));
    }

    public static long callLong(Object... args) throws WDJNIException {
        return asLong(call("callLong", args));
    }

    public static long callLongWithString(Object... args) throws WDJNIException {
        return asLong(call("callLongWithString", args));
    }

    /**
     * Boolean result, read through the same asBoolean rule as the other boolean methods.
     */
    public static boolean callPrimitiveBoolean(Object... args) throws WDJNIException {
        return asBoolean(call("callPrimitiveBoolean", args));
    }

    /**
     * A boolean[] argument is a primitive array, not an Object[], so varargs wraps it as a single
     * element even when it is the only argument.
     */
    public static boolean callPrimitiveBooleanArray(Object... args) throws WDJNIException {
        return asBoolean(call("callPrimitiveBooleanArray", args));
    }

    public static int callPrimitiveInt(Object... args) throws WDJNIException {
        return asInt(call("callPrimitiveInt", args));
    }

    public static String callPrimitiveString(Object... args) throws WDJNIException {
        return asString(call("callPrimitiveString", args));
    }

    public static String callString(Object... args) throws WDJNIException {
        return asString(call("callString", args));
    }

    public static String callStringWithInt(Object... args) throws WDJNIException {
        return asString(call("callStringWithInt", args));
    }

    public static String callStringWithString(Object... args) throws WDJNIException {
        return asString(call("callStringWithString", args));
    }

    public static String callStringWithStringAndInt(Object... args) throws WDJNIException {
        return asString(call("callStringWithStringAndInt", args));
    }

    /**
     * Void entry point with no result conversion; a call with no arguments passes an empty args
     * array.
     */
    public static void callVoid(Object... args) throws WDJNIException {
        call("callVoid", args);
    }

    public static void callVoidWithString(Object... args) throws WDJNIException {
        call("callVoidWithString", args);
    }

    /**
     * If the only argument is a String[], Java uses that array itself as args, because String[] is
     * an Object[]. Its strings then arrive as separate arguments, not as one array argument. To
     * pass the array as one argument, wrap it as new Object[]{strings}.
     */
    public static void callVoidWithStrings(Object... args) throws WDJNIException {
        call("callVoidWithStrings", args);
    }

    /**
     * Strings and callback share one flat args array. A lone String[] followed by a callback is
     * passed as two elements, because with more than one argument varargs always builds a new
     * array.
     */
    public static void callVoidWithStringsAndCallback(Object... args) throws WDJNIException {
        call("callVoidWithStringsAndCallback", args);
    }

    public static int D(Object... args) throws WDJNIException {
        return asInt(call("D", args));
    }

    public static int D0(Object... args) throws WDJNIException {
        return asInt(call("D0", args));
    }

    public static long d1(Object... args) throws WDJNIException {
        return asLong(call("d1", args));
    }

    public static boolean d3(Object... args) throws WDJNIException {
        return asBoolean(call("d3", args));
    }

    public static int D4(Object... args) throws WDJNIException {
        return asInt(call("D4", args));
    }

    public static byte[] d4(Object... args) throws WDJNIException {
        return (byte[]) call("d4", args);
    }

    public static byte[] d6(Object... args) throws WDJNIException {
        return (byte[]) call("d6", args);
    }

    /**
     * Long array result; an empty long[] and null are distinct outcomes for the caller.
     */
    public static long[] D7(Object... args) throws WDJNIException {
        return (long[]) call("D7", args);
    }

    public static boolean d8(Object... args) throws WDJNIException {
        return asBoolean(call("d8", args));
    }

    /**
     * String result with the null-to-"" rule.
     */
    public static String D9(Object... args) throws WDJNIException {
        return asString(call("D9", args));
    }

    public static int E(Object... args) throws WDJNIException {
        return asInt(call("E", args));
    }

    public static int e0(Object... args) throws WDJNIException {
        return asInt(call("e0", args));
    }

    public static long e1(Object... args) throws WDJNIException {
        return asLong(call("e1", args));
    }

    public static boolean e3(Object... args) throws WDJNIException {
        return asBoolean(call("e3", args));
    }

    public static int E4(Object... args) throws WDJNIException {
        return asInt(call("E4", args));
    }

    /**
     * A WDObjet result is cast, not converted. Null passes through as null, and an answer of
     * another class throws ClassCastException.
     */
    public static WDObjet e5(Object... args) throws WDJNIException {
        return (WDObjet) call("e5", args);
    }

    public static long E6(Object... args) throws WDJNIException {
        return asLong(call("E6", args));
    }

    public static long[] E7(Object... args) throws WDJNIException {
        return (long[]) call("E7", args);
    }

    public static byte[] e8(Object... args) throws WDJNIException {
        return (byte[]) call("e8", args);
    }

    /**
     * Same cast as e5, including the null pass-through.
     */
    public static WDObjet E9(Object... args) throws WDJNIException {
        return (WDObjet) call("E9", args);
    }

    /**
     * An Object[] given as the only argument becomes args itself, so its elements arrive spread
     * out. A primitive array given alone is wrapped as one element.
     */
    public static boolean executeBooleanWithArray(Object... args) throws WDJNIException {
        return asBoolean(call("executeBooleanWithArray", args));
    }

    public static boolean executeBooleanWithLong(Object... args) throws WDJNIException {
        return asBoolean(call("executeBooleanWithLong", args));
    }

    public static boolean executeBooleanWithString(Object... args) throws WDJNIException {
        return asBoolean(call("executeBooleanWithString", args));
    }

    public static int executeInt(Object... args) throws WDJNIException {
        return asInt(call("executeInt", args));
    }

    /**
     * Long result; every argument, primitives included, reaches the library boxed inside args.
     */
    public static long executeLongWithObjects(Object... args) throws WDJNIException {
        return asLong(call("executeLongWithObjects", args));
    }

    public static long executeLongWithStrings(Object... args) throws WDJNIException {
        return asLong(call("executeLongWithStrings", args));
    }

    /**
     * String result, null mapped to "".
     */
    public static String executeString(Object... args) throws WDJNIException {
        return asString(call("executeString", args));
    }

    /**
     * Void entry point; a long argument is boxed to Long by varargs before the call.
     */
    public static void executeVoidWithLong(Object... args) throws WDJNIException {
        call("executeVoidWithLong", args);
    }

    public static int F(Object... args) throws WDJNIException {
        return asInt(call("F", args));
    }

    public static int f0(Object... args) throws WDJNIException {
        return asInt(call("f0", args));
    }

    public static boolean f3(Object... args) throws WDJNIException {
        return asBoolean(call("f3", args));
    }

    public static int F4(Object... args) throws WDJNIException {
        return asInt(call("F4", args));
    }

    public static byte[] f4(Object... args) throws WDJNIException {
        return (byte[]) call("f4", args);
    }

    public static int f7(Object... args) throws WDJNIException {
        return asInt(call("f7", args));
    }

    public static int G(Object... args) throws WDJNIException {
        return asInt(call("G", args));
    }

    public static int g0(Object... args) throws WDJNIException {
        return asInt(call("g0", args));
    }

    public static boolean g3(Object... args) throws WDJNIException {
        return asBoolean(call("g3", args));
    }

    public static int G4(Object... args) throws WDJNIException {
        return asInt(call("G4", args));
    }

    public static byte[] g4(Object... args) throws WDJNIException {
        return (byte[]) call("g4", args);
    }

    public static long[] G7(Object... args) throws WDJNIException {
        return (long[]) call("G7", args);
    }

    public static int g7(Object... args) throws WDJNIException {
        return asInt(call("g7", args));
    }

    /**
     * Long result through asLong, so a null answer is indistinguishable from 0L.
     */
    public static long getVM(Object... args) throws WDJNIException {
        return asLong(call("getVM", args));
    }

    public static int H(Object... args) throws WDJNIException {
        return asInt(call("H", args));
    }

    public static int h0(Object... args) throws WDJNIException {
        return asInt(call("h0", args));
    }

    /**
     * Void entry point: the answer is discarded without a type check.
     */
    public static void H1(Object... args) throws WDJNIException {
        call("H1", args);
    }

    public static boolean h3(Object... args) throws WDJNIException {
        return asBoolean(call("h3", args));
    }

    public static int H4(Object... args) throws WDJNIException {
        return asInt(call("H4", args));
    }

    public static byte[] h4(Object... args) throws WDJNIException {
        return (byte[]) call("h4", args);
    }

    public static byte[] h6(Object... args) throws WDJNIException {
        return (byte[]) call("h6", args);
    }

    public static int h7(Object... args) throws WDJNIException {
        return asInt(call("h7", args));
    }

    public static int h8(Object... args) throws WDJNIException {
        return asInt(call("h8", args));
    }

    public static int I(Object... args) throws WDJNIException {
        return asInt(call("I", args));
    }

    public static int i0(Object... args) throws WDJNIException {
        return asInt(call("i0", args));
    }

    public static boolean i3(Object... args) throws WDJNIException {
        return asBoolean(call("i3", args));
    }

    public static int I4(Object... args) throws WDJNIException {
        return asInt(call("I4", args));
    }

    /**
     * String result; the value comes back as answered, with only null replaced by "".
     */
    public static String i5(Object... args) throws WDJNIException {
        return asString(call("i5", args));
    }

    public static String I8(Object... args) throws WDJNIException {
        return asString(call("I8", args));
    }

    public static int i8(Object... args) throws WDJNIException {
        return asInt(call("i8", args));
    }

    public static int J(Object... args) throws WDJNIException {
        return asInt(call("J", args));
    }

    public static int j(Object... args) throws WDJNIException {
        return asInt(call("j", args));
    }

    public static int j0(Object... args) throws WDJNIException {
        return asInt(call("j0", args));
    }

    public static boolean J3(Object... args) throws WDJNIException {
        return asBoolean(call("J3", args));
    }

    public static boolean j3(Object... args) throws WDJNIException {
        return asBoolean(call("j3", args));
    }

    public static int J4(Object... args) throws WDJNIException {
        return asInt(call("J4", args));
    }

    /**
     * String result; as with every String method, the cast fails on any other type.
     */
    public static String J6(Object... args) throws WDJNIException {
        return asString(call("J6", args));
    }

    public static void J8(Object... args) throws WDJNIException {
        call("J8", args);
    }

    public static int K(Object... args) throws WDJNIException {
        return asInt(call("K", args));
    }

    public static int k(Object... args) throws WDJNIException {
        return asInt(call("k", args));
    }

    public static int k0(Object... args) throws WDJNIException {
        return asInt(call("k0", args));
    }

    /**
     * Void entry point: only side effects and exceptions matter.
     */
    public static void K2(Object... args) throws WDJNIException {
        call("K2", args);
    }

    public static boolean K3(Object... args) throws WDJNIException {
        return asBoolean(call("K3", args));
    }

    public static boolean k3(Object... args) throws WDJNIException {
        return asBoolean(call("k3", args));
    }

    public static int K4(Object... args) throws WDJNIException {
        return asInt(call("K4", args));
    }

    public static int K7(Object... args) throws WDJNIException {
        return asInt(call("K7", args));
    }

    public static void K8(Object... args) throws WDJNIException {
        call("K8", args);
    }

    public static int L(Object... args) throws WDJNIException {
        return asInt(call("L", args));
    }

    public static int l(Object... args) throws WDJNIException {
        return asInt(call("l", args));
    }

    public static int l0(Object... args) throws WDJNIException {
        return asInt(call("l0", args));
    }

    /**
     * Boolean result; an Integer answer throws rather than being read as true or false.
     */
    public static boolean L2(Object... args) throws WDJNIException {
        return asBoolean(call("L2", args));
    }

    public static boolean L3(Object... args) throws WDJNIException {
        return asBoolean(call("L3", args));
    }

    public static int L4(Object... args) throws WDJNIException {
        return asInt(call("L4", args));
    }

    public static void L8(Object... args) throws WDJNIException {
        call("L8", args);
    }

    public static int M(Object... args) throws WDJNIException {
        return asInt(call("M", args));
    }

    public static int M0(Object... args) throws WDJNIException {
        return asInt(call("M0", args));
    }

    /**
     * Void entry point.
     */
    public static void M6(Object... args) throws WDJNIException {
        call("M6", args);
    }

    public static int M7(Object... args) throws WDJNIException {
        return asInt(call("M7", args));
    }

    public static String m7(Object... args) throws WDJNIException {
        return asString(call("m7", args));
    }

    public static String m8(Object... args) throws WDJNIException {
        return asString(call("m8", args));
    }

    public static int N(Object... args) throws WDJNIException {
        return asInt(call("N", args));
    }

    public static int n0(Object... args) throws WDJNIException {
        return asInt(call("n0", args));
    }

    public static void n2(Object... args) throws WDJNIException {
        call("n2", args);
    }

    public static int n6(Object... args) throws WDJNIException {
        return asInt(call("n6", args));
    }

    public static int N7(Object... args) throws WDJNIException {
        return asInt(call("N7", args));
    }

    public static String n7(Object... args) throws WDJNIException {
        return asString(call("n7", args));
    }

    /**
     * The cast needs the runtime array class to be WDObjet[] or a subclass array. An Object[]
     * whose elements are all WDObjet still throws ClassCastException. A null answer is returned as
     * null.
     */
    public static WDObjet[] N8(Object... args) throws WDJNIException {
        return (WDObjet[]) call("N8", args);
    }

    public static int o(Object... args) throws WDJNIException {
        return asInt(call("o", args));
    }

    public static int o0(Object... args) throws WDJNIException {
        return asInt(call("o0", args));
    }

    public static int o6(Object... args) throws WDJNIException {
        return asInt(call("o6", args));
    }

    public static String o8(Object... args) throws WDJNIException {
        return asString(call("o8", args));
    }

    public static int P(Object... args) throws WDJNIException {
        return asInt(call("P", args));
    }

    public static int p(Object... args) throws WDJNIException {
        return asInt(call("p", args));
    }

    public static int p0(Object... args) throws WDJNIException {
        return asInt(call("p0", args));
    }

    public static void P1(Object... args) throws WDJNIException {
        call("P1", args);
    }

    public static boolean P2(Object... args) throws WDJNIException {
        return asBoolean(call("P2", args));
    }

    public static String p8(Object... args) throws WDJNIException {
        return asString(call("p8", args));
    }

    public static int Q(Object... args) throws WDJNIException {
        return asInt(call("Q", args));
    }

    public static int q(Object... args) throws WDJNIException {
        return asInt(call("q", args));
    }

    public static int q0(Object... args) throws WDJNIException {
        return asInt(call("q0", args));
    }

    public static boolean Q3(Object... args) throws WDJNIException {
        return asBoolean(call("Q3", args));
    }

    public static void Q6(Object... args) throws WDJNIException {
        call("Q6", args);
    }

    public static int q6(Object... args) throws WDJNIException {
        return asInt(call("q6", args));
    }

    public static int R(Object... args) throws WDJNIException {
        return asInt(call("R", args));
    }

    public static int r(Object... args) throws WDJNIException {
        return asInt(call("r", args));
    }

    /**
     * Long result, null becoming 0L.
     */
    public static long R0(Object... args) throws WDJNIException {
        return asLong(call("R0", args));
    }

    public static int r0(Object... args) throws WDJNIException {
        return asInt(call("r0", args));
    }

    public static void R3(Object... args) throws WDJNIException {
        call("R3", args);
    }

    public static void r5(Object... args) throws WDJNIException {
        call("r5", args);
    }

    public static int r6(Object... args) throws WDJNIException {
        return asInt(call("r6", args));
    }

    public static int S(Object... args) throws WDJNIException {
        return asInt(call("S", args));
    }

    public static int s(Object... args) throws WDJNIException {
        return asInt(call("s", args));
    }

    public static int s0(Object... args) throws WDJNIException {
        return asInt(call("s0", args));
    }

    public static boolean s3(Object... args) throws WDJNIException {
        return asBoolean(call("s3", args));
    }

    /**
     * Long result; a Double answer would be truncated toward zero by longValue.
     */
    public static long S4(Object... args) throws WDJNIException {
        return asLong(call("S4", args));
    }

    public static int s6(Object... args) throws WDJNIException {
        return asInt(call("s6", args));
    }

    public static String S7(Object... args) throws WDJNIException {
        return asString(call("S7", args));
    }

    /**
     * Same runtime-class rule as N8: only a String[] (never a plain Object[]) passes the cast, and
     * null passes through.
     */
    public static String[] s8(Object... args) throws WDJNIException {
        return (String[]) call("s8", args);
    }

    public static void s9(Object... args) throws WDJNIException {
        call("s9", args);
    }

    public static int T(Object... args) throws WDJNIException {
        return asInt(call("T", args));
    }

    public static int t(Object... args) throws WDJNIException {
        return asInt(call("t", args));
    }

    public static int t0(Object... args) throws WDJNIException {
        return asInt(call("t0", args));
    }

    public static boolean t3(Object... args) throws WDJNIException {
        return asBoolean(call("t3", args));
    }

    public static int t6(Object... args) throws WDJNIException {
        return asInt(call("t6", args));
    }

    public static int U(Object... args) throws WDJNIException {
        return asInt(call("U", args));
    }

    public static int u(Object... args) throws WDJNIException {
        return asInt(call("u", args));
    }

    public static int u0(Object... args) throws WDJNIException {
        return asInt(call("u0", args));
    }

    public static boolean u3(Object... args) throws WDJNIException {
        return asBoolean(call("u3", args));
    }

    /**
     * Long result through asLong.
     */
    public static long U4(Object... args) throws WDJNIException {
        return asLong(call("U4", args));
    }

    public static void U5(Object... args) throws WDJNIException {
        call("U5", args);
    }

    public static void u9(Object... args) throws WDJNIException {
        call("u9", args);
    }

    public static int v(Object... args) throws WDJNIException {
        return asInt(call("v", args));
    }

    public static long V0(Object... args) throws WDJNIException {
        return asLong(call("V0", args));
    }

    public static int v0(Object... args) throws WDJNIException {
        return asInt(call("v0", args));
    }

    /**
     * Same runtime-class rule as N8: only a WDObjet[] or a subclass array passes the cast, and
     * null is returned unchanged.
     */
    public static WDObjet[] v4(Object... args) throws WDJNIException {
        return (WDObjet[]) call("v4", args);
    }

    public static boolean v9(Object... args) throws WDJNIException {
        return asBoolean(call("v9", args));
    }

    public static int w(Object... args) throws WDJNIException {
        return asInt(call("w", args));
    }

    public static int w0(Object... args) throws WDJNIException {
        return asInt(call("w0", args));
    }

    public static void W6(Object... args) throws WDJNIException {
        call("W6", args);
    }

    public static void w7(Object... args) throws WDJNIException {
        call("w7", args);
    }

    public static int x(Object... args) throws WDJNIException {
        return asInt(call("x", args));
    }

    public static int x0(Object... args) throws WDJNIException {
        return asInt(call("x0", args));
    }

    /**
     * Byte array result; null is not replaced by an empty buffer.
     */
    public static byte[] X3(Object... args) throws WDJNIException {
        return (byte[]) call("X3", args);
    }

    public static boolean x3(Object... args) throws WDJNIException {
        return asBoolean(call("x3", args));
    }

    /**
     * int[] result. A long[] or Integer[] answer throws ClassCastException, because no array
     * conversion happens here.
     */
    public static int[] x6(Object... args) throws WDJNIException {
        return (int[]) call("x6", args);
    }

    public static void X7(Object... args) throws WDJNIException {
        call("X7", args);
    }

    public static String x8(Object... args) throws WDJNIException {
        return asString(call("x8", args));
    }

    public static int Y(Object... args) throws WDJNIException {
        return asInt(call("Y", args));
    }

    public static int y0(Object... args) throws WDJNIException {
        return asInt(call("y0", args));
    }

    public static void Y1(Object... args) throws WDJNIException {
        call("Y1", args);
    }

    /**
     * Byte array result, returned as answered, with no copy made in this class.
     */
    public static byte[] Y3(Object... args) throws WDJNIException {
        return (byte[]) call("Y3", args);
    }

    public static void y3(Object... args) throws WDJNIException {
        call("y3", args);
    }

    public static String y8(Object... args) throws WDJNIException {
        return asString(call("y8", args));
    }

    public static int Z(Object... args) throws WDJNIException {
        return asInt(call("Z", args));
    }

    public static int z0(Object... args) throws WDJNIException {
        return asInt(call("z0", args));
    }

    public static boolean Z2(Object... args) throws WDJNIException {
        return asBoolean(call("Z2", args));
    }

    public static byte[] Z3(Object... args) throws WDJNIException {
        return (byte[]) call("Z3", args);
    }

    public static boolean z3(Object... args) throws WDJNIException {
        return asBoolean(call("z3", args));
    }

    /**
     * Long result: an Integer answer of -1 widens to -1L, keeping its sign.
     */
    public static long Z4(Object... args) throws WDJNIException {
        return asLong(call("Z4", args));
    }

    public static void z5(Object... args) throws WDJNIException {
        call("z5", args);
    }

    /**
     * Long result with the same widening rule.
     */
    public static long z6(Object... args) throws WDJNIException {
        return asLong(call("z6", args));
    }

    public static void Z7(Object... args) throws WDJNIException {
        call("Z7", args);
    }

    /**
     * String result, the last of the entry points; the same null-to-"" rule holds here as in every
     * String method above.
     */
    public static String z8(Object... args) throws WDJNIException {
        return asString(call("z8", args));
    }
}
