package app.devicecontrol;

import app.error2.WDBaseException;

/**
 * 
 * Exception liée à un dysfonctionnement matériel ou à une configuration inadéquate
 *
 */

public class DeviceException extends WDBaseException
{
  /**
   * 0 unless it is given to the (int, String) constructor; this is what getCodeErreur returns.
   */
  public int errorCode;
  
  public DeviceException(String sMessage)
  {
    super(sMessage);
    
    errorCode = 0;
  }
  
  @Override
  public final int getCodeErreur()
  {
    return errorCode;
  }
  
  /**
   * @param sMessage message d'erreur
   * @param sSolution solution proposée
   */
  
  public DeviceException(String sMessage, String sSolution)
  {
    super(sMessage, sSolution);
    
    errorCode = 0;
  }  


  /**
   * Constructeur.
   * @param nErreur Code erreur
   * @param sMessage message d'erreur
   */
  
  public DeviceException(int nErreur, String sMessage)
  {
    super(sMessage);

    errorCode = nErreur;
  }
  
}
