// Stand-in for the converted .NET runtime, which no registry serves: System.Xml.XmlNode over a JAXP DOM node.
package system.Xml;

import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlNode
{
	Node node;

	XmlNode(Node node)
	{
		this.node = node;
	}
	/** An element comes back as an XmlElement; no node as null. */
	static XmlNode wrap(Node node)
	{
		if (node == null)
		{
			return null;
		}
		return node instanceof Element ? new XmlElement((Element)node) : new XmlNode(node);
	}
	public XmlNodeList SelectNodes(String xpath)
	{
		return new XmlNodeList((NodeList)evaluate(xpath, XPathConstants.NODESET));
	}
	public XmlNode SelectSingleNode(String xpath)
	{
		return wrap((Node)evaluate(xpath, XPathConstants.NODE));
	}
	private Object evaluate(String xpath, javax.xml.namespace.QName returnType)
	{
		try
		{
			return XPathFactory.newInstance().newXPath().evaluate(xpath, node, returnType);
		}
		catch (XPathExpressionException e)
		{
			// An invalid expression throws IllegalArgumentException, where .NET throws
			// XPathException.
			throw new IllegalArgumentException("'" + xpath + "' has an invalid token.", e);
		}
	}
	public XmlNode get_FirstChild()
	{
		return wrap(node.getFirstChild());
	}
	public String get_InnerText()
	{
		// For the document node itself this gives null, unlike .NET, which returns all text below
		// it.
		return node.getTextContent();
	}
	public String get_OuterXml()
	{
		try
		{
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			StringWriter writer = new StringWriter();
			transformer.transform(new DOMSource(node), new StreamResult(writer));
			return writer.toString();
		}
		catch (javax.xml.transform.TransformerException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
