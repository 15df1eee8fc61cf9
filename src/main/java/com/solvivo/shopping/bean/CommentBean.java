/*
 * Models one customer review with its order, timestamps, star rating, reply time, picture URLs and
 * the list of goods it covers. Scalar fields are stored as received and returned through
 * returnXieInfo. The two lists, pictureUrl and goodsList, are handed back as the stored
 * references, with no transform and no null replacement. Each goods entry is a nested
 * GoodsListBean that follows the same getter pattern.
 */
package com.solvivo.shopping.bean;

import java.util.List;

public class CommentBean extends BaseBean {
    /**
     * {
     *          'userName':'小明',
     *          'orderNo':'123456',
     *          'createTime':'2018-06-2712:30:30',
     *          'starClass':'2',
     *          'replyTime':'2018-06-2712:30:30',
     *          'appraiseId':'123456',
     *          'comment':'评论',
     *          'pictureUrl':['url1','url2','url3'],
     *          'goodNames':'沙拉，三文鱼，电影票，甜品',
     *          'goodsList':[
     *              {
     *                  goodsId : '',
     *                  goodsPicture : '',
     *                  commodityCost : '',
     *                  productCount : '',
     *                  productName : '',
     *                  productPrice : ''
     *              },
     *              {
     *                  goodsId : '',
     *                  goodsPicture : '',
     *                  commodityCost : '',
     *                  productCount : '',
     *                  productName : '',
     *                  productPrice : ''
     *              }
     *           ],
     *
     *      }
     *
     */

    private String userName;

    private String orderNo;
    private String createTime;
    /**
     * starClass is a string, such as "2" in the sample, not a number, so rating logic has to parse
     * it.
     */
    private String starClass;
    /**
     * content and comment are separate fields with separate accessors, and setting one never
     * changes the other. The sample above carries only comment.
     */
    private String content;
    private String replyTime;
    private String appraiseId;
    private String comment;
    private String goodNames;
    /**
     * pictureUrl holds plain URL strings in the order given; goodsList holds nested rows. Neither
     * list is copied on get or set, so a caller that changes a returned list changes this bean.
     */
    private List<String> pictureUrl;
    private List<GoodsListBean> goodsList;

    public String getUserName() {
        return returnXieInfo(userName);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getReplyTime() {
        return returnXieInfo(replyTime);
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public String getOrderNo() {
        return returnXieInfo(orderNo);
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCreateTime() {
        return returnXieInfo(createTime);
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAppraiseId() {
        return returnXieInfo(appraiseId);
    }

    public void setAppraiseId(String appraiseId) {
        this.appraiseId = appraiseId;
    }

    public String getGoodNames() {
        return returnXieInfo(goodNames);
    }

    public void setGoodNames(String goodNames) {
        this.goodNames = goodNames;
    }

    public String getComment() {
        return returnXieInfo(comment);
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getStarClass() {
        return returnXieInfo(starClass);
    }

    public void setStarClass(String starClass) {
        this.starClass = starClass;
    }

    public String getContent() {
        return returnXieInfo(content);
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the stored list itself, or null if nothing set it. Unlike the string getters it
     * skips returnXieInfo, so each URL comes out exactly as stored.
     */
    public List<String> getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(List<String> pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    /**
     * Like getPictureUrl, has no null guard: it returns null unless something has set the list.
     */
    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * One purchased item within the review. Every field, including price, count and cost, is a
     * string read back through returnXieInfo. productType appears in neither sample above.
     */
    public static class GoodsListBean extends BaseBean{
        /**
         *                  goodsId : '',
         *                  goodsPicture : '',
         *                  commodityCost : '',
         *                  productCount : '',
         *                  productName : ''
         */

        private String goodsId;
        private String goodsPicture;
        private String commodityCost;
        private String productCount;
        private String productName;
        private String productPrice;
        private String productType;

        public String getGoodsId() {
            return returnXieInfo(goodsId);
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getCommodityCost() {
            return returnXieInfo(commodityCost);
        }

        public void setCommodityCost(String commodityCost) {
            this.commodityCost = commodityCost;
        }

        public String getProductCount() {
            return returnXieInfo(productCount);
        }

        public void setProductCount(String productCount) {
            this.productCount = productCount;
        }


        public String getProductType() {
            return returnXieInfo(productType);
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getProductName() {
            return returnXieInfo(productName);
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductPrice() {
            return returnXieInfo(productPrice);
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }

        public String getGoodsPicture() {
            return returnXieInfo(goodsPicture);
        }

        public void setGoodsPicture(String goodsPicture) {
            this.goodsPicture = goodsPicture;
        }
    }
}
