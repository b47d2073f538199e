/*
 * Reads a resource pack whose count, offsets and bytes are all masked with one key byte, unmasks
 * them and hands entries out as images. Every constructor goes through readRawImageData, which
 * reads the offset table and may preload the bytes of the first numRawImage entries into
 * rawImageData. The loadRawTemp overloads decode preloaded entries, optionally through a
 * fixed-size cache ranked by recent use. The remaining entries are read in order from the open
 * stream with loadImageFromStream or getStream, both of which advance the shared index idata, or
 * from a chosen entry after open().
 */
package com.dralatec.bin;

import com.dralatec.functions.Functions;
import com.dralatec.functions.PalettedImage;
import com.dralatec.pub.Debug;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Image;

import java.io.DataInputStream;

import st.GSPlay;

//----------------------------------------------------------------------------------------------------------------------
// Resource pack layout:
//   byte randNum       (1 byte, key)
//   short NumResource  (2 byte, stored plus randNum)
//   int offsets        * NumResource (each stored plus randNum * index)
//   resource data      (raw image bytes stored plus randNum)
//====================================================================
public class Bin
{
	private int			randNum				= 0;
	private int			idata;
	private int			offsetRawImage[];
	private int			numResource			= 0;
	private int			numRawImage			= 0;
	private DataInputStream	dis = null;
	private String fileName;
	private byte rawImageData[];
	public Image imgImageTemp = null;

	private short SizeCache = 0;

	private Image imgCache[];
	private short idCache[];
	private short cntCache[];
	private byte pltCache[];
	private int alphaCache[];

	public Bin(int FileID) throws Exception
	{
		// Keeping the ID as decimal text lets open() parse it back; Integer.parseInt on the empty
		// name of the stream constructor throws, so open() only works for packs built from a file
		// ID.
		fileName = "" + FileID;
		numRawImage = 0;
		SizeCache = 0;
		dis = GCanvas.getDataInputStream(FileID);
		readRawImageData();
		// numRawImage is 0 here, so readRawImageData loaded no bytes; the last offset marks the
		// end of the data block, e.g. offsets {0,120,300} read 300 bytes covering entries 0 and 1.
		int datasize = offsetRawImage[numResource-1];
		rawImageData = new byte[datasize];
		dis.readFully(rawImageData);
		for (int i = 0; i < rawImageData.length; i++)
		{
			// Byte subtraction wraps modulo 256, e.g. a stored 0x05 with key 0x10 becomes 0xF5.
			rawImageData[i] -= randNum;
		}
		idata = 0;
		dis.close();
		Debug.print("Open", "Bin Files " + FileID + " OK");
	}

	public Bin(int FileID, int NumRawImage__, int SizeCache__) throws Exception
	{
		fileName = "" + FileID;
		numRawImage = NumRawImage__;
		SizeCache = (short) SizeCache__;
		dis = GCanvas.getDataInputStream(FileID);
		System.out.println("Bin Files " + FileID);
		readRawImageData();
		Debug.print("Open", "Bin Files " + FileID + " OK");
	}

	public Bin(DataInputStream DIS, int NumRawImage__, int SizeCache__) throws Exception
	{
		fileName = "";
		numRawImage = NumRawImage__;
		SizeCache = (short) SizeCache__;
		dis = DIS;
		readRawImageData();
	}

	public int loadBinaryData(int idx)
	{
		if (idx >= 0 && idx < numResource)
		{
			return offsetRawImage[idx];
		}
		return -1;
	}

	public byte[] getBinaryArray()
	{
		return rawImageData;
	}

	public void dispose()
	{
		clearCache();
		rawImageData = null;
		offsetRawImage = null;
	}


	private void readRawImageData() throws Exception
	{
		idata = 0;
		randNum = dis.readUnsignedByte();
		numResource = dis.readUnsignedShort();
		// The count is stored plus the key, e.g. a stored 260 with key 4 gives 256 entries.
		numResource -= randNum;

		offsetRawImage = new int[numResource];
		for (int n = 0; n < numResource; n++)
		{
			// Entry n is stored plus key*n, e.g. key 4, n 3 and a stored 1012 give offset 1000,
			// counted from the start of the data block.
			offsetRawImage[n] = dis.readInt() - (randNum * n);
		}

		if (numRawImage > 0)
		{
			// offsetRawImage[numRawImage] is where entry numRawImage begins, so this reads exactly
			// the first numRawImage entries and requires numRawImage < numResource; the stream is
			// left at that next entry, matching idata below.
			int picdatasize = offsetRawImage[numRawImage];
			rawImageData = new byte[picdatasize];
			dis.readFully(rawImageData);
			for (int i = 0; i < rawImageData.length; i++)
			{
				rawImageData[i] -= randNum;
			}

			if (SizeCache > 0)
			{
				imgCache = new Image[SizeCache];
				idCache = new short[SizeCache];
				cntCache = new short[SizeCache];
				pltCache = new byte[SizeCache];
				alphaCache = new int[SizeCache];
				// clearCache gives the slots the distinct ranks 0..SizeCache-1, so slot 0 is the
				// first to be replaced.
				clearCache();
			}
			idata = numRawImage;
		}
	}

	public DataInputStream open(int sourceid) throws Exception
	{
		close();
		dis = GCanvas.getDataInputStream(Integer.parseInt(fileName));
		// Skips the header (1 key byte, 2 count bytes, 4 bytes per offset) plus the entry's
		// offset, e.g. 10 entries and offset 500 skip 40+3+500 = 543 bytes.
		int skipb = (numResource << 2) + 3 + offsetRawImage[sourceid];
		dis.skip(skipb);
		idata = sourceid;
		return dis;
	}

	public void close()
	{
		try
		{
			// Any exception here is ignored, including the one from a null dis after an earlier
			// close, so close() may be called again.
			dis.close();
		}
		catch (Exception e)
		{
		}
		dis = null;
	}

	public DataInputStream getStream()
	{
		Debug.print("getStream", idata);
		// The caller is expected to read exactly one entry from the returned stream, keeping idata
		// in step with the stream position.
		idata++;
		return dis;
	}
	
	public Image loadImageFromStream() throws Exception
	{
		Debug.print("loadImageFromRawData", idata);
		Image img = null;
		// The size comes from consecutive offsets, so idata+1 must be below numResource; a
		// zero-size entry reads nothing and yields null but still advances idata.
		int picsize = offsetRawImage[idata + 1] - offsetRawImage[idata];
		if (picsize > 0)
		{
			byte tmp[] = new byte[picsize];
			dis.readFully(tmp);
			for (int i = 0; i < tmp.length; i++)
			{
				tmp[i] -= randNum;
			}
			img = Image.createImage(tmp, 0, tmp.length);
		}
		idata++;
		return img;
	}


	private int getDataLength(int id)
	{
		return offsetRawImage[id + 1] - offsetRawImage[id];
	}

	private int getDataLength()
	{
		return offsetRawImage[idata + 1] - offsetRawImage[idata];
	}
	/**
	 * First looks for a slot holding the same entry, palette and alpha; on a miss it decodes into
	 * the slot ranked 0 (least recently used), falling back to slot 0 if none is ranked 0.
	 */
	private short searchCache(int i, byte pltIndex, int alpha)
	{
		short c;
		for (c = 0; c < SizeCache; c++)
		{
			if (idCache[c] == i && pltCache[c] == pltIndex && alphaCache[c] == alpha)
				return c;
		}

		short minc = 0;

		for (c = 0; c < SizeCache; c++)
		{
			if (cntCache[c] == 0)
			{
				minc = c;
				break;
			}
		}
		imgCache[minc] = createRawTemp(i, pltIndex, alpha);
		idCache[minc] = (short) i;
		pltCache[minc] = pltIndex;
		alphaCache[minc] = alpha;
		return minc;
	}

	public void clearCache()
	{
		imgImageTemp = null;
		for (short c = 0; c < SizeCache; c++)
		{
			// The -1 markers keep an emptied slot from matching requests for real entries.
			idCache[c] = -1;
			cntCache[c] = c;
			pltCache[c] = -1;
			alphaCache[c] = -1;
			if (imgCache[c] != null)
			{
				imgCache[c].dispose();
			}
			imgCache[c] = null;
		}
	}

	public Image loadRawTemp(int i, byte pltIndex)
	{
		int j = i;
		// Indices at or above 0x7f020000 have that base removed, e.g. 0x7f020005 loads entry 5; an
		// alpha of 100 leaves transparency unchanged.
		if (j >= 0x7f020000)
			j = j - 0x7f020000;
		return loadRawTemp(j, pltIndex, 100);
	}

	public Image loadRawTemp(int i, byte pltIndex, int alpha)
	{
		return loadRawTempImage(i, pltIndex, alpha);
	}

	public Image loadRawTemp(int i)
	{
		return loadRawTempImage((i >= 0x7f020000) ? i - 0x7f020000 : i, (byte) -1, 100);
	}


	private Image loadRawTempImage(int i, byte pltIndex, int alpha)
	{
		imgImageTemp = null;
		if (SizeCache > 0)
		{
			short icache = searchCache(i, pltIndex, alpha);
			short cnt = cntCache[icache];
			// Ranks stay a permutation of 0..SizeCache-1: the used slot is moved to the top and
			// every slot above its old rank moves down one. With ranks {0,1,2}, using slot 0 gives
			// {2,0,1}, so slot 1 is replaced next.
			cntCache[icache] = SizeCache;
			short c;

			for (c = 0; c < SizeCache; c++)
			{
				if (cntCache[c] > cnt)
					cntCache[c]--;
			}
			// The returned image is owned by the cache, and clearCache disposes it.
			imgImageTemp = imgCache[icache];
		}
		else
		{
			imgImageTemp = createRawTemp(i, pltIndex, alpha);
		}
		return imgImageTemp;
	}

	private Image createRawTemp(int i, byte pltIndex, int alpha)
	{
		Image img = null;
		try
		{
			int offset = offsetRawImage[i];
			int datalen = offsetRawImage[i + 1] - offsetRawImage[i];
			// Empty entries give null without decoding.
			if(datalen==0)return null;

			if (pltIndex < 0)
			{
				// With no palette the shared buffer is decoded in place; palette paths first copy
				// the entry into its own array.
				img = Image.createImage(rawImageData, offset, datalen);
			}
			else
			{
				byte tmp[] = new byte[datalen];
				System.arraycopy(rawImageData, offset, tmp, 0, datalen);
				// 100 selects the grey image; other non-negative values index
				// GSPlay.PalettedParams, and a type other than 0, 1 or 2 leaves img null.
				if (pltIndex == 100)
				{ // grey
					img = PalettedImage.getGrayImage(tmp);
				}
				else
				{
					switch (GSPlay.PalettedParams[pltIndex].type)
					{
						case 0:
							img = PalettedImage.getPalettedImage(tmp, GSPlay.PalettedParams[pltIndex].originalColor, GSPlay.PalettedParams[pltIndex].newColor);
							break;
						case 1:
							img = PalettedImage.getPalettedImage(tmp, GSPlay.PalettedParams[pltIndex].originalColors, GSPlay.PalettedParams[pltIndex].newColors);
							break;
						case 2:
							img = PalettedImage.getSingleColorImage(tmp, GSPlay.PalettedParams[pltIndex].newColor);
							break;
					}
				}
			}
			if (alpha != 100)
			{
				img = Functions.getAlphaImage(img, alpha);
			}
		}
		catch (Exception e)
		{
			// Any failure, such as an out-of-range index or a bad image, is only logged, and img
			// is returned as it stood, usually null.
			Debug.print("ERR " + fileName, "createRawTemp @ " + i);
		}
		return img;
	}

	public int getHeightByte(int idx)
	{
		// Only preloaded entries are read; other indices give 0.
		if (idx >= numRawImage)
		{
			return 0;
		}
		int offset = offsetRawImage[idx];
		// Returns just the low byte of the big-endian height at bytes 20 to 23, so a height of 300
		// reads as 44.
		return (rawImageData[offset + 23] & 0xff);
	}

	public int getWidthByte(int idx)
	{
		if (idx >= numRawImage)
		{
			return 0;
		}
		int offset = offsetRawImage[idx];
		return (rawImageData[offset + 19] & 0xff);
	}

	public int getHeightInt(int idx)
	{
		if (idx >= numRawImage)
		{
			return 0;
		}
		int offset = offsetRawImage[idx];
		// Assembles bytes 20 to 23 of the entry as a big-endian int, most significant byte first.
		int hInt =	(rawImageData[offset + 23] & 0xff)
					| (rawImageData[offset + 22] & 0xff) << 8
					| (rawImageData[offset + 21] & 0xff) << 16
					| (rawImageData[offset + 20] & 0xff) << 24;
		return hInt;
	}

	public int getWidthInt(int idx)
	{
		if (idx >= numRawImage)
		{
			return 0;
		}
		int offset = offsetRawImage[idx];
		// Width is the big-endian int at bytes 16 to 19 of the entry, built the same way as the
		// height.
		int wInt =	(rawImageData[offset + 19] & 0xff)
					| (rawImageData[offset + 18] & 0xff) << 8
					| (rawImageData[offset + 17] & 0xff) << 16
					| (rawImageData[offset + 16] & 0xff) << 24;
		return wInt;
	}

}
