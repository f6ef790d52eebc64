/*
 * Shared integer and string constants for groupware handling, kept in an interface so that
 * implementing classes such as GpwManager can use them unqualified. The mode values match the
 * numbers GpwManager compares with the "mode" setting, and the two class names match the ones
 * getProjectClass tries in order.
 */
package app.gpw;

public interface GpwConstants
{
  static final int MODE_DEFAUT = 0;
  static final int MODE_LOGIN = 1;
  static final int MODE_LOGIN_ASSISTE = 3;
  static final int MODE_NUMERO_4 = 4;
  static final int MODE_COLLECTION = 5;

  static final int ALTMODE_1 = 1;
  static final int ALTMODE_2 = 2;
  static final int ALTMODE_4 = 4;

  static final int ALTMODE_DEFAUT_B = 0;
  static final int ALTMODE_1_B = 1;
  static final int ALTMODE_2_B = 2;

  static final String WIN_LOGIN = "FEN_GPU_WM_Login";
  static final String COL_BAAS = "COL_BAAS";
  static final String CLASSE_BAAS = "fr.pcsoft.wdgpu_wm_fr.wdgen.GWDPWDBaaS";
  static final String CLASSE_BAAS_US = "fr.pcsoft.wdgpu_wm_fr.wdgen.GWDPWDBaaS_US";

  static final int METALOGIN_NIVEAU1 = 1;
  static final int METALOGIN_NIVEAU2 = 2;
  static final int METALOGIN_NIVEAU3 = 3;
  static final int METALOGIN_NIVEAU4 = 4;
}
