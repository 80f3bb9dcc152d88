package com.melvanix.Protocol;

// RF test setting of Frame_0101_06, read back as Frame_0101_02 reads Frame_0101_01's
public class Frame_0101_07 extends Frame_0101_02 {

    public Frame_0101_07() {
        _CW._CW_MID = 0x07;
    }
}
