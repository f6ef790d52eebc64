/*
 * Stand-in for Google Play services' OnFailureListener (see Task): the top-level name of Task.OnFailureListener.
 */
package com.google.android.gms.tasks;

public interface OnFailureListener extends Task.OnFailureListener {
}
