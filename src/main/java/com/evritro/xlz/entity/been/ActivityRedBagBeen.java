/*
 * One red-bag entry with a title, a picture address and a page address as text;
 * ActivityRedBagResult lists these, and FloatIconResult carries one as its data.
 */
package com.evritro.xlz.entity.been;

public class ActivityRedBagBeen {
    private String title;
    private String image;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
