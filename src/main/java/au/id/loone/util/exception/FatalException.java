package au.id.loone.util.exception;

import au.id.loone.util.tracing.TraceUtil;

import java.util.LinkedList;
import java.util.List;

/**
 * An error that the program cannot recover from. Properties added to it show in its message.
 */
public class FatalException extends RuntimeException
{

   private final List< String > properties = new LinkedList< String >();

   public FatalException( String message, Throwable cause )
   {
      super( message, cause );
   }

   public void addProperty( Object value, String name )
   {
      properties.add( TraceUtil.formatObj( value, name ) );
   }

   public String getMessage()
   {
      return super.getMessage() + " " + properties;
   }

}
