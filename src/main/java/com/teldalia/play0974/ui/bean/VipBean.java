/*
 * Describes one membership package: an id, two name strings, a display term, an original price, a
 * discount flag, a discounted price and a first-month price, all with plain accessors.
 */
package com.teldalia.play0974.ui.bean;

public class VipBean {
    private String id;
    private String packageName;//套餐名
    private String packageNameZ;//套餐名
    private String packageTerm;//套餐期限显示 3/月
    /**
     * Prices are kept as strings, so comparing or summing them needs parsing first; compared as
     * text, "10" sorts before "9".
     */
    private String packageMoney;//套餐原价
    /**
     * This int is the only discount signal. discountMoney is stored independently, and nothing
     * here clears it when the flag is 0. The flag defaults to 0 when unset.
     */
    private int isDiscount;//是否有优惠 1优惠 0不优惠
    private String discountMoney;//优惠价
    private String firstMonthMoney;//首月价格

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageNameZ() {
        return packageNameZ;
    }

    public void setPackageNameZ(String packageNameZ) {
        this.packageNameZ = packageNameZ;
    }

    public String getPackageTerm() {
        return packageTerm;
    }

    public void setPackageTerm(String packageTerm) {
        this.packageTerm = packageTerm;
    }

    public String getPackageMoney() {
        return packageMoney;
    }

    public void setPackageMoney(String packageMoney) {
        this.packageMoney = packageMoney;
    }

    public int getIsDiscount() {
        return isDiscount;
    }

    public void setIsDiscount(int isDiscount) {
        this.isDiscount = isDiscount;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getFirstMonthMoney() {
        return firstMonthMoney;
    }

    public void setFirstMonthMoney(String firstMonthMoney) {
        this.firstMonthMoney = firstMonthMoney;
    }
}
