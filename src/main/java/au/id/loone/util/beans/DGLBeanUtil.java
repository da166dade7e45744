package au.id.loone.util.beans;

import org.apache.commons.beanutils.ConvertUtilsBean;
import org.apache.commons.beanutils.PropertyUtils;

/**
 * Sets bean properties from text, converted to the type of the property's public setter.
 */
public final class DGLBeanUtil
{

   /**
    * Throws on text that does not convert, rather than giving a default value.
    */
   private static final ConvertUtilsBean CONVERTER = new ConvertUtilsBean();

   static
   {
      CONVERTER.register( true, false, 0 );
   }

   private DGLBeanUtil()
   {
   }

   public static void setProperty( Object bean, String name, String value )
   {
      setConverted( bean, name, value );
   }

   public static void setProperty( Object bean, String name, String[] values )
   {
      setConverted( bean, name, values );
   }

   // -----------------------------------------------------------------------
   // An unknown property or text that does not convert throws an
   // IllegalArgumentException naming the property
   // -----------------------------------------------------------------------
   private static void setConverted( Object bean, String name, Object value )
   {
      try
      {
         Class type = PropertyUtils.getPropertyType( bean, name );
         Object converted = type == null ? value : CONVERTER.convert( value,
                  type );
         PropertyUtils.setSimpleProperty( bean, name, converted );
      } catch ( Exception e )
      {
         throw new IllegalArgumentException( "cannot set property " + name
                  + " of " + bean.getClass().getName() + ": " + e, e );
      }
   }

}
