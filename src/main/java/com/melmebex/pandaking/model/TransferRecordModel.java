/*
 * Holds a paged transfer history grouped by month. The top level keeps currentMonth, pageNum,
 * hasNextPage and a list of ItemsEntity. Each ItemsEntity has one month's income, expense and
 * DetailEntity rows. Both list getters create and store an empty list when the field is null, so a
 * caller can walk items and then each detail without null checks. Nothing here sums the detail
 * deltaFee values into income or expense.
 */
package com.melmebex.pandaking.model;

import java.util.ArrayList;
import java.util.List;

public class TransferRecordModel extends BaseModel {

    /**
     * currentMonth is a long while ItemsEntity.month is a String, and no conversion links the two.
     */
    private long currentMonth;
    private int pageNum;
    private boolean hasNextPage;
    private List<ItemsEntity> items;

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setCurrentMonth(long currentMonth) {
        this.currentMonth = currentMonth;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    public boolean getHasNextPage() {
        return hasNextPage;
    }

    public long getCurrentMonth() {
        return currentMonth;
    }

    public int getPageNum() {
        return pageNum;
    }

    /**
     * The list is created lazily and returned live, so a caller that appends rows changes this
     * model.
     */
    public List<ItemsEntity> getItems() {
        if(items == null){
            items = new ArrayList<>();
        }
        return items;
    }

    public static class ItemsEntity {


        private int income;
        private String month;
        private int expense;
        private List<DetailEntity> detail;

        public void setIncome(int income) {
            this.income = income;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public void setExpense(int expense) {
            this.expense = expense;
        }

        public void setDetail(List<DetailEntity> detail) {
            this.detail = detail;
        }

        public int getIncome() {
            return income;
        }

        public String getMonth() {
            return month;
        }

        public int getExpense() {
            return expense;
        }

        public List<DetailEntity> getDetail() {
            if(detail == null){
                detail = new ArrayList<>();
            }
            return detail;
        }

        /**
         * One record holding recordTime as a long, a remark, and deltaFee as an int kept as given
         * with no sign check.
         */
        public static class DetailEntity {
            private long recordTime;
            private String remark;
            private int deltaFee;

            public void setRecordTime(long recordTime) {
                this.recordTime = recordTime;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setDeltaFee(int deltaFee) {
                this.deltaFee = deltaFee;
            }

            public long getRecordTime() {
                return recordTime;
            }

            public String getRemark() {
                return remark;
            }

            public int getDeltaFee() {
                return deltaFee;
            }
        }
    }
}
