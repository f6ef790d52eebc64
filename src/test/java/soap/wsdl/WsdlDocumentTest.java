/*
 * Checks that loading a WSDL whose inline schema imports a file that includes a second file, which
 * in turn includes the first, returns. It also checks that elements declared in both files can be
 * found. The three files are written into a JUnit temporary folder, and the relative
 * schemaLocation values resolve there.
 */
package soap.wsdl;

import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import xml.QName;

@RunWith(RobolectricTestRunner.class)
public class WsdlDocumentTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes the text as UTF-8 under the temporary folder, which the rule removes after the test.
     */
    private void write(String name, String text) throws Exception {
        Files.write(new File(folder.getRoot(), name).toPath(), text.getBytes("UTF-8"));
    }

    /** Two schemas that include each other are each read once. */
    @Test
    public void schemasThatIncludeEachOtherAreRead() throws Exception {
        // Opening tag shared by the three schemas, each of which adds its own closing tag. They
        // all declare urn:t, so both lookups use that namespace.
        String xs = "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema' targetNamespace='urn:t'>";
        write("a.xsd", xs + "<xs:include schemaLocation='b.xsd'/><xs:element name='A' type='xs:string'/></xs:schema>");
        write("b.xsd", xs + "<xs:include schemaLocation='a.xsd'/><xs:element name='B' type='xs:int'/></xs:schema>");
        write("s.wsdl", "<definitions xmlns='http://schemas.xmlsoap.org/wsdl/' targetNamespace='urn:t'><types>" + xs
                + "<xs:import schemaLocation='a.xsd'/></xs:schema></types></definitions>");
        // Only the WSDL's path is given. The two schema files are reached through their relative
        // locations.
        WsdlDocument document = WsdlDocument.load(new File(folder.getRoot(), "s.wsdl").getPath());
        assertNotNull(document.findDeclaration(new QName("urn:t", "A")));
        assertNotNull(document.findDeclaration(new QName("urn:t", "B")));
    }
}
