// Stand-in for the converted .NET runtime, which no registry serves: System.Xml.XmlDocument on JAXP DOM; white space between elements is dropped on load.
package system.Xml;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import system.IO.MemoryStream;

public class XmlDocument extends XmlNode
{
	public XmlDocument()
	{
		super(builder().newDocument());
	}
	public void LoadXml(String xml)
	{
		load(new InputSource(new StringReader(xml)));
	}
	public void Load(String path)
	{
		load(new InputSource(new java.io.File(path).toURI().toString()));
	}
	public void Load(MemoryStream stream)
	{
		load(new InputSource(stream));
	}
	public XmlElement get_DocumentElement()
	{
		return (XmlElement)wrap(((Document)node).getDocumentElement());
	}
	private void load(InputSource source)
	{
		try
		{
			node = builder().parse(source);
		}
		catch (java.io.IOException | org.xml.sax.SAXException e)
		{
			// Bad XML or an unreadable file throws IllegalArgumentException here, where .NET
			// throws XmlException or an IOException such as FileNotFoundException.
			throw new IllegalArgumentException(e.getMessage(), e);
		}
		dropWhitespace(node);
	}
	private static void dropWhitespace(Node parent)
	{
		Node child = parent.getFirstChild();
		while (child != null)
		{
			Node next = child.getNextSibling();
			if (child.getNodeType() == Node.TEXT_NODE && child.getNodeValue().trim().isEmpty())
			{
				parent.removeChild(child);
			}
			else
			{
				dropWhitespace(child);
			}
			child = next;
		}
	}
	private static DocumentBuilder builder()
	{
		try
		{
			DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			// report errors by exception only, not on the console
			builder.setErrorHandler(new org.xml.sax.helpers.DefaultHandler());
			return builder;
		}
		catch (ParserConfigurationException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
