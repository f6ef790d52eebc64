package annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in: marks a member as used inside the runtime only; it does nothing. */
@Retention(RetentionPolicy.CLASS)
public @interface Internal
{
}
