/*
 * Compares two strings for equality through DGLUtil, so two nulls count as equal.
 */
package au.id.loone.util;

/**
 * Null-safe string operations.
 */
public final class DGLStringUtil
{

   private DGLStringUtil()
   {
   }

   public static boolean equals( String a, String b )
   {
      return DGLUtil.equals( a, b );
   }

}
