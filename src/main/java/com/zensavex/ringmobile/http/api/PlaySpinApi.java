package com.zensavex.ringmobile.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * The guide pages shown for a ring model (the configuration server's playSpin list).
 */
public class PlaySpinApi implements IRequestApi {

    @Override
    public String getApi() {
        return "api/appCommon/playSpin/ZX-R33";
    }

    /**
     * One guide page: picture, title, text and the note under it.
     */
    public static class PlaySpinBean {

        private String imgUrl;
        private String title;
        private String content;
        private String footContent;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getFootContent() {
            return footContent;
        }

        public void setFootContent(String footContent) {
            this.footContent = footContent;
        }
    }
}
