package au.com.obbetix.configuration;

/**
 * The value type of ConnectionConfigData's map of connections.
 */
public class DataSourceConfiguration
{
}
