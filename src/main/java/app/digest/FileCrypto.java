package app.digest;

import filecopy.FileCopier;
import filecopy.FileCopyException;
import filecopy.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.config.ValueConverter;
import app.message.MessageBundles;
import app.util.StringUtils;
import logging.Logger;

public class FileCrypto {

	/**
	 * Aucun cryptage
	 */
	public static final int ALGO_NONE = 0;

	/**
	 * Cryptage Blowfish
	 */
	public static final int ALGO_BLOWFISH = 1;

	/**
	 * Cryptage DES/PBE
	 */
	public static final int ALGO_PBE_DES = 2;

	/**
	 * Clé de cryptage par défaut.
	 */
	private static final String DEFAULT_KEY = "REPLACE_WITH_DEFAULT_KEY";

	private static CryptoAlgorithm createCipher(int algo, String password) {
		switch (algo) {
		case ALGO_NONE:
			return new PlainCipher();
		case ALGO_PBE_DES:
			return (password.equals("")) ? null : new PbeDesCipher(password);
		case ALGO_BLOWFISH:
		default:
			return (password.equals("")) ? null : new BlowfishCipher(password);
		}
	}

	/**
	 * @param password the chaine de cryptage
	 * @param algo l'algorithme de cryptage
	 * @throws CryptoException
	 */
	private static void validateParams(String password, int algo) throws CryptoException {

		if (password.equals("") && (algo != ALGO_NONE)) {
			throw new CryptoException(MessageBundles.getErrorMessage("#MOT_DE_PASSE_VIDE"), 0);
		}

		if (algo < ALGO_NONE || algo > ALGO_PBE_DES) {
			throw new CryptoException(MessageBundles.getErrorMessage("#ALGO_CRYPTAGE_INVALIDE"), 0);
		}
	}

	/**
	 * Crypte un fichier
	 * 
	 * @param fromPath fichier source
	 * @param toPath fichier cible
	 * @param password chaine de cryptage
	 * @param algo l'algorithme de cryptage
	 * @throws CryptoException
	 * @throws FileCopyException
	 */
	public static void encryptFile(String fromPath, String toPath, String password, int algo)
			throws CryptoException, FileCopyException {

		validateParams(password, algo);

		File fromFile = FileUtils.toFile(fromPath);
		if (!fromFile.exists()) {
			throw new FileCopyException(MessageBundles.getErrorMessage("#OUVERTURE_IMPOSSIBLE", fromPath),
					MessageBundles.getErrorMessage("#FICHIER_INTROUVABLE"));
		}

		// Pas de cryptage : move
		if (algo == ALGO_NONE) {
			FileCopier.moveFile(fromPath, toPath, null);
			return;
		}

		File toFile = FileUtils.toFile(toPath);

		try {
			CryptoAlgorithm cipher = createCipher(algo, password);
			if (cipher == null) {
				return;
			}

			cipher.encryptFile(fromFile, toFile);

		} catch (Exception e) {
			String cause = "";
			if (e instanceof IOException) {
				cause = MessageBundles.getErrorMessage("#ACCES_REFUSE");
			}
			throw new CryptoException(MessageBundles.getErrorMessage("#CRYPTAGE_FICHIER_IMPOSSIBLE"), cause, 0);
		}
	}

	/**
	 * Crypte une chaine.
	 * 
	 * @param bytes chaine en clair
	 * @return la chaine cryptée
	 */
	public static byte[] encryptString(byte[] bytes) {
		if (bytes.length == 0)
			return bytes;

		// Toujours le même algo pour les chaines
		PbeDesCipher cipher = new PbeDesCipher(DEFAULT_KEY);
		try {
			return cipher.encryptBytes(bytes);
		} catch (Exception e) {
			Logger.error("Impossible de crypter la chaine de caractère.", e);
			return new byte[0];
		}
	}

	/**
	 * Crypte un tableau de données binaires.
	 * 
	 * @param bytes données en clair
	 * @param password clé de cryptage
	 * @param algo algorithme de cryptage
	 * @return les données cryptées
	 * @throws CryptoException
	 */
	public static byte[] encryptBytes(byte[] bytes, String password, int algo) throws CryptoException {

		validateParams(password, algo);

		if (bytes.length == 0) {
			return bytes;
		}

		CryptoAlgorithm cipher = createCipher(algo, password);
		if (cipher == null) {
			return new byte[0];
		}

		try {
			return cipher.encryptBytes(bytes);
		} catch (Exception e) {
			throw new CryptoException(e.getMessage(), 0);
		}
	}

	/**
	 * Décrypte un fichier.
	 * 
	 * @param fromPath fichier source
	 * @param toPath fichier cible
	 * @param password chaine de cryptage
	 * @param algo l'algorithme de cryptage
	 * @throws CryptoException
	 * @throws FileCopyException
	 */
	public static void decryptFile(String fromPath, String toPath, String password, int algo)
			throws CryptoException, FileCopyException {

		validateParams(password, algo);

		File fromFile = FileUtils.toFile(fromPath);
		if (!fromFile.exists()) {
			throw new FileCopyException(MessageBundles.getErrorMessage("#OUVERTURE_IMPOSSIBLE", fromPath),
					MessageBundles.getErrorMessage("#FICHIER_INTROUVABLE"));
		}

		// Pas de décryptage : move
		if (algo == ALGO_NONE) {
			FileCopier.moveFile(fromPath, toPath, null);
			return;
		}

		File toFile = FileUtils.toFile(toPath);

		try {
			CryptoAlgorithm cipher = createCipher(algo, password);
			if (cipher == null) {
				return;
			}

			cipher.decryptFile(fromFile, toFile);

		} catch (Exception e) {
			String cause = "";
			if (e instanceof IOException) {
				cause = MessageBundles.getErrorMessage("#ACCES_REFUSE");
			}
			throw new CryptoException(MessageBundles.getErrorMessage("#DECRYPTAGE_FICHIER_IMPOSSIBLE"), cause, 0);
		}
	}


	/**
	 * Décrypte une chaine.
	 * 
	 * @param bytes chaine cryptée
	 * @return la chaine décryptée
	 */
	public static byte[] decryptString(byte[] bytes) {
		if (bytes.length == 0)
			return bytes;

		// Toujours le même algo pour les chaines
		PbeDesCipher cipher = new PbeDesCipher(DEFAULT_KEY);
		try {
			return cipher.decryptBytes(bytes);
		} catch (Exception e) {
			Logger.error("Impossible de décrypter la chaine de caractère.", e);
			return new byte[0];
		}
	}

	/**
	 * Décrypte un tableau de données binaires.
	 * 
	 * @param bytes données cryptées
	 * @param password clé de cryptage
	 * @param algo algorithme de cryptage
	 * @return les données en clair
	 * @throws CryptoException
	 */
	public static byte[] decryptBytes(byte[] bytes, String password, int algo) throws CryptoException {
		validateParams(password, algo);

		if (bytes.length == 0) {
			return bytes;
		}

		CryptoAlgorithm cipher = createCipher(algo, password);
		if (cipher == null) {
			return new byte[0];
		}

		try {
			return cipher.decryptBytes(bytes);
		} catch (Exception e) {
			throw new CryptoException(MessageBundles.getErrorMessage("#DECRYPTAGE_IMPOSSIBLE"), 0);
		}
	}

	/**
	 * Aucun cryptage : les données sont seulement encodées, les fichiers ne sont pas traités.
	 */
	private static class PlainCipher extends CryptoAlgorithm {

		@Override
		public void encryptFile(File from, File to) throws Exception {
		};

		@Override
		public byte[] encryptBytes(byte[] bytes) throws Exception {
			return StringUtils.encode(bytes);
		};

		@Override
		public void decryptFile(File from, File to) throws Exception {
		};

		@Override
		public byte[] decryptBytes(byte[] bytes) throws Exception {
			return StringUtils.decode(bytes);
		};
	}

	/**
	 * Cryptage Blowfish
	 */
	private static class BlowfishCipher extends CryptoAlgorithm {

		private final String key;

		public BlowfishCipher(String key) {
			this.key = key.length() > 16 ? key.substring(0, 16) : key;
		}

		@Override
		public void encryptFile(File from, File to) throws Exception {
			SecretKeySpec skeySpec = new SecretKeySpec(ValueConverter.stringToBytes(key), "Blowfish");
			Cipher ci = Cipher.getInstance("Blowfish");
			ci.init(Cipher.ENCRYPT_MODE, skeySpec);

			try (FileInputStream in = new FileInputStream(from);
					CipherOutputStream out = new CipherOutputStream(new FileOutputStream(to), ci)) {
				byte[] buffer = new byte[1024];
				int len;
				while ((len = in.read(buffer)) >= 0) {
					out.write(buffer, 0, len);
				}
			}
		}

		@Override
		public byte[] encryptBytes(byte[] bytes) throws Exception {
			SecretKeySpec skeySpec = new SecretKeySpec(ValueConverter.stringToBytes(key), "Blowfish");
			Cipher ci = Cipher.getInstance("Blowfish");
			ci.init(Cipher.ENCRYPT_MODE, skeySpec);
			return StringUtils.encode(ci.doFinal(bytes));
		};

		@Override
		public void decryptFile(File from, File to) throws Exception {
			SecretKeySpec skeySpec = new SecretKeySpec(ValueConverter.stringToBytes(key), "Blowfish");
			Cipher ci = Cipher.getInstance("Blowfish");
			ci.init(Cipher.DECRYPT_MODE, skeySpec);

			try (CipherInputStream in = new CipherInputStream(new FileInputStream(from), ci);
					FileOutputStream out = new FileOutputStream(to)) {
				byte[] buffer = new byte[1024];
				int len;
				while ((len = in.read(buffer)) >= 0) {
					out.write(buffer, 0, len);
				}
			}
		};

		@Override
		public byte[] decryptBytes(byte[] bytes) throws Exception {
			SecretKeySpec skeySpec = new SecretKeySpec(ValueConverter.stringToBytes(key), "Blowfish");
			byte[] decoded = StringUtils.decode(bytes);
			Cipher ci = Cipher.getInstance("Blowfish");
			ci.init(Cipher.DECRYPT_MODE, skeySpec);
			return ci.doFinal(decoded);
		};

	}

	/**
	 * Cryptage DES/PBE <br>
	 * <br>
	 * Les traitements sont directement réalisés sur les fichiers avec des buffers.
	 */
	private static class PbeDesCipher extends CryptoAlgorithm {

		/**
		 * Nombre d'itérations.
		 */
		private static final int ITERATIONS = 19;

		/**
		 * Sel
		 */
		private static final byte[] SALT =
				{ 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };

		/**
		 * Clé de cryptage
		 */
		private final String key;


		public PbeDesCipher(String key) {
			this.key = key;
		}

		@Override
		public void encryptFile(File from, File to) throws Exception {
			PBEKeySpec pbeKeySpec = new PBEKeySpec(key.toCharArray(), SALT, ITERATIONS);
			Key key = SecretKeyFactory.getInstance("PBEWithMD5AndDES").generateSecret(pbeKeySpec);
			Cipher ci = Cipher.getInstance(key.getAlgorithm());
			ci.init(Cipher.ENCRYPT_MODE, key, new PBEParameterSpec(SALT, ITERATIONS));

			try (FileInputStream in = new FileInputStream(from);
					CipherOutputStream out = new CipherOutputStream(new FileOutputStream(to), ci)) {
				byte[] buffer = new byte[1024];
				int len;
				while ((len = in.read(buffer)) >= 0) {
					out.write(buffer, 0, len);
				}
			}
		}

		@Override
		public byte[] encryptBytes(byte[] bytes) throws Exception {
			PBEKeySpec pbeKeySpec = new PBEKeySpec(key.toCharArray(), SALT, ITERATIONS);
			Key key = SecretKeyFactory.getInstance("PBEWithMD5AndDES").generateSecret(pbeKeySpec);
			Cipher ci = Cipher.getInstance(key.getAlgorithm());
			ci.init(Cipher.ENCRYPT_MODE, key, new PBEParameterSpec(SALT, ITERATIONS));
			return StringUtils.encode(ci.doFinal(bytes));
		}

		@Override
		public void decryptFile(File from, File to) throws Exception {
			PBEKeySpec pbeKeySpec = new PBEKeySpec(key.toCharArray(), SALT, ITERATIONS);
			Key key = SecretKeyFactory.getInstance("PBEWithMD5AndDES").generateSecret(pbeKeySpec);
			Cipher ci = Cipher.getInstance(key.getAlgorithm());
			ci.init(Cipher.DECRYPT_MODE, key, new PBEParameterSpec(SALT, ITERATIONS));

			try (CipherInputStream in = new CipherInputStream(new FileInputStream(from), ci);
					FileOutputStream out = new FileOutputStream(to)) {
				byte[] buffer = new byte[1024];
				int len;
				while ((len = in.read(buffer)) >= 0) {
					out.write(buffer, 0, len);
				}
			}
		}

		@Override
		public byte[] decryptBytes(byte[] bytes) throws Exception {
			PBEKeySpec pbeKeySpec = new PBEKeySpec(key.toCharArray(), SALT, ITERATIONS);
			Key key = SecretKeyFactory.getInstance("PBEWithMD5AndDES").generateSecret(pbeKeySpec);
			byte [] decoded = StringUtils.decode(bytes);
			Cipher ci = Cipher.getInstance(key.getAlgorithm());
			ci.init(Cipher.DECRYPT_MODE, key, new PBEParameterSpec(SALT, ITERATIONS));
			return ci.doFinal(decoded);
		}
	}

	private abstract static class CryptoAlgorithm {

		/**
		 * Cryptage d'un fichier.
		 * @param from fichier source
		 * @param to fichier cible
		 * @throws Exception en cas d'erreur
		 */
		public abstract void encryptFile(File from, File to) throws Exception;

		/**
		 * Cryptage d'un tableau d'octets.
		 * @param bytes texte en clair
		 * @return texte crypté
		 * @throws Exception en cas d'erreur
		 */
		public abstract byte[] encryptBytes(byte[] bytes) throws Exception;

		/**
		 * Décryptage d'un fichier.
		 * @param from fichier source
		 * @param to fichier cible
		 * @throws Exception en cas d'erreur
		 */
		public abstract void decryptFile(File from, File to) throws Exception;


		/**
		 * Décryptage d'un tableau d'octets.
		 * @param bytes texte crypté
		 * @return texte en clair
		 * @throws Exception en cas d'erreur
		 */
		public abstract byte[] decryptBytes(byte[] bytes) throws Exception;
	}
}
