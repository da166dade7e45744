package au.id.loone.util;

import org.apache.xerces.xni.parser.XMLEntityResolver;

/**
 * Extends the Xerces XMLEntityResolver in org.apache.xerces.xni.parser so
 * that resolvers can be chained.
 */

public interface ChainedXMLEntityResolver extends XMLEntityResolver {
	/**
	 * Set the XMLEntityResolver that is used next in the chain.
	 */
	public void setXmlEntityResolver(XMLEntityResolver theXMLEntityResolver);

	/**
	 * @return the next XMLEntityResolver in the chain.
	 */
	public XMLEntityResolver getXmlEntityResolver();
}
