/*
 * Static helpers that compare, hash and order values while accepting null: two nulls are equal and
 * null hashes to zero.
 */
package au.id.loone.util;

/**
 * Null-safe comparisons of values.
 */
public final class DGLUtil
{

   private DGLUtil()
   {
   }

   public static boolean equals( Object a, Object b )
   {
      return a == null ? b == null : a.equals( b );
   }

   public static int hashCode( Object value )
   {
      return value == null ? 0 : value.hashCode();
   }

   public static int compare( int a, int b )
   {
      return Integer.compare( a, b );
   }

}
