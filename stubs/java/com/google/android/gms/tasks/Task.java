/*
 * Stand-in for Google Play services' Task (com.google.android.gms:play-services-tasks, not served as a
 * jar): an operation that completes once, with a result, an exception or a cancellation, and calls its
 * listeners then. Implemented by TaskImpl.
 */
package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.concurrent.Executor;

public abstract class Task<T> {

   public abstract Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener);

   public abstract Task<T> addOnFailureListener(OnFailureListener listener);

   public abstract Task<T> addOnCanceledListener(OnCanceledListener listener);

   /** Listeners given with an activity: the stand-in keeps them past the activity's stop. */
   public Task<T> addOnSuccessListener(Activity activity, OnSuccessListener<? super T> listener) {
      return addOnSuccessListener(listener);
   }

   public Task<T> addOnFailureListener(Activity activity, OnFailureListener listener) {
      return addOnFailureListener(listener);
   }

   public Task<T> addOnCanceledListener(Activity activity, OnCanceledListener listener) {
      return addOnCanceledListener(listener);
   }

   public abstract Task<T> addOnCompleteListener(OnCompleteListener<T> listener);

   public abstract boolean isSuccessful();

   public abstract T getResult();

   public abstract boolean isCanceled();

   public abstract Exception getException();

   /** Once this task succeeds, the continuation's task, run on the executor; a failure passes on. */
   public <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<? super T, R> continuation) {
      TaskImpl<R> next = new TaskImpl<>();
      addOnCompleteListener(task -> executor.execute(() -> {
         try {
            if (!task.isSuccessful()) throw task.isCanceled() ? new java.util.concurrent.CancellationException() : task.getException();
            continuation.then(task.getResult()).addOnCompleteListener(t -> {
               if (t.isSuccessful()) next.setResult(t.getResult());
               else next.setException(t.isCanceled() ? new java.util.concurrent.CancellationException() : t.getException());
            });
         } catch (Exception ex) {
            next.setException(ex);
         }
      }));
      return next;
   }
}
