package fr.pcsoft.wdjava.api;

/** The WL functions of the AI chat control (named by the control's annotation; nothing calls one). */
public class WDAPIChatIA
{
}
