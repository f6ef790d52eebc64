/*
 * Persists a UsageData record in two places, a preferences entry and a dot-named file in the files
 * directory, as one Base64 string of HMAC, IV and AES-CBC ciphertext. saveUsageData serializes,
 * encrypts, signs and writes both copies. loadUsageData tries the preferences copy first and falls
 * back to the file, rejecting any copy whose HMAC does not match. One key derived from device and
 * application identifiers serves both encryption and HMAC, and is cached after the first
 * successful derivation. Failures are caught and reported as null or false rather than thrown.
 */
package app.trial;

import android.provider.Settings;
import android.util.Base64;

import fr.pcsoft.wdjava.core.application.AppContextHolder;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import logging2.LogTag;
import logging2.Logger;

public final class UsageMetricsStore
{
	public static final String	PREFS_KEY				= "app.metrics.data";
	public static final String	FILE_NAME				= ".usage_metrics";
	/**
	 * AES block size; decrypt requires input longer than this.
	 */
	public static final int		IV_LENGTH				= 16;
	/**
	 * Length of a HmacSHA256 output; parseUsageData splits the decoded bytes at this offset.
	 */
	public static final int		HMAC_LENGTH				= 32;
	public static final String	CIPHER_TRANSFORMATION	= "AES/CBC/PKCS5Padding";
	public static final String	HMAC_ALGORITHM			= "HmacSHA256";
	public static final String	DIGEST_ALGORITHM		= "SHA-256";

	/**
	 * Set by deriveKey on its first success and reused afterward; it stays null after a failed
	 * derivation, so the next call retries.
	 */
	public byte[]				cachedKey				= null;

	public UsageMetricsStore()
	{
	}

	/**
	 * Returns null only when neither source yields a valid record; a valid preferences copy is
	 * used even if the file copy differs.
	 */
	public UsageData loadUsageData()
	{
		Logger.debug(LogTag.TRIAL, "Chargement des donn\u00e9es d'\u00e9valuation...");
		UsageData usageData = parseUsageData(readPrefs());
		if (usageData != null)
		{
			Logger.debug(LogTag.TRIAL, "Donn\u00e9es charg\u00e9es depuis les pr\u00e9f\u00e9rences");
			return usageData;
		}

		Logger.debug(LogTag.TRIAL, "Pr\u00e9f\u00e9rences vides ou invalides, tentative fichier backup...");
		usageData = parseUsageData(readBackupFile());
		if (usageData != null)
		{
			Logger.debug(LogTag.TRIAL, "Donn\u00e9es charg\u00e9es depuis le fichier backup");
			return usageData;
		}

		Logger.debug(LogTag.TRIAL, "Aucune donn\u00e9e d'\u00e9valuation trouv\u00e9e");
		return usageData;
	}

	// Stored layout: HMAC (32 bytes) followed by IV and AES ciphertext, Base64 encoded
	public final UsageData parseUsageData(String encoded)
	{
		if (encoded == null || encoded.isEmpty())
		{
			return null;
		}

		try
		{
			byte[] raw = Base64.decode(encoded, Base64.NO_WRAP);
			// At least one byte must follow the HMAC, since the IV and ciphertext come after it.
			if (raw == null || raw.length <= HMAC_LENGTH)
			{
				Logger.debug(LogTag.TRIAL, "Donn\u00e9es encod\u00e9es invalides (taille insuffisante)");
				return null;
			}

			byte[] storedHmac = Arrays.copyOfRange(raw, 0, HMAC_LENGTH);
			byte[] encryptedData = Arrays.copyOfRange(raw, HMAC_LENGTH, raw.length);

			// The HMAC covers the IV plus ciphertext and is checked before decrypting, so altered
			// data or data signed with a different key never reaches the cipher; arrays of
			// different lengths compare as unequal.
			byte[] expectedHmac = computeHmac(encryptedData);
			if (expectedHmac == null || !MessageDigest.isEqual(storedHmac, expectedHmac))
			{
				Logger.debug(LogTag.TRIAL, "HMAC invalide - donn\u00e9es corrompues ou app re-sign\u00e9e");
				return null;
			}

			byte[] decrypted = decrypt(encryptedData);
			if (decrypted == null)
			{
				Logger.debug(LogTag.TRIAL, "\u00c9chec du d\u00e9chiffrement");
				return null;
			}
			// Decrypted bytes must be exactly 24 long, or fromBytes returns null.
			return UsageData.fromBytes(decrypted);
		}
		catch (Exception e)
		{
			logging.Logger.error("Impossible de charger les donn\u00e9es d'utilisation depuis la source encod\u00e9e", e);
			return null;
		}
	}

	public boolean saveUsageData(UsageData usageData)
	{
		if (usageData == null)
		{
			Logger.debug(LogTag.TRIAL, "saveUsageData: donn\u00e9es nulles");
			return false;
		}

		try
		{
			Logger.debug(LogTag.TRIAL, "Sauvegarde des donn\u00e9es d'\u00e9valuation...");
			// The HMAC is computed over this encrypt output, IV included, matching what
			// parseUsageData verifies.
			byte[] encrypted = encrypt(usageData.toBytes());
			if (encrypted == null)
			{
				Logger.warning(LogTag.TRIAL, "\u00c9chec du chiffrement des donn\u00e9es");
				return false;
			}

			byte[] hmac = computeHmac(encrypted);
			if (hmac == null)
			{
				Logger.warning(LogTag.TRIAL, "\u00c9chec du calcul HMAC");
				return false;
			}

			// Example: 24 plaintext bytes pad to 32 ciphertext bytes, plus a 16-byte IV and a
			// 32-byte HMAC, give 80 bytes, which Base64 encodes as 108 characters.
			byte[] output = new byte[hmac.length + encrypted.length];
			System.arraycopy(hmac, 0, output, 0, hmac.length);
			System.arraycopy(encrypted, 0, output, hmac.length, encrypted.length);

			String encoded = Base64.encodeToString(output, Base64.NO_WRAP);
			// Both writes always run; the result is true if at least one succeeds, so false means
			// neither copy was written.
			boolean prefsSaved = writePrefs(encoded);
			boolean fileSaved = writeBackupFile(encoded);

			Logger.debug(LogTag.TRIAL, "Sauvegarde termin\u00e9e - prefs: " + prefsSaved + ", fichier: " + fileSaved);
			return prefsSaved || fileSaved;
		}
		catch (Exception e)
		{
			logging.Logger.error("Impossible de sauvegarder les donn\u00e9es d'utilisation en mode \u00e9valuation", e);
			return false;
		}
	}

	public final String readPrefs()
	{
		try
		{
			AppContextHolder instance = AppContextHolder.instance;
			// Any exception here, such as a null holder, is read as there being no preferences
			// copy.
			return instance.getPreferences("app_config").getString(PREFS_KEY, null);
		}
		catch (Exception e)
		{
			return null;
		}
	}

	public final boolean writePrefs(String encoded)
	{
		try
		{
			AppContextHolder instance = AppContextHolder.instance;
			// commit writes synchronously and returns whether it succeeded, which becomes this
			// method's result.
			return instance.getPreferences("app_config").edit().putString(PREFS_KEY, encoded).commit();
		}
		catch (Exception e)
		{
			logging.Logger.error("Impossible de sauvegarder les donn\u00e9es d'utilisation dans les pr\u00e9f\u00e9rences", e);
			return false;
		}
	}

	public final String readBackupFile()
	{
		DataInputStream input = null;
		try
		{
			File backupFile = new File(AppContextHolder.instance.getFilesDirectory(), FILE_NAME);
			if (!backupFile.exists())
			{
				return null;
			}

			input = new DataInputStream(new FileInputStream(backupFile));
			// The buffer is sized from the file length cast to int, and readFully fills it
			// completely or throws.
			byte[] buffer = new byte[(int) backupFile.length()];
			input.readFully(buffer);
			return new String(buffer, StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			logging.Logger.error("Impossible de charger les donn\u00e9es d'utilisation depuis le fichier backup", e);
			return null;
		}
		finally
		{
			if (input != null)
			{
				try
				{
					input.close();
				}
				catch (Exception ignored)
				{
				}
			}
		}
	}

	public final boolean writeBackupFile(String encoded)
	{
		FileOutputStream output = null;
		try
		{
			File backupFile = new File(AppContextHolder.instance.getFilesDirectory(), FILE_NAME);
			// Replaces any previous backup; failures return false without logging, unlike
			// writePrefs.
			output = new FileOutputStream(backupFile);
			output.write(encoded.getBytes(StandardCharsets.UTF_8));
			output.flush();
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
		finally
		{
			if (output != null)
			{
				try
				{
					output.close();
				}
				catch (Exception ignored)
				{
				}
			}
		}
	}

	// Key is a SHA-256 digest of device and application identifiers, computed once
	public final byte[] deriveKey()
	{
		if (cachedKey != null)
		{
			return cachedKey;
		}

		try
		{
			AppContextHolder instance = AppContextHolder.instance;
			StringBuilder sb = new StringBuilder();

			// A null Android ID is skipped, so the key then depends only on the remaining parts.
			String ssaid = Settings.Secure.getString(instance.context.getContentResolver(), Settings.Secure.ANDROID_ID);
			if (ssaid != null)
			{
				sb.append(ssaid);
			}
			sb.append(instance.context.getPackageName());

			// A null signature digest is likewise left out of the key material.
			String sha1 = instance.getSignatureDigest("SHA-256");
			if (sha1 != null)
			{
				sb.append(sha1);
			}
			sb.append(instance.getFirstAccessDate());
			sb.append("<KEY_SALT_PLACEHOLDER>");

			// SHA-256 yields 32 bytes, used directly as an AES-256 key and as the HMAC key.
			MessageDigest digest = MessageDigest.getInstance(DIGEST_ALGORITHM);
			cachedKey = digest.digest(sb.toString().getBytes(StandardCharsets.UTF_8));
			return cachedKey;
		}
		catch (Exception e)
		{
			logging.Logger.error("Impossible de d\u00e9river la cl\u00e9 de chiffrement pour le stockage s\u00e9curis\u00e9", e);
			return null;
		}
	}

	public final byte[] encrypt(byte[] data)
	{
		try
		{
			byte[] key = deriveKey();
			if (key == null)
			{
				return null;
			}

			byte[] iv = new byte[IV_LENGTH];
			// A fresh random IV per save means two saves of the same record give different output;
			// the IV is prepended so decrypt can read it back.
			new SecureRandom().nextBytes(iv);

			Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
			byte[] encrypted = cipher.doFinal(data);

			byte[] output = new byte[IV_LENGTH + encrypted.length];
			System.arraycopy(iv, 0, output, 0, IV_LENGTH);
			System.arraycopy(encrypted, 0, output, IV_LENGTH, encrypted.length);
			return output;
		}
		catch (Exception e)
		{
			return null;
		}
	}

	public final byte[] decrypt(byte[] data)
	{
		try
		{
			if (data == null || data.length <= IV_LENGTH)
			{
				return null;
			}

			byte[] key = deriveKey();
			if (key == null)
			{
				return null;
			}

			// Mirrors the encrypt layout: first 16 bytes IV, rest ciphertext; a wrong key or bad
			// padding throws and yields null.
			byte[] iv = Arrays.copyOfRange(data, 0, IV_LENGTH);
			byte[] encrypted = Arrays.copyOfRange(data, IV_LENGTH, data.length);

			Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
			return cipher.doFinal(encrypted);
		}
		catch (Exception e)
		{
			return null;
		}
	}

	public final byte[] computeHmac(byte[] data)
	{
		try
		{
			byte[] key = deriveKey();
			if (key == null)
			{
				return null;
			}

			Mac mac = Mac.getInstance(HMAC_ALGORITHM);
			// Uses the same derived key as the cipher, so a different key source breaks both
			// checks at once.
			mac.init(new SecretKeySpec(key, HMAC_ALGORITHM));
			return mac.doFinal(data);
		}
		catch (Exception e)
		{
			return null;
		}
	}
}
