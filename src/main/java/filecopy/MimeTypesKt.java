/*
 * Resolves a MIME type string for a file, a path or a bare extension, and tells whether a file
 * lies under one of the app's external files directories. The three lookup methods form a chain:
 * getMimeType passes the file's path to getMimeTypeFromPath, which isolates the extension part and
 * hands it to getMimeTypeFromExtension. That method asks Android's MimeTypeMap first and consults
 * its own fixed table only when the system map has no entry. No state is kept between calls.
 * isInExternalStorage works on its own, comparing the file's canonical path against the
 * directories reported by the application context.
 */
package filecopy;

import android.webkit.MimeTypeMap;

import app.util.StringUtils;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import logging.Logger;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * Static helpers only, with no fields, so the methods can be called in any order and from any
 * thread without setup.
 */
public class MimeTypesKt {

    /**
     * Uses the path as the File holds it, not a canonical path, so relative paths and symlinks are
     * not resolved before the extension is taken.
     */
    public static final String getMimeType(File file) {
        return getMimeTypeFromPath(file.getPath());
    }
    /**
     * The part taken from the path may come with or without a leading dot.
     * getMimeTypeFromExtension accepts both forms.
     */
    public static final String getMimeTypeFromPath(String path) {
        // This method only cuts out the part of the path it needs. Case folding, dot handling, the
        // system lookup and the fallback table all happen in getMimeTypeFromExtension.
        return getMimeTypeFromExtension(FileUtils.extractPart(path, 8));
    }
    /**
     * Looks the extension up in two stages. The Android MimeTypeMap is asked first and, when it
     * has an entry, its answer is returned unchanged. Otherwise the hand-written table below is
     * tried. The method returns an empty string both for empty input and for any extension that
     * neither stage knows.
     */
    public static final String getMimeTypeFromExtension(String extension) {
        // Returning early keeps an empty extension from reaching the lowercase and substring steps
        // and from being turned into the lone key "." further down.
        if (StringUtils.isEmpty(extension))
            return "";

        // Lowercasing uses a fixed locale rather than the device default, so the same extension
        // gives the same key on every device. "JPG" becomes "jpg" and ".Png" becomes ".png", which
        // lets mixed-case input match both the system map and the lowercase table keys.
        final String baseExtension = extension.toLowerCase(Locale.FRENCH);
        // MimeTypeMap expects an extension without a leading dot, so one dot is stripped here.
        // ".pdf" becomes "pdf", while "pdf" passes through untouched. Only a single leading dot is
        // removed, so "..pdf" becomes ".pdf" and will not match anything in the system map.
        final String baseExtensionWithoutDot =
            baseExtension.startsWith(".")
            ?
            baseExtension.substring(1)
            :
            baseExtension;

        // The system map returns null, not an empty string, when it has no entry for the
        // extension. The null is what sends the lookup on to the fallback table.
        String result =  MimeTypeMap.getSingleton().getMimeTypeFromExtension(baseExtensionWithoutDot);

        // Any non-null system answer wins over the table below, so the table only ever decides for
        // extensions the device's map does not know. For example, if the map knows "mp4", its
        // value is returned and the ".mp4" branch is never consulted.
        if (result != null)
            return result;

        // Fallback table for extensions unknown to the system map
        final String baseExtensionNormalized = baseExtension.startsWith(".") ? baseExtension:("."+baseExtension);
        // The table keys all carry a leading dot, so the dot is put back when missing. Both "gif"
        // and ".gif" turn into ".gif" here and return "image/gif". The branches are plain string
        // equality in sequence, and the first equal key returns.
        if (baseExtensionNormalized.equals(".gif")) {
            return "image/gif";
        } else if (baseExtensionNormalized.equals(".jpe")) {
            return "image/jpeg";
        } else if (baseExtensionNormalized.equals(".jpeg")) {
            return "image/jpeg";
        } else if (baseExtensionNormalized.equals(".jpg")) {
            return "image/jpeg";
        } else if (baseExtensionNormalized.equals(".bmp")) {
            return "image/bmp";
        } else if (baseExtensionNormalized.equals(".png")) {
            return "image/png";
        } else if (baseExtensionNormalized.equals(".tiff")) {
            return "image/tiff";
        } else if (baseExtensionNormalized.equals(".tif")) {
            return "image/tiff";
        } else if (baseExtensionNormalized.equals(".tiff")) {
            return "image/tiff";
        } else if (baseExtensionNormalized.equals(".htm")) {
            return "text/html";
        } else if (baseExtensionNormalized.equals(".html")) {
            return "text/html";
        } else if (baseExtensionNormalized.equals(".txt")) {
            return "text/plain";
        } else if (baseExtensionNormalized.equals(".mp3")) {
            return "audio/mpeg";
        } else if (baseExtensionNormalized.equals(".mp4")) {
            return "video/mp4";
        } else if (baseExtensionNormalized.equals(".3gp")) {
            // The .3gp extension is grouped with the MP4 video type in this table rather than
            // given its own entry.
            return "video/mp4";
        } else if (baseExtensionNormalized.equals(".mp2")) {
            return "video/mpeg";
        } else if (baseExtensionNormalized.equals(".mpe")) {
            return "video/mpeg";
        } else if (baseExtensionNormalized.equals(".mpeg")) {
            return "video/mpeg";
        } else if (baseExtensionNormalized.equals(".mpg")) {
            return "video/mpeg";
        } else if (baseExtensionNormalized.equals(".mov")) {
            return "video/quicktime";
        } else if (baseExtensionNormalized.equals(".qt")) {
            return "video/quicktime";
        } else if (baseExtensionNormalized.equals(".viv")) {
            return "video/vnd.vivo";
        } else if (baseExtensionNormalized.equals(".vivo")) {
            return "video/vnd.vivo";
        } else if (baseExtensionNormalized.equals(".fli")) {
            return "video/x-fli";
        } else if (baseExtensionNormalized.equals(".asf")) {
            return "video/x-ms-asf";
        } else if (baseExtensionNormalized.equals(".asx")) {
            return "video/x-ms-asx";
        } else if (baseExtensionNormalized.equals(".wmv")) {
            return "video/x-ms-wmv";
        } else if (baseExtensionNormalized.equals(".wmx")) {
            return "video/x-ms-wmx";
        } else if (baseExtensionNormalized.equals(".wvx")) {
            return "video/x-ms-wvx";
        } else if (baseExtensionNormalized.equals(".avi")) {
            return "video/x-msvideo";
        } else if (baseExtensionNormalized.equals(".movie")) {
            return "video/x-sgi-movie";
        } else if (baseExtensionNormalized.equals(".ief")) {
            return "image/ief";
        } else if (baseExtensionNormalized.equals(".mid")) {
            return "audio/midi";
        } else if (baseExtensionNormalized.equals(".midi")) {
            return "audio/midi";
        } else if (baseExtensionNormalized.equals(".mpga")) {
            return "audio/mpeg";
        } else if (baseExtensionNormalized.equals(".au")) {
            return "audio/ulaw";
        } else if (baseExtensionNormalized.equals(".m3u")) {
            return "audio/x-mpegurl";
        } else if (baseExtensionNormalized.equals(".wax")) {
            return "audio/x-ms-wax";
        } else if (baseExtensionNormalized.equals(".wma")) {
            return "audio/x-ms-wma";
        } else if (baseExtensionNormalized.equals(".rpm")) {
            return "audio/x-pn-realaudio-plugin";
        } else if (baseExtensionNormalized.equals(".ram")) {
            return "audio/x-pn-realaudio";
        } else if (baseExtensionNormalized.equals(".rm")) {
            return "audio/x-pn-realaudio";
        } else if (baseExtensionNormalized.equals(".ra")) {
            return "audio/x-realaudio";
        } else if (baseExtensionNormalized.equals(".wav")) {
            return "audio/x-wav";
        } else if (baseExtensionNormalized.equals(".rtttl")) {
            return "audio/*";
        } else if (baseExtensionNormalized.equals(".imy")) {
            return "audio/*";
        } else if (baseExtensionNormalized.equals(".xmf")) {
            return "audio/*";
        } else if (baseExtensionNormalized.equals(".mxmf")) {
            return "audio/*";
        } else if (baseExtensionNormalized.equals(".ogg")) {
            return "application/ogg";
        } else if (baseExtensionNormalized.equals(".pdf")) {
            return "application/pdf";
        } else if (baseExtensionNormalized.equals(".apk")) {
            return "application/vnd.android.package-archive";
        } else if (baseExtensionNormalized.equals(".xls") || baseExtensionNormalized.equals(".xlsx")) {
            return "application/vnd.ms-excel";
        } else if (baseExtensionNormalized.equals(".doc") || baseExtensionNormalized.equals(".docx")) {
            return "application/msword";
        } else if (baseExtensionNormalized.equals(".rtf")) {
            return "application/rtf";
        } else if (baseExtensionNormalized.equals(".oda")) {
            return "application/oda";
        } else if (baseExtensionNormalized.equals(".ogm")) {
            return "application/ogg";
        } else if (baseExtensionNormalized.equals(".stl")) {
            // The type strings are returned exactly as written, including uppercase subtypes such
            // as "SLA" and "STEP". No case folding is applied to the output.
            return "application/SLA";
        } else if (baseExtensionNormalized.equals(".step")) {
            return "application/STEP";
        } else if (baseExtensionNormalized.equals(".stp")) {
            return "application/STEP";
        } else if (baseExtensionNormalized.equals(".dwg")) {
            return "application/acad";
        } else if (baseExtensionNormalized.equals(".ez")) {
            return "application/andrew-inset";
        } else if (baseExtensionNormalized.equals(".ccad")) {
            return "application/clariscad";
        } else if (baseExtensionNormalized.equals(".drw")) {
            return "application/drafting";
        } else if (baseExtensionNormalized.equals(".tsp")) {
            return "application/dsptype";
        } else if (baseExtensionNormalized.equals(".dxf")) {
            return "application/dxf";
        } else if (baseExtensionNormalized.equals(".unv")) {
            return "application/i-deas";
        } else if (baseExtensionNormalized.equals(".jar")) {
            return "application/java-archive";
        } else if (baseExtensionNormalized.equals(".hqx")) {
            return "application/mac-binhex40";
        } else if (baseExtensionNormalized.equals(".cpt")) {
            return "application/mac-compactpro";
        } else if (baseExtensionNormalized.equals(".pot")) {
            return "application/vnd.ms-powerpoint";
        } else if (baseExtensionNormalized.equals(".pps")) {
            return "application/vnd.ms-powerpoint";
        } else if (baseExtensionNormalized.equals(".ppt")) {
            return "application/vnd.ms-powerpoint";
        } else if (baseExtensionNormalized.equals(".pptx")) {
            return "application/vnd.ms-powerpoint";
        } else if (baseExtensionNormalized.equals(".ppsx")) {
            return "application/vnd.ms-powerpoint";
        } else if (baseExtensionNormalized.equals(".ppz")) {
            return "application/vnd.ms-powerpoint";
        } else if (baseExtensionNormalized.equals(".bin")) {
            return "application/octet-stream";
        } else if (baseExtensionNormalized.equals(".class")) {
            return "application/octet-stream";
        } else if (baseExtensionNormalized.equals(".dms")) {
            return "application/octet-stream";
        } else if (baseExtensionNormalized.equals(".exe")) {
            return "application/octet-stream";
        } else if (baseExtensionNormalized.equals(".lha")) {
            return "application/octet-stream";
        } else if (baseExtensionNormalized.equals(".lzh")) {
            return "application/octet-stream";
        } else if (baseExtensionNormalized.equals(".pgp")) {
            return "application/pgp";
        } else if (baseExtensionNormalized.equals(".ai")) {
            return "application/postscript";
        } else if (baseExtensionNormalized.equals(".eps")) {
            return "application/postscript";
        } else if (baseExtensionNormalized.equals(".ps")) {
            return "application/postscript";
        } else if (baseExtensionNormalized.equals(".prt")) {
            return "application/pro_eng";
        } else if (baseExtensionNormalized.equals(".set")) {
            return "application/set";
        } else if (baseExtensionNormalized.equals(".smi")) {
            return "application/smil";
        } else if (baseExtensionNormalized.equals(".smil")) {
            return "application/smil";
        } else if (baseExtensionNormalized.equals(".sol")) {
            return "application/solids";
        } else if (baseExtensionNormalized.equals(".vda")) {
            return "application/vda";
        } else if (baseExtensionNormalized.equals(".mif")) {
            return "application/vnd.mif";
        } else if (baseExtensionNormalized.equals(".xlc")) {
            return "application/vnd.ms-excel";
        } else if (baseExtensionNormalized.equals(".xll")) {
            return "application/vnd.ms-excel";
        } else if (baseExtensionNormalized.equals(".xlm")) {
            return "application/vnd.ms-excel";
        } else if (baseExtensionNormalized.equals(".xlw")) {
            return "application/vnd.ms-excel";
        } else if (baseExtensionNormalized.equals(".cod")) {
            return "application/vnd.rim.cod";
        } else if (baseExtensionNormalized.equals(".arj")) {
            return "application/x-arj-compressed";
        } else if (baseExtensionNormalized.equals(".bcpio")) {
            return "application/x-bcpio";
        } else if (baseExtensionNormalized.equals(".vcd")) {
            return "application/x-cdlink";
        } else if (baseExtensionNormalized.equals(".pgn")) {
            return "application/x-chess-pgn";
        } else if (baseExtensionNormalized.equals(".cpio")) {
            return "application/x-cpio";
        } else if (baseExtensionNormalized.equals(".csh")) {
            return "application/x-csh";
        } else if (baseExtensionNormalized.equals(".deb")) {
            return "application/x-debian-package";
        } else if (baseExtensionNormalized.equals(".dcr")) {
            return "application/x-director";
        } else if (baseExtensionNormalized.equals(".dir")) {
            return "application/x-director";
        } else if (baseExtensionNormalized.equals(".dxr")) {
            return "application/x-director";
        } else if (baseExtensionNormalized.equals(".dvi")) {
            return "application/x-dvi";
        } else if (baseExtensionNormalized.equals(".pre")) {
            return "application/x-freelance";
        } else if (baseExtensionNormalized.equals(".spl")) {
            return "application/x-futuresplash";
        } else if (baseExtensionNormalized.equals(".gtar")) {
            return "application/x-gtar";
        } else if (baseExtensionNormalized.equals(".gz")) {
            return "application/x-gunzip";
        } else if (baseExtensionNormalized.equals(".gz")) {
            return "application/x-gzip";
        } else if (baseExtensionNormalized.equals(".hdf")) {
            return "application/x-hdf";
        } else if (baseExtensionNormalized.equals(".ipx")) {
            return "application/x-ipix";
        } else if (baseExtensionNormalized.equals(".ips")) {
            return "application/x-ipscript";
        } else if (baseExtensionNormalized.equals(".js")) {
            return "application/x-javascript";
        } else if (baseExtensionNormalized.equals(".skd")) {
            return "application/x-koan";
        } else if (baseExtensionNormalized.equals(".skm")) {
            return "application/x-koan";
        } else if (baseExtensionNormalized.equals(".skp")) {
            return "application/x-koan";
        } else if (baseExtensionNormalized.equals(".skt")) {
            return "application/x-koan";
        } else if (baseExtensionNormalized.equals(".latex")) {
            return "application/x-latex";
        } else if (baseExtensionNormalized.equals(".lsp")) {
            return "application/x-lisp";
        } else if (baseExtensionNormalized.equals(".scm")) {
            return "application/x-lotusscreencam";
        } else if (baseExtensionNormalized.equals(".mif")) {
            return "application/x-mif";
        } else if (baseExtensionNormalized.equals(".bat")) {
            return "application/x-msdos-program";
        } else if (baseExtensionNormalized.equals(".com")) {
            return "application/x-msdos-program";
        } else if (baseExtensionNormalized.equals(".exe")) {
            return "application/x-msdos-program";
        } else if (baseExtensionNormalized.equals(".cdf")) {
            return "application/x-netcdf";
        } else if (baseExtensionNormalized.equals(".nc")) {
            return "application/x-netcdf";
        } else if (baseExtensionNormalized.equals(".pl")) {
            return "application/x-perl";
        } else if (baseExtensionNormalized.equals(".pm")) {
            return "application/x-perl";
        } else if (baseExtensionNormalized.equals(".rar")) {
            return "application/x-rar-compressed";
        } else if (baseExtensionNormalized.equals(".sh")) {
            return "application/x-sh";
        } else if (baseExtensionNormalized.equals(".shar")) {
            return "application/x-shar";
        } else if (baseExtensionNormalized.equals(".swf")) {
            return "application/x-shockwave-flash";
        } else if (baseExtensionNormalized.equals(".sit")) {
            return "application/x-stuffit";
        } else if (baseExtensionNormalized.equals(".sv4cpio")) {
            return "application/x-sv4cpio";
        } else if (baseExtensionNormalized.equals(".sv4crc")) {
            return "application/x-sv4crc";
        } else if (baseExtensionNormalized.equals(".tar.gz")) {
            return "application/x-tar-gz";
        } else if (baseExtensionNormalized.equals(".tgz")) {
            return "application/x-tar-gz";
        } else if (baseExtensionNormalized.equals(".tar")) {
            return "application/x-tar";
        } else if (baseExtensionNormalized.equals(".tcl")) {
            return "application/x-tcl";
        } else if (baseExtensionNormalized.equals(".tex")) {
            return "application/x-tex";
        } else if (baseExtensionNormalized.equals(".texi")) {
            return "application/x-texinfo";
        } else if (baseExtensionNormalized.equals(".texinfo")) {
            return "application/x-texinfo";
        } else if (baseExtensionNormalized.equals(".man")) {
            return "application/x-troff-man";
        } else if (baseExtensionNormalized.equals(".me")) {
            return "application/x-troff-me";
        } else if (baseExtensionNormalized.equals(".ms")) {
            return "application/x-troff-ms";
        } else if (baseExtensionNormalized.equals(".roff")) {
            return "application/x-troff";
        } else if (baseExtensionNormalized.equals(".t")) {
            return "application/x-troff";
        } else if (baseExtensionNormalized.equals(".tr")) {
            return "application/x-troff";
        } else if (baseExtensionNormalized.equals(".ustar")) {
            return "application/x-ustar";
        } else if (baseExtensionNormalized.equals(".src")) {
            return "application/x-wais-source";
        } else if (baseExtensionNormalized.equals(".zip")) {
            return "application/x-zip-compressed";
        } else if (baseExtensionNormalized.equals(".zip")) {
            return "application/zip";
        } else if (baseExtensionNormalized.equals(".tsi")) {
            return "audio/TSP-audio";
        } else if (baseExtensionNormalized.equals(".au")) {
            return "audio/basic";
        } else if (baseExtensionNormalized.equals(".snd")) {
            return "audio/basic";
        } else if (baseExtensionNormalized.equals(".kar")) {
            return "audio/midi";
        } else if (baseExtensionNormalized.equals(".aif")) {
            return "audio/x-aiff";
        } else if (baseExtensionNormalized.equals(".aifc")) {
            return "audio/x-aiff";
        } else if (baseExtensionNormalized.equals(".aiff")) {
            return "audio/x-aiff";
        } else if (baseExtensionNormalized.equals(".pdb")) {
            return "chemical/x-pdb";
        } else if (baseExtensionNormalized.equals(".xyz")) {
            return "chemical/x-pdb";
        } else if (baseExtensionNormalized.equals(".ras")) {
            return "image/cmu-raster";
        } else if (baseExtensionNormalized.equals(".ras")) {
            return "image/x-cmu-raster";
        } else if (baseExtensionNormalized.equals(".pnm")) {
            return "image/x-portable-anymap";
        } else if (baseExtensionNormalized.equals(".pbm")) {
            return "image/x-portable-bitmap";
        } else if (baseExtensionNormalized.equals(".pgm")) {
            return "image/x-portable-graymap";
        } else if (baseExtensionNormalized.equals(".ppm")) {
            return "image/x-portable-pixmap";
        } else if (baseExtensionNormalized.equals(".rgb")) {
            return "image/x-rgb";
        } else if (baseExtensionNormalized.equals(".xbm")) {
            return "image/x-xbitmap";
        } else if (baseExtensionNormalized.equals(".xpm")) {
            return "image/x-xpixmap";
        } else if (baseExtensionNormalized.equals(".xwd")) {
            return "image/x-xwindowdump";
        } else if (baseExtensionNormalized.equals(".iges")) {
            return "model/iges";
        } else if (baseExtensionNormalized.equals(".igs")) {
            return "model/iges";
        } else if (baseExtensionNormalized.equals(".mesh")) {
            return "model/mesh";
        } else if (baseExtensionNormalized.equals(".msh")) {
            return "model/mesh";
        } else if (baseExtensionNormalized.equals(".silo")) {
            return "model/mesh";
        } else if (baseExtensionNormalized.equals(".vrml")) {
            return "model/vrml";
        } else if (baseExtensionNormalized.equals(".wrl")) {
            return "model/vrml";
        } else if (baseExtensionNormalized.equals(".css")) {
            return "text/css";
        } else if (baseExtensionNormalized.equals(".asc")) {
            return "text/plain";
        } else if (baseExtensionNormalized.equals(".c")) {
            return "text/plain";
        } else if (baseExtensionNormalized.equals(".cc")) {
            return "text/plain";
        } else if (baseExtensionNormalized.equals(".f90")) {
            return "text/plain";
        } else if (baseExtensionNormalized.equals(".f")) {
            return "text/plain";
        } else if (baseExtensionNormalized.equals(".h")) {
            return "text/plain";
        } else if (baseExtensionNormalized.equals(".hh")) {
            return "text/plain";
        } else if (baseExtensionNormalized.equals(".m")) {
            return "text/plain";
        } else if (baseExtensionNormalized.equals(".txt")) {
            return "text/plain";
        } else if (baseExtensionNormalized.equals(".rtx")) {
            return "text/richtext";
        } else if (baseExtensionNormalized.equals(".rtf")) {
            return "text/rtf";
        } else if (baseExtensionNormalized.equals(".sgm")) {
            return "text/sgml";
        } else if (baseExtensionNormalized.equals(".sgml")) {
            return "text/sgml";
        } else if (baseExtensionNormalized.equals(".tsv")) {
            return "text/tab-separated-values";
        } else if (baseExtensionNormalized.equals(".jad")) {
            return "text/vnd.sun.j2me.app-descriptor";
        } else if (baseExtensionNormalized.equals(".etx")) {
            return "text/x-setext";
        } else if (baseExtensionNormalized.equals(".xml")) {
            return "text/xml";
        } else if (baseExtensionNormalized.equals(".dl")) {
            return "video/dl";
        } else if (baseExtensionNormalized.equals(".fli")) {
            return "video/fli";
        } else if (baseExtensionNormalized.equals(".flv")) {
            return "video/flv";
        } else if (baseExtensionNormalized.equals(".gl")) {
            return "video/gl";
        } else if (baseExtensionNormalized.equals(".mime")) {
            return "www/mime";
        } else if (baseExtensionNormalized.equals(".ice")) {
            return "x-conference/x-cooltalk";
        } else if (baseExtensionNormalized.equals(".vrm")) {
            return "x-world/x-vrml";
        } else if (baseExtensionNormalized.equals(".vrml")) {
            return "x-world/x-vrml";
        } else {
            return "";
        }
    }

    public static final boolean isAllowed(File file) {
        return false;
    }

    /**
     * Reports whether the file's real location starts with one of the app-specific external files
     * directories, on any storage volume. The result is false when the canonical path cannot be
     * obtained or when no directory matches.
     */
    public static final boolean isInExternalStorage(File file) {
        final String filePath;

        // The canonical path resolves "..", "." and symbolic links. Without it, a path such as
        // "<externalDir>/../other/a.txt" would pass the prefix test while pointing outside the
        // directory.
        try {
            filePath = file.getCanonicalPath();
        } catch (IOException e) {
            // File.getCanonicalPath can fail with an IOException because it touches the file
            // system. The failure is logged with the original path and treated as not in external
            // storage, so callers never see the exception.
            Logger.error("Impossible de récupérer le chemin canonique du fichier " + file.getPath(), e);
            return false;
        }
        // Passing null asks for the app's top-level files directory on each external volume. The
        // array holds one entry per volume the context reports, for example the primary shared
        // storage and a removable card.
        File[] externalDirs = AppContextHolder.instance.context.getExternalFilesDirs(null);
        // The volumes are checked one by one, and the first directory that prefixes the path ends
        // the search with true.
        for (int i = 0; i < externalDirs.length; i++) {
            // Entries in the array can be null when a volume is not currently available, so they
            // are skipped before getPath is called. Both sides are lowercased with the same
            // locale, so the prefix test ignores case. For example,
            // ".../Android/data/pkg/files/Docs/A.PDF" matches the directory
            // ".../android/data/pkg/files".
            if (externalDirs[i] != null)
                if (filePath.toLowerCase(Locale.FRENCH).startsWith(externalDirs[i].getPath().toLowerCase(Locale.FRENCH)))
                    return true;
        }
        // Reached when the array is empty or every entry is null or fails to prefix the canonical
        // path.
        return false;
    }
}
