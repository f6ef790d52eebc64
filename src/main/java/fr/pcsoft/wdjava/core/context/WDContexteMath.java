package fr.pcsoft.wdjava.core.context;

/** The math settings of a thread (see WDAppelContexte.a). */
public class WDContexteMath
{
}
