package com.melvanix;

import com.melvanix.Enumeration.eAntennaNo;
import com.melvanix.Enumeration.eReadType;
import com.melvanix.Helper.Helper_Byte;
import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;

public class TagGB {
    /**
     * Defaults to the "6" tag for the extra parameter. The write, lock and destroy methods pass
     * "3" through the two-argument overload instead.
     */
    public static String ConvertToNewParam(String param) {
        return ConvertToNewParam(param, null);
    }

    /**
     * Rewrites a '|' separated command so the first field holds only the base antenna value. Any
     * part that was split off is re-sent, counted in units of 256, as a trailing "mem,XXXX"
     * parameter. A string with fewer than two fields is returned unchanged. A non-numeric first
     * field throws NumberFormatException, which every caller in this class catches and turns into
     * -1.
     */
    public static String ConvertToNewParam(String param, String mem) {
        String newparam = "";
        int forperNum = 0;
        // A null mem means the one-argument overload was used, so the inventory default applies.
        if (null == mem) {
            mem = "6";
        }

        // The pattern is a regex, so the pipe must be escaped. An unescaped "|" would split
        // between every character.
        String[] strarray = param.split("\\|");
        if (strarray.length >= 2) {
            //Remove the extended antenna flags from the antenna value
            forperNum = Integer.valueOf(strarray[0]);

            // These checks run from the highest antenna constant down. Each later check is bounded
            // by the next-higher constant, so once a range is subtracted the value can only fall
            // into a lower range. Reordering them would subtract the wrong amount.
            if (forperNum >= eAntennaNo._24.GetNum()) {
                forperNum = forperNum - eAntennaNo._24.GetNum();
            }

            if (forperNum >= eAntennaNo._23.GetNum() && forperNum < eAntennaNo._24.GetNum()) {
                forperNum = forperNum - eAntennaNo._23.GetNum();
            }

            if (forperNum >= eAntennaNo._22.GetNum() && forperNum < eAntennaNo._23.GetNum()) {
                forperNum = forperNum - eAntennaNo._22.GetNum();
            }

            if (forperNum >= eAntennaNo._21.GetNum() && forperNum < eAntennaNo._22.GetNum()) {
                forperNum = forperNum - eAntennaNo._21.GetNum();
            }

            if (forperNum >= eAntennaNo._20.GetNum() && forperNum < eAntennaNo._21.GetNum()) {
                forperNum = forperNum - eAntennaNo._20.GetNum();
            }

            if (forperNum >= eAntennaNo._19.GetNum() && forperNum < eAntennaNo._20.GetNum()) {
                forperNum = forperNum - eAntennaNo._19.GetNum();
            }

            if (forperNum >= eAntennaNo._18.GetNum() && forperNum < eAntennaNo._19.GetNum()) {
                forperNum = forperNum - eAntennaNo._18.GetNum();
            }

            if (forperNum >= eAntennaNo._17.GetNum() && forperNum < eAntennaNo._18.GetNum()) {
                forperNum = forperNum - eAntennaNo._17.GetNum();
            }

            if (forperNum >= eAntennaNo._16.GetNum() && forperNum < eAntennaNo._17.GetNum()) {
                forperNum = forperNum - eAntennaNo._16.GetNum();
            }

            if (forperNum >= eAntennaNo._15.GetNum() && forperNum < eAntennaNo._16.GetNum()) {
                forperNum = forperNum - eAntennaNo._15.GetNum();
            }

            if (forperNum >= eAntennaNo._14.GetNum() && forperNum < eAntennaNo._15.GetNum()) {
                forperNum = forperNum - eAntennaNo._14.GetNum();
            }

            if (forperNum >= eAntennaNo._13.GetNum() && forperNum < eAntennaNo._14.GetNum()) {
                forperNum = forperNum - eAntennaNo._13.GetNum();
            }

            if (forperNum >= eAntennaNo._12.GetNum() && forperNum < eAntennaNo._13.GetNum()) {
                forperNum = forperNum - eAntennaNo._12.GetNum();
            }

            if (forperNum >= eAntennaNo._11.GetNum() && forperNum < eAntennaNo._12.GetNum()) {
                forperNum = forperNum - eAntennaNo._11.GetNum();
            }

            if (forperNum >= eAntennaNo._10.GetNum() && forperNum < eAntennaNo._11.GetNum()) {
                forperNum = forperNum - eAntennaNo._10.GetNum();
            }

            if (forperNum >= eAntennaNo._9.GetNum() && forperNum < eAntennaNo._10.GetNum()) {
                forperNum = forperNum - eAntennaNo._9.GetNum();
            }

            // The first field of the new command is the reduced antenna value left after the range
            // subtraction.
            newparam += (forperNum) + "|";
            // Compares the original first field with the reduced value. The difference is divided
            // by 256 with integer division, so a remainder below 256 is dropped. A zero result
            // adds no extra parameter.
            int beginNum = (Integer.valueOf(strarray[0]) - forperNum) / 256;

            //Continue splicing other characters
            for (int i = 1; i < strarray.length; i++) {
                newparam += (strarray[i]) + "|";
            }
            // Only the last trailing '|' is removed by this trim. Any other trailing character,
            // such as an '&', is kept.
            newparam = Helper_String.trimEnd(newparam, '|');
            // Append the removed antenna part, in units of 256, as an extra parameter
            if (beginNum > 0) {
                // The separator depends on the last original field. If it already holds a
                // "code,value" parameter, the extra one is chained with '&'. Otherwise it becomes
                // a new '|' field. For example, beginNum 3 with mem "6" appends "6,0003".
                if (strarray[strarray.length - 1].contains(",")) {
                    // The hex value is left-padded to four digits. A beginNum of 0x1F becomes
                    // "001F".
                    newparam += ("&" + mem + "," + Helper_String.PadLeft(Integer.toHexString(beginNum), 4, '0'));
                } else {
                    newparam += ("|" + mem + "," + Helper_String.PadLeft(Integer.toHexString(beginNum), 4, '0'));
                }
            }
        } else {
            return param;
        }

        return newparam;
    }

    /**
     * Read tag EPC and other data
     *
     * @param readerAddress reader address
     * @param antennaNo     antenna number
     * @param readType      Inventory type： Fast inventory and inventory according to duration
     * @return result
     */
    public static int GetGB(String readerAddress, int antennaNo, eReadType readType) {
        return GetGB(readerAddress, antennaNo, readType, null);
    }

    /**
     * Read tag EPC and other data
     *
     * @param readerAddress reader address
     * @param antennaNo     antenna number
     * @param readType         Inventory type：Inventory until stop command is received, inventory until all tags are collected,Inventory 1-5 times,Fast inventory
     * @param matchData Filter data rule
     * @return result
     */
    public static int GetGB(String readerAddress, int antennaNo, eReadType readType, String matchData) {
        // Every failure, including a null readType or an unparsable antenna field, is reported as
        // -1.
        int result = -1;
        try {
            String cmd = antennaNo + "|" + readType.GetNum();
            if (matchData != null) {
                // Filter data is sent as parameter 5 in its own '|' field, trimmed of surrounding
                // spaces.
                cmd += "|5," + matchData.trim();
            }
            cmd = ConvertToNewParam(cmd);
            return RFIDReader.GetReturnData((RFID_Option.GetGB(readerAddress, cmd)));
        } catch (Exception ex) {
            return result;
        }
    }

    /**
     * Read tag EPC and other data
     *
     * @param readerAddress reader address
     * @param antennaNo     antenna number
     * @param readType         Inventory type：Inventory until stop command is received, inventory until all tags are collected,Inventory 1-5 times,Fast inventory
     * @param matchEPC matched tag data
     * @return result
     */
    public static int GetGB_MatchEPC(String readerAddress, int antennaNo, eReadType readType, String matchEPC) {
        return GetGB_MatchEPC(readerAddress, antennaNo, readType, matchEPC, 0);
    }

    /**
     * Read tag EPC and other data
     *
     * @param readerAddress reader address
     * @param antennaNo     antenna number
     * @param readType         Inventory type：Inventory until stop command is received, inventory until all tags are collected,Inventory 1-5 times,Fast inventory
     * @param matchEPC matched EPC tag data
     * @param matchEPClen  matching length
     * @return result
     */
    public static int GetGB_MatchEPC(String readerAddress, int antennaNo, eReadType readType, String matchEPC, int matchEPClen) {
        return GetGB_MatchEPC(readerAddress, antennaNo, readType, matchEPC, matchEPClen, null);
    }

    /**
     * Read tag EPC and other data
     *
     * @param readerAddress reader address
     * @param antennaNo     antenna number
     * @param readType         Inventory type：Inventory until stop command is received, inventory until all tags are collected,Inventory 1-5 times,Fast inventory
     * @param matchEPC matched tag data
     * @param matchEPClen  matching length
     * @param matchData Filter data rule
     * @return result
     */
    public static int GetGB_MatchEPC(String readerAddress, int antennaNo, eReadType readType, String matchEPC, int matchEPClen, String matchData) {
        int result = -1;
        try {
            // The trailing '|' starts the parameter field, which the match parameter fills below.
            String cmd = antennaNo + "|" + readType.GetNum() + "|";
            String para = "";

            // The prefix "10" marks an EPC match. The TID match methods use "00" instead.
            para = "" + "10";

            // The caller's length is added to 16 before being narrowed to a short. The default 0
            // therefore sends 16. Values that do not fit in 16 bits wrap.
            para += Helper_String.Bytes2String(Helper_Byte.short2Byte((short) (16 + matchEPClen)));
            // The match length is sent in bits, four per hex character. A 24-character EPC gives
            // 96. The byte cast keeps only the low 8 bits, so 64 characters (256 bits) would wrap
            // to 0.
            para += Helper_String.ByteToString((byte) (matchEPC.trim().length() * 4));
            // The length above is taken from the trimmed string, but this appends matchEPC as
            // given.
            para += matchEPC;
            // Parameter 1 carries the match rule. Filter data follows it as parameter 5, joined by
            // '&'.
            cmd += ("1," + para);
            if (matchData != null) {
                cmd += ("&5," + matchData);
            }
            cmd = ConvertToNewParam(cmd);
            result = RFIDReader.GetReturnData((RFID_Option.GetGB(readerAddress, cmd)));
        } catch (Exception ex) {
            return result;
        }
        return result;
    }

    /**
     * Read tag EPC and other data
     *
     * @param readerAddress reader address
     * @param antennaNo     antenna number
     * @param readType         Inventory type：Inventory until stop command is received, inventory until all tags are collected,Inventory 1-5 times,Fast inventory
     * @param matchTID matched TID
     * @return message
     */
    public static int GetGB_MatchTID(String readerAddress, int antennaNo, eReadType readType, String matchTID) {
        return GetGB_MatchTID(readerAddress, antennaNo, readType, matchTID, 0);
    }

    /**
     * Read tag EPC and other data
     *
     * @param readerAddress reader address
     * @param antennaNo     antenna number
     * @param readType        Inventory type：Inventory until stop command is received, inventory until all tags are collected,Inventory 1-5 times,Fast inventory
     * @param matchTID matched TID
     * @param matchTIDlen  matched TID
     * @return message
     */
    public static int GetGB_MatchTID(String readerAddress, int antennaNo, eReadType readType, String matchTID, int matchTIDlen) {
        return GetGB_MatchTID(readerAddress, antennaNo, readType, matchTID, matchTIDlen, null);
    }

    /**
     * Read tag EPC and other data
     *
     * @param readerAddress reader address
     * @param antennaNo     antenna number
     * @param readType        Inventory type：Inventory until stop command is received, inventory until all tags are collected,Inventory 1-5 times,Fast inventory
     * @param matchTID matched TID
     * @param matchTIDlen matched TID
     * @param matchData Filter data rule
     * @return message
     */
    public static int GetGB_MatchTID(String readerAddress, int antennaNo, eReadType readType, String matchTID, int matchTIDlen, String matchData) {
        int result = -1;
        try {
            String cmd = antennaNo + "|" + readType.GetNum() + "|";
            String para = "";

            // The prefix "00" marks a TID match. Unlike the EPC variant, no 16 is added to the
            // length below.
            para = "" + "00";

            // The caller's value is narrowed to a short and sent as given.
            para += Helper_String.Bytes2String(Helper_Byte.short2Byte((short) matchTIDlen));
            // The bit count is four per trimmed hex character, narrowed to a byte as in the EPC
            // variant.
            para += Helper_String.PrintHexString((byte) (matchTID.trim().length() * 4));
            para += matchTID.trim();
            cmd += ("1," + para);
            if (matchData != null) {
                cmd += ("&5," + matchData);
            }
            cmd = ConvertToNewParam(cmd);
            result = RFIDReader.GetReturnData((RFID_Option.GetGB(readerAddress, cmd)));
        } catch (Exception ex) {
            return result;
        }
        return result;
    }

    /**
     * Read tag less than 12 bytes of TID
     *
     * @param readerAddress reader address
     * @param antennaNo     antenna number
     * @param readType         Inventory type：Inventory until stop command is received, inventory until all tags are collected,Inventory 1-5 times,Fast inventory
     * @return result
     */
    public static int GetGB_TID(String readerAddress, int antennaNo, eReadType readType) {
        return GetGB_TID(readerAddress, antennaNo, readType, null);
    }

    /**
     * Read tag less than 12 bytes of TID
     *
     * @param readerAddress reader address
     * @param antennaNo     antenna number
     * @param readType         Inventory type：Inventory until stop command is received, inventory until all tags are collected,Inventory 1-5 times,Fast inventory
     * @param matchData Filter data rule
     * @return result
     */
    public static int GetGB_TID(String readerAddress, int antennaNo, eReadType readType, String matchData) {
        int result = -1;
        try {
            String cmd = antennaNo + "|" + readType.GetNum();
            String para = "";
            // Parameter 2 with value "0006" is the fixed TID read request that all the TID methods
            // here reuse.
            para += "2,0006";
            cmd += ("|" + para);
            if (matchData != null) {
                cmd += ("&5," + matchData);
            }
            cmd = ConvertToNewParam(cmd);
            result = RFIDReader.GetReturnData((RFID_Option.GetGB(readerAddress, cmd)));
        } catch (Exception ex) {
            return result;
        }
        return result;
    }

    /**
     * Use multi pattern to read the special command
     *
     * @param readerAddress reader address
     * @param antennaNo     antennaNo
     * @param readType         Inventory type：Inventory until stop command is received, inventory until all tags are collected,Inventory 1-5 times,Fast inventory
     * @param matchEPC matched EPC tag data
     * @return result
     */
    public static int GetGB_TID_MatchEPC(String readerAddress, int antennaNo, eReadType readType, String matchEPC) {
        return GetGB_TID_MatchEPC(readerAddress, antennaNo, readType, matchEPC, 0);
    }

    /**
     * Use multi pattern to read the special command
     *
     * @param readerAddress reader address
     * @param antennaNo     antenna number
     * @param readType         Inventory type：Inventory until stop command is received, inventory until all tags are collected,Inventory 1-5 times,Fast inventory
     * @param matchEPC matched EPC tag data
     * @param matchEPCLen  matched length
     * @return result
     */
    public static int GetGB_TID_MatchEPC(String readerAddress, int antennaNo, eReadType readType, String matchEPC, int matchEPCLen) {
        return GetGB_TID_MatchEPC(readerAddress, antennaNo, readType, matchEPC, matchEPCLen, null);
    }

    /**
     * Use multi pattern to read the special command
     *
     * @param readerAddress reader address
     * @param antennaNo     antenna number
     * @param readType         Inventory type：Inventory until stop command is received, inventory until all tags are collected,Inventory 1-5 times,Fast inventory
     * @param matchEPC matched EPC tag data
     * @param matchEPCLen  matched length
     * @param matchData Filter data rule
     * @return result
     */
    public static int GetGB_TID_MatchEPC(String readerAddress, int antennaNo, eReadType readType, String matchEPC, int matchEPCLen, String matchData) {

        int result = -1;
        try {
            String cmd = antennaNo + "|" + readType.GetNum();

            String paraTID = "";
            // The TID request is chained ahead of the EPC match with '&', so one command carries
            // both parameters.
            paraTID += "2,0006&";

            String para = "";

            para += "" + "10";

            // Same EPC match encoding as GetGB_MatchEPC: 16 plus the offset, a bit count of four
            // per trimmed character, then the EPC text.
            para += Helper_String.Bytes2String(Helper_Byte.short2Byte((short) (16 + matchEPCLen)));
            para += Helper_String.PrintHexString((byte) (matchEPC.trim().length() * 4));
            para += matchEPC;
            cmd += ("|" + paraTID + "1," + para);
            if (matchData != null) {
                cmd += ("&5," + matchData);
            }
            cmd = ConvertToNewParam(cmd);
            result = RFIDReader.GetReturnData((RFID_Option.GetGB(readerAddress, cmd)));
        } catch (Exception ex) {
            return result;
        }
        return result;
    }

    /**
     * Use multi pattern to read the special command
     *
     * @param readerAddress reader address
     * @param antennaNo     antenna number
     * @param readType         Inventory type：Inventory until stop command is received, inventory until all tags are collected,Inventory 1-5 times,Fast inventory
     * @param matchTID matched TID
     * @return result
     */
    public static int GetGB_TID_MatchTID(String readerAddress, int antennaNo, eReadType readType, String matchTID) {
        return GetGB_TID_MatchTID(readerAddress, antennaNo, readType, matchTID, 0);
    }

    /**
     * Use multi pattern to read the special command
     *
     * @param readerAddress reader address
     * @param antennaNo     antenna number
     * @param readType         Inventory type：Inventory until stop command is received, inventory until all tags are collected,Inventory 1-5 times,Fast inventory
     * @param matchTID matched TID
     * @param matchTIDlen  matched TID length
     * @return result
     */
    public static int GetGB_TID_MatchTID(String readerAddress, int antennaNo, eReadType readType, String matchTID, int matchTIDlen) {
        return GetGB_TID_MatchTID(readerAddress, antennaNo, readType, matchTID, matchTIDlen, null);
    }

    /**
     * Use multi pattern to read the special command
     *
     * @param readerAddress reader address
     * @param antennaNo     antennaNo
     * @param readType         Inventory type：Inventory until stop command is received, inventory until all tags are collected,Inventory 1-5 times,Fast inventory
     * @param matchTID matched TID
     * @param matchTIDlen  matched TID Lenth
     * @param matchData Filter data rule
     * @return result
     */
    public static int GetGB_TID_MatchTID(String readerAddress, int antennaNo, eReadType readType, String matchTID, int matchTIDlen, String matchData) {

        int result = -1;
        try {
            String cmd = antennaNo + "|" + readType.GetNum();

            String paraTID = "";
            // The TID request goes first, followed by the TID match as parameter 1.
            paraTID += "2,0006&";
            String para = "";

            para = "" + "00";

            para += Helper_String.Bytes2String(Helper_Byte.short2Byte((short) matchTIDlen));
            para += Helper_String.PrintHexString((byte) (matchTID.trim().length() * 4));
            para += matchTID.trim();
            cmd += ("|" + paraTID + "1," + para);
            if (matchData != null) {
                cmd += ("&5," + matchData);
            }
            cmd = ConvertToNewParam(cmd);
            result = RFIDReader.GetReturnData((RFID_Option.GetGB(readerAddress, cmd)));
        } catch (Exception ex) {
            return result;
        }
        return result;
    }

    /**
     * Use Multi Pattern to Read User Area Data
     *
     * @param readerAddress reader address
     * @param antennaNo     antennaNo
     * @param readType         Inventory type：Inventory until stop command is received, inventory until all tags are collected,Inventory 1-5 times,Fast inventory
     * @param userAddress  User Area Address
     * @param userLen      The lengh of user data
     * @param TagCnt       The number of label
     * @return result
     */
    public static int GetGB_TID_UserData(String readerAddress, int antennaNo, eReadType readType, int userAddress, int userLen, int TagCnt) {
        return GetGB_TID_UserData(readerAddress, antennaNo, readType, userAddress, userLen, TagCnt, null);
    }

    /**
     * Use Multi Pattern to Read User Area Data
     *
     * @param readerAddress reader address
     * @param antennaNo     antennaNo
     * @param readType         Inventory type：Inventory until stop command is received, inventory until all tags are collected,Inventory 1-5 times,Fast inventory
     * @param userAddress  User Area Address
     * @param userLen      The lengh of user data
     * @param TagCnt       The number of label
     * @param matchData    Filter data rule
     * @return result
     */
    public static int GetGB_TID_UserData(String readerAddress, int antennaNo, eReadType readType, int userAddress, int userLen, int TagCnt, String matchData) {
        int result = -1;
        try {
            // This concatenates readType itself, not readType.GetNum() as the sibling methods do,
            // so the field holds the enum's string form.
            String cmd = antennaNo + "|" + readType;

            String paraTID = "";
            paraTID += "2,0006&";
            String para = "";
            // Parameter 3 is built from the tag count in unpadded hex, the user address as a
            // 16-bit hex string, and the user length as one hex byte. The tag count has no fixed
            // width, so 0x10 or more adds digits. The user length is cast to a byte, so only its
            // low 8 bits are sent.
            para += "3," + Integer.toHexString(TagCnt) + Helper_Protocol.GetHexStringByUInt16(userAddress) + Helper_String.PrintHexString((byte) userLen);
            cmd += ("|" + paraTID + para);
            if (matchData != null) {
                cmd += ("&5," + matchData);
            }
            cmd = ConvertToNewParam(cmd);
            result = RFIDReader.GetReturnData((RFID_Option.GetGB(readerAddress, cmd)));
        } catch (Exception ex) {
            return result;
        }
        return result;
    }

    /**
     * Get general tags and more complex custom commands
     *
     * @param readerAddress reader address
     * @param antennaNo     antenna number
     * @param readType         Inventory type：Inventory until stop command is received, inventory until all tags are collected,Inventory 1-5 times,Fast inventory
     * @param userAddress  User Area Address
     * @param userLen      The lengh of user data
     * @param TagCnt       The number of label
     * @param matchEPC     matched EPC tag data
     * @return result
     */
    public static int GetGB_TID_UserData_MatchEPC(String readerAddress, int antennaNo, eReadType readType, int userAddress, int userLen, int TagCnt, String matchEPC) {
        return GetGB_TID_UserData_MatchEPC(readerAddress, antennaNo, readType, userAddress, userLen, TagCnt, matchEPC, 0);
    }

    /**
     * Get general tags and more complex custom commands
     *
     * @param readerAddress reader address
     * @param antennaNo     antennaNo
     * @param readType         Inventory type：Inventory until stop command is received, inventory until all tags are collected,Inventory 1-5 times,Fast inventory
     * @param userAddress  User Area Address
     * @param userLen      The lengh of user data
     * @param TagCnt       The number of label
     * @param matchEPC     matched EPC tag data
     * @param matchEPCLen  matched length
     * @return result
     */
    public static int GetGB_TID_UserData_MatchEPC(String readerAddress, int antennaNo, eReadType readType, int userAddress, int userLen, int TagCnt, String matchEPC, int matchEPCLen) {
        return GetGB_TID_UserData_MatchEPC(readerAddress, antennaNo, readType, userAddress, userLen, TagCnt, matchEPC, matchEPCLen, null);
    }

    /**
     * Get general tags and more complex custom commands
     *
     * @param readerAddress reader address
     * @param antennaNo     antennaNo
     * @param readType         Inventory type：Inventory until stop command is received, inventory until all tags are collected,Inventory 1-5 times,Fast inventory
     * @param userAddress  User Area Address
     * @param userLen      The lengh of user data
     * @param TagCnt       The number of label
     * @param matchEPC     matched EPC tag data
     * @param matchEPCLen  matched length
     * @param matchData    Filter data rule
     * @return result
     */
    public static int GetGB_TID_UserData_MatchEPC(String readerAddress, int antennaNo, eReadType readType, int userAddress, int userLen, int TagCnt, String matchEPC, int matchEPCLen, String matchData) {
        int result = -1;
        try {
            String cmd = antennaNo + "|" + readType.GetNum();

            String paraTID = "";
            paraTID += "2,0006&";
            String para = "";
            para += "3," + Integer.toHexString(TagCnt) + Helper_Protocol.GetHexStringByUInt16(userAddress) + Helper_String.PrintHexString((byte) userLen);

            // The user-data parameter is saved here because para is reused below to build the EPC
            // match.
            String paraTemp = para;

            para = "";

            para = "" + "10";

            para += Helper_String.Bytes2String(Helper_Byte.short2Byte((short) (16 + matchEPCLen)));
            para += Helper_String.PrintHexString((byte) (matchEPC.trim().length() * 4));
            para += matchEPC;

            // Order of sub-parameters: TID request (2), user data (3), EPC match (1), then the
            // optional filter (5), all joined by '&'.
            cmd += ("|" + paraTID + paraTemp + "&1," + para);
            if (matchData != null) {
                cmd += ("&5," + matchData);
            }
            cmd = ConvertToNewParam(cmd);
            result = RFIDReader.GetReturnData((RFID_Option.GetGB(readerAddress, cmd)));
        } catch (Exception ex) {
            return result;
        }
        return result;
    }

    /**
     * Get general tags and more complex custom commands
     *
     * @param readerAddress reader address
     * @param antennaNo     antennaNo
     * @param readType         Inventory type：Inventory until stop command is received, inventory until all tags are collected,Inventory 1-5 times,Fast inventory
     * @param userAddress  User Area Address
     * @param userLen      The lengh of user data
     * @param TagCnt       The number of label
     * @param matchTID     matched TID
     * @return result
     */
    public static int GetGB_TID_UserData_MatchTID(String readerAddress, int antennaNo, eReadType readType, int userAddress, int userLen, int TagCnt, String matchTID) {
        return GetGB_TID_UserData_MatchTID(readerAddress, antennaNo, readType, userAddress, userLen, TagCnt, matchTID, 0);
    }

    /**
     * Get general tags and more complex custom commands
     *
     * @param readerAddress reader address
     * @param antennaNo     antennaNo
     * @param readType         Inventory type：Inventory until stop command is received, inventory until all tags are collected,Inventory 1-5 times,Fast inventory
     * @param userAddress  User Area Address
     * @param userLen      The lengh of user data
     * @param TagCnt       The number of label
     * @param matchTID     matched TID
     * @param matchTIDlen  matched length
     * @return result
     */
    public static int GetGB_TID_UserData_MatchTID(String readerAddress, int antennaNo, eReadType readType, int userAddress, int userLen, int TagCnt, String matchTID, int matchTIDlen) {
        return GetGB_TID_UserData_MatchTID(readerAddress, antennaNo, readType, userAddress, userLen, TagCnt, matchTID, matchTIDlen, null);
    }

    /**
     * Get general tags and more complex custom commands
     *
     * @param readerAddress reader address
     * @param antennaNo     antennaNo
     * @param readType         Inventory type：Inventory until stop command is received, inventory until all tags are collected,Inventory 1-5 times,Fast inventory
     * @param userAddress  User Area Address
     * @param userLen      The lengh of user data
     * @param TagCnt       The number of label
     * @param matchTID     matched TID
     * @param matchTIDlen  matched TID Length
     * @param matchData    Filter data rule
     * @return result message
     */
    public static int GetGB_TID_UserData_MatchTID(String readerAddress, int antennaNo, eReadType readType, int userAddress, int userLen, int TagCnt, String matchTID, int matchTIDlen, String matchData) {
        int result = -1;
        try {
            String cmd = antennaNo + "|" + readType.GetNum();


            String paraTID = "";
            paraTID += "2,0006&";
            String para = "";
            para += "3," + Integer.toHexString(TagCnt) + Helper_Protocol.GetHexStringByUInt16(userAddress) + Helper_String.PrintHexString((byte) userLen);

            // The user-data parameter is kept aside while para is rebuilt as the TID match.
            String tempPara = para;

            para = "";

            para = "" + "00";

            para += Helper_String.Bytes2String(Helper_Byte.short2Byte((short) matchTIDlen));
            para += Helper_String.PrintHexString((byte) (matchTID.trim().length() * 4));
            para += matchTID.trim();

            // Order of sub-parameters: TID request, user data, TID match, then the optional
            // filter.
            cmd += ("|" + paraTID + tempPara + "&1," + para);
            if (matchData != null) {
                cmd += ("&5," + matchData);
            }
            cmd = ConvertToNewParam(cmd);
            result = RFIDReader.GetReturnData((RFID_Option.GetGB(readerAddress, cmd)));
        } catch (Exception ex) {
            return result;
        }
        return result;
    }

    /**
     * Fixed length writing
     *
     * @param readerAddress reader address
     * @param antennaNo     antennaNo
     * @param data          Write Data
     * @return result message
     */
    public static int WriteGB(String readerAddress, int antennaNo, String data) {
        int result = -1;
        String cmd = "";
        try {
            // Empty data sends nothing and returns -1.
            if (data.length() > 0) {
                cmd += ("" + antennaNo + "|");
                cmd += ("16|");
                cmd += ("0000|");

                // The length is counted in 4-character words and rounded up. Ten hex characters
                // give 3.
                data = data.replace(" ", "");
                int len = (data.length() % 4 == 0 ? data.length() / 4 : (data.length() / 4 + 1));

                // The word count is shifted into the high byte and padded to four digits, so 3
                // becomes "0300". Spaces are removed from the data, and the whole field is
                // right-padded with '0' to (len + 1) * 4 characters. Ten characters give 16.
                cmd += (Helper_String.PadRight(Helper_String.PadLeft(Integer.toHexString(len << 8), 4, '0') + data, (len + 1) * 4, '0'));

                // Write commands use "3" as the tag for the split-off antenna part.
                cmd = ConvertToNewParam(cmd, "3");

                result = RFIDReader.GetReturnData((RFID_Option.WriteGB(readerAddress, cmd)));
            }
        } catch (Exception ex) {
            return result;
        }

        return result;
    }

    /**
     * Write tag data, matching the tag by EPC
     *
     * @param antennaNo antenna number
     * @return result message
     */
    public int WriteGB_MatchEPC(String readerAddress, int antennaNo, int memBank, String data, String matchEPCData, int startaddr) {
        return WriteGB_MatchEPC(readerAddress, antennaNo, memBank, data, matchEPCData, startaddr, null);
    }

    /**
     * Write tag data, matching the tag by EPC
     *
     * @param antennaNo      antenna number
     * @param data           Write Data
     * @param memBank        Writing area
     * @param matchEPCData   matched Data
     * @param matchEPCOffset matched EPC offset address
     * @param matchData      Filter data rule
     * @return result message
     */
    public int WriteGB_MatchEPC(String readerAddress, int antennaNo, int memBank, String data, String matchEPCData, int matchEPCOffset, String matchData) {
        int result = -1;
        String cmd = "";
        try {
            if (data.length() > 0) {
                cmd += "" + antennaNo + "|";
                cmd += memBank + "|";
                // Areas at 0x30 and above start at "0004". All other areas start at "0000".
                if (memBank >= 0x30) {
                    cmd += "0004|";
                } else {
                    cmd += "0000|";
                }

                // Area 0x10 uses the same length-prefixed layout as WriteGB: the word count in the
                // high byte, then the data padded to whole words.
                if (memBank == 0x10) {
                    int offset = 0;
                    data = data.replace(" ", "");
                    int len = (data.length() % 4 == 0 ? data.length() / 4 : (data.length() / 4 + 1));
                    cmd += (Helper_String.PadRight(Helper_String.PadLeft(Integer.toHexString(len << 8), 4, '0') + data, (len + 1) * 4, '0'));
                    cmd += "|";
                } else if (memBank == 0x20) {
                    // Area 0x20 data is right-padded to 8 characters. Longer input is passed
                    // through as it is.
                    cmd += (Helper_String.PadRight(data.replace(" ", ""), 8, '0'));
                    cmd += "|";
                } else if (memBank >= 0x30) {
                    // Areas at 0x30 and above carry no length prefix. The data is only padded up
                    // to a whole number of 4-character words.
                    int len = (data.length() % 4 == 0 ? data.length() / 4 : (data.length() / 4 + 1));
                    cmd += (Helper_String.PadRight(data.replace(" ", ""), len * 4, '0'));
                    cmd += "|";
                }

                String para = "";
                para += "" + "10";
                // Same EPC match encoding as the inventory methods: 16 is added to the offset,
                // then the bit count and the trimmed EPC follow.
                para += Helper_String.Bytes2String(Helper_Byte.short2Byte((short) (16 + matchEPCOffset)));
                para += Helper_String.PrintHexString((byte) (matchEPCData.trim().length() * 4));
                para += matchEPCData.trim();

                // The match parameter always ends with '&'. The filter is then appended as
                // parameter 2, not 5 as in the inventory methods.
                cmd += ("1," + para + "&");
                if (matchData != null) {
                    cmd += ("2," + matchData.trim());
                }
                // The trim inside ConvertToNewParam removes only '|', so a trailing '&' stays when
                // matchData is null.
                cmd = ConvertToNewParam(cmd, "3");
                result = RFIDReader.GetReturnData((RFIDReader.WriteGB(readerAddress, cmd)));
            }
        } catch (Exception ex) {
            return result;
        }
        return result;
    }

    /**
     * Write tag data, matching the tag by TID
     *
     * @param antennaNo    antenna number
     * @param data         Write Data
     * @param memBank      Writing area
     * @param matchTIDData matched TID
     * @param matchTIDlen  matched TID Len
     * @return result message
     */
    public int WriteGB_MatchTID(String readerAddress, int antennaNo, int memBank, String data, String matchTIDData, int matchTIDlen) {
        return WriteGB_MatchTID(readerAddress, antennaNo, memBank, data, matchTIDData, matchTIDlen, null);
    }

    /**
     * Write tag data, matching the tag by TID
     *
     * @param antennaNo    antenna number
     * @param data         Write Data
     * @param memBank      Writing area
     * @param matchTIDData matched TID
     * @param matchTIDlen  matched TID Len
     * @param matchData    Filter data rule
     * @return result message
     */
    public int WriteGB_MatchTID(String readerAddress, int antennaNo, int memBank, String data, String matchTIDData, int matchTIDlen, String matchData) {
        int result = -1;
        String cmd = "";
        try {
            if (data.length() > 0) {
                cmd += "" + antennaNo + "|";
                cmd += memBank + "|";
                // The start field follows the same rule as WriteGB_MatchEPC: areas at 0x30 and
                // above use "0004".
                if (memBank >= 0x30) {
                    cmd += "0004|";
                } else {
                    cmd += "0000|";
                }


                // The data layout per area matches WriteGB_MatchEPC. Only the match parameter
                // below differs.
                if (memBank == 0x10) {
                    int offset = 0;
                    data = data.replace(" ", "");
                    int len = (data.length() % 4 == 0 ? data.length() / 4 : (data.length() / 4 + 1));
                    cmd += (Helper_String.PadRight(Helper_String.PadLeft(Integer.toHexString(len << 8), 4, '0') + data, (len + 1) * 4, '0'));
                    cmd += "|";
                } else if (memBank == 0x20) {
                    cmd += (Helper_String.PadRight(data.replace(" ", ""), 8, '0'));
                    cmd += "|";
                } else if (memBank >= 0x30) {
                    int len = (data.length() % 4 == 0 ? data.length() / 4 : (data.length() / 4 + 1));
                    cmd += (Helper_String.PadRight(data.replace(" ", ""), len * 4, '0'));
                    cmd += "|";
                }

                String para = "";
                para += "" + "00";
                // The TID match length is sent without the 16 added for EPC matches.
                para += Helper_String.Bytes2String(Helper_Byte.short2Byte((short) matchTIDlen));
                para += Helper_String.PrintHexString((byte) (matchTIDData.trim().length() * 4));
                para += matchTIDData.trim();


                // As in the EPC variant, the '&' is appended even when no filter follows.
                cmd += ("1," + para + "&");
                if (matchData != null) {
                    cmd += ("2," + matchData.trim());
                }
                cmd = ConvertToNewParam(cmd, "3");
                result = RFIDReader.GetReturnData((RFIDReader.WriteGB(readerAddress, cmd)));
            }
        } catch (Exception ex) {
            return result;
        }
        return result;
    }

    /**
     * Lock label
     *
     * @param antennaNo    antenna number
     * @param memBank      Writing area
     * @param lockType     Locking type(0：Unlock,1：Lock,2：Permalock)
     * @return result message
     */
    public int LockGB(String readerAddress, int antennaNo, int memBank, int lockType) {
        int result = -1;
        String cmd = "";
        try {
            // The command has three '|' fields: antenna, memory area and lock type. The lock type
            // is sent as the caller's decimal number.
            cmd = "" + antennaNo + "|" + memBank + "|" + lockType;
            cmd = ConvertToNewParam(cmd, "3");
            result = RFIDReader.GetReturnData((RFIDReader.LockGB(readerAddress, cmd)));
        } catch (Exception ex) {
            return result;
        }
        return result;
    }

    /**
     * Lock label according to EPC
     *
     * @param antennaNo    antenna number
     * @param memBank      Writing area
     * @param lockType     Locking type(0：Unlock,1：Lock,2：Permalock)
     * @param matchEPCData matched tag EPC
     * @param matchEPClen  matched length
     * @return result message
     */
    public int LockGB_MatchEPC(String readerAddress, int antennaNo, int memBank, int lockType, String matchEPCData, int matchEPClen) {
        return LockGB_MatchEPC(readerAddress, antennaNo, memBank, lockType, matchEPCData, matchEPClen, null);
    }

    /**
     * Lock label according to EPC
     *
     * @param antennaNo    antenna number
     * @param memBank      Writing area
     * @param lockType     Locking type(0：Unlock,1：Lock,2：Permalock)
     * @param matchEPCData matched tag EPC
     * @param matchEPClen  matched length
     * @param matchData    Filter data rule
     * @return result message
     */
    public int LockGB_MatchEPC(String readerAddress, int antennaNo, int memBank, int lockType, String matchEPCData, int matchEPClen, String matchData) {
        int result = -1;
        String cmd = "";
        try {
            // A trailing '|' opens the field for the EPC match parameter.
            cmd += "" + antennaNo + "|" + memBank + "|" + lockType + "|";

            String para = "";
            para += "" + "10";
            // EPC matching here also adds 16 to the caller's length.
            para += Helper_String.Bytes2String(Helper_Byte.short2Byte((short) (16 + matchEPClen)));
            para += Helper_String.PrintHexString((byte) (matchEPCData.trim().length() * 4));
            para += matchEPCData.trim();

            cmd += ("1," + para);
            if (matchData != null) {
                // The filter is optional and uses parameter code 2, as in the write methods.
                cmd += ("&2," + matchData.trim());
            }
            cmd = ConvertToNewParam(cmd, "3");
            result = RFIDReader.GetReturnData((RFIDReader.LockGB(readerAddress, cmd)));
        } catch (Exception ex) {
            return result;
        }
        return result;
    }

    /**
     * Lock label according to TID
     *
     * @param antennaNo    antenna number
     * @param memBank      Writing area
     * @param lockType     Locking type(0：Unlock,1：Lock,2：Permalock)
     * @param matchTIDData matched tag TID
     * @param matchTIDLen  matched length
     * @return result message
     */
    public int LockGB_MatchTID(String readerAddress, int antennaNo, int memBank, int lockType, String matchTIDData, int matchTIDLen) {
        return LockGB_MatchTID(readerAddress, antennaNo, memBank, lockType, matchTIDData, matchTIDLen, null);
    }

    /**
     * Lock label according to TID
     *
     * @param antennaNo    antenna number
     * @param memBank      Writing area
     * @param lockType     Locking type(0：Unlock,1：Lock,2：Permalock)
     * @param matchTIDData matched tag TID
     * @param matchTIDLen  matched length
     * @param matchData    Filter data rule
     * @return result message
     */
    public int LockGB_MatchTID(String readerAddress, int antennaNo, int memBank, int lockType, String matchTIDData, int matchTIDLen, String matchData) {
        int result = -1;
        String cmd = "";
        try {
            cmd += "" + antennaNo + "|" + memBank + "|" + lockType + "|";


            String para = "";
            para += "" + "00";
            // For TID matching, the length is sent without the 16 offset.
            para += Helper_String.Bytes2String(Helper_Byte.short2Byte((short) matchTIDLen));
            para += Helper_String.PrintHexString((byte) (matchTIDData.trim().length() * 4));
            para += matchTIDData.trim();

            cmd += ("1," + para);
            if (matchData != null) {
                cmd += ("&2," + matchData.trim());
            }
            cmd = ConvertToNewParam(cmd, "3");
            result = RFIDReader.GetReturnData((RFIDReader.LockGB(readerAddress, cmd)));
        } catch (Exception ex) {
            return result;
        }
        return result;
    }

    /**
     * Destroy Tag
     *
     * @param antennaNo antenna number
     * @param data      password
     * @return result
     */
    public int DestroyGB(String readerAddress, int antennaNo, String data) {
        int result = -1;
        String cmd = "";
        try {
            // The password is placed in the second field as given, with no trimming or padding.
            cmd = "" + antennaNo + "|" + data;
            cmd = ConvertToNewParam(cmd, "3");
            result = RFIDReader.GetReturnData((RFIDReader.DestroyGB(readerAddress, cmd)));
        } catch (Exception ex) {
            return result;
        }
        return result;
    }

    /**
     * Destroy Tag
     *
     * @param antennaNo    antenna number
     * @param data         password
     * @param matchEPC     matched tag EPC
     * @param matchEPCOffset  matched length
     * @return result message
     */
    public int DestroyGB_MatchEPC(String readerAddress, int antennaNo, String data, String matchEPC, int matchEPCOffset) {
        int result = -1;
        String cmd = "";
        try {
            cmd = "" + antennaNo + "|" + data + "|";

            String para = "";
            para += "" + "10";
            // The EPC match is built as in the lock and write methods, with 16 added to the
            // offset. This method takes no filter parameter.
            para += Helper_String.Bytes2String(Helper_Byte.short2Byte((short) (16 + matchEPCOffset)));
            para += Helper_String.PrintHexString((byte) (matchEPC.trim().length() * 4));
            para += matchEPC.trim();

            cmd += ("1," + para);

            cmd = ConvertToNewParam(cmd, "3");
            result = RFIDReader.GetReturnData((RFIDReader.DestroyGB(readerAddress, cmd)));
        } catch (Exception ex) {
            return result;
        }
        return result;
    }

    /**
     * Destroy Tag
     *
     * @param antennaNo    antenna number
     * @param data         password
     * @param matchTID     matched tag TID
     * @param matchTIDlen  matched length
     * @return result message
     */
    public int DestroyGB_MatchTID(String readerAddress, int antennaNo, String data, String matchTID, int matchTIDlen) {
        int result = -1;
        String cmd = "";
        try {
            cmd = "" + antennaNo + "|" + data + "|";

            String para = "";
            para = "" + "00";
            // The TID match is built as in the lock and write methods, with no 16 offset and no
            // filter parameter.
            para += Helper_String.Bytes2String(Helper_Byte.short2Byte((short) matchTIDlen));
            para += Helper_String.PrintHexString((byte) (matchTID.trim().length() * 4));
            para += matchTID.trim();

            cmd += ("1," + para);

            cmd = ConvertToNewParam(cmd, "3");
            result = RFIDReader.GetReturnData((RFIDReader.DestroyGB(readerAddress, cmd)));
        } catch (Exception ex) {
            return result;
        }
        return result;
    }
}
