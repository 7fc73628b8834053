// Stand-in for the converted .NET runtime, which no registry serves: System.Xml.XmlElement.
package system.Xml;

import org.w3c.dom.Element;

public class XmlElement extends XmlNode
{
	XmlElement(Element element)
	{
		super(element);
	}
	/** "" for a missing attribute, never null. */
	public String GetAttribute(String name)
	{
		return ((Element)node).getAttribute(name);
	}
	public boolean HasAttribute(String name)
	{
		return ((Element)node).hasAttribute(name);
	}
}
