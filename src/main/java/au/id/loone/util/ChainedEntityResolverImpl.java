package au.id.loone.util;

import java.io.IOException;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * An implementation of the ChainedEntityResolver interface using an exception
 * hiding strategy. If a resolver is not set and the resolveEntity is called, a
 * null is simply returned.
 * 
 *@see ChainedEntityResolver
 */

abstract public class ChainedEntityResolverImpl implements
		ChainedEntityResolver {
	/**
	 * Next resolver in the chain. Null ends the chain.
	 */
	private EntityResolver itsEntityResolver = null;

	protected ChainedEntityResolverImpl() {
	}

	// interface org.xml.sax.EntityResolver
	// /////////////////////////////////////////////////////////////////////////

	/**
	 * Resolve the entity using the entity resolver provided by
	 * {@link #setEntityResolver(EntityResolver)}. If a resolver has not been
	 * provided, a default null is returned.
	 * 
	 *@see org.xml.sax.EntityResolver#resolveEntity(java.lang.String,
	 *      java.lang.String)
	 */
	public InputSource resolveEntity(String thePublicId, String theSystemId)
			throws SAXException, IOException {
		// With no next resolver this returns null, which SAX takes as a request to open the system
		// identifier itself. Exceptions from the next resolver pass through unchanged.
		return (itsEntityResolver == null) ? null : itsEntityResolver
				.resolveEntity(thePublicId, theSystemId);
	}

	// interface ChainedEntityResolver
	// /////////////////////////////////////////////////////////////////////////

	/**
	 * @see ChainedEntityResolver#setEntityResolver(EntityResolver)
	 */
	public void setEntityResolver(EntityResolver theEntityResolver) {
		// This replaces any resolver set before rather than appending to it. Null ends the chain
		// here.
		itsEntityResolver = theEntityResolver;
	}

	/**
	 * @see ChainedEntityResolver#getEntityResolver()
	 */
	public EntityResolver getEntityResolver() {
		return itsEntityResolver;
	}
}
