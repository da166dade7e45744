package au.id.loone.util.tracing;

import java.lang.reflect.Method;

import org.apache.commons.beanutils.MethodUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Loggers and readable texts of values for log and exception messages. Formatting never throws.
 */
public final class TraceUtil
{

   private TraceUtil()
   {
   }

   public static Logger getLogger( Class cl )
   {
      return Logger.getLogger( cl );
   }

   // -----------------------------------------------------------------------
   // null, a quoted string, or the value's own text (an exception with its
   // message)
   // -----------------------------------------------------------------------
   public static String formatObj( Object value )
   {
      if ( value == null )
         return "null";
      if ( value instanceof String )
         return "\"" + value + "\"";
      return value.toString();
   }

   // -----------------------------------------------------------------------
   // The path's first part is a label, each later part a property read in
   // turn from the value, e.g. formatObj( to, "to.items.size" ) gives
   // "to.items.size=3"
   // -----------------------------------------------------------------------
   public static String formatObj( Object value, String path )
   {
      String[] parts = StringUtils.split( path, '.' );
      Object current = value;
      for ( int i = 1; i < parts.length; i++ )
      {
         try
         {
            current = readProperty( current, parts[ i ] );
         } catch ( Throwable t )
         {
            return path + "=<cannot read " + parts[ i ] + ": " + t + ">";
         }
      }
      return path + "=" + formatObj( current );
   }

   // -----------------------------------------------------------------------
   // Through the getter (getX or isX), else a public no-argument method of
   // that name
   // -----------------------------------------------------------------------
   private static Object readProperty( Object obj, String name )
            throws Exception
   {
      String capitalized = StringUtils.capitalize( name );
      String[] methodNames = { "get" + capitalized, "is" + capitalized, name };
      for ( int i = 0; i < methodNames.length; i++ )
      {
         Method method = MethodUtils.getAccessibleMethod( obj.getClass(),
                  methodNames[ i ], new Class[ 0 ] );
         if ( method == null )
         {
            try
            {
               // A public method of a class that is not public itself
               method = obj.getClass().getMethod( methodNames[ i ] );
            } catch ( NoSuchMethodException notThisOne )
            {
               continue;
            }
            method.setAccessible( true );
         }
         return method.invoke( obj );
      }
      throw new NoSuchMethodException( "no getter or method " + name
               + " on " + obj.getClass().getName() );
   }

}
