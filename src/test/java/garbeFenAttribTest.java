/*
 * Checks the ten slots GetCustomAttribs returns for the assembly title type: with false, only slot
 * 6 holds the attribute; with true, only slot 0 holds Boolean.TRUE.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import system.Reflection.AssemblyTitleAttribute;
import system.Type;

public class garbeFenAttribTest
{
	@Test
	public void titleAttributeFillsOnlyItsSlot()
	{
		Type titleType = Type.GetType("System.Reflection.AssemblyTitleAttribute", true);
		Object[] attribs = new garbeFenAttrib().GetCustomAttribs(titleType, false);
		assertEquals(10, attribs.length);
		for (int nSlot = 0; nSlot < 10; nSlot++)
		{
			if (nSlot == 6)
			{
				assertTrue(attribs[nSlot] instanceof AssemblyTitleAttribute);
			}
			else
			{
				assertNull("slot " + nSlot, attribs[nSlot]);
			}
		}
		attribs = new garbeFenAttrib().GetCustomAttribs(titleType, true);
		assertEquals(Boolean.TRUE, attribs[0]);
		for (int nSlot = 1; nSlot < 10; nSlot++)
		{
			assertNull("slot " + nSlot, attribs[nSlot]);
		}
	}
}
