package executor;

import android.content.Context;

import java.util.concurrent.Executor;

/** The executors that the runtime hands to Android's asynchronous APIs. */
public class ExecutorHelper
{
	/** Runs on the context's main (UI) thread. */
	public static Executor getExecutor(Context context)
	{
		return context.getMainExecutor();
	}
}
