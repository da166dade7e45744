/*
 * Exercises how ConfigData beans get their values: first from a properties file named after each
 * bean class, then from overrides, where the file in the config directory wins. Further tests
 * cover an override that does not convert, which is logged while the default stays, and a class
 * default that does not convert, which throws FatalException. They also cover a class loader that
 * hides ConfigData.properties, and refresh, which changes what later constructions read but not
 * beans already built.
 */
package au.id.loone.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import au.com.obbetix.configuration.BrowserCacheConfigData;
import au.com.obbetix.configuration.ConnectionConfigData;
import au.id.loone.util.exception.FatalException;
import au.id.loone.util.reflist.RefListConstants;

import java.io.File;
import java.io.StringWriter;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

public class ConfigDataTest
{

   /** Its class default retryAttempts=abc does not convert to an int. */
   public static class BadDefaults extends ConfigData
   {
      /**
       * Only the int parameter type matters: it makes the class default abc fail to convert, and
       * the value itself is discarded.
       */
      public void setRetryAttempts( int retryAttempts )
      {
      }
   }

   @Test
   public void beansHoldClassDefaultsThenOverridesWithTheConfigDirFileWinning()
   {
      BrowserCacheConfigData browserCache = new BrowserCacheConfigData();
      // The class default is 10, as the later tests show, so 200 proves an override replaced it.
      assertEquals( 200, browserCache.getCacheResponseMaxAge() );

      ConnectionConfigData connection = new ConnectionConfigData();
      assertEquals( 1, connection.getMinConnectionSize() );
      assertEquals( 9, connection.getMaxConnectionSize() );
      // only set by the key of another class
      assertEquals( 3, connection.getRetryAttempts() );

      assertTrue( RefListConstants.factory().getValidateRefListDoc() );
   }

   @Test
   public void badOverrideIsLoggedAndTheDefaultStays()
   {
      StringWriter log = new StringWriter();
      // The appender goes on the logger named after ConfigData before the bean is built, so the
      // log lines written during construction are captured.
      Logger logger = Logger.getLogger( ConfigData.class );
      WriterAppender appender = new WriterAppender( new SimpleLayout(), log );
      logger.addAppender( appender );
      try
      {
         assertTrue( new BrowserCacheConfigData().isEnableHTTPCacheHeaders() );
      } finally
      {
         // Removed in finally so that later tests do not keep writing into this StringWriter.
         logger.removeAppender( appender );
      }
      // The captured log is the assertion message, so a failure shows what was actually logged.
      assertTrue( log.toString(), log.toString().contains(
               "override property enableHTTPCacheHeaders" ) );
      assertTrue( log.toString(), log.toString().contains(
               "override property maxAge" ) );
   }

   @Test
   public void beansKeepTheirClassDefaultsWithoutTheStartupResource()
            throws Exception
   {
      // The directory or jar that holds ConfigData's classes, so the new loader can define them
      // again.
      URL classes = ConfigData.class.getProtectionDomain().getCodeSource().getLocation();
      try ( URLClassLoader loader = new URLClassLoader( new URL[] { classes },
               ConfigData.class.getClassLoader() )
      {
         // loads this library's classes itself and hides ConfigData.properties
         protected Class< ? > loadClass( String name, boolean resolve )
                  throws ClassNotFoundException
         {
            // Classes outside au.* come from the parent, while au.* classes are defined by this
            // loader, so their static initialisers run again here.
            if ( !name.startsWith( "au." ) )
               return super.loadClass( name, resolve );
            Class< ? > loaded = findLoadedClass( name );
            return loaded != null ? loaded : findClass( name );
         }

         public URL getResource( String name )
         {
            // Only the startup resource is hidden; every other resource resolves through the
            // parent as usual.
            return name.endsWith( "/ConfigData.properties" ) ? null : super.getResource( name );
         }
      } )
      {
         Class< ? > bean = loader.loadClass( BrowserCacheConfigData.class.getName() );
         Object browserCache = bean.getConstructor().newInstance();
         // Reflection is needed because the class from this loader differs from the imported one;
         // 10L is the class default, so without the startup resource no override applied.
         assertEquals( 10L, bean.getMethod( "getCacheResponseMaxAge" ).invoke( browserCache ) );
      }
   }

   @Test
   public void badClassDefaultStopsConstruction()
   {
      // The constructor itself throws, because retryAttempts=abc cannot become an int.
      FatalException e = assertThrows( FatalException.class, BadDefaults::new );
      // Name and value appear as properties added to the exception, each quoted the way
      // TraceUtil.formatObj quotes strings.
      assertTrue( e.getMessage(), e.getMessage().contains(
               "propName=\"retryAttempts\"" ) );
      assertTrue( e.getMessage(), e.getMessage().contains( "propvalue=\"abc\"" ) );
   }

   @Test
   public void refreshRereadsClassDefaultsForLaterConstructions()
            throws Exception
   {
      BrowserCacheConfigData before = new BrowserCacheConfigData();
      // getPropsMap holds one descriptor per bean class, giving its resource path, raw text,
      // parsed properties and location.
      ConfigData.PropertiesDescriptor descriptor = ConfigData.getPropsMap()
               .get( BrowserCacheConfigData.class );
      assertEquals( "/au/com/obbetix/configuration/BrowserCacheConfigData.properties",
               descriptor.getPath() );
      assertEquals( "cacheResponseMaxAge=10\nenableHTTPCacheHeaders=true\n",
               descriptor.getContent() );
      assertEquals( "10", descriptor.getProps().getProperty( "cacheResponseMaxAge" ) );

      // Rewriting the file in place needs a file: URL, so the test classes must be in a directory
      // and not in a jar.
      File file = new File( descriptor.getLocation().toURI() );
      try
      {
         Files.writeString( file.toPath(), "enableHTTPCacheHeaders=false\n" );
         // Still true: the earlier reading stays in use until refresh is called.
         assertTrue( new BrowserCacheConfigData().isEnableHTTPCacheHeaders() );
         ConfigData.refresh( BrowserCacheConfigData.class );
         assertFalse( new BrowserCacheConfigData().isEnableHTTPCacheHeaders() );
         // A bean built before the refresh keeps the values it was built with.
         assertTrue( before.isEnableHTTPCacheHeaders() );
      } finally
      {
         // Restores the saved text and rereads every class, so later tests see the usual defaults.
         Files.writeString( file.toPath(), descriptor.getContent() );
         ConfigData.refreshAll();
      }
      assertTrue( new BrowserCacheConfigData().isEnableHTTPCacheHeaders() );
   }

}
