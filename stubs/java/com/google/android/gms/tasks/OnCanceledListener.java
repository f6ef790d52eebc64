/*
 * Stand-in for Google Play services' OnCanceledListener (see Task): the top-level name of Task.OnCanceledListener.
 */
package com.google.android.gms.tasks;

public interface OnCanceledListener extends Task.OnCanceledListener {
}
