/*
 * Checks that chained entity resolvers, both the SAX kind and the Xerces XNI kind, answer the
 * system ids they know and pass the rest along the chain. Each test links two resolvers, one for
 * urn:A and one for urn:B, and parses a document that uses those two entities and a temporary
 * file. Each test expects the text ABC, so the file's entity must still be read by the parser
 * after both resolvers have passed it on.
 */
package au.id.loone.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;

import org.apache.xerces.parsers.SAXParser;
import org.apache.xerces.xni.XMLResourceIdentifier;
import org.apache.xerces.xni.parser.XMLInputSource;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class ChainedEntityResolverTest
{

   @Rule
   public TemporaryFolder folder = new TemporaryFolder();

   /** Resolves the one system id it knows to a text, and hands on the others. */
   static class KnownEntityResolver extends ChainedEntityResolverImpl
   {
      private final String systemId;

      KnownEntityResolver( String systemId )
      {
         this.systemId = systemId;
      }

      public InputSource resolveEntity( String publicId, String systemId )
               throws java.io.IOException, org.xml.sax.SAXException
      {
         // substring(4) drops the four-character "urn:" prefix, so "urn:A" resolves to the text
         // "A"; any other id goes to super, which these tests expect to ask the next resolver in
         // the chain.
         return this.systemId.equals( systemId ) ? new InputSource(
                  new StringReader( systemId.substring( 4 ) ) ) : super
                  .resolveEntity( publicId, systemId );
      }
   }

   static class KnownXMLEntityResolver extends ChainedXMLEntityResolverImpl
   {
      private final String systemId;

      KnownXMLEntityResolver( String systemId )
      {
         this.systemId = systemId;
      }

      public XMLInputSource resolveEntity( XMLResourceIdentifier id )
               throws java.io.IOException
      {
         // Matches on the literal system id as written in the DTD and answers with a reader of the
         // text after "urn:", for example "B" for "urn:B".
         return systemId.equals( id.getLiteralSystemId() ) ? new XMLInputSource(
                  null, systemId, null, new StringReader( systemId.substring( 4 ) ),
                  null ) : super.resolveEntity( id );
      }
   }

   // -----------------------------------------------------------------------
   // The text of a document whose entities are "urn:A", "urn:B" and a file
   // that holds "C"; no resolver knows the file
   // -----------------------------------------------------------------------
   private String parse( XMLReader reader ) throws Exception
   {
      // newFile fails if the name already exists in the folder, so parse can run only once per
      // test; the folder and file are removed after each test.
      File file = folder.newFile( "c.ent" );
      Files.writeString( file.toPath(), "C" );
      // The file's URI is absolute, so the parser can read it without a base system id.
      String xml = "<!DOCTYPE doc [<!ENTITY a SYSTEM 'urn:A'><!ENTITY b SYSTEM 'urn:B'>"
               + "<!ENTITY c SYSTEM '" + file.toURI() + "'>]><doc>&a;&b;&c;</doc>";
      StringBuilder text = new StringBuilder();
      // characters may be called more than once for one run of text, so every chunk is appended.
      reader.setContentHandler( new DefaultHandler()
      {
         public void characters( char[] ch, int start, int length )
         {
            text.append( ch, start, length );
         }
      } );
      reader.parse( new InputSource( new StringReader( xml ) ) );
      return text.toString();
   }

   @Test
   public void saxResolverChainResolvesKnownEntitiesAndHandsOnTheRest()
            throws Exception
   {
      KnownEntityResolver first = new KnownEntityResolver( "urn:A" );
      // The first resolver answers urn:A and passes urn:B on to this second one, while the file's
      // id passes through both.
      first.setEntityResolver( new KnownEntityResolver( "urn:B" ) );
      XMLReader reader = new SAXParser();
      reader.setEntityResolver( first );
      assertEquals( "ABC", parse( reader ) );
   }

   @Test
   public void xniResolverChainResolvesKnownEntitiesAndHandsOnTheRest()
            throws Exception
   {
      KnownXMLEntityResolver first = new KnownXMLEntityResolver( "urn:A" );
      first.setXmlEntityResolver( new KnownXMLEntityResolver( "urn:B" ) );
      XMLReader reader = new SAXParser();
      // This Xerces property takes an XNI resolver instead of the SAX resolver used in the test
      // above.
      reader.setProperty(
               "http://apache.org/xml/properties/internal/entity-resolver",
               first );
      assertEquals( "ABC", parse( reader ) );
   }

}
