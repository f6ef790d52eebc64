/*
 * Static network helpers. They cover host name and address lookups over InetAddress, a regex URL
 * splitter driven by the URL_* bit flags, a Basic authorization value builder, a query-string
 * parser that fills a map the caller supplies, and a reachability probe. No state is shared
 * between them. Lookup failures come back as an empty string, the loopback address or false rather
 * than as exceptions.
 */
package app.share;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.StringUtils;

import app.config.ValueConverter;

public class NetHelper {
    public static final String AUTHORIZATION_HEADER = "Authorization";
    public static final String PROXY_AUTHORIZATION_HEADER = "Proxy-Authorization";
    // Constantes entières pour l'extraction d'URL
    public static final int URL_SCHEME         = 0x001;    // 0000000000000001
    /**
     * Like URL_SCHEME above, each flag is one bit, so parts can be combined with OR. For example,
     * URL_HOST | URL_PORT is 0x018 and asks extractUrlPart for "host:port".
     */
    public static final int URL_USER           = 0x002;    // 0000000000000010
    public static final int URL_PASSWORD       = 0x004;    // 0000000000000100
    public static final int URL_HOST           = 0x008;    // 0000000000001000
    public static final int URL_PORT           = 0x010;    // 0000000000010000
    public static final int URL_DIRECTORY      = 0x020;    // 0000000000100000
    public static final int URL_FILENAME       = 0x040;    // 0000000001000000
    public static final int URL_EXTENSION      = 0x080;    // 0000000010000000
    public static final int URL_QUERY          = 0x100;    // 0000000100000000
    public static final int URL_FRAGMENT       = 0x200;    // 0000001000000000

    /*
     * Obtenir l'adresse IP locale du terminal du client local
     */
    public static final String getLocalHostAddress() {
        String resu = null;
        try {
            resu = InetAddress.getLocalHost().getHostAddress();
        } catch (UnknownHostException e) {
            // When the local host name cannot be resolved, the IPv4 loopback literal is returned,
            // so the result is never null.
            resu = "127.0.0.1";
        }
        return resu;
    }

    /**
     * Resolves pHTUrl and returns its host name, using the local machine when pHTUrl is null or
     * empty. For an IP literal this is a reverse lookup. An unresolvable name or a
     * SecurityException gives an empty string.
     */
    public static final String getHostName(String pHTUrl) {
        String resu = "";
        try {
            InetAddress address = null;
            // Hôte transmis ou, à défaut, terminal local
            if ((pHTUrl != null) && !(pHTUrl.equals(""))) {
                address = InetAddress.getByName(pHTUrl);
            } else {
                address = InetAddress.getLocalHost();
            }
            if (address != null) {
                resu = address.getHostName();
            }
        } catch (UnknownHostException ignored) {
        } catch (SecurityException ignored) {
        }
        return resu;
    }

    // Extrait de l'URL fournie l'information demandée
    public static String extractUrlPart(String url, int part) {
        // Requested parts are appended in URL order, and absent parts add nothing. A URL the
        // pattern does not match yields an empty string. url must not be null, because
        // Pattern.matcher rejects null.
        StringBuilder sb = new StringBuilder();
        // Vérification de la conformité de l'URL
        Pattern p = Pattern.compile("^(([^:/@.?#]*):)?\\/?\\/?(([^:/@]*)?:?([^@]*)?@)?([^:/@?#]*)?(:([0-9]*))?((\\/(.*\\/)*)?([^/.?#]+)?(\\.([^/?#]*))?)?(\\?([^#]*))?(#(.*))?$");
        Matcher m = p.matcher(url);
        if (m.matches()) {
            if ((part & URL_SCHEME) > 0) {
                // Extraction protocole
                String scheme = m.group(2);
                if (!StringUtils.isNullOrEmpty(scheme)) {
                    sb.append(scheme);
                    if (part != URL_SCHEME)
                        sb.append("://");
                }
            }
            if ((part & URL_USER) > 0) {
                // Extraction authentification http user name
                String user = m.group(4);
                if (!StringUtils.isNullOrEmpty(user)) {
                    sb.append(user);
                }
            }
            if ((part & URL_PASSWORD) > 0) {
                // Extraction authentification http password
                String password = m.group(5);
                if (!StringUtils.isNullOrEmpty(password)) {
                    // The colon between user and password is written only when the user bit is
                    // also requested.
                    if ((part & URL_USER) > 0) {
                        sb.append(':');
                    }
                    sb.append(password);
                }
            }
            if ((part & URL_HOST) > 0) {
                // Extractionion host name (ou IP)
                String host = m.group(6);
                if (!StringUtils.isNullOrEmpty(host)) {
                    // The '@' depends on which bits were requested, not on whether a user or
                    // password was found in the URL.
                    if ((part & URL_USER) > 0 || (part & URL_PASSWORD) > 0) {
                        sb.append('@');
                    }
                    sb.append(host);
                }
            }
            if ((part & URL_PORT) > 0) {
                // Extractionion numéro de port
                String port = m.group(8);
                if (!StringUtils.isNullOrEmpty(port)) {
                    // The colon follows the same rule as the scheme separator. With the sample
                    // URL, URL_HOST | URL_PORT gives "host:8080" and URL_PORT alone gives "8080".
                    // The '?' and '#' prefixes below behave the same way.
                    if (part != URL_PORT) {
                        sb.append(":");
                    }
                    sb.append(port);
                }
            }
            if ((part & URL_DIRECTORY) > 0) {
                // Extractionion répertoire
                String directory = m.group(10);
                if (!StringUtils.isNullOrEmpty(directory)) {
                    sb.append(directory);
                }
            }
            if ((part & URL_FILENAME) > 0) {
                // Extractionion nom du fichier
                String filename = m.group(12);
                if (!StringUtils.isNullOrEmpty(filename)) {
                    sb.append(filename);
                }
            }
            if ((part & URL_EXTENSION) > 0) {
                // Extractionion extension du fichier
                String extension = m.group(13);
                // Group 13 keeps its dot, so URL_FILENAME | URL_EXTENSION rebuilds "file.txt" with
                // no separator added.
                if (!StringUtils.isNullOrEmpty(extension)) {
                    sb.append(extension);
                }
            }
            if ((part & URL_QUERY) > 0) {
                // Extractionion queryString
                String query = m.group(16);
                if (!StringUtils.isNullOrEmpty(query)) {
                    if (part != URL_QUERY) {
                        sb.append("?");
                    }
                    sb.append(query);
                }
            }
            if ((part & URL_FRAGMENT) > 0) {
                // Extractionion fragment
                String fragment = m.group(18);
                if (!StringUtils.isNullOrEmpty(fragment)) {
                    if (part != URL_FRAGMENT) {
                        sb.append("#");
                    }
                    sb.append(fragment);
                }
            }
        }
        return sb.toString();
    }

    /**
     * Création de la valeur d'en-tête "Authorization" : "Basic ..."
     */
    public static final String buildBasicAuth(String user, String password) {
        // user:password is converted to ISO-8859-1 bytes, Base64-encoded by StringUtils, and
        // turned back into text with the same charset before "Basic " is prefixed. A null user or
        // password counts as empty, so (null, "x") encodes ":x".
        final String LATIN1 = "ISO-8859-1";
        if (user == null)
            user = "";
        if (password == null)
            password = "";
        return "Basic "
                .concat(ValueConverter.bytesToStringCharset(
                StringUtils.encodeBase64(
                        ValueConverter.getBytesWithCharset(user + ':' + password, LATIN1)), LATIN1));
    }

    /**
     * Splits the normalized query on '&' and puts each name into pMap, where a later duplicate
     * overwrites an earlier one. A value is kept only when '=' is neither first nor last;
     * otherwise the whole segment becomes the key with a null value. So "a=1&b=&c&=d" gives a→"1",
     * "b="→null, c→null and "=d"→null, and "q=x=y" maps q to "x=y".
     */
    public static final void parseQueryString(String pQueryString, Map<String, String> pMap) {
        String pValeur;
        int p;
        if (!StringUtils.isNullOrEmpty(pQueryString)) {
            pQueryString = StringUtils.normalize(pQueryString);
            String[] params = StringUtils.split(pQueryString, "&");
            for (String s : params) {
                p = s.indexOf('=');
                if (p > 0 && p != (s.length() - 1)) {
                    // Param + valeur
                    pValeur = s.substring(p + 1);
                    s = s.substring(0, p);
                } else {
                    pValeur = null;
                }
                if (!StringUtils.isNullOrEmpty(s)) {
                    pMap.put(s, pValeur);
                }
            }
        }
    }

    // Obtenir le nom d'utilisateur
    public static final String getUserName() {
        try {
            // Returns the user.name system property, which is null when the property is unset. Any
            // exception while reading it gives an empty string.
            return System.getProperty("user.name");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Resolves every address of hostName, or of the local host name when it is null or empty, and
     * returns the one at the zero-based index. An out-of-range index or an unresolvable name gives
     * an empty string.
     */
    public static final String getHostAddressAt(String hostName, int index) {
        String res = "";
        try {
            if ((hostName == null) || hostName.equals("")) {
                hostName = InetAddress.getLocalHost().getHostName();
            }
            InetAddress[] addresses = InetAddress.getAllByName(hostName);
            if (index >= 0 && index < addresses.length) {
                res = addresses[index].getHostAddress();
            }
        } catch (UnknownHostException ex) {
        }
        return res;
    }

    // Vérifie si l'hôte est joignable
    public static boolean isHostReachable(String pIPAddress, int pDelaiDepasseMS) {
        if (StringUtils.isNullOrEmpty(pIPAddress)) return false;
        try {
            InetAddress addr = InetAddress.getByName(pIPAddress);
            // isReachable throws IllegalArgumentException for a negative timeout, so negative
            // values are clamped to 0. Resolution and I/O failures both arrive as IOException and
            // give false.
            return addr.isReachable(Math.max(0, pDelaiDepasseMS));
        } catch (IOException e) {
            return false;
        }
    }
}
