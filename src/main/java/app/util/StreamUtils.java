/*
 * Stream helpers built on InputStream and OutputStream. openStream turns a File or a name into an
 * input stream, trying a named resource before a file and optionally probing it for an
 * InfoCallback. TypedInputStream and TypedOutputStream read and write little-endian numbers and
 * length-prefixed UTF-8 strings, while StringDataInputStream reads the same string layout with
 * big-endian DataInputStream lengths. The native streams forward each read and write to
 * WDJNIHelper with their id. The remaining methods search, copy and read whole streams, closing
 * them through closeQuietly.
 */
package app.util;

import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;

import app.config.InfoCallback;
import app.config.ValueConverter;
import app.message.MessageBundles;
import app.resource.ResourceLoader;
import filecopy.FileCopyException;
import filecopy.FileUtils;
import logging.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class StreamUtils {
	/**
	 * A File is used as is; any other datasource is named by its toString, opened as a resource
	 * through ResourceLoader and, only if that gives null, resolved to a file. A missing file or
	 * one larger than Integer.MAX_VALUE bytes is rejected with FileCopyException, and any
	 * IOException is rewrapped with the name.
	 */
	public static InputStream openStream(final Object datasource, final InfoCallback<FileUtils.FileInfo> survey) throws FileCopyException {
	    File file = null;
	    String filename = null;
		try {
	        InputStream in;
		    if (datasource instanceof final File f) {
	            filename = f.getPath();
		        in = null;
		        file = f;
		    }else {
		        filename = datasource.toString();
		        in = ResourceLoader.openStreamByName(filename);
		        if (in == null)
	                file = FileUtils.resolveFile(filename);
            }
			if (file != null) {
			    if (file.exists()) {
    				long size = file.length();
    				if (size > Integer.MAX_VALUE)
    					throw new FileCopyException("Fichier trop volumineux.");
    				else
    					if (size <= 0) size = 1L;
    				in = new BufferedInputStream(new FileInputStream(file), size > 8192L ? 8192 : (int)size);
			    }else
			        throw new FileCopyException(MessageBundles.getErrorMessage("#OUVERTURE_IMPOSSIBLE",file.toString()),
			                MessageBundles.getErrorMessage("#FICHIER_INTROUVABLE"));
			}
			// With a survey, the stream is wrapped and probed, the probe result goes to the
			// callback and the caller reads through the wrapper; if probing fails the underlying
			// stream is closed before the error propagates.
			if (survey != null) {
		        FileUtils.ProbedInputStream resultat = new FileUtils.ProbedInputStream(in);
		        try {
		            resultat.probe();
		            survey.accept(resultat.info);
		        } catch (IOException e) {
		            closeQuietly(in);
		            throw e;
		        }
		        in = resultat;
			}
			return in;
		}
		catch (IOException e) {
            throw new FileCopyException(MessageBundles.getErrorMessage("#CHARGEMENT_IMPOSSIBLE",filename), e.getMessage());
		}
	}

	/**
	 * With a null separator the lines are concatenated with their line terminators removed.
	 */
	public static String readText(InputStream in, Charset charset)
			throws IOException {
		return readJoinedLines(in, null, charset);
	}

	/**
	 * A null stream gives an empty string and a null charset means the platform default. The
	 * separator goes only between lines, so the text a, newline, b, newline with ", " gives "a,
	 * b". Closing the reader also closes the stream.
	 */
	public static String readJoinedLines(InputStream in, String separator,
			Charset charset) throws IOException {
		final StringBuilder sb = new StringBuilder();
		if (in != null) {
			BufferedReader r = null;
			try {
				r = new BufferedReader((charset != null) ? (new InputStreamReader(
						in, charset)) : (new InputStreamReader(in)));
				for (int count = 0;;) {
					String line = r.readLine();
					if (line == null)
						break;
					if ((count > 0) && (separator != null))
						sb.append(separator);
					sb.append(line);
					count++;
				}
			}
			finally {
				closeQuietly(r);
			}
		}
		return sb.toString();
	}

	public static final class SeekableByteStream extends ByteArrayInputStream {
		public SeekableByteStream(byte[] data) {
			super(data);
		}

		/**
		 * Clamps the target into 0..count: seek(-5) goes to 0 and seek(count + 10) stops at count.
		 */
		public synchronized void seek(long newpos) {
			pos = (newpos <= count) ? ((newpos < 0) ? 0 : (int) newpos) : count;
		}

		@Override
		public synchronized long skip(long n) {
			long k = ((n + pos) <= count) ? ((n + pos) < 0 ? 0 : (n + pos))
					: count;
			n = k - pos;
			pos = (int) k;
			return n;
		}

		/**
		 * Same as the one-argument constructor; the int is ignored.
		 */
		public SeekableByteStream(byte[] data, int unused) {
			super(data);
		}
	}

	public static final class TypedInputStream extends FilterInputStream {
		/**
		 * Scratch buffer shared by readLong and readInt, so concurrent reads on one instance would
		 * overwrite each other's bytes.
		 */
		public byte[] charbuff = new byte[8];

		/**
		 * Skips 8 bytes by default, the size of the two-int header written by TypedOutputStream's
		 * three-argument constructor.
		 */
		public TypedInputStream(byte[] thedata) throws IOException {
			this(thedata, 8);
		}

		public TypedInputStream(byte[] thedata, int skip) throws IOException {
			this(new ByteArrayInputStream(thedata));
			if (skip > 0)
				this.skip(skip);
		}

		public TypedInputStream(InputStream in) {
			super(in);
		}


		/**
		 * Loops because skip may move fewer bytes than asked; it stops early when skip returns 0
		 * and reports how many bytes were skipped.
		 */
		public int skipBytes(final int n) throws IOException {
			int total = 0;
			int cur = 0;

			while ((total < n) && ((cur = (int) in.skip(n - total)) > 0)) {
				total += cur;
			}

			return total;
		}

		// Fills b from index off up to (but excluding) index len.
		public void readFully2(byte b[], int off, int len) throws IOException {
			if (len < 0)
				throw new IndexOutOfBoundsException();
			// Throws EOFException if the stream ends before b[len - 1] is filled; the callers here
			// pass off 0, so len is the byte count.
			while (off < len) {
				int count = in.read(b, off, len - off);
				if (count < 0)
					throw new EOFException();
				off += count;
			}
		}

		/**
		 * Reads up to a 0 byte or the end of the stream, consumes the terminator without keeping
		 * it and decodes the collected bytes as UTF-8.
		 */
		public final String readCString() throws IOException {
			final ByteArrayOutputStream rep = new ByteArrayOutputStream();
			for (int b; (b = read()) > 0;) {
				rep.write((byte) b);
			}
			return ValueConverter.bytesToStringCharset(rep.toByteArray(), "UTF-8");
		}

		/**
		 * Layout: a little-endian int N counting the text bytes plus one trailing byte, then those
		 * bytes. N of 0 gives null, N of 1 consumes one byte and gives an empty string, and N of 4
		 * reads 3 bytes of text, then skips the trailing byte.
		 */
		public String readString() throws IOException {
			int taille = readInt();
			Logger.requireAtLeast(taille, 0L, "Taille n\u00e9gative.");
			if (taille <= 0)
				return null;
			if (taille == 1) {
				this.read();
				return "";
			}
			--taille;
			final byte[] buff = new byte[taille];
			readFully2(buff, 0, taille);
			this.read();
			return ValueConverter.bytesToStringCharset(buff, "UTF-8");
		}

		/**
		 * Any non-zero byte reads as true.
		 */
		public final boolean readBoolean() throws IOException {
			int b = in.read();
			if (b < 0)
				throw new EOFException();
			return (b != 0);
		}

		public byte readByte() throws IOException {
			int b = in.read();
			if (b < 0)
				throw new EOFException();
			return (byte) b;
		}

		public final double readDouble() throws IOException {
			return Double.longBitsToDouble(readLong());
		}

		public final double readFloat() throws IOException {
			return Float.intBitsToFloat(readInt());
		}

		/**
		 * Assembles the 8 bytes least significant first.
		 */
		public final long readLong() throws IOException {
			readFully2(charbuff, 0, 8);
			return (((long) charbuff[0] & 0xFF)
					+ (((long) charbuff[1] & 0xFF) << 8)
					+ (((long) charbuff[2] & 0xFF) << 16)
					+ (((long) charbuff[3] & 0xFF) << 24)
					+ (((long) charbuff[4] & 0xFF) << 32)
					+ (((long) charbuff[5] & 0xFF) << 40)
					+ (((long) charbuff[6] & 0xFF) << 48) + (((long) charbuff[7] & 0xFF) << 56));
		}

		/**
		 * Little-endian: the bytes 01 02 00 00 give 0x0201, which is 513.
		 */
		public int readInt() throws IOException {
			readFully2(charbuff, 0, 4);
			return ((charbuff[0] & 0xFF) + ((charbuff[1] & 0xFF) << 8)
					+ ((charbuff[2] & 0xFF) << 16) + ((charbuff[3] & 0xFF) << 24));
		}

		public int readShort() throws IOException {
			readFully2(charbuff, 0, 4);
			return (charbuff[0] & 0xFF) + ((charbuff[1] & 0xFF) << 8);
		}
	}

	public static final class TypedOutputStream extends FilterOutputStream
			implements TypedWriter {
		public final byte[] charbuff = new byte[8];

		/**
		 * Writes a header of two ints, hsize + 8 and then typeHint, so an hsize of 100 is stored
		 * as 108.
		 */
		public TypedOutputStream(OutputStream out, int hsize, int typeHint)
				throws IOException {
			super(out);
			writeInt(hsize + 8);
			writeInt(typeHint);
		}

		/**
		 * Writes only the typeHint int, without a size.
		 */
		public TypedOutputStream(OutputStream out, int typeHint)
				throws IOException {
			super(out);
			writeInt(typeHint);
		}

		public TypedOutputStream(OutputStream out) throws IOException {
			super(out);
		}

		@Override
		public boolean writeStringLimited(String str, int max)
				throws IOException {
			byte[] theData = str.getBytes(StandardCharsets.UTF_8);
			int l = theData.length;
			if ((max > 0) && (l > max)) {
				writeInt(max);
				byte[] buff = new byte[max];
				System.arraycopy(theData, 0, buff, 0, max);
				write(buff);
				return false;
			}
			else {
				writeInt(l);
				write(theData);
				return true;
			}
		}

		@Override
		public boolean writeBytesLimited(final byte[] data, final int odata)
				throws IOException {
			writeInt(data.length);
			if ((odata > 0) && (data.length > odata)) {
				writeInt(odata);
				out.write(data, 0, odata);
			}
			else {
				writeInt(data.length);
				out.write(data);
				return true;
			}
			return false;
		}

		@Override
		public void writeBoolean(final boolean v) throws IOException {
			writeByte(v ? 1 : 0);
		}

		@Override
		public void writeByte(final int v) throws IOException {
			out.write(v);
		}

		@Override
		public void writeDouble(final double v) throws IOException {
			writeLong(Double.doubleToLongBits(v));
		}

		/**
		 * Least significant byte first, the order readInt expects: 513 becomes 01 02 00 00.
		 */
		@Override
		public void writeInt(final int v) throws IOException {
			out.write((v) & 0xff);
			out.write((v >>> 8) & 0xff);
			out.write((v >>> 16) & 0xff);
			out.write((v >>> 24) & 0xff);
		}

		/**
		 * Fills the shared charbuff so the 8 bytes go out in one write call.
		 */
		@Override
		public void writeLong(final long v) throws IOException {
			charbuff[0] = (byte) v;
			charbuff[1] = (byte) (v >>> 8);
			charbuff[2] = (byte) (v >>> 16);
			charbuff[3] = (byte) (v >>> 24);
			charbuff[4] = (byte) (v >>> 32);
			charbuff[5] = (byte) (v >>> 40);
			charbuff[6] = (byte) (v >>> 48);
			charbuff[7] = (byte) (v >>> 56);
			out.write(charbuff, 0, 8);
		}

	}

	/**
	 * Typed write operations, implemented by TypedOutputStream.
	 */
	public interface TypedWriter {
		void writeLong(long v) throws IOException;

		void writeInt(int i) throws IOException;

		void writeByte(int i) throws IOException;

		void writeBoolean(boolean b) throws IOException;

		boolean writeStringLimited(String s, int max) throws IOException;

		boolean writeBytesLimited(byte[] data, int odata) throws IOException;

		void writeDouble(double val) throws IOException;
	}

	public static final class StringDataInputStream extends DataInputStream {
		public StringDataInputStream(byte[] data) {
			super(new ByteArrayInputStream(data));
		}

		public StringDataInputStream(InputStream in) {
			super(in);
		}

		/**
		 * Same layout as TypedInputStream.readString, but DataInputStream.readInt reads the length
		 * big-endian, so the two methods do not decode the same bytes alike.
		 */
		public final String readString() throws IOException {
			int taille = readInt();
			Logger.requireAtLeast(taille, 0L, "Taille n\u00e9gative.");
			if (taille <= 0)
				return null;
			if (taille == 1) {
				this.read();
				return "";
			}
			--taille;
			final byte[] buff = new byte[taille];
			readFully(buff, 0, taille);
			this.read();
			return ValueConverter.bytesToStringCharset(buff, "UTF-8");
		}
	}

	/**
	 * Input stream whose reads are forwarded to WDJNIHelper with id; a returned count of 0 is
	 * reported as end of stream and WDJNIException becomes IOException.
	 */
	public static final class NativeInputStream extends InputStream {
		public long id;

		public NativeInputStream(long id) {
			this.id = id;
		}

		/**
		 * The byte is masked to 0..255 so a 0xFF byte is not mistaken for -1.
		 */
		@Override
		public int read() throws IOException {
			final byte[] ch = new byte[1];
			if (this.read(ch, 0, 1) != -1)
				return ch[0] & 0xFF;
			return -1;
		}

		@Override
		public int read(final byte[] data, final int offset, final int length)
				throws IOException {
			try {
				final int nb = WDJNIHelper.M0(id, data, offset, length);
				return (nb == 0) ? -1 : nb;
			}
			catch (WDJNIException e) {
				throw new IOException(e.getMessage());
			}
		}
	}

	/**
	 * Output stream whose writes are forwarded to WDJNIHelper with id; WDJNIException becomes
	 * IOException.
	 */
	public static final class NativeOutputStream extends OutputStream {
		public long id;

		public NativeOutputStream(long id) {
			this.id = id;
		}

		/**
		 * Only the low 8 bits of b are written.
		 */
		@Override
		public void write(int b) throws IOException {
			final byte[] ch = new byte[1];
			ch[0] = (byte) b;
			write(ch, 0, 1);
		}

		@Override
		public void write(final byte[] data, final int offset, final int length)
				throws IOException {
			try {
				WDJNIHelper.U5(id, data, offset, length);
			}
			catch (WDJNIException e) {
				throw new IOException(e.getMessage());
			}
		}
	}

	// Knuth-Morris-Pratt search; returns the stream offset of the first match or -1.
	public static final long findPattern(final InputStream is,
			byte[] searchedsequence, long streamoffset) throws IOException {
		byte[] pattern = searchedsequence;

		if (streamoffset > 0) {
			// Skips until the start offset; -1 if the stream ends before it.
			long remaining = streamoffset;
			while (remaining > 0) {
				long skipped = is.skip(remaining);
				// When skip makes no progress, one byte is read to advance or detect the end.
				if (skipped <= 0) {
					if (is.read() == -1)
						return -1L;
					skipped = 1;
				}
				remaining -= skipped;
			}
		}

		// Failure table: partial[i] is the length of the longest proper prefix of the pattern's
		// first i bytes that is also their suffix, with -1 at index 0 as a stop marker; for ABAB
		// it is -1, 0, 0, 1, 2.
		int[] partial = new int[pattern.length + 1];
		partial[0] = -1;
		int k = -1;

		for (int i = 0; i < pattern.length; i++) {
			while (k >= 0 && pattern[i] != pattern[k]) {
				k = partial[k];
			}
			k++;
			partial[i + 1] = k;
		}

		// streamoffset counts every byte consumed, skipped ones included, so the result is
		// measured from where the stream stood on entry: ABAB in xxABAB from offset 0 ends after 6
		// bytes and returns 6 - 4 = 2. The stream is left just past the match and is not closed.
		int j = 0;
		for (;;) {
			int c = is.read();
			if (c == -1) {
				return -1;
			}
			streamoffset++;
			// The cast makes the read value signed like the pattern bytes.
			while (j >= 0 && (byte) c != pattern[j]) {
				j = partial[j];
			}
			j++;
			if (j == pattern.length) {
				return streamoffset - pattern.length;
			}
		}
	}

	/**
	 * Both streams are closed whether copying succeeds or fails; the loop stops on the first read
	 * that returns 0 or less.
	 */
	public static final void copyToFile(final InputStream in, final File file)
			throws IOException {

		BufferedOutputStream outStr = null;

		try {
			outStr = new BufferedOutputStream(new FileOutputStream(file));

			final byte[] data = new byte[4092];
			for (;;) {
				final int res = in.read(data);
				if (res <= 0) {
					break;
				}

				outStr.write(data, 0, res);
			}

			outStr.flush();
		}

		finally {
			closeQuietly(in);
			closeQuietly(outStr);
		}
	}

	/**
	 * Ignores null and only logs a failing close, so it can run in finally blocks without
	 * replacing the exception in flight.
	 */
	public static final void closeQuietly(final Closeable c) {
		if (c == null) {
			return;
		}
		try {
			c.close();
		}
		catch (final IOException e) {
			Logger.logError("Impossible de fermer le flux.", e);
		}
	}

	/**
	 * Flushes out but leaves it open.
	 */
	public static void writeBytes(final byte[] data, final OutputStream out)
			throws IOException {
		final InputStream in = new ByteArrayInputStream(data);
		try {
			final byte[] buffer = new byte[4092];
			int read = 0;

			while ((read = in.read(buffer)) >= 0) {
				out.write(buffer, 0, read);
			}

			out.flush();
		}
		finally {
			closeQuietly(in);
		}
	}

	/**
	 * available() only sizes the initial buffer; reading continues to the end of the stream, which
	 * is then closed.
	 */
	public static byte[] readAllBytes(final InputStream in) throws IOException {
		try {
			final ByteArrayOutputStream out = new ByteArrayOutputStream(
					in.available());
			final byte[] buffer = new byte[4092];
			int read = 0;

			while ((read = in.read(buffer)) >= 0) {
				out.write(buffer, 0, read);
			}

			return out.toByteArray();
		}
		finally {
			closeQuietly(in);
		}
	}
}
