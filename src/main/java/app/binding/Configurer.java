/*
 * Lets a unit register its handlers and filters on any supplied binder.
 */
package app.binding;

import androidx.annotation.NonNull;

public interface Configurer
{
	void configure( @NonNull Binder<?> binder );
}
