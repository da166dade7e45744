package au.com.obbetix.configuration;

/**
 * Unlike the other config beans this doesn't extend ConfigData, so constructing it reads no
 * property files. It is the value type of OfflineConfigData's map.
 */
public class DirectoryConfigData
{
   private String dataRootDirectory;

   private String appRootDirectory;

   /**
    * @return Returns the dataRootDirectory.
    */
   public String getDataRootDirectory()
   {
      return dataRootDirectory;
   }

   /**
    * @param dataRootDirectory
    *           The dataRootDirectory to set.
    */
   public void setDataRootDirectory( String dataRootDirectory )
   {
      this.dataRootDirectory = dataRootDirectory;
   }

   /**
    * @return Returns the appRootDirectory.
    */
   public String getAppRootDirectory()
   {
      return appRootDirectory;
   }

   /**
    * @param appRootDirectory
    *           The appRootDirectory to set.
    */
   public void setAppRootDirectory( String appRootDirectory )
   {
      this.appRootDirectory = appRootDirectory;
   }
}
