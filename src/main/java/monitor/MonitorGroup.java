package monitor;

import java.util.ArrayList;
import java.util.LinkedList;

import logging.Logger;

public class MonitorGroup extends Monitor
{
	public LinkedList<Monitor> children = new LinkedList<>();

	public long handle;

	public MonitorGroup(long handle)
	{
		super();
		this.handle = handle;
	}

	/**
	 * A group can never become a child: addChild on a group throws here when it sets the parent.
	 */
	@Override
	public void setParent(MonitorGroup parent)
	{
		throw new IllegalStateException();
	}

	@Override
	public MonitorGroup getParent()
	{
		return null;
	}

	@Override
	public void detach()
	{
		super.detach();
		if (children != null)
		{
			// copie : chaque enfant se retire lui-même de la liste en se détachant
			for (Monitor child : new ArrayList<>(children))
			{
				child.detach();
			}
			// After detach, children is null. addChild, removeChild, startAll and stopAll then
			// affect only the group itself, and the handle is 0.
			children.clear();
			children = null;
		}
		handle = 0;
	}

	/**
	 * Ajouter un moniteur enfant au groupe
	 * 
	 * @param child
	 *            {@link Monitor}
	 */
	public final void addChild(Monitor child)
	{
		// Both checks only log. A missing list still makes the add a no-op.
		Logger.assertNull(child.getParent(), "Le moniteur appartient déjà à un groupe.");
		Logger.assertNotNull(children, "Le moniteur a été libéré.");

		if (children != null)
		{
			children.add(child);
			child.setParent(this);
		}
	}

	/**
	 * Supprimer un moniteur enfant du groupe
	 * 
	 * @param monitor
	 *            {@link Monitor}
	 */
	public final void removeChild(Monitor monitor)
	{
		if (children != null)
		{
			children.remove(monitor);
		}
	}

	/**
	 * Renvoi le handle passé à la création du groupe
	 * 
	 * @return {@link long}
	 */
	public final long getHandle()
	{
		return handle;
	}

	/**
	 * Arrêter le moniteur et tous ses sous moniteurs
	 */
	public void stopAll()
	{
		// The group and each child are stopped once. A child that was started separately stays
		// running until its own depth reaches zero.
		super.stop();
		if (children != null)
		{
			for (Monitor child : children)
			{
				child.stop();
			}
		}
	}

	/**
	 * Commencer le moniteur et tous ses sous moniteurs
	 */
	public void startAll()
	{
		// A child that is already running only gains depth here, so it needs one more stop.
		super.start();
		if (children != null)
		{
			for (Monitor child : children)
			{
				child.start();
			}
		}
	}
}
