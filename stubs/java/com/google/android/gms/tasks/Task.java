/*
 * Stand-in for Google Play services' Task (com.google.android.gms:play-services-tasks, not served as a
 * jar): an operation that completes once, with a result, an exception or a cancellation, and calls its
 * listeners then. Implemented by tasks.TaskImpl. e, v, r, t and q are the names app.util.AsyncOperation
 * calls (add a completion listener, is successful, result, is cancelled, exception).
 */
package com.google.android.gms.tasks;

import tasks.TaskCompleteListener;

public abstract class Task<T> {

   public interface OnSuccessListener<T> {
      void onSuccess(T result);
   }

   public interface OnFailureListener {
      void onFailure(Exception e);
   }

   public interface OnCanceledListener {
      void onCanceled();
   }

   public abstract Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener);

   public abstract Task<T> addOnFailureListener(OnFailureListener listener);

   public abstract Task<T> addOnCanceledListener(OnCanceledListener listener);

   public abstract Task<T> e(TaskCompleteListener<T> listener);

   public abstract boolean v();

   public abstract T r();

   public abstract boolean t();

   public abstract Exception q();
}
