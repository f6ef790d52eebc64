package fr.pcsoft.wdjava.api;

/** The WL functions of the map control (named by the control's annotation; nothing calls one). */
public class WDAPICarte
{
}
