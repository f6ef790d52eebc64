/*
 * Describes an array-like collection of WLangage values and supplies a default way to serialize
 * its element type. writeTypeInfo asks getAllocator first. With an allocator it writes the
 * allocator's type code, followed by a type name for class/structure and dino arrays. Without one
 * it writes getElementTypeCode alone. getIterationVariable casts this to WDObjet, so any
 * implementer must also be a WDObjet.
 */
package raltatec;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;

import compat.NamedType;

import java.io.IOException;

import app.util.StreamUtils;

import logging.Logger;

@SuppressWarnings("rawtypes")
public interface ArrayCollection extends IWDCollection
{
	@SuppressWarnings("unchecked")
	public default void writeTypeInfo(StreamUtils.TypedWriter writer) throws IOException
	{
		// The first int written is the allocator's type code when an allocator exists, otherwise
		// the element type code.
		IWDAllocateur allocateur = getAllocator();
		if (allocateur != null)
		{
			int typeWL = allocateur.getTypeWL();
			writer.writeInt(typeWL);

			// 37, 36, 153 : tableaux de classe/structure ; 111 : tableau de dino
			if (typeWL == 37 || typeWL == 36 || typeWL == 153)
			{
				// Writes the simple name of the allocator's class, passed through
				// GeneratedClasses.v, with limit argument 0.
				writer.writeStringLimited(fr.pcsoft.wdjava.core.poo.GeneratedClasses.v(allocateur.getClasseWD().getSimpleName()), 0);
			}
			else if (typeWL == 111)
			{
				Class classeWD = allocateur.getClasseWD();
				// If the class has no NamedType annotation, a warning is logged and only the type
				// int is written, with no name after it.
				NamedType lttAnnotation = (NamedType)classeWD.getAnnotation(NamedType.class);
				Logger.warnIfNull(lttAnnotation, "Type dino sans annotation WLangage.");
				if (lttAnnotation != null)
				{
					writer.writeStringLimited(lttAnnotation.name(), 0);
				}
			}
			else
			{
				// Other allocator types write only the int and log a warning.
				Logger.warn("Tableau avec allocateur qui n'est pas un tableau de classe/structure/dino.");
			}
		}
		else
		{
			writer.writeInt(getElementTypeCode());
		}
	}

	int getElementTypeCode();

	void addElement(WDObjet element);

	void supprimerTout();

	void copyFrom(ArrayCollection source) throws WDException;

	String getElementName();

	boolean isEmpty();

	long getCount();

	int getDimensions();

	boolean isTableau();

	boolean isTableauAssociatif();

	boolean isSorted();

	int getLength();

	long getLongAt(int index);

	IWDAllocateur getAllocator();

	int getFlags();

	boolean isReadOnly();

	int getElementTypeAt(int index);

	boolean isAllocated();

	void setDimensions(int[] dims, int sizeAvantAlloc);

	WDObjet getElementByKey(long key);

	/** The loop variable of a FOR EACH over the collection. */
	public default WDObjet getIterationVariable()
	{
		// The cast throws ClassCastException if the implementer is not a WDObjet.
		return fr.pcsoft.wdjava.core.parcours.WDParcoursFactory.creerVariableParcours((WDObjet) this);
	}
}
