/*
 * Contract for running managed threads, switching the application between foreground and
 * background, and reporting whether it is currently in the foreground.
 */
package app.lifecycle;

import app.error2.ErrorCodeException;

import app.ui2.ManagedThread;

import fr.pcsoft.wdjava.notification.WDNotification;

public interface ForegroundController
{
  void runThread(ManagedThread runnable);
  
  void setInBackground();
  
  void setInForeground(WDNotification checker, int delay, boolean forceRefresh) throws ErrorCodeException;
  
  boolean isInForeground();
}
