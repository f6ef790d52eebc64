package app.digest;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.config.ValueConverter;
import app.message.MessageBundles;
import app.platform.PlatformType;

/**
 * Digest algorithms helper.
 */
public class DigestHelper
{
	/**
	 * Digest engine base class.
	 */
	public static abstract class DigestEngine
	{
		/**
		 * Algorithm.
		 */
		public String	algorithm	= null;

		/**
		 * Default constructor.
		 * 
		 * @param algo
		 *            Algorithm to use.
		 */
		public DigestEngine(final String algo)
		{
			algorithm = algo;
		}

		/**
		 * Compute the message digest.
		 * 
		 * @param data
		 *            Source data.
		 * @return Digest.
		 */
		public abstract byte[] process(final byte[] data);

		/**
		 * @return the algorithm.
		 */
		public String getAlgorithm()
		{
			return algorithm;
		}
	}

	/**
	 * {@link MessageDigest} wrapper-
	 */
	public static class MessageDigestEngine extends DigestEngine
	{
		/**
		 * Message digest.
		 */
		public MessageDigest	digest	= null;

		/**
		 * Default constructor.
		 * 
		 * @param algo
		 *            Algorithm to use.
		 * @throws NoSuchAlgorithmException
		 */
		public MessageDigestEngine(final String algo) throws NoSuchAlgorithmException
		{
			super(algo);
			// MD4 uses the local implementation instead of a provider lookup.
			if (algo.equals("MD4"))
			{
				digest = new Md4Digest();
			}
			else 
			{
				digest = MessageDigest.getInstance(algo);
			}
		}

		/**
		 * {inheritDoc}
		 */
		@Override
		public byte[] process(final byte[] data)
		{
			// Resets the digest.
			digest.reset();
			// Compute the digest.
			return digest.digest(data);
		}
	}

	/**
	 * {@link Mac} wrapper-
	 */
	public static class HmacEngine extends DigestEngine
	{
		/**
		 * Message digest.
		 */
		public Mac		mac	= null;
		/**
		 * Cached HMAC key.
		 */
		public byte[]	key	= null;

		/**
		 * Sets the used key.
		 * 
		 * @param unkey
		 *            HMAC key.
		 * @throws InvalidKeyException
		 */
		public void setKey(final byte[] unkey) throws InvalidKeyException
		{
			// The MAC is re-initialised only when the key changes, so repeated calls with the same
			// key keep the current init. A null key always goes through init again.
			if (unkey == null || key == null || !Arrays.equals(unkey, key))
			{
				if (unkey == null || unkey.length == 0)
				{
					WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#CLE_AUTHENTIFICATION_HACHAGE_VIDE"));
				}
				this.key = unkey;
				mac.init(new SecretKeySpec(unkey, getAlgorithm()));
			}
		}

		/**
		 * Constructor with key.
		 * 
		 * @param algo
		 *            Algorithm to use.
		 * @param keyHMAC
		 *            HMAC key.
		 * @throws NoSuchAlgorithmException
		 * @throws InvalidKeyException
		 */
		public HmacEngine(final String algo, final byte[] keyHMAC) throws NoSuchAlgorithmException, InvalidKeyException
		{
			// The one-argument constructor must run first because setKey calls mac.init.
			this(algo);
			setKey(keyHMAC);
		}

		/**
		 * Default constructor.
		 * 
		 * @param algo
		 *            Algorithm to use.
		 */
		public HmacEngine(final String algo) throws NoSuchAlgorithmException
		{
			super(algo);
			mac = Mac.getInstance(algo);
		}

		/**
		 * {inheritDoc}
		 */
		@Override
		public byte[] process(final byte[] data)
		{
			// Resets the digest.
			mac.reset();
			// Compute the digest.
			return mac.doFinal(data);
		}
	}

	/**
	 * MD4 digest implementation.
	 */
	public static class Md4Digest extends MessageDigest implements Cloneable
	{
		/**
		 * Engine digest state.
		 */
		public int[]		state			= new int[4];
		/**
		 * Number of bytes processed.
		 */
		public long		count;
		/**
		 * Internal buffer.
		 */
		public byte[]		buffer			= new byte[64];

		/**
		 * MD4 processing buffer.
		 */
		public int[]		X				= new int[16];

		/**
		 * Block length.
		 */
		public final static int	BLOCK_LENGTH	= 64;

		/**
		 * Default constructor.
		 */
		public Md4Digest()
		{
			super("MD4");
			engineReset();
		}

		/**
		 * Copy constructor.
		 * 
		 * @param copy
		 *            copy.
		 */
		public Md4Digest(Md4Digest copy)
		{
			// X is not copied because processBlock reloads all 16 words before each use.
			this();
			// The arrays are cloned so the copy and the source can be updated independently.
			state = copy.state.clone();
			buffer = copy.buffer.clone();
			count = copy.count;
		}

		/**
		 * {inheritDoc}
		 */
		@Override
		public Object clone()
		{
			return new Md4Digest(this);
		}

		/**
		 * {inheritDoc}
		 */
		@Override
		public byte[] engineDigest()
		{
			// Adds the padding.
			int index = (int) (count % BLOCK_LENGTH);
			// Padding always ends the message at 56 mod 64 so the 8-byte length fills the block.
			// For example, count 3 gives index 3 and padLen 53, so 61 bytes make 64; count 60
			// gives padLen 60, so 68 bytes make 128.
			int padLen = (index < 56) ? (56 - index) : (120 - index);
			byte[] padding = new byte[padLen+8];
			// The remaining padding bytes stay zero from the array allocation.
			padding[0] = (byte) 0x80;
			for (int i = 0; i < 8; i++)
			{
				// The length is the bit count in little-endian order, and it is taken from count
				// before the padding update below increases it.
				padding[padLen + i] = (byte) ((count * 8) >>> (8 * i));
			}
			engineUpdate(padding, 0, padLen + 8);

			// Produce output.
			byte[] digest = new byte[16];
			for (int i = 0; i < 4; i++)
			{
				for (int j = 0; j < 4; j++)
				{
					// Each state word is written low byte first, giving the 16-byte little-endian
					// digest.
					digest[i * 4 + j] = (byte) ((state[i]) >>> ((j * 8)));
				}
			}
			// Reset the digest.
			engineReset();
			return digest;
		}

		/**
		 * {inheritDoc}
		 */
		@Override
		public void engineReset()
		{
			// These are the standard MD4 initial chaining values. Changing them changes every
			// digest.
			state[0] = 0x67452301;
			state[1] = 0xefcdab89;
			state[2] = 0x98badcfe;
			state[3] = 0x10325476;
			count = 0;
			for (int i = 0; i < BLOCK_LENGTH; i++)
			{
				buffer[i] = 0;
			}
		}

		/**
		 * Process one byte.
		 * 
		 * @param b
		 *            Byte to process.
		 */
		@Override
		public void engineUpdate(byte b)
		{
			// The buffer index is taken before count is incremented, so index 63 completes a
			// block.
			int i = (int) (count % BLOCK_LENGTH);
			count++;
			buffer[i] = b;
			if (i == (BLOCK_LENGTH - 1))
			{
				processBlock(buffer, 0);
			}
		}

		/**
		 * {inheritDoc}
		 */
		@Override
		public void engineUpdate(byte[] input, int offset, int length)
		{
			// Check for bounds.
			if (offset < 0 || length < 0 || ((long) offset + (long) length) > input.length)
			{
				throw new ArrayIndexOutOfBoundsException();
			}

			int i = 0;
			int curBufferPos = (int) (count % BLOCK_LENGTH);
			int startPos = 0;
			// count is updated first, but only curBufferPos, read above, decides where the bytes
			// go.
			count += length;
			// Copy the data to the buffer.
			if ((curBufferPos + length) < BLOCK_LENGTH)
			{
				System.arraycopy(input, offset, buffer, curBufferPos, length);
			}
			else
			{
				// Fill the current partial block.
				startPos = BLOCK_LENGTH - curBufferPos;
				System.arraycopy(input, offset, buffer, curBufferPos, startPos);
				// Process the block.
				processBlock(buffer, 0);
				// Process the other full block.
				for (i = startPos; (i + BLOCK_LENGTH - 1) < length; i += BLOCK_LENGTH)
				{
					processBlock(input, offset + i);
				}
				startPos = i;
				curBufferPos = 0;
			}
			// Some remaining bytes.
			if (startPos < length)
			{
				System.arraycopy(input, offset + startPos, buffer, curBufferPos, length - startPos);
			}
		}

		/**
		 * Process a single block of data.
		 * 
		 * @param input
		 *            Data to process.
		 * @param offset
		 *            Offset of the data to process.
		 */
		public final void processBlock(byte[] input, int offset)
		{
			int a = state[0];
			int b = state[1];
			int c = state[2];
			int d = state[3];

			// Load the data.
			for (int i = 0; i < 16; i++, offset += 4)
			{
				// Words are read little-endian from 64 consecutive bytes starting at offset.
				X[i] = (input[offset] & 0xff) | ((input[offset + 1] & 0xff) << 8) | ((input[offset + 2] & 0xff) << 16) | ((input[offset + 3] & 0xff) << 24);
			}

			// Round 1
			a = roundOne(a, b, c, d, X[0], 3);
			d = roundOne(d, a, b, c, X[1], 7);
			c = roundOne(c, d, a, b, X[2], 11);
			b = roundOne(b, c, d, a, X[3], 19);
			a = roundOne(a, b, c, d, X[4], 3);
			d = roundOne(d, a, b, c, X[5], 7);
			c = roundOne(c, d, a, b, X[6], 11);
			b = roundOne(b, c, d, a, X[7], 19);
			a = roundOne(a, b, c, d, X[8], 3);
			d = roundOne(d, a, b, c, X[9], 7);
			c = roundOne(c, d, a, b, X[10], 11);
			b = roundOne(b, c, d, a, X[11], 19);
			a = roundOne(a, b, c, d, X[12], 3);
			d = roundOne(d, a, b, c, X[13], 7);
			c = roundOne(c, d, a, b, X[14], 11);
			b = roundOne(b, c, d, a, X[15], 19);

			// Round 2
			a = roundTwo(a, b, c, d, X[0], 3);
			d = roundTwo(d, a, b, c, X[4], 5);
			c = roundTwo(c, d, a, b, X[8], 9);
			b = roundTwo(b, c, d, a, X[12], 13);
			a = roundTwo(a, b, c, d, X[1], 3);
			d = roundTwo(d, a, b, c, X[5], 5);
			c = roundTwo(c, d, a, b, X[9], 9);
			b = roundTwo(b, c, d, a, X[13], 13);
			a = roundTwo(a, b, c, d, X[2], 3);
			d = roundTwo(d, a, b, c, X[6], 5);
			c = roundTwo(c, d, a, b, X[10], 9);
			b = roundTwo(b, c, d, a, X[14], 13);
			a = roundTwo(a, b, c, d, X[3], 3);
			d = roundTwo(d, a, b, c, X[7], 5);
			c = roundTwo(c, d, a, b, X[11], 9);
			b = roundTwo(b, c, d, a, X[15], 13);

			// Round 3
			a = roundThree(a, b, c, d, X[0], 3);
			d = roundThree(d, a, b, c, X[8], 9);
			c = roundThree(c, d, a, b, X[4], 11);
			b = roundThree(b, c, d, a, X[12], 15);
			a = roundThree(a, b, c, d, X[2], 3);
			d = roundThree(d, a, b, c, X[10], 9);
			c = roundThree(c, d, a, b, X[6], 11);
			b = roundThree(b, c, d, a, X[14], 15);
			a = roundThree(a, b, c, d, X[1], 3);
			d = roundThree(d, a, b, c, X[9], 9);
			c = roundThree(c, d, a, b, X[5], 11);
			b = roundThree(b, c, d, a, X[13], 15);
			a = roundThree(a, b, c, d, X[3], 3);
			d = roundThree(d, a, b, c, X[11], 9);
			c = roundThree(c, d, a, b, X[7], 11);
			b = roundThree(b, c, d, a, X[15], 15);

			// The additions wrap modulo 2^32 by Java int overflow, as the algorithm requires.
			state[0] += a;
			state[1] += b;
			state[2] += c;
			state[3] += d;
		}

		/**
		 * Round one.
		 * 
		 * @param a
		 *            a value.
		 * @param b
		 *            b value.
		 * @param c
		 *            c value.
		 * @param d
		 *            d value.
		 * @param k
		 *            k value.
		 * @param s
		 *            s value.
		 * @return Rotation.
		 */
		public final int roundOne(int a, int b, int c, int d, int k, int s)
		{
			int t = a + ((b & c) | (~b & d)) + k;
			// This rotates left by s bits. Int overflow in the sum above is intended.
			return t >>> (32 - s) | t << s;
		}

		/**
		 * Round two.
		 * 
		 * @param a
		 *            a value.
		 * @param b
		 *            b value.
		 * @param c
		 *            c value.
		 * @param d
		 *            d value.
		 * @param k
		 *            k value.
		 * @param s
		 *            s value.
		 * @return Rotation.
		 */
		public final int roundTwo(int a, int b, int c, int d, int k, int s)
		{
			int t = a + ((b & (c | d)) | (c & d)) + k + 0x5a827999;
			return t >>> (32 - s) | t << s;
		}

		/**
		 * Round three.
		 * 
		 * @param a
		 *            a value.
		 * @param b
		 *            b value.
		 * @param c
		 *            c value.
		 * @param d
		 *            d value.
		 * @param k
		 *            k value.
		 * @param s
		 *            s value.
		 * @return Rotation.
		 */
		public final int roundThree(int a, int b, int c, int d, int k, int s)
		{
			int t = a + (b ^ c ^ d) + k + 0x6ed9eba1;
			return t >>> (32 - s) | t << s;
		}
	}

	/**
	 * Use the native implementation of the algorithm.
	 */
	public static boolean		useNative;

	/**
	 * Per-thread cached digest engine.
	 */
	public static ThreadLocal<DigestEngine>	cachedEngine;

	static
	{
		PlatformType platform = PlatformType.ANDROID;
		try { useNative = WDJNIHelper.d8(); } catch (WDJNIException e) { useNative = false; }
	}

	/**
	 * Digest.
	 * 
	 * @param data
	 *            Data to hash.
	 * @param algo
	 *            Digest algorithm to use.
	 * @param key
	 *            HMAC key.
	 * @return Digest.
	 * @throws DigestException
	 *             Fail to process the data.
	 * @throws WDJNIException
	 */
	public static byte[] hash(final byte[] data, final int algo, final WDObjet key) throws DigestException, WDJNIException
	{
		if (useNative)
		{
			// Additional argument: text keys of algorithms 128 to 137 are passed as ISO-8859-1 bytes.
			byte[] keyData = null;
			if (key != null)
			{
				// Binary keys, and every algorithm code outside 128 to 137, pass their raw bytes
				// unchanged.
				if(key.isMemoBinaire() || algo < 128 || algo > 137)
				{
					keyData = key.getDonneeBinaire(); 
				}
				else
				{
					keyData = ValueConverter.getBytesWithCharset(key.getString(), StandardCharsets.ISO_8859_1.name());
				}
			}
			// Native WD digest implementation.
			return WDJNIHelper.X3(10, 229, algo, data, keyData);
		}
		// Retrieve the key if it is set.
		byte[] unkey = (key != null ? key.getDonneeBinaire() : null);

		String algoJava = "";
		boolean processingTwice = false;
		boolean hmac = false;
		switch (algo)
		{
			case 0:
				algoJava = "MD5";
				break;
			case 1:
				algoJava = "MD4";
				break;
			case 16:
				algoJava = "SHA1";
				break;
			case 17:
				algoJava = "SHA-256";
				break;
			case 18:
				algoJava = "SHA-384";
				break;
			case 19:
				algoJava = "SHA-512";
				break;
			case 20:
				algoJava = "SHA-256";
				processingTwice = true;
				break;
			case 256:
				algoJava = "HMACMD5";
				hmac = true;
				break;
			case 272:
				algoJava = "HMACSHA1";
				hmac = true;
				break;
			case 273:
				algoJava = "HMACSHA256";
				hmac = true;
				break;
			case 274:
				algoJava = "HMACSHA384";
				hmac = true;
				break;
			case 275:
				algoJava = "HMACSHA512";
				hmac = true;
				break;
			case 276:
				algoJava = "HMACSHA256";
				processingTwice = true;
				hmac = true;
				break;
				
			default:
				// An unknown code throws here before the per-thread cache is read or changed.
				throw new DigestException(MessageBundles.getErrorMessage("#ALGO_CRYPTAGE_INVALIDE"), 0);
		}

		if (cachedEngine == null)
		{
			cachedEngine = new ThreadLocal<>();
		}
		// Each thread has its own engine, so the shared buffers in one engine are never used by
		// two threads through this cache.
		DigestEngine engine = cachedEngine.get();
		// Check the currently cached digest engine.
		if (hmac)
		{
			try
			{
				// Check if we need to reuse the old HMAC engine instead of creating a new one.
				if (engine == null || !(engine instanceof HmacEngine) || !(engine.getAlgorithm().equals(algoJava)))
				{
					engine = new HmacEngine(algoJava, unkey);
				}
				else
				{
					// Set the current used key.
					((HmacEngine) engine).setKey(unkey);
				}
			}
			catch (NoSuchAlgorithmException nsae)
			{
				// This message includes the Java version because an HMAC name that is not found
				// depends on the providers present at runtime.
				throw new DigestException(MessageBundles.getErrorMessage("#ALGO_CRYPTAGE_INVALIDE_2", System.getProperty("java.version")), 0);
			}
			catch (InvalidKeyException ike)
			{
				// Invalid key.
				throw new DigestException(ike.getMessage(), 0);
			}
		}
		else
		{
			// Check if we need to reuse the old MessageDigest engine instead of creating a new one.
			if (engine == null || !(engine instanceof MessageDigestEngine) || !(engine.getAlgorithm().equals(algoJava)))
			{
				try
				{
					engine = new MessageDigestEngine(algoJava);
				}
				catch (NoSuchAlgorithmException nsae)
				{
					throw new DigestException(MessageBundles.getErrorMessage("#ALGO_CRYPTAGE_INVALIDE"), 0);
				}
			}
		}
		// The cache is written only when a new engine was created.
		if(cachedEngine.get() != engine)
		{
			cachedEngine.set(engine);
		}

		byte[] res = engine.process(data);
		// The second pass hashes the first result with the same engine, so code 20 gives
		// SHA-256(SHA-256(data)) and code 276 applies HMAC-SHA256 twice with the same key.
		if (processingTwice)
		{
			return engine.process(res);
		}
		return res;
	}
}
