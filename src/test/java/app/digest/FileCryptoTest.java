/*
 * Round-trips one temporary file through FileCrypto.encryptFile and decryptFile for each algorithm
 * code from ALGO_NONE to ALGO_PBE_DES, using the same password both ways. The loop relies on those
 * codes being consecutive integers.
 */
package app.digest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileCryptoTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** fCrypte / fDecrypte: each algorithm gives the file back with its password; without one it is copied as it is. */
	@Test
	public void encryptsAndDecryptsFiles() throws Exception
	{
		// The text is UTF-8 with accented, multi-byte characters and is longer than one cipher
		// block, so the ciphers work over several blocks and their padding.
		byte[] contenu = "un contenu à protéger, sur plus d'un bloc".getBytes("UTF-8");
		File clair = folder.newFile("clair.txt");
		Files.write(clair.toPath(), contenu);
		for (int algo = FileCrypto.ALGO_NONE; algo <= FileCrypto.ALGO_PBE_DES; algo++)
		{
			// The output names carry the algorithm code, so each pass writes its own files.
			File crypte = new File(folder.getRoot(), "crypte" + algo);
			File rendu = new File(folder.getRoot(), "rendu" + algo);
			FileCrypto.encryptFile(clair.getPath(), crypte.getPath(), "secret", algo);
			// ALGO_NONE copies the bytes unchanged, so only the other codes are expected to change
			// the content.
			if (algo != FileCrypto.ALGO_NONE)
				assertFalse(java.util.Arrays.equals(contenu, Files.readAllBytes(crypte.toPath())));
			FileCrypto.decryptFile(crypte.getPath(), rendu.getPath(), "secret", algo);
			assertArrayEquals(contenu, Files.readAllBytes(rendu.toPath()));
		}
	}
}
