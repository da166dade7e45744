package au.id.loone.util;

import java.io.IOException;

import org.apache.xerces.xni.XMLResourceIdentifier;
import org.apache.xerces.xni.XNIException;
import org.apache.xerces.xni.parser.XMLEntityResolver;
import org.apache.xerces.xni.parser.XMLInputSource;

/**
 * An implementation of the ChainedXMLEntityResolver interface using an exception
 * hiding strategy. If a resolver is not set and the resolveEntity is
 * called, a null is simply returned.
 * 
 *@see ChainedXMLEntityResolver
 */

abstract public class ChainedXMLEntityResolverImpl implements
		ChainedXMLEntityResolver {
	/**
	 * Next resolver in the chain. Null ends the chain.
	 */
	private XMLEntityResolver itsXmlEntityResolver = null;

	protected ChainedXMLEntityResolverImpl() {
		super();
	}

	// interface org.apache.xerces.xni.parser.XMLEntityResolver
	// /////////////////////////////////////////////////////////////////////////

	/**
	 * Resolve the entity using the XMLEntityResolver which was set via
	 * {@link #setXmlEntityResolver(org.apache.xerces.xni.parser.XMLEntityResolver)}.
	 * 
	 *@see org.apache.xerces.xni.parser.XMLEntityResolver#resolveEntity(org.apache.xerces.xni.XMLResourceIdentifier)
	 */
	public XMLInputSource resolveEntity(XMLResourceIdentifier theXmlResolverID)
			throws XNIException, IOException {
		// With no next resolver this returns null, which Xerces takes as a request to resolve the
		// entity by its own default means. Exceptions from the next resolver pass through
		// unchanged.
		return (itsXmlEntityResolver == null) ? null : itsXmlEntityResolver
				.resolveEntity(theXmlResolverID);
	}

	// interface ChainedXMLEntityResolver
	// /////////////////////////////////////////////////////////////////////////
	/**
	 * @see ChainedXMLEntityResolver#setXmlEntityResolver(org.apache.xerces.xni.parser.XMLEntityResolver)
	 */
	public void setXmlEntityResolver(XMLEntityResolver theXMLEntityResolver) {
		// This replaces any resolver set before rather than appending to it. Passing null ends the
		// chain at this resolver.
		itsXmlEntityResolver = theXMLEntityResolver;
	}

	/**
	 * @see ChainedXMLEntityResolver#getXmlEntityResolver()
	 */
	public XMLEntityResolver getXmlEntityResolver() {
		return itsXmlEntityResolver;
	}
}
