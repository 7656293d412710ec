/*
 * Holds crash details so they can travel inside an Android Parcel: the throwable, its log record,
 * and a dialog icon, title and text. writeToParcel and the protected Parcel constructor must
 * handle the fields in the same order, and CREATOR is how the platform rebuilds instances and
 * arrays of them. The fields are public and can also be reached through plain getters and setters.
 */
package com.naver.nelo.sdk.android.crash;

import android.os.Parcel;
import android.os.Parcelable;

import com.naver.nelo.sdk.android.log.LogRecord;

public class BrokenInfo implements Parcelable{
    public Throwable throwable;
    public LogRecord log;
    /**
     * Starts at -1 and keeps that value unless setDialogIcon or an incoming parcel supplies
     * another one.
     */
    public int dialogIcon = -1;
    public String dialogTitle;
    public String dialogText;

    public BrokenInfo(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is throwable, log, icon, title, text, and the Parcel constructor reads in
        // that same order. Reordering only one side would misread every field after the change.
        dest.writeSerializable(throwable);
        dest.writeSerializable(log);
        dest.writeInt(dialogIcon);
        dest.writeString(dialogTitle);
        dest.writeString(dialogText);
    }

    protected BrokenInfo(Parcel in) {
        // The casts assume the parcel was filled by writeToParcel, in this order and with these
        // types.
        throwable = (Throwable) in.readSerializable();
        log = (LogRecord) in.readSerializable();
        dialogIcon = in.readInt();
        dialogTitle = in.readString();
        dialogText = in.readString();
    }

    public static final Creator<BrokenInfo> CREATOR = new Creator<BrokenInfo>() {
        @Override
        public BrokenInfo createFromParcel(Parcel in) {
            return new BrokenInfo(in);
        }

        @Override
        public BrokenInfo[] newArray(int size) {
            return new BrokenInfo[size];
        }
    };

    public Throwable getThrowable() {
        return throwable;
    }

    public LogRecord getLog() {
        return log;
    }

    public int getDialogIcon() {
        return dialogIcon;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public String getDialogText() {
        return dialogText;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public void setLog(LogRecord log) {
        this.log = log;
    }

    public void setDialogIcon(int dialogIcon) {
        this.dialogIcon = dialogIcon;
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    public void setDialogText(String dialogText) {
        this.dialogText = dialogText;
    }
}
