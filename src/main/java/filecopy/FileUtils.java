package filecopy;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.regex.Pattern;

import app.util.StringUtils;
import fr.pcsoft.wdjava.core.application.AppContextHolder;

/**
 * File names and paths: relative names lead to the application's current directory, and the parts of
 * a path are chosen with the flags DRIVE, DIRECTORY, NAME and EXTENSION.
 */
public final class FileUtils {

    /** Path part: the drive ("C:"), none on Android. */
    public static final int DRIVE = 1;
    /** Path part: the directory, with its trailing separator. */
    public static final int DIRECTORY = 2;
    /** Path part: the file name without its extension. */
    public static final int NAME = 4;
    /** Path part: the extension, with its dot. */
    public static final int EXTENSION = 8;

    private FileUtils() {
    }

    /** The file a name leads to: itself when absolute, else in the current directory. */
    public static File resolveFile(String path) {
        File f = new File(path);
        return f.isAbsolute() ? f : new File(AppContextHolder.instance.getFilesDirectory(), path);
    }

    public static File toFile(String path) {
        return resolveFile(path);
    }

    public static File getFile(String path) {
        return resolveFile(path);
    }

    public static File resolvePath(String path) {
        return resolveFile(path);
    }

    /** The file a name leads to, with its directory created when createDirectories is true. */
    public static File getFile(String path, boolean createDirectories) {
        File f = resolveFile(path);
        if (createDirectories && f.getParentFile() != null) {
            f.getParentFile().mkdirs();
        }
        return f;
    }

    /** A file to write: its directory exists and, with replace, any earlier file is deleted. */
    public static File prepareOutputFile(String path, boolean replace) {
        File f = getFile(path, true);
        if (replace) {
            f.delete();
        }
        return f;
    }

    /** Creates the file (empty) and its directory; an existing file is emptied only with replace. */
    public static File createFile(String path, boolean replace) throws IOException {
        File f = getFile(path, true);
        if (replace) {
            f.delete();
        }
        f.createNewFile();
        return f;
    }

    /** f, or when it exists the first free "name_1.ext", "name_2.ext"... beside it. */
    public static File uniqueFile(File f) {
        String path = f.getPath();
        String base = extractPath(path, DIRECTORY | NAME);
        String ext = extractPath(path, EXTENSION);
        for (int i = 1; f.exists(); i++) {
            f = new File(base + "_" + i + ext);
        }
        return f;
    }

    /** A new empty file in dir (the cache directory when null); the prefix is padded to 3 characters. */
    public static File createTempFile(String prefix, String suffix, File dir) throws IOException {
        StringBuilder p = new StringBuilder(prefix);
        while (p.length() < 3) {
            p.append('_');
        }
        return File.createTempFile(p.toString(), suffix, dir != null ? dir : AppContextHolder.instance.context.getCacheDir());
    }

    /** The file that an image is saved to (BitmapImage.saveToFile): a full path as it is, a bare name in the cache directory. */
    public static File getTemporaryFile(String name) {
        return new File(name).isAbsolute() ? new File(name) : new File(AppContextHolder.instance.context.getCacheDir(), name);
    }

    public static void createDirectory(String path) throws FileCopyException {
        File dir = resolveFile(path);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new FileCopyException("Impossible de créer le répertoire " + path);
        }
    }

    public static void rename(String from, String to) throws FileCopyException {
        if (!resolveFile(from).renameTo(resolveFile(to))) {
            throw new FileCopyException("Impossible de renommer " + from + " en " + to);
        }
    }

    public static byte[] readBytes(String path, Object unused) throws FileCopyException {
        try {
            return Files.readAllBytes(resolveFile(path).toPath());
        } catch (IOException e) {
            throw new FileCopyException("Impossible de lire " + path, e.getMessage());
        }
    }

    /** Bytes in a file or directory; subdirectories count with recursive, hidden files with includeHidden. */
    public static long computeSize(String path, boolean recursive, boolean includeHidden) throws FileCopyException {
        File f = resolveFile(path);
        if (!f.exists()) {
            throw new FileCopyException("Fichier introuvable : " + path);
        }
        return sizeOf(f, recursive, includeHidden);
    }

    private static long sizeOf(File f, boolean recursive, boolean includeHidden) {
        if (!f.isDirectory()) {
            return f.length();
        }
        long size = 0;
        File[] children = f.listFiles();
        for (File child : children == null ? new File[0] : children) {
            if ((includeHidden || !child.isHidden()) && (recursive || !child.isDirectory())) {
                size += sizeOf(child, recursive, includeHidden);
            }
        }
        return size;
    }

    /** The files of the mask's directory whose names match it ('*' and '?' wildcards, case ignored). */
    public static File[] listMatchingFiles(String mask) {
        File dir = resolveFile(extractPath(mask, DRIVE | DIRECTORY));
        Pattern p = Pattern.compile(StringUtils.wildcardToRegex(extractPath(mask, NAME | EXTENSION), true),
                Pattern.CASE_INSENSITIVE);
        return dir.listFiles((d, name) -> p.matcher(name).matches());
    }

    /** The parts of a path that the flags name, in path order. */
    public static String extractPath(String path, int parts) {
        int slash = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
        int colon = path.indexOf(':');
        int driveEnd = colon >= 0 && colon < slash ? colon + 1 : 0;
        String file = path.substring(slash + 1);
        int dot = file.lastIndexOf('.');
        if (dot < 0) {
            dot = file.length();
        }
        StringBuilder sb = new StringBuilder();
        if ((parts & DRIVE) != 0) {
            sb.append(path, 0, driveEnd);
        }
        if ((parts & DIRECTORY) != 0) {
            sb.append(path, driveEnd, slash + 1);
        }
        if ((parts & NAME) != 0) {
            sb.append(file, 0, dot);
        }
        if ((parts & EXTENSION) != 0) {
            sb.append(file.substring(dot));
        }
        return sb.toString();
    }

    public static String extractPart(String path, int parts) {
        return extractPath(path, parts);
    }

    public static String extractPathPart(String path, int parts) {
        return extractPath(path, parts);
    }

    public static String getPathPart(String path, int parts) {
        return extractPath(path, parts);
    }

    public static String truncateName(String path, int parts) {
        return extractPath(path, parts);
    }

    public static String namePrefix(String path, int parts) {
        return extractPath(path, parts);
    }

    /** path ending with one separator. */
    public static String addTrailingSeparator(String path) {
        return path.endsWith("/") || path.endsWith("\\") ? path : path + "/";
    }

    public static String withTrailingSeparator(String path) {
        return addTrailingSeparator(path);
    }

    public static String ensureTrailingSeparator(String path) {
        return addTrailingSeparator(path);
    }

    public static String toDirectoryPath(String path) {
        return addTrailingSeparator(path);
    }

    /** path with every '/' and '\' as separator. */
    public static String normalizePath(String path, String separator) {
        return path.replace("\\", "/").replace("/", separator);
    }

    public static String normalizePath(String path) {
        return normalizePath(path, "/");
    }

    public static String normalizeSeparators(String path, String separator) {
        return normalizePath(path, separator);
    }

    /** Directory of the application's native libraries, with its trailing separator. */
    public static String getLibraryDirectory(Context context) {
        return addTrailingSeparator(context.getApplicationInfo().nativeLibraryDir);
    }

    /** What probing a stream found out: its MIME type, null when unknown. */
    public static class FileInfo {
        public String mimeType;
    }

    /** A stream whose first bytes tell its type (probe) and are then read again. */
    public static class ProbedInputStream extends BufferedInputStream {
        public final FileInfo info = new FileInfo();

        public ProbedInputStream(InputStream in) {
            super(in);
        }

        public void probe() throws IOException {
            mark(16);
            byte[] head = new byte[12];
            int n = read(head);
            reset();
            info.mimeType = n < 4 ? null
                    : head[0] == (byte) 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G' ? "image/png"
                    : head[0] == (byte) 0xFF && head[1] == (byte) 0xD8 ? "image/jpeg"
                    : head[0] == 'G' && head[1] == 'I' && head[2] == 'F' ? "image/gif"
                    : head[0] == '%' && head[1] == 'P' && head[2] == 'D' && head[3] == 'F' ? "application/pdf"
                    : null;
        }
    }
}
