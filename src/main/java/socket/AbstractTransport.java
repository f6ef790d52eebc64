package socket;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import app.config.ValueConverter;
import app.message.MessageBundles;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;
import java.util.Arrays;

/**
 * Framing modes: 0 = end marker with trace, 1 = decimal length header, 2 = end marker, 3 = one
 * read of at most NbMax bytes. Subclasses supply the streams.
 */
public abstract class AbstractTransport implements Transport
{
	public static final int BUFFER_SIZE = 4096;
	
	/**
	 * Mode 1 is the default. Modes 0 and 2 need a marker of at least one byte, because
	 * readUntilMarker reads marker[0].
	 */
	public int mode = 1;
	public byte[] marker = ValueConverter.stringToBytes("<EOF>"); //$NON-NLS-1$	
	public InputStream	inputStream = null;
	public OutputStream outputStream = null;

	@Override
	public void sendFile (byte[] renomme, String path, int CompteRetour) throws IOException {
	}

	@Override
	public void setMode (int mode, byte[] marqueurFin) {
		this.mode = mode;
		this.marker = marqueurFin;
	}

	@Override
	public synchronized void close () throws IOException {
		if (inputStream != null) {
			try {
				inputStream.close();
			} catch (IOException ignore) {
			}
			inputStream = null;
		}
		if (outputStream != null) {
			try {
				outputStream.close();
			} catch (IOException ignore) {
			}
			outputStream = null;
		}
	}
	
	/**
	 * Returns the bytes before the marker, without the marker itself. Returns null if the stream
	 * ends first, discarding anything gathered for this message.
	 */
	public final byte[] readUntilMarker(boolean loggable) throws IOException {
		ByteArrayOutputStream baos = null;
		byte[] values;
		try {
			InputStream is = this.getInputStream();
			if (is == null) {
				throw new SocketException(MessageBundles.getErrorMessage("#SOCKET_INVALIDE")); //$NON-NLS-1$
			}
			
			// Afin d'éviter les problèmes de performances - et de corruption de données - liées à l'écriture octet par octet sur un ByteArrayOutputStream,
			// les données sont lues par blocs (4096 octets), puis redécoupées si un marqueur de fin est trouvé
			// Ce mécanisme nécessite donc l'utilisation d'un buffer (bufferedInputStream)
			// On attend que le buffer soit plein, ou que le marqueur de fin soit détecté
			
			BufferedInputStream bufferedInputStream = (is instanceof BufferedInputStream) ? (BufferedInputStream) is : null; 
			if (bufferedInputStream == null) {
				// le flux bufférisé est conservé afin de ne pas perdre les octets déjà lus
				bufferedInputStream = new BufferedInputStream(is);
				this.inputStream = bufferedInputStream;
			}
			
			int c; // index in buffer
			int r; // number of bytes read;
			int i = 0; // number of marker bytes matched
			boolean exit = false;
			baos = new ByteArrayOutputStream();
			byte[] offsets = null;
			byte[] buffer = new byte[BUFFER_SIZE];
			byte[] mrk = this.marker;
			byte currentMarkerByte =  mrk[0];
			
			// on marque l'index courant dans le buffer afin de pouvoir revenir juste après le marqueur de fin
			bufferedInputStream.mark(BUFFER_SIZE);
			
			while (true) {
				// A read may return fewer than BUFFER_SIZE bytes. Each chunk is scanned only up to
				// r.
				r = bufferedInputStream.read(buffer, 0, BUFFER_SIZE);
				if (r >= 0) {
					// une lecture a été effectuée sur le buffer, vérifions si le marqueur est présent.
					for (c = 0; c < r; c++) {
						if (buffer[c] == currentMarkerByte) {
							i++;
							if(i < mrk.length) {
								
								// on s'imprègne du prochain octet
								currentMarkerByte = mrk[i];
							} else {
								// If the marker ends on the chunk's last byte, nothing after it
								// was consumed, so no rewind is needed.
								if(c < r -1) { // le marqueur est trouvé avant la fin du buffer : les données suivantes restent à lire
									if(loggable) {
										byte[] chunk = new byte[r];
										System.arraycopy(buffer, 0, chunk, 0, r);
										WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#SOCKET_LIT_MARQUEUR_FIN", new String[] {ValueConverter.bytesToString(chunk)}));
									}
									// on rembobine au début du buffer
									bufferedInputStream.reset();
									// on se positionne juste après le marqueur
									bufferedInputStream.skip(c + 1);
								}
								exit = true;
								break;
							}
						} else {
							if(i > 0) { // une séquence au moins partielle de marqueur a été reconnue; la lecture d'un octet valide ne permet pas de continuer la comparaison
								// Bytes held back as a possible marker start that no longer
								// belong to the match turned out to be data. They are written
								// before the current chunk to keep their order.
								int k = markerFallback(mrk, i);
								if(offsets != null) {
									int drop = Math.min(i - k, offsets.length);
									baos.write(offsets, 0, drop);
									offsets = (drop < offsets.length) ? Arrays.copyOfRange(offsets, drop, offsets.length) : null;
								}
								// repli sur la plus longue partie du marqueur encore reconnue
								i = k;
								currentMarkerByte = mrk[i];
								// the current byte is compared again against the shorter match
								c--;
							}
						}
					}
				} else if (r == -1) {
					// end of stream reached
					return null;
				} else {
					break;
				}
				
				// on marque l'index courant dans le buffer...
				bufferedInputStream.mark(BUFFER_SIZE);
				
				// le marqueur de fin est-il reconnu sur les données courantes ?
				if (exit) {
					// seules les données précédant le marqueur sont écrites
					baos.write(buffer, 0, Math.max(0, c - i + 1));
					break;
				}
				
				// si une partie du marqueur a été trouvée en fin de buffer
				if (i > 0){
                	// une copie de la partie reconnue du marqueur est conservée ...
					offsets = new byte[i];
					System.arraycopy(mrk, 0, offsets, 0, i);
				}
				// au final, seules les données précédant une suite viable d'octets constituant le marqueur de fin sont écrites
				baos.write(buffer, 0, Math.max(0, r - i));
			}
			values = baos.toByteArray();
		} finally {
			if (baos != null) {
				baos.close();
			}
		}
		return values;
	}

	private static int markerFallback(byte[] mrk, int i) {
		for (int k = i - 1; k > 0; k--) {
			boolean match = true;
			for (int j = 0; j < k && match; j++) {
				match = mrk[j] == mrk[i - k + j];
			}
			if (match) {
				return k;
			}
		}
		return 0;
	}

	/**
	 * A single read, not readFully: with maxLength 100 and 30 bytes arriving, a 30-byte array is
	 * returned. Returns null when maxLength <= 0 or at end of stream.
	 */
	public final byte[] readFixedLength(int maxLength) throws IOException {
		if (maxLength <= 0) {
			return null;
		}
		InputStream is = this.getInputStream();
		if (is == null) {
			throw new SocketException(MessageBundles.getErrorMessage("#SOCKET_INVALIDE")); //$NON-NLS-1$
		}
		byte[] buffer = new byte[maxLength];
		int r = is.read(buffer, 0, maxLength);
		if (r < 0) {
			return null;
		}
		else if (r < maxLength) {
			byte[] tmp = new byte[r];
			System.arraycopy(buffer, 0, tmp, 0, r);
			return tmp;
		}
		return buffer;
	}
	
	@Override
	public byte[] receive (int timeout, int NbMax) throws IOException {
		// The timeout is set before isConnected because server transports use it to bound their
		// wait for a client.
		this.setTimeout(timeout);
		try {
			if (!this.isConnected()) {
				throw new SocketException(MessageBundles.getErrorMessage("#SOCKET_INVALIDE")); //$NON-NLS-1$
			}
			switch (this.mode) {
				case 1: // taille en tête
					return this.readLengthPrefixed();
				case 0: // marqueur de fin, avec trace
					return this.readUntilMarker(true);
				case 3: // taille maximale
					return this.readFixedLength(NbMax);
				case 2: // marqueur de fin
					return this.readUntilMarker(false);
				default:
					throw new SocketException("Mode de transmission invalide"); //$NON-NLS-1$
			}
		} finally {
			// Putting 0 back restores unbounded reads, so later calls are not limited by this one.
			if (timeout > 0) {
				this.setTimeout(0);
			}
		}
	}

	@Override
	public boolean send (WDObjet donnee) throws IOException {
		byte[] donneeBinaire = donnee.getDonneeBinaire();
		if(!this.isConnected()) {
			throw new SocketException(MessageBundles.getErrorMessage("#SOCKET_INVALIDE")); //$NON-NLS-1$
		}
		OutputStream outputStream = this.getOutputStream();
		if (outputStream == null) {
			throw new SocketException(MessageBundles.getErrorMessage("#SOCKET_INVALIDE")); //$NON-NLS-1$
		}
		switch (this.mode) {
			case 0:
			case 2:
				outputStream.write(donneeBinaire);
				// The payload must not contain the marker bytes, or the receiver splits the
				// message there.
				outputStream.write(this.marker);
				outputStream.flush();
				return true;
			case 1:
				// Header is the decimal byte count plus CRLF. Example: 5 bytes "hello" go out as
				// "5\r\nhello", which readLengthPrefixed parses.
				byte[] nbOctet = ValueConverter.stringToBytes(String.valueOf(donneeBinaire.length) + "\r\n"); //$NON-NLS-1$
				outputStream.write(nbOctet);
				outputStream.write(donneeBinaire);
				outputStream.flush();
				return true;
			case 3:
				outputStream.write(donneeBinaire);
				outputStream.flush();
				return true;
			default:
				throw new SocketException("Mode de transmission invalide"); //$NON-NLS-1$
		}
	}
	
	
	/**
	 * Reads the header line, then exactly that many bytes. Returns null if the stream ends before
	 * any header. A negative count is rejected.
	 */
	public final byte[] readLengthPrefixed () throws IOException {
		InputStream inputStream = this.getInputStream();
		if (inputStream == null) {
			throw new SocketException(MessageBundles.getErrorMessage("#SOCKET_INVALIDE")); //$NON-NLS-1$
		}
		DataInputStream dis = new DataInputStream(inputStream);
		String line = dis.readLine();
		if (line != null) {
			int nbOctetADirLire = ValueConverter.parseIntLoose(line);
			if (nbOctetADirLire < 0) {
				throw new SocketException(MessageBundles.getErrorMessage("#SOCKET_INVALIDE")); //$NON-NLS-1$
			}
			// Once the count is known, the payload read has no deadline.
			this.setTimeout(0);

			if (nbOctetADirLire <= BUFFER_SIZE) {
				byte[] resultat = new byte[nbOctetADirLire];

				// readFully throws EOFException if the stream ends before all announced bytes
				// arrive.
				dis.readFully(resultat, 0, nbOctetADirLire);
				return resultat;
			}

			// lecture par blocs : la mémoire n'est allouée qu'au fur et à mesure de la réception des données
			ByteArrayOutputStream resultat = new ByteArrayOutputStream(BUFFER_SIZE);
			byte[] buffer = new byte[BUFFER_SIZE];
			int restant = nbOctetADirLire;
			while (restant > 0) {
				int n = Math.min(restant, BUFFER_SIZE);
				dis.readFully(buffer, 0, n);
				resultat.write(buffer, 0, n);
				restant -= n;
			}
			return resultat.toByteArray();
		}
		return null;
	}

	@Override
	 public void release() {
		// Only drops references and closes nothing. Call close first if the streams must be
		// released.
		marker = null;
		inputStream = null;
		outputStream = null;		
    }

	/**
	 * Timeout is in milliseconds, and 0 means no timeout.
	 */
	public abstract void setTimeout (int timeout) throws SocketException;
	public abstract InputStream getInputStream () throws IOException;
	public abstract OutputStream getOutputStream () throws IOException;
	public abstract boolean isConnected() throws IOException;
}
