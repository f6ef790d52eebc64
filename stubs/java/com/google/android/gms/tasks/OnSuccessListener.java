/*
 * Stand-in for Google Play services' OnSuccessListener (see Task): the top-level name of Task.OnSuccessListener.
 */
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> extends Task.OnSuccessListener<T> {
}
