/*
 * Pins the money, text-parsing and role-filling helpers of Utiles.
 */
package com.qk.plugin.gravityengine;

import static org.junit.Assert.assertEquals;

import com.frfxzxhfcxiaomi.entity.GameRoleInfo;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilesTest {

    @Test
    public void moneyIsTruncatedToFenAndRoundedHalfEvenToYuan() {
        // 19.999 yuan is truncated to 1999 fen rather than rounded to 2000; 1.005 formats as 1.00,
        // and the integer 6 is padded to 6.00.
        assertEquals(1999, Utiles.dealMoneyToFenWithInteger(19.999));
        assertEquals("1.00", Utiles.dealMoney(1.005));
        assertEquals("6.00", Utiles.dealMoney(6));
    }

    @Test
    public void badTextGivesTheDefault() {
        // "1.5" is not an int, so the default 7 comes back; an unparseable date gives an empty
        // string.
        assertEquals(7, Utiles.stringToInt("1.5", 7));
        assertEquals("", Utiles.dateUtils("x"));
    }

    @Test
    public void checkRoleInfoFillsOnlyEmptyFields() {
        GameRoleInfo role = new GameRoleInfo();
        role.setServerID("9");
        role.setGameUserLevel("");

        // Only null or empty fields take the fill value "0": serverID keeps "9", the empty level
        // becomes "0", and friendlist gets "{}" instead.
        Utiles.checkRoleInfo(role, "0");

        assertEquals("9", role.getServerID());
        assertEquals("{}", role.getFriendlist());
        assertEquals(Collections.nCopies(15, "0"), Arrays.asList(role.getServerName(), role.getGameRoleName(),
                role.getGameRoleID(), role.getGameBalance(), role.getVipLevel(), role.getGameRoleLevel(),
                role.getPartyName(), role.getRoleCreateTime(), role.getPartyId(), role.getGameRoleGender(),
                role.getGameRolePower(), role.getPartyRoleId(), role.getPartyRoleName(), role.getProfession(),
                role.getProfessionId()));
    }
}
