package fr.pcsoft.wdjava.core.application;

/**
 * An element that holds others (the project, a component): windows, collections and structures
 * name theirs in getEnsemble.
 */
public interface IWDEnsembleElement
{
	/** The set that holds this one, null for the project. */
	IWDEnsembleElement getEnsembleParent();

	/** True when the element runs in the context of the set that shares it. */
	boolean isExecutionSharedContext();

	void release();
}
