// Stand-in for the converted .NET runtime, which no registry serves: System.Xml.XmlNodeList.
package system.Xml;

import org.w3c.dom.NodeList;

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
		return new IEnumerator()
		{
			private int nIndex = -1;

			public boolean MoveNext()
			{
				return ++nIndex < nodes.getLength();
			}
			public Object get_Current()
			{
				return XmlNode.wrap(nodes.item(nIndex));
			}
		};
	}
}
