// Stand-in for the converted .NET runtime, which no registry serves: System.Xml.XmlNodeList.
package system.Xml;

import org.w3c.dom.NodeList;

import clr.System.ArrayStaticWrapper;

import system.Collections.IEnumerator;

public class XmlNodeList
{
	private final NodeList nodes;

	XmlNodeList(NodeList nodes)
	{
		this.nodes = nodes;
	}
	public IEnumerator GetEnumerator()
	{
		Object[] items = new Object[nodes.getLength()];
		for (int nIndex = 0; nIndex < items.length; nIndex++)
		{
			items[nIndex] = XmlNode.wrap(nodes.item(nIndex));
		}
		return ArrayStaticWrapper.GetEnumerator(items);
	}
}
