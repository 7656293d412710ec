/*
 * Serializable holder of a notification's id, title, body and channel; every field is nullable.
 */
package com.talralin.flutterlocalnotifications.models;

import java.io.Serializable;

public class NotificationDetails implements Serializable {
    public Integer id;
    public String title;
    public String body;
    public String channelId;
    public String channelName;
}
