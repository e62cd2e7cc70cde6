/*
 * Turns a distance in millimetres into a display number and a unit, all inside the constructor.
 * The unit is mm, cm, m or km, with a capped "99" paired with "km+" at the top. The getters only
 * return the stored results.
 */
package com.lantalix.wonderfulprinter.entity;

import java.math.BigDecimal;

public class Mileage {
    private int    mileage;
    private String mileageString;
    private String unit;

    public Mileage(int mileage) {
        //mileage 单位为毫米: 不超过100毫米用 mm, 不足1000毫米用 cm, 不足1000000毫米用 m, 否则用 km, 99千米以上显示 99 km+

        this.mileage = mileage;

        // Checked first, so any value of 99,000,000 mm or more shows as 99 km+.
        if (mileage >= 99_000_000) {
            this.unit = "km+";
            this.mileageString = "99";
        } else if (mileage >= 1_000_000) {
            this.unit = "km";
            if (mileage > 100_000_000) {
                int km = (mileage / 1_000_000);
                this.mileageString = String.valueOf(km);
            } else {
                // No rounding here: 1,234,567 mm gives "1.234567" km, and 1,500,000 gives "1.5".
                BigDecimal bigDecimal = new BigDecimal((double) mileage / 1_000_000);
                double a=bigDecimal.doubleValue();
                this.mileageString = String.valueOf(a);
            }
        } else if (mileage >= 1_000) {//大于一米时就是米

            this.unit = "m";
            int scale = (mileage >= 100_000) ?  2 : 2;

            if (mileage > 100_000) {//大于100米时 米后面是0
                int m = (mileage / 1000);
                this.mileageString = String.valueOf(m);
            } else {//精度小于1000时,保留两位,5638对应5.64,5538对应5.54
                // From 10,001 to 100,000 mm one decimal is kept, so 12,345 becomes "12.3" m; at
                // 10,000 and below two decimals are kept. doubleValue drops trailing zeros, so
                // 3,000 shows as "3.0" and 2,500 as "2.5".
                if (mileage > 10000) scale = 1;
                BigDecimal bigDecimal = new BigDecimal((double) mileage / 1000).setScale(scale, BigDecimal.ROUND_HALF_UP);//四舍五入
                double b = bigDecimal.doubleValue();
                this.mileageString = String.valueOf(b);
            }

        } else if (mileage > 100) {
            this.unit = "cm";
            // Values from 101 to 999 mm are divided by 10 without rounding, so 255 gives "25.5"
            // cm.
            BigDecimal bigDecimal = new BigDecimal((double) mileage / 10);
            double c = bigDecimal.doubleValue();
            this.mileageString = String.valueOf(c);
        } else {
            // Covers 100 mm and below, including zero and negative values, and shows them as the
            // raw integer.
            this.unit = "mm";
            this.mileageString = String.valueOf(mileage);
        }
    }

    public double getMileage() {
        return mileage;
    }

    public String getMileageString() {
        return mileageString;
    }

    public String getUnit() {
        return unit;
    }
}
