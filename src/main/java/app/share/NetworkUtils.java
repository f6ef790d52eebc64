/*
 * Android network helpers. They enumerate interfaces for Wi-Fi MAC and IP addresses, read
 * connectivity state from ConnectivityManager, register a single static broadcast receiver that
 * reports connectivity changes to a WDCallback as a small integer code, and probe over HTTPS for
 * real internet access. The TYPE_* constants are matched against the network type in the
 * broadcast, and the ADDR_* bits select the address families getIpAddress returns. The receiver is
 * the only shared state, and each registration replaces the previous one.
 */
package app.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.application.permission.PermissionManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDEntier4;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

import compat.AndroidVersion;

import app.config.Tag;
import app.util.StringUtils;
import logging.Logger;

public class NetworkUtils {
    /**
     * These values equal ConnectivityManager's legacy type codes, which are what
     * NetworkInfo.getType and the networkType extra return.
     */
    public static final int TYPE_MOBILE      = 0; // Données mobile standard
    public static final int TYPE_WIFI        = 1; // Réseau wi-fi
    public static final int TYPE_MOBILE_MMS  = 2; // Messagerie mobile
    public static final int TYPE_MOBILE_SUPL = 3; // GPS assisté
    public static final int TYPE_MOBILE_DUN  = 4; // Tethering ou pont d'accès internet
    public static final int TYPE_MOBILE_HIPRI= 5; // Haut débit mobile
    public static final int TYPE_WIMAX       = 6; // WIMAX
    public static final int TYPE_ETHERNET    = 9; // Réseau filaire
    public static final String NETWORK_TYPE_KEY = "networkType";

    // Types d'adresses filtrées par getIpAddress
    public static final int ADDR_IPV4    = 0x01; // Adresse IPV4
    public static final int ADDR_IPV6    = 0x02; // Adresse IPV6
    /**
     * ADDR_ALL equals ADDR_IPV4 | ADDR_IPV6, so both families pass the bit tests in getIpAddress.
     */
    public static final int ADDR_ALL     = 0x03; // Adresses IPV4 et IPV6 (sauf boucle locale)
    public static final int ADDR_LOCAL   = 0x04;
    public static final int MODE_ONE     = 0x01;
    public static final int MODE_TWO     = 0x02;
    /**
     * Receiver currently registered by registerConnectivityListener, or null. It is static so that
     * the next registration can unregister it first.
     */
    public static BroadcastReceiver connectivityReceiver = null;

    /**
     * Counts, from 0 in enumeration order, the interfaces whose name starts with "wlan" in any
     * case and that report a hardware address. Formats the one numbered numeroInterface as
     * colon-separated upper-case hex. An index with no such interface gives an empty string, and
     * any failure is rethrown as NetworkException carrying only the message.
     */
    static public String getWlanMacAddress(int numeroInterface) throws NetworkException {
        StringBuilder res = new StringBuilder();
        try {
            ArrayList<NetworkInterface> liste = Collections.list(NetworkInterface.getNetworkInterfaces());
            NetworkInterface face;
            int nb=0;String nomFace;
            for(int i=0,n=liste.size();i<n;i++) {
                face = liste.get(i);
                nomFace = face.getName();
                if(!StringUtils.isNullOrEmpty(nomFace) && nomFace.toLowerCase(Locale.FRENCH).startsWith("wlan")) {
                    byte[] mac = face.getHardwareAddress();
                    if (mac != null) {
                        if (nb++ == numeroInterface) {
                            // %02X prints a byte as unsigned, so bytes 0x0A and -1 become
                            // "0A:FF:". The trailing colon is removed on the next line.
                            for (int j = 0; j < mac.length; j++) res.append(String.format("%02X:", mac[j]));
                            if (res.length() > 0) res.deleteCharAt(res.length() - 1);
                            break;
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            throw new NetworkException(e.getMessage());
        }
        return res.toString();
    }

    /**
     * Récupération des adresses IPv4 ou IPv6 (HORS BOUCLE LOCALE)
     * @param indice : indice de l'adresse IP. Si négatif, retourne la liste des adresses IP trouvées.
     * @param typeAdresse : ADDR_IPV4 pour IPV4 ou ADDR_IPV6 pour IPV6
     * @return Adresse IP trouvée correspondant à l'indice ou bien liste séparée par retour chariot
     * @throws NetworkException
     */
    static public String getIpAddress(int indice, int typeAdresse) throws NetworkException {
        StringBuilder res=null;
        try {
            ArrayList<NetworkInterface> liste = Collections.list(NetworkInterface.getNetworkInterfaces());
            int nb=0;
            for(NetworkInterface face : liste) {
                ArrayList<InetAddress> listeIp = Collections.list(face.getInetAddresses());
                for(InetAddress adresse : listeIp) {
                    // On ignore les adresses de boucle locale
                    if (!adresse.isLoopbackAddress()) {
                        String adresseStr = adresse.getHostAddress();
                        // Only IPv6 text forms contain ':', so its absence marks an IPv4 address.
                        boolean isIPv4 = adresseStr.indexOf(':')<0;
                        if((isIPv4 && (typeAdresse & ADDR_IPV4) != 0) || (!isIPv4 && (typeAdresse & ADDR_IPV6) != 0)){
                            if(indice>=0) {
                                if(indice == nb++) {
                                    return adresseStr ;
                                }
                            }
                            else {
                                // In list mode the first match starts the builder, and each later
                                // match is preceded by CRLF.
                                if(res != null) {
                                    res.append("\r\n");
                                    res.append(adresseStr);
                                }
                                else res = new StringBuilder(adresseStr);
                                nb++;
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            throw new NetworkException(e.getMessage());
        }
        return res != null ? res.toString() : "";
    }

    // Vérifie si le réseau est connecté
    public static boolean isNetworkConnected() {
        try {
            // A MissingPermissionException is handed to WDErreurManager.declencherErreur, and the
            // lookup below still runs if that call returns.
            PermissionManager.b("android.permission.ACCESS_NETWORK_STATE");
        } catch (PermissionManager.MissingPermissionException exception) {
            WDErreurManager.declencherErreur(exception.getMessage());
        }

        boolean res = false;
        // Récupération du gestionnaire de connectivité réseau
        ConnectivityManager cm = (ConnectivityManager) AppContextHolder.instance.context.
                getSystemService(Context.CONNECTIVITY_SERVICE);
        // Récupération des informations sur le réseau actif
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo returns null, which is reported as not
        // connected.
        if(info!=null)  res = info.isConnected();
        return res;
    }

    // Enregistre un abonnement au service de connectivité
    public static final boolean registerConnectivityListener(Tag tag) {
        // The earlier receiver is unregistered first, so at most one listener exists. A tag whose
        // text is empty therefore just removes the current listener.
        if (connectivityReceiver != null) {
            AppContextHolder.instance.context.unregisterReceiver(connectivityReceiver);
            connectivityReceiver = null;
        }
        if (!StringUtils.isNullOrEmpty(tag.toString())) {
            try {
                PermissionManager.b("android.permission.ACCESS_NETWORK_STATE");
            } catch (PermissionManager.MissingPermissionException exception) {
                WDErreurManager.declencherErreur(exception.getMessage());
            }
            // Created once here and captured by the receiver, which calls it on every connectivity
            // broadcast.
            WDCallback callback = WDCallback.create(tag, -1, 1);
            connectivityReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The NetworkInfo comes from the connectivity broadcast. While disconnected,
                    // type stays 0 and is not used.
                    NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra("networkInfo");
                    boolean connected = networkInfo.isConnected();
                    int type = 0;
                    if (connected) {
                        // Up to JELLY_BEAN_MR1 the type comes from NetworkInfo. On later levels it
                        // comes from the networkType extra, which defaults to TYPE_MOBILE when
                        // absent.
                        if (Build.VERSION.SDK_INT <= AndroidVersion.ApiLevel.JELLY_BEAN_MR1.apiLevel) {
                            type = networkInfo.getType();
                        } else {
                            type = intent.getIntExtra(NETWORK_TYPE_KEY, TYPE_MOBILE);
                        }
                    }
                    // 1 Wi-fi
                    // 2 Réseau mobile
                    // 3 Réseau inconnu ou déconnecté
                    // 4 Réseau filaire
                    int resultat = 3;
                    if(connected) {
                        switch(type) {
                            case TYPE_MOBILE:
                            case TYPE_MOBILE_DUN:
                            case TYPE_MOBILE_HIPRI:
                            case TYPE_MOBILE_MMS:
                            case TYPE_MOBILE_SUPL:
                                resultat=2;
                                break;
                            case TYPE_WIFI:
                            case TYPE_WIMAX:
                                resultat=1;
                                break;
                            case TYPE_ETHERNET:
                                resultat=4;
                                break;
                            default:
                                // Any other type while connected keeps code 3, the same as
                                // disconnected, after the warning is logged.
                                Logger.logWarning("Type de connexion inconnu");
                                break;
                        }
                    }
                    // The code reaches the callback as a single WDEntier4 argument.
                    callback.execute(new WDObjet[]{new WDEntier4(resultat)});
                }
            };
            AppContextHolder.registerReceiver(AppContextHolder.instance.context, connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"),1);
        }
        // Returns true in every case, including when it only unregisters.
        return true;
    }

    /**
     * Reports access only when an HTTPS request to a fixed endpoint answers 204 No Content, with a
     * 1-second connect timeout. Any other status, such as a captive portal's redirect or 200,
     * gives false. An IOException is logged and gives false, and an opened connection is
     * disconnected in finally. On Android, calling this from the main thread raises
     * NetworkOnMainThreadException, which is not an IOException and is not caught here.
     */
    public static boolean hasInternetAccess() {
        HttpsURLConnection urlc = null;
        try {
            urlc = (HttpsURLConnection) (new URL("https://clients3.google.com/generate_204").openConnection());
            urlc.setRequestProperty("User-Agent", "Android");
            urlc.setRequestProperty("Connection", "close");
            urlc.setConnectTimeout(1000);
            urlc.connect();
            return (urlc.getResponseCode() == HttpURLConnection.HTTP_NO_CONTENT);
        } catch (IOException connectError) {
            Logger.logException(connectError);
        } finally {
            if (urlc != null) urlc.disconnect();
        }
        return false;
    }
}
