/*
 * Small threading helpers: runNow runs the task on the calling thread, postToMainThread queues it
 * on UiThreadHelper's handler, and both feature checks return false.
 */
package app.scheduling;

import app.ui2.UiThreadHelper;

import java.lang.reflect.InvocationTargetException;

public class ThreadUtils
{
  public static void runNow(Runnable r)
    throws InvocationTargetException, InterruptedException
  {
    r.run();
  }
  
  public static boolean isMainThread()
  {
    return UiThreadHelper.isMainThread();
  }
  
  public static final boolean isSupportedFeature(int iFeatureId)
  {
    return false;
  }
  
  public static void postToMainThread(Runnable r)
  {
    UiThreadHelper.getHandler().post(r);
  }
  
  public static final boolean isAvailable()
  {
    return false;
  }
}
