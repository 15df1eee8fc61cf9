/*
 * Holds the response for a sales analysis screen in three parts: one summary record, a list of
 * per-date summary rows, and a list of typed series, where each series is a list of date/count
 * points. Every value is a string, so numbers and percentages such as "0%" stay in the form they
 * arrived in, and nothing here parses them. The summary record and the series types return their
 * stored fields directly, while the per-date rows extend BaseBean and read every field through
 * returnXieInfo. Setters store the given references, so list getters hand back the same list that
 * was set.
 */
package com.solvivo.shopping.bean;

import java.util.List;

public class ManagementAnalsisBean extends BaseBean {

    /**
     * summaryStatistics : {"totalSaleCost":"0","avgSales":"0","selfExtractionRatio":"0%","validOrder":"0"}
     * summaryStatisticsList : [{"date":"日期","totalSaleCost":"0","avgSales":"0","selfExtractionRatio":"0%","validOrder":"0"}]
     */

    private SummaryStatisticsBean summaryStatistics;
    /**
     * Each element is one row keyed by its date field and carries the same four measures as the
     * summary record.
     */
    private List<SummaryStatisticsListBean> summaryStatisticsList;
    /**
     * One entry per series; entries are told apart only by their type string.
     */
    private List<DataAnalysisBean> dataAnalysis;

    public SummaryStatisticsBean getSummaryStatistics() {
        return summaryStatistics;
    }

    public void setSummaryStatistics(SummaryStatisticsBean summaryStatistics) {
        this.summaryStatistics = summaryStatistics;
    }

    public List<SummaryStatisticsListBean> getSummaryStatisticsList() {
        return summaryStatisticsList;
    }

    public void setSummaryStatisticsList(List<SummaryStatisticsListBean> summaryStatisticsList) {
        this.summaryStatisticsList = summaryStatisticsList;
    }

    public List<DataAnalysisBean> getDataAnalysis() {
        return dataAnalysis;
    }

    public void setDataAnalysis(List<DataAnalysisBean> dataAnalysis) {
        this.dataAnalysis = dataAnalysis;
    }

    /**
     * Does not extend BaseBean, so each getter returns its field exactly as stored, including null
     * when it was never set.
     */
    public static class SummaryStatisticsBean {
        /**
         * totalSaleCost : 0
         * avgSales : 0
         * selfExtractionRatio : 0%
         * validOrder : 0
         */

        private String totalSaleCost;
        private String avgSales;
        private String selfExtractionRatio;
        private String validOrder;

        public String getSelfExtractionRatio() {
            return selfExtractionRatio;
        }

        public void setSelfExtractionRatio(String selfExtractionRatio) {
            this.selfExtractionRatio = selfExtractionRatio;
        }

        public String getAvgSales() {
            return avgSales;
        }

        public void setAvgSales(String avgSales) {
            this.avgSales = avgSales;
        }

        public String getValidOrder() {
            return validOrder;
        }

        public void setValidOrder(String validOrder) {
            this.validOrder = validOrder;
        }

        public String getTotalSaleCost() {
            return totalSaleCost;
        }

        public void setTotalSaleCost(String totalSaleCost) {
            this.totalSaleCost = totalSaleCost;
        }
    }

    /**
     * Has the same measures as SummaryStatisticsBean plus a date, but every getter here reads
     * through the inherited returnXieInfo instead of returning the field directly.
     */
    public static class SummaryStatisticsListBean extends BaseBean{
        /**
         * date : 日期
         * totalSaleCost : 0
         * avgSales : 0
         * selfExtractionRatio : 0%
         * validOrder : 0
         */

        private String date;
        private String totalSaleCost;
        private String avgSales;
        private String selfExtractionRatio;
        private String validOrder;

        public String getDate() {
            // The date is read through the same helper as the measures, not returned raw.
            return returnXieInfo(date);
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getValidOrder() {
            return returnXieInfo(validOrder);
        }

        public void setValidOrder(String validOrder) {
            this.validOrder = validOrder;
        }

        public String getTotalSaleCost() {
            return returnXieInfo(totalSaleCost);
        }

        public void setTotalSaleCost(String totalSaleCost) {
            this.totalSaleCost = totalSaleCost;
        }

        public String getAvgSales() {
            return returnXieInfo(avgSales);
        }

        public void setAvgSales(String avgSales) {
            this.avgSales = avgSales;
        }

        public String getSelfExtractionRatio() {
            return returnXieInfo(selfExtractionRatio);
        }

        public void setSelfExtractionRatio(String selfExtractionRatio) {
            this.selfExtractionRatio = selfExtractionRatio;
        }
    }

    /**
     * Neither this type nor its nested DataBean extends BaseBean, so their getters return raw
     * fields.
     */
    public static class DataAnalysisBean {
        private String type;
        /**
         * Points of the series in list order; getData returns this list itself, so changes made
         * through it alter the bean.
         */
        private List<DataBean> data;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One point of a series: a date label and a count, both kept as strings.
         */
        public static class DataBean {

            private String date;
            private String count;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }
        }
    }
}
