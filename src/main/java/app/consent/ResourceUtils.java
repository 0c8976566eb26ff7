/*
 * Holds shared number formats and a lookup that turns a string resource id into its text for a
 * given context.
 */
package app.consent;

import android.content.Context;

import java.text.DecimalFormat;

public final class ResourceUtils {

    public final static int  zero = 0;

    /**
     * For example, "#.00" formats 3.5 as "3.50", and the comma pattern formats 1234.5 as
     * "1,234.50" in a locale that uses those separators.
     */
    public static DecimalFormat decFormat_NumberOnly = new DecimalFormat("#.00");
    public static DecimalFormat decFormat_NumberOnly_3Digit = new DecimalFormat("#.000");
    public static DecimalFormat decFormat_WithComma = new DecimalFormat("#,###,###,##0.00");
    public static DecimalFormat decFormat_WithComma_3Digits = new DecimalFormat("#,###,###,##0.000");
    public static DecimalFormat decFormat_WithComma_WithOut_Demical = new DecimalFormat("#,###,###,##0");

    public static String getStringRes(Context act, Integer id) {
        // The Integer id is unboxed here, so a null id throws.
        return act.getResources().getString(id);
    }

}
