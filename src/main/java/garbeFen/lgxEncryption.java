package garbeFen;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import system.IO.MemoryStream;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;

/**
 * Reads an encrypted settings file. The format: a file is encrypted when, after an optional UTF-8
 * byte-order mark and white space, it does not begin with '<'. Its bytes are AES ciphertext
 * ("AES/ECB/PKCS5Padding", key KEY) of an XML envelope, <Encrypted Encoding="utf-8">…</Encrypted>,
 * whose text is the settings file's bytes in Base64, in the charset that Encoding names.
 */
public class lgxEncryption extends system.Object
{
	/**
	 * Sixteen bytes, so AES-128.
	 */
	static final byte[] KEY = "garbeFenSettings".getBytes(StandardCharsets.US_ASCII);

	public lgxEncryption()
	{
	}

	public static boolean IsEncrypted(String sPath)
	{
		try
		{
			byte[] bytes = Files.readAllBytes(Paths.get(sPath));
			int nPos = 0;
			// Skips a UTF-8 byte-order mark, which a plain XML file may start with.
			if (bytes.length >= 3 && bytes[0] == (byte)0xEF && bytes[1] == (byte)0xBB && bytes[2] == (byte)0xBF)
			{
				nPos = 3;
			}
			// Bytes from 0x80 up are negative, so they never count as white space.
			while (nPos < bytes.length && Character.isWhitespace(bytes[nPos]))
			{
				nPos++;
			}
			// An empty or all-blank file counts as encrypted.
			return nPos == bytes.length || bytes[nPos] != '<';
		}
		catch (Throwable undeclared$)
		{
			throw rethrow$(undeclared$);
		}
	}
	/**
	 * Decrypts the whole file into a stream that holds the XML envelope.
	 */
	public static MemoryStream DecryptFile(String sPath)
	{
		try
		{
			// ECB takes no IV, so the whole file is ciphertext.
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
			return new MemoryStream(cipher.doFinal(Files.readAllBytes(Paths.get(sPath))));
		}
		catch (Throwable undeclared$)
		{
			throw rethrow$(undeclared$);
		}
	}
	/**
	 * Returns the settings text that the envelope holds, decoded with the charset of its Encoding
	 * attribute.
	 */
	public static String DecryptFileWithEncodingXml(XmlDocument xmlEnvelope)
	{
		XmlElement eleEncrypted = xmlEnvelope.get_DocumentElement();
		// The MIME decoder skips line breaks inside the Base64 text.
		byte[] bytes = Base64.getMimeDecoder().decode(eleEncrypted.get_InnerText());
		String sEncoding = eleEncrypted.GetAttribute("Encoding");
		String sText = new String(bytes, Charset.forName(sEncoding));
		// a byte-order mark would stop LoadXml
		return sText.startsWith("\uFEFF") ? sText.substring(1) : sText;
	}
	/**
	 * The unchecked cast lets a checked exception such as IOException leave undeclared and
	 * unwrapped.
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
