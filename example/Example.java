/*
 * Prints four settings from two configuration beans, one of each kind, so the effect of the class
 * defaults and of the override file named above can be checked from the command line.
 */
import au.com.obbetix.configuration.BrowserCacheConfigData;
import au.com.obbetix.configuration.ConnectionConfigData;

/**
 * Builds two configuration beans; run with -Dconfig.dir=example so that they read
 * example/ConfigDataOverride.properties.
 */
public class Example
{
   public static void main( String[] args )
   {
      // Each bean reads its values while it is constructed, so the getters below only report what
      // was read here.
      BrowserCacheConfigData browserCache = new BrowserCacheConfigData();
      ConnectionConfigData connection = new ConnectionConfigData();
      System.out.println( "cacheResponseMaxAge=" + browserCache.getCacheResponseMaxAge() );
      System.out.println( "enableHTTPCacheHeaders=" + browserCache.isEnableHTTPCacheHeaders() );
      System.out.println( "maxConnectionSize=" + connection.getMaxConnectionSize() );
      System.out.println( "minConnectionSize=" + connection.getMinConnectionSize() );
   }
}
