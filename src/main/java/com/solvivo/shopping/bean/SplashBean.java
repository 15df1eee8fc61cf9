/*
 * Holds startup settings: a customer service phone, a startup page with its forward URL, a share
 * title, content, link and picture, and an array of city codes. Every value is stored and returned
 * as given, with no formatting or checks.
 */
package com.solvivo.shopping.bean;

public class SplashBean {
    private String platformCustomerPhone;
    private String startupPage;

    /**
     * Returns the stored array itself, so changes a caller makes to its elements also change this
     * bean.
     */
    public String[] getCityCodeArray() {
        return cityCodeArray;
    }

    public void setCityCodeArray(String[] cityCodeArray) {
        this.cityCodeArray = cityCodeArray;
    }

    /**
     * Kept alongside startupPage, though nothing here ties the two values together.
     */
    private String startupPageForwordUrl;
    private String shareContent;
    private String shareTitle;
    private String shareUrl;
    private String sharePicUrl;
    private String[] cityCodeArray;

    /**
     * Both setShareTitle and setShareTitile write shareTitle, so whichever is called last decides
     * what getShareTitle returns.
     */
    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getStartupPageForwordUrl() {
        return startupPageForwordUrl;
    }

    public void setStartupPageForwordUrl(String startupPageForwordUrl) {
        this.startupPageForwordUrl = startupPageForwordUrl;
    }

    public String getStartupPage() {
        return startupPage;
    }

    public void setStartupPage(String startupPage) {
        this.startupPage = startupPage;
    }

    public String getPlatformCustomerPhone() {
        return platformCustomerPhone;
    }

    public void setPlatformCustomerPhone(String platformCustomerPhone) {
        this.platformCustomerPhone = platformCustomerPhone;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitile(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getSharePicUrl() {
        return sharePicUrl;
    }

    public void setSharePicUrl(String sharePicUrl) {
        this.sharePicUrl = sharePicUrl;
    }
}
