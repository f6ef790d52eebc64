/*
 * Turns the signal level of the device's registered cell into a percentage. The static method
 * checks a permission on Marshmallow and later, uses the given TelephonyManager or the system
 * "phone" service, reads all cell info, and scales the ASU level of the first registered cell by a
 * maximum chosen for its radio technology; every path without a usable reading returns 0.
 */
package app.share;

import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;

import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.application.permission.PermissionManager;

import java.util.List;

import app.util.DeviceInfo;
import compat.AndroidVersion;

public class CellSignalStrength extends SignalProbeBase {
  public CellSignalStrength() {
    super(0);
  }

  public static final int getSignalStrengthPercent(TelephonyManager telephonyManager) throws NetworkException {
    // Below Marshmallow the permission step is skipped; from Marshmallow on, a
    // MissingPermissionException from PermissionManager.c is rethrown as a NetworkException
    // carrying its message.
    if (DeviceInfo.isSdkAtLeast(AndroidVersion.ApiLevel.MARSHMALLOW.apiLevel)) {
      try {
        PermissionManager.c(true);
      } catch (PermissionManager.MissingPermissionException pe) {
        throw new NetworkException(690010, pe.getMessage());
      }
    }

    // A null argument falls back to the "phone" system service of the application context, so
    // callers may pass null.
    TelephonyManager tel = telephonyManager != null ? telephonyManager : (TelephonyManager) AppContextHolder.instance.context.getSystemService("phone");
    List<CellInfo> aCells = tel.getAllCellInfo();
    if(aCells != null && !aCells.isEmpty()) {
      // Seule la première cellule enregistrée est prise en compte
      for(CellInfo ci : aCells) {
        // Unregistered cells are skipped. The first registered cell decides the result, even when
        // its level is 99 or its type is none of the four handled, which both lead to the return 0
        // below.
        if(ci.isRegistered()) {
          {
            if (ci instanceof CellInfoLte) {
              int niveau = ((CellInfoLte) ci).getCellSignalStrength().getAsuLevel();
              if (niveau != 99) {
                // Example: LTE level 50 gives 50 / 97 * 100 = 51.5, rounded to 52; GSM level 15
                // gives 48.4, so 48; CDMA level 8 gives 50.
                return (int) Math.round(niveau / 97.0 * 100.0);
              }
            } else if (ci instanceof CellInfoGsm) {
              int niveau = ((CellInfoGsm) ci).getCellSignalStrength().getAsuLevel();
              if (niveau != 99) {
                return (int) Math.round(niveau / 31.0 * 100.0);
              }
            } else if (ci instanceof CellInfoWcdma) {
              int niveau = ((CellInfoWcdma) ci).getCellSignalStrength().getAsuLevel();
              if (niveau != 99) {
                return (int) Math.round(niveau / 31.0 * 100.0);
              }
            } else if (ci instanceof CellInfoCdma) {
              int niveau = ((CellInfoCdma) ci).getCellSignalStrength().getAsuLevel();
              if (niveau != 99) {
                return (int) Math.round(niveau / 16.0 * 100.0);
              }
            }
          }
          return 0;
        }
      }
    }

    return 0;
  }
}
