/*
 * Static helpers for Java arrays: searching for a value or a byte sequence, joining to text,
 * swapping, resizing, concatenating and stripping nulls. Methods that build a new array take its
 * component type from the runtime class of an input array, so a String[] input gives a String[]
 * result. No method keeps state between calls.
 */
package app.util;

import java.lang.reflect.Array;
import java.util.Arrays;

public class ArrayUtils
{
   /**
    * Checks each start position byte by byte until a mismatch. For example, array {1,2,3,2,3} with
    * target {2,3} gives 1. An empty target matches at 0, and a target longer than array gives -1,
    * as does a null argument.
    */
   public static int indexOf(byte[] array, byte[] target)
   {
      int index = -1;
      if(array != null && target != null)
      {
         int _al = array.length;
         int _vl = target.length;

         // The bound _al - _vl keeps array[i + j] inside the array for every j below _vl.
         for(int i = 0; i <= _al - _vl; i++)
         {
            int j = 0;
            
            while (j < _vl && array[i + j] == target[j]) j++;

            if (j == _vl) 
            {
               index = i;
               break;
            }
         }
      }
      
      return index;
   }

	/**
	 * The index of the first element equal to the value, -1 when none.
	 */
	@SuppressWarnings("unchecked")
	public static <T> int indexOf( T[] array , T value )
	{
		int index = -1;
		if( array != null )
		{
			for( int i = 0; i < array.length; i++ )
			{
				if( java.util.Objects.equals( array[ i ], value ) )
				{
					index = i;
					break;
				}
			}
		}
		return index;
	}

   /**
    * Separators go only between elements, so {a,b,c} with ", " gives "a, b, c". A null element is
    * appended as the text null, and the array itself must not be null.
    */
   public static String join(Object[] array, String separator)
   {
      StringBuilder sb = new StringBuilder();

      for(int i = 0, _len = array.length; i < _len; i++) 
      {
         if(i > 0)
            sb.append( separator );

         sb.append( array[ i ] );
      }

      return sb.toString();
   }
   
	public static <T> void swap( T array[] , int left , int right )
	{
		// Out-of-range indices make the call do nothing rather than throw.
		if( ( left >= 0 ) && ( right >= 0 ) && ( left < array.length )
				&& ( right < array.length )
		)
		{
			T tmp = array[ right ];
			array[ right ] = array[ left ];
			array[ left ] = tmp;
		}
	}

	public static <T> boolean isNonNull(T t)
  {
    return t != null;
  }

  public static <T> boolean isNotNull(T t)
  {
    return t != null;
  }

	public static boolean isNullOrEmpty( int[] array )
	{
		return array == null || array.length == 0;
	}

	public static boolean isNullOrEmpty( byte[] array )
	{
		return (array == null) || (array.length == 0);
	}

	public static boolean isNullOrEmpty( Object[] array )
	{
		return array==null || array.length == 0;
	}

	/**
	 * Growing pads with null. With bSiMaxOnly set, a request to shrink returns tabSrc itself, so a
	 * length of 10 asked to become 4 stays 10. An equal length also returns tabSrc unchanged.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T[] resize( T[] tabSrc , int iNouvellesDimensions , boolean bSiMaxOnly )
	{
		int iTailleTableau = tabSrc.length;
		if(  iTailleTableau != iNouvellesDimensions )
		{
			if( ( iNouvellesDimensions < iTailleTableau ) && ( bSiMaxOnly ) )
			{
				return tabSrc;
			}
			Class cc = tabSrc.getClass().getComponentType();
			T[] newArray = (T[]) Array.newInstance(cc, iNouvellesDimensions);
			System.arraycopy(tabSrc, 0, newArray, 0, Math.min(iTailleTableau, iNouvellesDimensions ));
			tabSrc = newArray;
		}
		return tabSrc;
	}

	/**
	 * Removes nulls at both ends only; inner nulls stay. An array with no nulls at its ends comes
	 * back as the same instance, and an empty or all-null one becomes an empty array of the same
	 * type.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T[] trim(T[] array)
	{
    if (null==array)
      return null;

    int startIndex = 0;
    int endIndex = array.length-1;

    while(startIndex <= endIndex && array[startIndex] == null)
      startIndex++;

    while(endIndex >= startIndex && array[endIndex] == null)
      endIndex--;

    if(startIndex > endIndex)
      return Arrays.copyOf(array,0);

    if(startIndex==0 && endIndex==(array.length-1))
      return array;

    return Arrays.copyOfRange(array,startIndex,endIndex+1);
	}

	/**
	 * The result has the runtime type of tabTampon, so elements of arrayToAppend must be storable
	 * in it, otherwise System.arraycopy throws ArrayStoreException. Neither argument may be null.
	 */
	@SuppressWarnings({
		"unchecked"})
	public static <T> T[] concat( T[] tabTampon , T[] arrayToAppend )
	{
		Object[] newArray = Arrays.copyOf(tabTampon, tabTampon.length + arrayToAppend.length);
		System.arraycopy(arrayToAppend, 0, newArray, tabTampon.length, arrayToAppend.length);
		return (T[]) newArray;
	}

  public static <T> T[] removeNulls(T[] array)
  {
    if(null==array)
      return null;

    @SuppressWarnings("unchecked")
    T[] newArray = Arrays.stream(array)
      .filter(ArrayUtils::isNonNull)
      .toArray(n->newArray(array,n));

    return newArray;
  }

  @SuppressWarnings("unchecked")
  public static <T> T[] newArray(T[] a,int n)
  {
    return (T[]) Array.newInstance(a.getClass().getComponentType(),n);
  }
}
