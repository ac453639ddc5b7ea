/*
 * Holds one notice: an id, content, title, url, two time strings and a read flag, each tied to a
 * JSON key through JsonKey. The record can be rebuilt from a Parcel through CREATOR, and
 * writeToParcel and the Parcel constructor use the same field order. Setters assign the field and
 * then call BaseBean's notifyPropertyChanged.
 */
package com.quaralix.yxkc.main.bean;

import android.databinding.BR;
import android.os.Parcel;
import android.os.Parcelable;

import com.zalnonix.http.JsonKey;
import com.zalnonix.ui.bean.BaseBean;

/**
 * 通知
 */
public class NoticeBean extends BaseBean implements Parcelable {
    @JsonKey(value = "id")
    private int id;
    @JsonKey(value = "content")
    private String content;
    @JsonKey(value = "title")
    private String title;
    @JsonKey(value = "url")
    private String url;
    /**
     * create_time and screate_time are two separate strings with their own keys. This class
     * neither relates nor parses them.
     */
    @JsonKey(value = "create_time")
    private String create_time;
    @JsonKey(value = "screate_time")
    private String screate_time;
    /**
     * read_flag is a plain int taken from "read_flag", with no constants or range checks defined
     * here.
     */
    @JsonKey(value = "read_flag")
    private int read_flag;

    /**
     * Leaves the ints at 0 and the strings null until set.
     */
    public NoticeBean() {
    }

    public NoticeBean(int id, String content, String title, String url, String create_time, String screate_time, int read_flag) {
        this.id = id;
        this.content = content;
        this.title = title;
        this.url = url;
        this.create_time = create_time;
        this.screate_time = screate_time;
        this.read_flag = read_flag;
    }


    /**
     * Reads one int, five strings and one int, in the order writeToParcel writes them. Swapping
     * two readString calls, such as content and title, would silently swap those values.
     */
    protected NoticeBean(Parcel in) {
        id = in.readInt();
        content = in.readString();
        title = in.readString();
        url = in.readString();
        create_time = in.readString();
        screate_time = in.readString();
        read_flag = in.readInt();
    }

    /**
     * Android's Parcelable contract requires this public static CREATOR, and createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<NoticeBean> CREATOR = new Creator<NoticeBean>() {
        @Override
        public NoticeBean createFromParcel(Parcel in) {
            return new NoticeBean(in);
        }

        @Override
        public NoticeBean[] newArray(int size) {
            return new NoticeBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
        notifyPropertyChanged(BR.read_flag);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        notifyPropertyChanged(BR.read_flag);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.read_flag);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        notifyPropertyChanged(BR.read_flag);
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
        notifyPropertyChanged(BR.read_flag);
    }

    public String getScreate_time() {
        return screate_time;
    }

    public void setScreate_time(String screate_time) {
        this.screate_time = screate_time;
        notifyPropertyChanged(BR.read_flag);
    }

    public int getRead_flag() {
        return read_flag;
    }

    /**
     * Stores the new flag before notifying, so observers that read getRead_flag see the updated
     * value.
     */
    public void setRead_flag(int read_flag) {
        this.read_flag = read_flag;
        notifyPropertyChanged(BR.read_flag);
    }


    @Override
    public String toString() {
        // Concatenates all seven fields, and a null string appears as the text null.
        return "NoticeBean{" +
                "id='" + id + '\'' +
                ", content='" + content + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", create_time='" + create_time + '\'' +
                ", screate_time='" + screate_time + '\'' +
                ", read_flag='" + read_flag + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written, which matches the ints and strings below.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Defines the parcel layout that the Parcel constructor reads back. Both sides must change
        // together when a field is added or moved.
        dest.writeInt(id);
        dest.writeString(content);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(create_time);
        dest.writeString(screate_time);
        dest.writeInt(read_flag);
    }
}
