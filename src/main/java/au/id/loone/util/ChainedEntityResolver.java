package au.id.loone.util;

import org.xml.sax.EntityResolver;

/**
 * This interface extends org.xml.sax.EntityResolver and provides the
 * following extra functionality:
 * <ol>
 * <li>{@link #setEntityResolver(EntityResolver)} - allows you chain
 * EntityResolvers</li>
 * <li>{@link #getEntityResolver()} - get the next EntityResolver in the chain</li>
 * </ol>
 * 
 *@see ChainedEntityResolverImpl
 */

public interface ChainedEntityResolver extends EntityResolver {
	/**
	 * Set the EntityResolver that should be used next when this EntityResolver
	 * cannot resolve an entity.
	 * 
	 *@param theEntityResolver
	 *            an EntityResolver.
	 */
	public void setEntityResolver(EntityResolver theEntityResolver);

	/**
	 * @return the next EntityResolver in the chain.
	 */
	public EntityResolver getEntityResolver();

}
