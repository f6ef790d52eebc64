/*
 * Registers handlers and filters per class; each call returns the self-typed binder so calls
 * chain.
 */
package app.binding;

import androidx.annotation.NonNull;

import app.handlers.Filter;
import app.handlers.Handler;

public interface Binder<T extends Binder<T>>
{
	@NonNull
	<U> T bindHandler(  @NonNull Class<U> clazz, @NonNull Handler<? super U> handler );

	@NonNull
	<U> T bindFilter( @NonNull  Class<U> clazz, @NonNull Filter<? super U> filter );
}
