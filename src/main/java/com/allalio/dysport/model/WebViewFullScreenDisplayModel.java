/*
 * Serializable description of a raw resource to show full screen: its ID, its name and a title.
 * The @RawRes annotation lets lint check that resourceId is a raw resource ID.
 */
package com.allalio.dysport.model;

import androidx.annotation.RawRes;

import java.io.Serializable;

public class WebViewFullScreenDisplayModel implements Serializable {

    private int resourceId;
    private String resourceName;
    private String titleText;

    public WebViewFullScreenDisplayModel(@RawRes int resourceId, String resourceName, String titleText) {
        this.resourceId = resourceId;
        this.resourceName = resourceName;
        this.titleText = titleText;
    }

    public String getResourceName() {
        return resourceName;
    }

    public String getTitleText() {
        return titleText;
    }

    public int getResourceId() {
        return resourceId;
    }
}
