package com.melvanix.Protocol;

// RF test setting, read back with Frame_0101_07; sent and answered as Frame_0101_01's
public class Frame_0101_06 extends Frame_0101_01 {

    public Frame_0101_06() {
    }

    public Frame_0101_06(byte b0, byte b1) {
        super(b0, b1);
        _CW._CW_MID = 0x06;
    }
}
