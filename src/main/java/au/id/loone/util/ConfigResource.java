package au.id.loone.util;

import java.net.URL;

/**
 * A classpath resource named after a class: "/" + the class name with dots as slashes + "." +
 * the suffix.
 */
public class ConfigResource
{

   private final Class loadingClass;

   private final String resourcePath;

   private ConfigResource( Class loadingClass, String resourcePath )
   {
      this.loadingClass = loadingClass;
      this.resourcePath = resourcePath;
   }

   // -----------------------------------------------------------------------
   // The resource of namingClass, looked up through loadingClass
   // -----------------------------------------------------------------------
   public static ConfigResource factory( Class loadingClass,
            Class namingClass, String suffix )
   {
      return new ConfigResource( loadingClass, "/"
               + namingClass.getName().replace( '.', '/' ) + "." + suffix );
   }

   // -----------------------------------------------------------------------
   // null where there is no such resource
   // -----------------------------------------------------------------------
   public URL asURL()
   {
      return loadingClass.getResource( resourcePath );
   }

   public String getResourcePath()
   {
      return resourcePath;
   }

}
