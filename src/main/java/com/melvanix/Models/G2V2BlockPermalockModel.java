/*
 * Holds the bank, start block, range and hex mask of a block permalock and joins them into one hex
 * parameter piece.
 */
package com.melvanix.Models;

import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;

/**
 * Block永久锁定参数：存储区、起始Block、Block范围（以16个Block为单位）和掩码（Hex，每个范围一个字）
 */
public class G2V2BlockPermalockModel {
    public int bank;
    public int blockPtr;
    public int blockRange;
    public String mask;

    public G2V2BlockPermalockModel(int bank, int blockPtr, int blockRange, String mask) {
        this.bank = bank;
        this.blockPtr = blockPtr;
        this.blockRange = blockRange;
        this.mask = mask;
    }

    /**
     * 参数组 "&amp;2,存储区+起始Block+范围+掩码"，自带前导 '&amp;'
     */
    public String G2V2BlockPermalock() {
        // Bank and range take one byte each, blockPtr two: bank 3, blockPtr 0, range 1 and mask
        // "FFFF" give "&2,03000001FFFF".
        return "&2," + Helper_String.PrintHexString((byte) bank) + Helper_Protocol.GetHexStringByUInt16(blockPtr)
                + Helper_String.PrintHexString((byte) blockRange) + mask.trim();
    }
}
