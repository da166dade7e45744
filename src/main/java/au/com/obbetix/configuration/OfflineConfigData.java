/*
 * Holds a name-keyed map of DirectoryConfigData entries, each a pair of data and application root
 * directory paths. Property loading at construction is inherited from ConfigData.
 */
package au.com.obbetix.configuration;

import au.id.loone.util.ConfigData;

import java.util.Map;

public class OfflineConfigData extends ConfigData
{

   private Map< String, DirectoryConfigData > directoryConfigDatas;

   /**
    * @return Returns the directoryConfigDatas.
    */
   public Map< String, DirectoryConfigData > getDirectoryConfigDatas()
   {
      return directoryConfigDatas;
   }

   /**
    * @param directoryConfigDatas
    *           The directoryConfigDatas to set.
    */
   public void setDirectoryConfigDatas(
            Map< String, DirectoryConfigData > directoryConfigDatas )
   {
      this.directoryConfigDatas = directoryConfigDatas;
   }

}
