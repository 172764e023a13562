/*
 * getApi returns only the path of the history page, and PlayItemBean mirrors one entry of it,
 * holding the values exactly as sent with no checks or conversions.
 */
package com.zensavex.ringmobile.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * The user's play history of white noise, relax audio and radio.
 */
public class PlayRecordApi implements IRequestApi {

    @Override
    public String getApi() {
        return "api/app/play/recordPage";
    }

    /**
     * One played item: columnType 0 white noise, 1 relax audio, 2 radio; vipStatus 1 for members' items.
     */
    public static class PlayItemBean {

        private int playId;
        private String playName;
        /**
         * Kept as the text the server sends; null when the reply has no cover.
         */
        private String coverImgUrl;
        /**
         * A plain int, so an entry without vipStatus reads as 0, not 1.
         */
        private int vipStatus;
        /**
         * A missing columnType also reads as 0, the same code as white noise, and any value
         * outside 0 to 2 passes through unchanged.
         */
        private int columnType;

        public int getPlayId() {
            return playId;
        }

        public void setPlayId(int playId) {
            this.playId = playId;
        }

        public String getPlayName() {
            return playName;
        }

        public void setPlayName(String playName) {
            this.playName = playName;
        }

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public void setCoverImgUrl(String coverImgUrl) {
            this.coverImgUrl = coverImgUrl;
        }

        public int getVipStatus() {
            return vipStatus;
        }

        public void setVipStatus(int vipStatus) {
            this.vipStatus = vipStatus;
        }

        public int getColumnType() {
            return columnType;
        }

        public void setColumnType(int columnType) {
            this.columnType = columnType;
        }
    }
}
