package com.lorrivex.mtk.pml;

import com.lorrivex.mtk.util.Dumpable;

/**
 * PML转化为程序数据接口。
 * 
 */
public interface PmlCodecInterface extends Dumpable {

	/**
	 * 解码PML数据。
	 * 
	 * @param pis 输入PML数据。
	 */
	public void decode(PmlInStream pis) throws CodecException;

	/**
	 * 编码PML数据。
	 * 
	 * @param pos 输出PML数据。
	 */
	public void encode(PmlOutStream pos);

}
