/*
 * Checks TraceUtil.formatObj with a property path. Each part after the label is read through a
 * getter, an is-getter or a plain method. Strings are quoted and null prints as null, while a part
 * that cannot be read is named in the result instead of throwing.
 */
package au.id.loone.util.tracing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class TraceUtilTest
{

   private static class Holder
   {
      public Object getValue()
      {
         // getSize and isSize do not exist on this list, so size is found under its plain method
         // name, giving 2.
         return Collections.unmodifiableList( Arrays.asList( "a", "b" ) );
      }

      /**
       * The path part empty reaches this method through the is-prefix after getEmpty is not found.
       */
      public boolean isEmpty()
      {
         return false;
      }
   }

   @Test
   public void pathReadsGettersAndMethodsInTurnAndSaysWhatCannotBeRead()
   {
      assertEquals( "h.value.size=2",
               TraceUtil.formatObj( new Holder(), "h.value.size" ) );
      assertEquals( "h.empty=false", TraceUtil.formatObj( new Holder(), "h.empty" ) );
      assertEquals( "label=\"x\"", TraceUtil.formatObj( "x", "label" ) );
      assertEquals( "n=null", TraceUtil.formatObj( null, "n" ) );
      String unreadable = TraceUtil.formatObj( new Holder(), "h.missing.size" );
      assertTrue( unreadable, unreadable.startsWith( "h.missing.size=<cannot read missing" ) );
   }

}
