/*
 * Stand-in for Play services' task implementation (see Task): completed
 * once by setResult, setException or cancel; each listener runs on its executor (the main thread's
 * by default) once the task is complete, whether it was added before or after.
 */
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class TaskImpl<T> extends Task<T> {

   private boolean complete;
   private boolean canceled;
   private T result;
   private Exception exception;
   private final List<Runnable> listeners = new ArrayList<>();

   public synchronized void setResult(T result) {
      this.result = result;
      complete();
   }

   public synchronized void setException(Exception exception) {
      this.exception = exception;
      complete();
   }

   public synchronized void cancel() {
      canceled = true;
      complete();
   }

   private void complete() {
      complete = true;
      listeners.forEach(Runnable::run);
      listeners.clear();
   }

   private synchronized Task<T> whenComplete(Executor executor, Runnable listener) {
      Runnable call = () -> executor.execute(listener);
      if (complete) {
         call.run();
      } else {
         listeners.add(call);
      }
      return this;
   }

   @Override
   public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
      return whenComplete(TaskExecutors.MAIN_THREAD, () -> {
         if (isSuccessful()) listener.onSuccess(result);
      });
   }

   @Override
   public Task<T> addOnFailureListener(OnFailureListener listener) {
      return whenComplete(TaskExecutors.MAIN_THREAD, () -> {
         if (exception != null) listener.onFailure(exception);
      });
   }

   @Override
   public Task<T> addOnCanceledListener(OnCanceledListener listener) {
      return addOnCanceledListener(TaskExecutors.MAIN_THREAD, listener);
   }

   public Task<T> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
      return whenComplete(executor, () -> {
         if (canceled) listener.onCanceled();
      });
   }

   @Override
   public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
      return whenComplete(TaskExecutors.MAIN_THREAD, () -> listener.onComplete(this));
   }

   @Override
   public boolean isSuccessful() {
      return complete && !canceled && exception == null;
   }

   /**
    * Returns the stored field as it is, so it gives null before completion, after setException and
    * after cancel; Play services' Task.getResult instead throws IllegalStateException,
    * RuntimeExecutionException or CancellationException in those cases.
    */
   @Override
   public T getResult() {
      return result;
   }

   @Override
   public boolean isCanceled() {
      return canceled;
   }

   @Override
   public Exception getException() {
      return exception;
   }
}
