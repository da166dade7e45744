package au.com.obbetix.configuration;

import au.id.loone.util.ConfigData;

/**
 * Constructing this loads its fields through ConfigData: class default properties first, then
 * override properties keyed by this class's fully qualified name plus a dot.
 */
public class BrowserCacheConfigData extends ConfigData
{
   private long cacheResponseMaxAge;

   private boolean enableHTTPCacheHeaders;

   /**
    * @return Returns the cacheResponseMaxAge.
    */
   public long getCacheResponseMaxAge()
   {
      return cacheResponseMaxAge;
   }

   /**
    * @param cacheResponseMaxAge
    *           The cacheResponseMaxAge to set.
    */
   public void setCacheResponseMaxAge(long cacheResponseMaxAge)
   {
      this.cacheResponseMaxAge = cacheResponseMaxAge;
   }

   /**
    * @return Returns the enableHTTPCacheHeaders.
    */
   public boolean isEnableHTTPCacheHeaders()
   {
      return enableHTTPCacheHeaders;
   }

   /**
    * @param enableHTTPCacheHeaders
    *           The enableHTTPCacheHeaders to set.
    */
   public void setEnableHTTPCacheHeaders(boolean enableHTTPCacheHeaders)
   {
      this.enableHTTPCacheHeaders = enableHTTPCacheHeaders;
   }

}
