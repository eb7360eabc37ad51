/*
 * Holds a rights name, money figures as ints, status codes, two int flags and a list of order
 * rows. The money fields here are ints, while each order's overdraft_money is a String, so
 * matching an order against surplus_money or repay_money needs a parse. For example, "50" must
 * become 50 before the comparison.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class PrivilegeBean {

    private String rights_name;
    private int credit_money;
    private int surplus_money;
    private int repay_money;
    private int status;
    /**
     * is_bind_cellphone and is_identification are ints rather than booleans, so callers compare
     * them with specific codes; both default to 0.
     */
    private int is_bind_cellphone;
    private int is_identification;
    private List<OrderListBean> order_list;

    public String getRights_name() {
        return rights_name;
    }

    public int getCredit_money() {
        return credit_money;
    }

    public int getSurplus_money() {
        return surplus_money;
    }

    public int getRepay_money() {
        return repay_money;
    }

    public int getStatus() {
        return status;
    }

    public int getIs_bind_cellphone() {
        return is_bind_cellphone;
    }

    public int getIs_identification() {
        return is_identification;
    }

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    public static class OrderListBean {

        private String create_time;
        private String overdraft_money;
        private String reject_explain;
        private int status;

        public String getCreate_time() {
            return create_time;
        }

        public String getOverdraft_money() {
            return overdraft_money;
        }

        public String getReject_explain() {
            return reject_explain;
        }

        public int getStatus() {
            return status;
        }
    }
}
