/*
 * Mutable holder for one programme entry: six string fields, each with a plain getter and setter,
 * and no parsing or checking of any value.
 */
package com.nst.supremekustomztvbox.model.pojo;

/**
 * One programme read from an XMLTV feed: its channel, two text fields, two dates and one
 * attribute value.
 */
public class XMLTVProgrammePojo {
    /**
     * Stored exactly as given, null included; nothing here checks it against any channel list.
     */
    private String channelId;
    private String firstText;
    private String secondText;
    /**
     * Both dates are kept as the raw strings they were set with; nothing here parses or compares
     * them, so callers do any conversion.
     */
    private String firstDate;
    private String secondDate;
    /**
     * Null until setAttributeValue is called, like every other field here.
     */
    private String attributeValue;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getFirstText() {
        return firstText;
    }

    public void setFirstText(String firstText) {
        this.firstText = firstText;
    }

    public String getSecondText() {
        return secondText;
    }

    public void setSecondText(String secondText) {
        this.secondText = secondText;
    }

    public String getFirstDate() {
        return firstDate;
    }

    public void setFirstDate(String firstDate) {
        this.firstDate = firstDate;
    }

    public String getSecondDate() {
        return secondDate;
    }

    public void setSecondDate(String secondDate) {
        this.secondDate = secondDate;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }
}
