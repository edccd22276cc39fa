package com.bellavio.aeon.customer.utils.data;

public class StringFormat {
    private final static int POINT_PER_VOUCHER = 300;
    private final static int MONEY_PER_POINT = 10000;

    // Tính số tiền tương ứng với số điểm còn thiếu để đủ một voucher
    public static String getMoneyFromPoint(long point) {
        // A balance above 300 points gives a negative amount. For example, 120 points gives (300 -
        // 120) * 10000 = 1,800,000.
        return String.format("%,d", (POINT_PER_VOUCHER - point) * MONEY_PER_POINT);
    }

    // Phương thức đổi một con số dài thành chuỗi, có dấu phân cách, đằng sau có đ
    public static String getStringWithMoneyStyle(long number) {
        return String.format("%,d", number) + "\u0111";
    }

    public static int getPointFromMoney(long number) {
        // Division truncates, so 25,000 becomes 2 points.
        return (int) (number / MONEY_PER_POINT);
    }

    public static String formatTime(String hourMinute) {
        // Input must be numeric or parseInt throws. "7" becomes "07".
        if (Integer.parseInt(hourMinute) < 10 ) return "0" +hourMinute;
        return hourMinute;
    }
}
