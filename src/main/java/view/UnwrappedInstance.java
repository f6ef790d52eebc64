package view;

/** A class whose instances WDObjetFactory hands back as they are made. */
public interface UnwrappedInstance
{
}
