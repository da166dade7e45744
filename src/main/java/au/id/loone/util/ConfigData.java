/*
 * Loads layered properties into the fields of subclass objects as each one is constructed. A class
 * initializer reads ConfigData.properties and turns its configElement keys into an ordered search
 * path of files and classpath resources. The constructor walks the class chain from the topmost
 * ConfigData subclass down. For each class it first applies that class's default properties
 * resource, located through ConfigResource and cached per class in PROPS_MAP_BY_CLASS. It then
 * applies any override keys from the search path that are prefixed with that class's name. refresh
 * and refreshAll reload the cached defaults, which affects only objects constructed afterwards.
 */
package au.id.loone.util;

import au.id.loone.util.beans.DGLBeanUtil;
import au.id.loone.util.exception.FatalException;
import au.id.loone.util.tracing.TraceUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public abstract class ConfigData
{

   private static final Logger LOG = TraceUtil.getLogger( ConfigData.class );

   /**
    * Resolved by Class.getResourceAsStream relative to this class's package, because the name has
    * no leading slash.
    */
   public final static String CONFIG_DATA_CONFIG_PROPS_NAME = "ConfigData.properties";

   /**
    * Holds every key of ConfigData.properties, but only keys beginning with configElement. are
    * used. It stays empty when the resource is missing.
    */
   private static final Properties configDataProps;

   /**
    * Sorted by ascending index. loadOverrideProps reads the entries in this order, so when two
    * elements set the same key, the higher-index element wins.
    */
   public static final ConfigPathElement[] CONFIG_PATH;

   /**
    * Caches one PropertiesDescriptor per ConfigData class. Reads and writes here synchronize on
    * the map itself; the view returned by getPropsMap does not.
    */
   private static final Map< Class, PropertiesDescriptor > PROPS_MAP_BY_CLASS;

   static
   {
      // The DGLBeanUtil is a required class for proper initialization
      DGLBeanUtil.class.getName();

      // -----------------------------------------------------------------------
      // Load the ConfigData.properties file so that the location where other
      // config files are located can be overwritten
      // -----------------------------------------------------------------------
      configDataProps = new Properties();
      InputStream is = null;
      try
      {
         is = ConfigData.class
                  .getResourceAsStream( CONFIG_DATA_CONFIG_PROPS_NAME );
         // A missing resource is only reported. The search path is then empty, and objects get
         // class defaults alone.
         if ( is == null )
            System.err
                     .println( "(static): cannot find config data config resource: "
                              + TraceUtil.formatObj( CONFIG_DATA_CONFIG_PROPS_NAME ) );
         else
            configDataProps.load( is );
      } catch ( IOException ioe )
      {
         // Because this is thrown from the class initializer, ConfigData and every subclass fail
         // to load.
         throw new RuntimeException(
                  "(static): exception while reading config data config file: "
                           + TraceUtil.formatObj( ioe ), ioe );
      } finally
      {
         if ( is != null )
         {
            try
            {
               is.close();
            } catch ( IOException nevermind )
            {
               // nothing to do on exception
            }
         }
      }

      // -----------------------------------------------------------------------
      // Now get all properties that start with "configElement."
      // -----------------------------------------------------------------------
      List< ConfigPathElement > configPathList =
               new LinkedList< ConfigPathElement >();
      // Keys without the configElement. prefix yield null and are skipped. A prefixed key in the
      // wrong form throws here, which also fails class initialization.
      for ( Iterator it = configDataProps.keySet().iterator(); it.hasNext(); )
      {
         String key = (String) it.next();
         String value = (String) configDataProps.get( key );
         ConfigPathElement configPathElement = ConfigPathElement.factory( key,
                  value );
         if ( configPathElement != null )
         {
            configPathList.add( configPathElement );
         }
      }
      CONFIG_PATH = configPathList.toArray( new ConfigPathElement[ configPathList
               .size() ] );
      // Arrays.sort on objects is stable, but elements that share an index keep the hash-based
      // order of the properties keys. Their relative order is therefore not set by the file.
      Arrays.sort( CONFIG_PATH );
      for ( int i = 0; i < CONFIG_PATH.length; i++ )
      {
         // The found or not found status reflects getExists at startup. For file elements that
         // answer is cached and never rechecked.
         System.out.println( "(static): "
                  + TraceUtil.formatObj( CONFIG_PATH[ i ], "CONFIG_PATH[" + i
                           + "].value" ) + " (" + CONFIG_PATH[ i ].getMethod()
                  + ", "
                  + ( CONFIG_PATH[ i ].getExists() ? "found" : "not found" )
                  + ")" );
      }

      // -----------------------------------------------------------------------
      // Now initialize the PROPS_MAP_BY_CLASS map
      // -----------------------------------------------------------------------
      PROPS_MAP_BY_CLASS = new HashMap< Class, PropertiesDescriptor >();
   }

   // -----------------------------------------------------------------------
   // Applies the default and override properties of every ConfigData class
   // in the hierarchy, starting with the topmost one
   // -----------------------------------------------------------------------
   public ConfigData()
   {
      // This runs before the subclass's field initializers. A subclass that gives a configured
      // field an initial value therefore overwrites whatever is loaded here.
      super();
      // Override sources are re-read for every new object, so edits to them show up without a
      // refresh, unlike class defaults.
      Properties overrideProps = loadOverrideProps();
      List< Class > classes = new LinkedList< Class >();
      // Collects the runtime class and its superclasses up to and including ConfigData itself. The
      // loop stops at Object, which is not assignable to ConfigData.
      Class cl = getClass();
      do
      {
         classes.add( cl );
         cl = cl.getSuperclass();
      } while ( ConfigData.class.isAssignableFrom( cl ) );
      // Topmost class first, so a subclass's defaults and overrides are set after its
      // superclasses' values for the same property and win over them.
      Collections.reverse( classes );
      for ( Iterator< Class > clIt = classes.iterator(); clIt.hasNext(); )
      {
         cl = clIt.next();
         // Synthetic classes are skipped and get no properties applied.
         if ( cl.isSynthetic() )
            continue;
         setClassProps( cl, overrideProps );
      }
   }

   // -----------------------------------------------------------------------
   // Sets the class default properties, then the override properties
   // prefixed with the class name
   // -----------------------------------------------------------------------
   private void setClassProps( Class configDataClass, Properties overrideProps )
   {
      // ConfigData itself has no properties of its own, so no defaults resource is looked up for
      // it.
      if ( StringUtils.equals( configDataClass.getName(), ConfigData.class
               .getName() ) )
         return;
      // Comes from the per-class cache. The first use of a class reads its resource, and an
      // unreadable one throws IllegalArgumentException out of the constructor.
      Properties classProps = loadClassDefaultProps( configDataClass );
      for ( Iterator it = classProps.keySet().iterator(); it.hasNext(); )
      {
         String propName = (String) it.next();
         String propValue = classProps.getProperty( propName );
         // ------------------------------------------------------------
         // Here if there is something wrong with the configuration leave
         // a meaningful error message
         // ------------------------------------------------------------
         try
         {
            // A bad default value is fatal: the error is logged, and a FatalException carrying the
            // name and value aborts construction.
            DGLBeanUtil.setProperty( this, propName, propValue );
         } catch ( RuntimeException rte )
         {
            LOG
                     .error( String
                              .format(
                                       "Fatal exception while setting config property(propName='%s', propValue='%s'): %s",
                                       propName, propValue, rte ) );
            FatalException fe = new FatalException(
                     "Fatal exception while setting config property.", rte );
            fe.addProperty( propName, "propName" );
            fe.addProperty( propValue, "propvalue" );
            throw fe;
         }
      }
      // Only keys prefixed with this exact class name apply, and the rest is passed on whole. For
      // example, "au.com.obbetix.configuration.ConnectionConfigData.maxConnectionSize=10" sets
      // maxConnectionSize to 10.
      for ( Iterator it = overrideProps.keySet().iterator(); it.hasNext(); )
      {
         String key = (String) it.next();
         if ( key.startsWith( configDataClass.getName() + "." ) )
         {
            String propName = key
                     .substring( configDataClass.getName().length() + 1 );
            String propValue = (String) overrideProps.get( key );
            try
            {
               DGLBeanUtil.setProperty( this, propName, propValue );
            } catch ( RuntimeException rte )
            {
               // Unlike a default, a failing override is only logged and skipped. The default or
               // earlier value stays in place.
               LOG
                        .warn( "load: exception while setting override property "
                                 + propName
                                 + " on object of class "
                                 + getClass().getName()
                                 + " using value "
                                 + TraceUtil.formatObj( propValue ), rte );
            }
         }
      }
   }

   // -----------------------------------------------------------------------
   // 
   // -----------------------------------------------------------------------
   public static void refresh( Class configDataClass )
   {
      // Reloads the defaults resource for one class and replaces its cache entry, even if the
      // class was never cached before. Objects already built keep their values.
      ConfigResource configResource = ConfigResource.factory( configDataClass,
               configDataClass, "properties" );
      synchronized ( PROPS_MAP_BY_CLASS )
      {
         // The descriptor reads its resource inside this lock. If the read throws, put is never
         // reached and the old entry stays.
         PROPS_MAP_BY_CLASS.put( configDataClass, new PropertiesDescriptor(
                  configResource ) );
      }
   }

   // -----------------------------------------------------------------------
   // 
   // -----------------------------------------------------------------------
   public static void refreshAll()
   {
      // Holding the lock across the loop keeps other threads from adding classes meanwhile.
      // refresh takes the same lock again, which Java monitors allow.
      synchronized ( PROPS_MAP_BY_CLASS )
      {
         for ( Iterator< Class > clIt = PROPS_MAP_BY_CLASS.keySet().iterator(); clIt
                  .hasNext(); )
         {
            // A put on a key already present is not a structural change to the HashMap, so this
            // iteration is not disturbed.
            refresh( clIt.next() );
         }
      }
   }

   // -----------------------------------------------------------------------
   // 
   // -----------------------------------------------------------------------
   private static Properties loadClassDefaultProps( Class cl )
   {
      Properties result;
      synchronized ( PROPS_MAP_BY_CLASS )
      {
         PropertiesDescriptor propsDesc;
         // The check and the insert happen under one lock, so each class's resource is read at
         // most once until refreshed, even with concurrent constructors.
         if ( PROPS_MAP_BY_CLASS.containsKey( cl ) )
         {
            propsDesc = PROPS_MAP_BY_CLASS.get( cl );
         } else
         {
            ConfigResource configResource = ConfigResource.factory( cl, cl,
                     "properties" );
            propsDesc = new PropertiesDescriptor( configResource );
            PROPS_MAP_BY_CLASS.put( cl, propsDesc );
         }
         // The cached Properties object itself is returned, not a copy, so callers must treat it
         // as read-only.
         result = propsDesc.getProps();
      }
      return result;
   }

   // -----------------------------------------------------------------------
   // 
   // -----------------------------------------------------------------------
   private static Properties loadOverrideProps()
   {

      Properties result = new Properties();
      // Merges every existing search path element, in ascending index order, into one Properties
      // object. Later elements overwrite earlier ones key by key.
      for ( int i = 0; i < CONFIG_PATH.length; i++ )
      {
         // Missing elements are skipped. For file elements the existence check was made once and
         // cached.
         if ( !CONFIG_PATH[ i ].getExists() )
            continue;
         // Re-reading here is what makes override edits visible to new objects.
         CONFIG_PATH[ i ].reload();
         Map< String, String > propsOverride = CONFIG_PATH[ i ].getProps();
         if ( propsOverride == null )
            continue;
         for ( Iterator< String > keyIt = propsOverride.keySet().iterator(); keyIt
                  .hasNext(); )
         {
            String key = keyIt.next();
            // For example, if element 0 sets a.B.x=1 and element 1 sets a.B.x=2, the result holds
            // 2.
            result.setProperty( key, propsOverride.get( key ) );
         }
      }
      return result;
   }

   // -----------------------------------------------------------------------
   // 
   // -----------------------------------------------------------------------
   public static Map< Class, PropertiesDescriptor > getPropsMap()
   {
      // Returns a read-only view of the live cache, not a snapshot, so later refresh calls show
      // through it.
      return Collections.unmodifiableMap( PROPS_MAP_BY_CLASS );
   }

   /**
    * One entry of the override search path. The index gives its place in the order, the value
    * names where to read, and props holds the last loaded key-value pairs. Subclasses decide how
    * the value becomes a URL and whether it exists.
    */
   private static abstract class ConfigPathElement implements Comparable
   {

      private static final Logger LOG =
               TraceUtil.getLogger( ConfigPathElement.class );

      private int index;

      /**
       * Null until the first reload that finds the element. After that it is replaced whole on
       * each reload.
       */
      private Map< String, String > props;

      private String value;

      // -----------------------------------------------------------------------
      // 
      // -----------------------------------------------------------------------
      public ConfigPathElement( int index, String value )
      {
         super();
         this.index = index;
         this.value = value;
      }

      // -----------------------------------------------------------------------
      // expecting a key in format (e.g.):
      // configElement.0.file=/opt/bayou/etc/ServerStatus.xml
      // configElement.1.resource=/ServerStatus.xml
      // -----------------------------------------------------------------------
      public static ConfigPathElement factory( String key, String value )
      {
         ConfigPathElement result;
         if ( key.startsWith( "configElement." ) )
         {
            // StringUtils.split treats adjacent dots as one separator. For example,
            // configElement.2.file gives configElement, 2 and file, which makes a file element at
            // index 2. configElement.2.x.file has four parts and is rejected.
            String[] keyComponents = StringUtils.split( key, '.' );
            if ( keyComponents.length != 3 )
               throw new IllegalArgumentException(
                        "Incorrect number of elements in key: "
                                 + TraceUtil.formatObj( key ) );
            try
            {
               int index = Integer.parseInt( keyComponents[ 1 ] );
               if ( DGLStringUtil.equals( keyComponents[ 2 ], "file" ) )
               {
                  result = new FileConfigPathElement( index, value );
               } else if ( DGLStringUtil
                        .equals( keyComponents[ 2 ], "resource" ) )
               {
                  result = new ResourceConfigPathElement( index, value );
               } else
               {
                  throw new IllegalArgumentException( "Invalid element type: "
                           + TraceUtil.formatObj( keyComponents[ 2 ] ) );
               }
            } catch ( NumberFormatException e )
            {
               // Rethrown with the offending index in the message. The invalid-type exception
               // above is not a NumberFormatException, so it passes through unchanged.
               throw new NumberFormatException( "Invalid index: "
                        + TraceUtil.formatObj( keyComponents[ 1 ] ) );
            }
            if ( result != null )
            {
               // Loads the element's properties right away when it exists, so CONFIG_PATH entries
               // are loaded before any object is constructed.
               result.reload();
            }
         } else
         {
            result = null;
         }
         return result;
      }

      /**
       * Equality uses both index and value, while compareTo uses index alone, so sorting treats
       * elements with the same index as equal.
       */
      public boolean equals( Object otherObj )
      {
         boolean result;
         if ( otherObj == null )
         {
            result = false;
         } else if ( otherObj == this )
         {
            result = true;
         } else if ( otherObj instanceof ConfigPathElement )
         {
            ConfigPathElement other = (ConfigPathElement) otherObj;
            result =
                     DGLUtil.equals( this.index, other.index )
                              && DGLUtil.equals( this.value, other.value );
         } else
         {
            result = false;
         }
         return result;
      }

      public int hashCode()
      {
         return DGLUtil.hashCode( index ) + DGLUtil.hashCode( value );
      }

      public int compareTo( Object otherObj )
      {
         // Casts without a check, so comparing with any other type throws ClassCastException.
         return DGLUtil.compare( this.index, ( (ConfigPathElement) otherObj ).index );
      }

      public String toString()
      {
         return ConfigData.ConfigPathElement.class.getName()
                  + "{"
                  + TraceUtil.formatObj( index, "index" )
                  + ", "
                  + TraceUtil.formatObj( value, "value" )
                  + "}";
      }

      // -----------------------------------------------------------------------
      // 
      // -----------------------------------------------------------------------
      public void reload()
      {

         // A missing element keeps its previous props, which is null if it was never loaded.
         if ( !getExists() )
            return;
         // Filled in a fresh map that is assigned at the end, so getProps returns either the old
         // map or a complete new one.
         HashMap< String, String > newProps = new HashMap< String, String >();
         Properties props = new Properties();
         InputStream is = null;
         try
         {

            is = getUrl().openStream();
            if ( is == null )
            {
               System.err
                        .println( "Could not make input stream from props element: "
                                 + this );
            } else
            {
               props.load( is );
               for ( Iterator keyIt = props.keySet().iterator(); keyIt
                        .hasNext(); )
               {
                  Object key = keyIt.next();
                  newProps.put( (String) key, (String) props.get( key ) );
               }
            }
         } catch ( IOException e )
         {
            // After a read failure the new map is still empty, so the element's props become empty
            // and the previous values are dropped.
            System.err.println( "Exception while reading props: " + this );
         } finally
         {
            if ( is != null )
            {
               try
               {
                  is.close();
               } catch ( IOException nevermind )
               {
               }
            }
         }
         this.props = newProps;
      }

      /**
       * Decides whether loadOverrideProps and reload read this element at all.
       */
      public abstract boolean getExists();

      public int getIndex()
      {
         return index;
      }

      public abstract String getMethod();

      public Map< String, String > getProps()
      {
         return props;
      }

      public abstract URL getUrl();

      public String getValue()
      {
         return value;
      }

   }

   private static class FileConfigPathElement extends ConfigPathElement
   {

      private static final Logger LOG = TraceUtil
            .getLogger( FileConfigPathElement.class );

      /**
       * Computed once on the first call and cached, so a file created or removed later is not
       * noticed.
       */
      private Boolean exists;
      private static final File USER_HOME = new File( System.getProperty( "user.home" ) );

      public FileConfigPathElement( int index, String value )
      {
         super( index, value );
      }

      public String toString()
      {
         return ConfigData.FileConfigPathElement.class.getName()
                  + "{"
                  + super.toString() + "}";
      }

      public boolean getExists()
      {
         if ( exists == null )
         {
            File file = getFile();
            // Requires a non-null path that names a readable regular file. Directories count as
            // missing.
            exists = Boolean.valueOf( file != null && file.exists()
                     && file.isFile() && file.canRead() );
         }
         return exists.booleanValue();
      }

      public File getFile()
      {
         return mkFile( getValue() );
      }

      public String getMethod()
      {
         return "FILE";
      }

      /**
       * getFile can return null for an unresolved [name] path. Within this class, getUrl is
       * reached only after getExists has returned true.
       */
      public URL getUrl()
      {
         URL result;
         try
         {
            result = getFile().toURI().toURL();
         } catch ( MalformedURLException e )
         {
            throw new IllegalArgumentException(
                     "Exception converting file to URL.", e );
         }
         return result;
      }

      // -----------------------------------------------------------------------
      // "~" is resolved against the user home directory, "[name]" against the
      // directory held by the system property "name"
      // -----------------------------------------------------------------------
      private static File mkFile( String path )
      {
         File result = null;
         // For example, ~/conf/app.properties becomes conf/app.properties under the directory in
         // the user.home system property.
         if ( path.startsWith( "~" ) )
         {
            result = new File( USER_HOME, path.substring( 1 ) );
         } else if ( path.startsWith( "[" ) )
         {
            // For example, [app.home]/etc/app.properties with app.home set to /srv/app gives
            // /srv/app/etc/app.properties. A missing closing bracket leaves the result null.
            if ( path.indexOf( ']' ) > -1 && path.indexOf( '[' ) < path.indexOf( ']' ) )
            {
               String sysPropName = path.substring( 1, path.indexOf( ']' ) );
               if (LOG.isDebugEnabled()) LOG.debug( "Using System Property to search for a config file ["+sysPropName+"]" );
               String subDirPath = path.substring( path.indexOf( ']' )+1 );
               if (subDirPath.startsWith( "/" ))//remove a starting '/'
                  subDirPath = subDirPath.substring( 1 );
               String sysPropVal = System.getProperty( sysPropName );
               if (LOG.isDebugEnabled()) LOG.debug("     System Property Value: "+sysPropVal);
               // An unset or empty system property also leaves the result null, so the element
               // counts as missing.
               if (sysPropVal != null && sysPropVal.length() > 0)
               {
                  File sysPropPath = new File (sysPropVal);
                  if (sysPropPath != null)
                  {
                     result = new File( sysPropPath, subDirPath );
                  }
               }
            }
         } else
         {
            // Any other path is used as given, and a relative path resolves against the working
            // directory.
            result = new File( path );
         }
         return result;
      }

   }

   private static class ResourceConfigPathElement extends ConfigPathElement
   {

      private static final Logger LOG =
               TraceUtil.getLogger( ResourceConfigPathElement.class );

      public ResourceConfigPathElement( int index, String value )
      {
         super( index, value );
      }

      public String toString()
      {
         return ConfigData.ResourceConfigPathElement.class.getName()
                  + "{"
                  + super.toString() + "}";
      }

      /**
       * Rechecked on every call, unlike the file variant.
       */
      public boolean getExists()
      {
         return getUrl() != null;
      }

      public String getMethod()
      {
         return "RESOURCE";
      }

      public URL getUrl()
      {
         // Class.getResource resolves a name without a leading slash relative to this class's
         // package. A null result means the resource was not found.
         return ConfigData.class.getResource( getValue() );
      }

   }

   /**
    * Describes one class's defaults resource: where it was found, the path ConfigResource reports,
    * its raw text and the parsed properties.
    */
   public static class PropertiesDescriptor
   {

      private static final Logger LOG =
               Logger.getLogger( PropertiesDescriptor.class );

      private String content;
      private URL location;
      private String path;
      private Properties props;

      /**
       * Takes all parts as given and does no reading.
       */
      public PropertiesDescriptor( String path, URL location, String content,
               Properties props )
      {
         super();
         this.content = content;
         this.location = location;
         this.path = path;
         this.props = props;
      }

      public PropertiesDescriptor( ConfigResource configResource )
      {
         super();
         this.location = configResource.asURL();
         this.path = configResource.getResourcePath();
         if ( LOG.isDebugEnabled() )
            LOG.debug( String.format( "ConfigResource{location=%s, path=%s}",
                     this.location, this.path ) );
         // When no resource is found, props is empty and content is null, so the class simply has
         // no defaults.
         if ( this.location == null )
         {
            this.content = null;
            this.props = new Properties();
         } else
         {
            StringBuilder buf = new StringBuilder();
            InputStream is = null;
            BufferedReader br = null;
            try
            {
               is = location.openStream();
               if ( is != null )
               {
                  // Reads as ISO-8859-1, the same charset Properties.load(InputStream) uses, and
                  // rejoins the lines with a newline. content therefore keeps the text with
                  // normalized line ends and a trailing newline.
                  br = new BufferedReader( new InputStreamReader( is, "ISO-8859-1" ) );
                  String line;
                  while ( ( line = br.readLine() ) != null )
                  {
                     buf.append( line );
                     buf.append( '\n' );
                  }
               }
            } catch ( IOException ioe )
            {
               LOG
                        .warn(
                                 "PropertiesDescriptor: exception while loading Bayou default configuration"
                                          + ioe.getMessage(), ioe );
               // Because this throws out of the constructor, no cache entry is stored, and a later
               // construction or refresh retries the read.
               throw new IllegalArgumentException(
                        "Exception while loading Bayou default configuration.",
                        ioe );
            } finally
            {
               if ( br != null )
               {
                  try
                  {
                     br.close();
                  } catch ( IOException nevermind )
                  {
                     // nothing to do
                  }
               }
               if ( is != null )
               {
                  try
                  {
                     is.close();
                  } catch ( IOException nevermind )
                  {
                     // nothing to do
                  }
               }
            }
            this.content = buf.toString();
            this.props = new Properties();
            try
            {
               // Parses the captured text instead of reopening the URL, so props and content
               // always match.
               this.props.load( new ByteArrayInputStream( content.getBytes( "ISO-8859-1" ) ) );
            } catch ( IOException ioe )
            {
               LOG
                        .warn(
                                 "PropertiesDescriptor: exception while loading Bayou default configuration"
                                          + ioe.getMessage(), ioe );
               throw new IllegalArgumentException(
                        "Exception while loading Bayou default configuration.",
                        ioe );
            }
         }
      }

      /**
       * Null when no resource was found.
       */
      public String getContent()
      {
         return content;
      }

      public URL getLocation()
      {
         return location;
      }

      public String getPath()
      {
         return path;
      }

      public Properties getProps()
      {
         return props;
      }

   }

}
