/*
 * Carries a list of album pictures, each a PhotoAlbumDetail holding a type name, note, id and URL.
 * The detail class implements Parcelable, so single pictures or arrays of them can be passed
 * through an Android Parcel. writeToParcel flattens the four strings, and the Parcel constructor,
 * reached through CREATOR, reads them back in the same order.
 */
package com.solvivo.shopping.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PhotoAlbumBean {

    /**
     * Held by reference: getDataList and setDataList hand the same list in and out without
     * copying, so edits made by a caller show up here.
     */
    private ArrayList<PhotoAlbumDetail> pictureList;

    public ArrayList<PhotoAlbumDetail> getDataList() {
        return pictureList;
    }

    public void setDataList(ArrayList<PhotoAlbumDetail> dataList) {
        pictureList = dataList;
    }

    public static class PhotoAlbumDetail implements Parcelable{

        /**
         * Android looks up this static CREATOR to rebuild instances from a Parcel; newArray only
         * allocates an array of nulls of the requested size.
         */
        public static final Creator<PhotoAlbumDetail> CREATOR = new Creator<PhotoAlbumDetail>() {
            @Override
            public PhotoAlbumDetail createFromParcel(Parcel in) {
                return new PhotoAlbumDetail(in);
            }

            @Override
            public PhotoAlbumDetail[] newArray(int size) {
                return new PhotoAlbumDetail[size];
            }
        };

        private String pictureTypeName;
        private String pictureNote;
        private String pictureId;
        private String pictureUrl;

        /**
         * Leaves pictureNote and pictureId null; Parcel writes and reads null strings, so such an
         * object still survives a round trip.
         */
        public PhotoAlbumDetail(String pictureUrl, String pictureTypeName) {
            this.pictureUrl = pictureUrl;
            this.pictureTypeName = pictureTypeName;
        }

        /**
         * The read order must match writeToParcel exactly: type name, note, id, URL. Adding or
         * moving a field on one side only shifts every later value into the wrong field.
         */
        protected PhotoAlbumDetail(Parcel in) {
            pictureTypeName = in.readString();
            pictureNote = in.readString();
            pictureId = in.readString();
            pictureUrl = in.readString();
        }

        public String getPictureTypeName() {
            return pictureTypeName;
        }

        public void setPictureTypeName(String pictureTypeName) {
            this.pictureTypeName = pictureTypeName;
        }

        public String getPictureNote() {
            return pictureNote;
        }

        public void setPictureNote(String pictureNote) {
            this.pictureNote = pictureNote;
        }

        public String getPictureId() {
            return pictureId;
        }

        public void setPictureId(String pictureId) {
            this.pictureId = pictureId;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        @Override
        public int describeContents() {
            // Returns 0 because none of the four fields is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(pictureTypeName);
            dest.writeString(pictureNote);
            dest.writeString(pictureId);
            dest.writeString(pictureUrl);
        }
    }
}
