/*
 * Static wrappers that pass a session's bc value and call-specific arguments to WDJNIHelper
 * methods, each with the first integer 10 and a per-operation second integer. They hold no state
 * and let WDJNIException propagate to the caller.
 */
package net.taldalio;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;
import fr.pcsoft.wdjava.net.ssh.WDSSHSession;

public class SshNative
{

   public static boolean isConnected(WDSSHSession session)
         throws WDJNIException
   {
      return WDJNIHelper.Z2(10, 512, session.bc);
   }

   public static boolean sendData(WDSSHSession session,
         byte[] data) throws WDJNIException
   {
      return WDJNIHelper.s3(10, 419, session.bc, data);
   }

   /**
    * first and second are forwarded unchanged, with no checks here.
    */
   public static byte[] receiveData(WDSSHSession session,
         int first, int second) throws WDJNIException
   {
      return WDJNIHelper.a6(10, 418, session.bc, first, second);
   }

   /**
    * A null data array selects the helper call that takes only the command; otherwise data is
    * passed along with it, both with the second integer 415.
    */
   public static WDObjet[] execute(WDSSHSession session,
         String command, byte[] data) throws WDJNIException
   {
      if (data == null)
         return WDJNIHelper.N8(10, 415, session.bc, command);
      else
         return WDJNIHelper.v4(10, 415, session.bc, command,
               data);
   }

   public static boolean hasChannel(WDSSHSession session)
         throws WDJNIException
   {
      return WDJNIHelper.Z2(10, 417, session.bc);
   }

   public static void closeSession(WDSSHSession session)
         throws WDJNIException
   {
      WDJNIHelper.b9(10, 513, session.bc);
   }

   public static void disconnect(WDSSHSession session)
         throws WDJNIException
   {
      WDJNIHelper.b9(10, 416, session.bc);
   }
}
