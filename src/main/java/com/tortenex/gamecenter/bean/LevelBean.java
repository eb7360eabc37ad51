/*
 * Holds level data as a mutable bean with a getter and a setter for every field. The ids and
 * next-level figures are ints, while growth_value and k_fans are Strings, so comparing current
 * growth with next_growth_value needs a parse first. For example, growth_value "120" becomes 120,
 * which is then compared against next_growth_value 200.
 */
package com.tortenex.gamecenter.bean;

public class LevelBean {
    private int sort_id;
    private int level_id;
    /**
     * Setting this value does not update next_growth_value or my_next_remain; each field changes
     * only through its own setter.
     */
    private String growth_value;
    private String k_fans;
    private int next_level_id;
    private int my_next_remain;
    private int next_growth_value;

    public int getSort_id() {
        return sort_id;
    }

    public void setSort_id(int sort_id) {
        this.sort_id = sort_id;
    }

    public int getLevel_id() {
        return level_id;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public String getGrowth_value() {
        return growth_value;
    }

    public void setGrowth_value(String growth_value) {
        this.growth_value = growth_value;
    }

    public String getK_fans() {
        return k_fans;
    }

    public void setK_fans(String k_fans) {
        this.k_fans = k_fans;
    }

    public int getNext_level_id() {
        return next_level_id;
    }

    public void setNext_level_id(int next_level_id) {
        this.next_level_id = next_level_id;
    }

    public int getMy_next_remain() {
        return my_next_remain;
    }

    public void setMy_next_remain(int my_next_remain) {
        this.my_next_remain = my_next_remain;
    }

    public int getNext_growth_value() {
        return next_growth_value;
    }

    public void setNext_growth_value(int next_growth_value) {
        this.next_growth_value = next_growth_value;
    }
}
