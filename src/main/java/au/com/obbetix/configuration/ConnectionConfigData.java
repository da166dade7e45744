package au.com.obbetix.configuration;

import au.id.loone.util.ConfigData;

import java.util.Map;

/**
 * Pool and retry settings. An unset or zero value reads back as a built-in default; connections
 * stays null until set.
 */
public class ConnectionConfigData extends ConfigData
{

   private Map< String, DataSourceConfiguration > connections;

   private int minConnectionSize;

   private int maxConnectionSize;

   private int retryAttempts;

   /**
    * @return Returns the connections.
    */
   public Map< String, DataSourceConfiguration > getConnections()
   {
      return connections;
   }

   /**
    * @param connections
    *           The connections to set.
    */
   public void setConnections( Map< String, DataSourceConfiguration > connections )
   {
      this.connections = connections;
   }

   /**
    * @return Returns the minConnectionSize.
    */
   public int getMinConnectionSize()
   {
      // A zero field means unset, so 2 is returned. A configured 0 also gives 2, negatives pass
      // through, and nothing checks this against the maximum.
      if ( minConnectionSize == 0 )
      {
         return 2;
      }
      return minConnectionSize;
   }

   /**
    * @param minConnectionSize
    *           The minConnectionSize to set.
    */
   public void setMinConnectionSize( int minConnectionSize )
   {
      this.minConnectionSize = minConnectionSize;
   }

   /**
    * @return Returns the maxConnectionSize.
    */
   public int getMaxConnectionSize()
   {
      // Zero means unset and gives 5, so the maximum can't be configured as 0.
      if ( maxConnectionSize == 0 )
      {
         return 5;
      }
      return maxConnectionSize;
   }

   /**
    * @param maxConnectionSize
    *           The maxConnectionSize to set.
    */
   public void setMaxConnectionSize( int maxConnectionSize )
   {
      this.maxConnectionSize = maxConnectionSize;
   }

   /**
    * @return Returns the retryAttempts.
    */
   public int getRetryAttempts()
   {
      // Zero means unset and gives 3, so the retry count can't be configured as 0.
      if ( retryAttempts == 0 )
      {
         return 3;
      }
      return retryAttempts;
   }

   /**
    * @param retryAttempts
    *           The retryAttempts to set.
    */
   public void setRetryAttempts( int retryAttempts )
   {
      this.retryAttempts = retryAttempts;
   }
}
