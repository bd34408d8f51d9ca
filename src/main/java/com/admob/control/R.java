package com.admob.control;

public final class R {
    private R() {}
    public static final class color {
        public static final int colorAccent = 0x7f060035;

        public static final int colorAds = 0x7f060036;

        public static final int colorGrayAds = 0x7f060038;

        public static final int colorPrimary = 0x7f060039;

        public static final int colorPrimaryDark = 0x7f06003a;

        public static final int colorWhite = 0x7f06003c;

        public static final int colorindicator = 0x7f060042;

        public static final int gntAdGreen = 0x7f060081;

        public static final int gntBlack = 0x7f060082;

        public static final int gntBlue = 0x7f060083;

        public static final int gntGray = 0x7f060084;

        public static final int gntGreen = 0x7f060085;

        public static final int gntOutline = 0x7f060086;

        public static final int gntRed = 0x7f060087;

        public static final int gntTestBackgroundColor = 0x7f060088;

        public static final int gntTestBackgroundColor2 = 0x7f060089;

        public static final int gntWhite = 0x7f06008a;

        public static final int lightTransparent = 0x7f060091;

        public static final int stockeCard = 0x7f06027b;

        public static final int textColor = 0x7f060287;

        public static final int whiteBlur = 0x7f06028b;

        private color() {}
    }

    public static final class dimen {
        public static final int height_native_ads = 0x7f07032c;

        private dimen() {}
    }

    public static final class drawable {
        public static final int ads_bg_lib = 0x7f08006a;

        public static final int ads_icon = 0x7f08006b;

        public static final int bg_card_ads = 0x7f080079;

        public static final int bg_frame_ads = 0x7f08007b;

        public static final int bg_remove_ads = 0x7f08007d;

        public static final int content_sub2 = 0x7f0800a1;

        public static final int ic_ads = 0x7f0800ab;

        public static final int ic_ads2 = 0x7f0800ac;

        public static final int ic_ads_test1 = 0x7f0800ad;

        public static final int ic_bg_buy = 0x7f0800b1;

        public static final int ic_bg_price = 0x7f0800b2;

        public static final int ic_close_sub = 0x7f0800b8;

        public static final int ic_header_remove_ads = 0x7f0800be;

        public static final int ic_install = 0x7f0800bf;

        public static final int ic_install2 = 0x7f0800c0;

        public static final int ic_install3 = 0x7f0800c1;

        public static final int ic_install4 = 0x7f0800c2;

        public static final int ic_sale = 0x7f0800e0;

        public static final int ic_text_remove_ads = 0x7f0800eb;

        private drawable() {}
    }

    public static final class font {
        public static final int lato_bold = 0x7f090000;

        public static final int lato_regular = 0x7f090001;

        public static final int poppins_regular = 0x7f090002;

        private font() {}
    }

    public static final class id {
        public static final int ad_advertiser;

        public static final int ad_app_icon;

        public static final int ad_body;

        public static final int ad_call_to_action;

        public static final int ad_choices_container_load;

        public static final int ad_headline;

        public static final int ad_media;

        public static final int ad_stars;

        public static final int ad_unit_content = 0x7f0a005f;

        public static final int banner_container;

        public static final int fl_adplaceholder;

        public static final int fl_shimemr;

        public static final int ic_ad;

        public static final int iv_close;

        public static final int ll_ads = 0x7f0a0178;

        public static final int loading_dialog_tv;

        public static final int native_ad_icon_load;

        public static final int native_ad_sponsored_label_load;

        public static final int native_ad_title;

        public static final int shimmer_container;

        public static final int spin_kit;

        public static final int tv_buy;

        public static final int tv_price;

        private id() {}

        static {
            int tmp = 0x7f0a0057;
            ad_advertiser = tmp;
            ad_app_icon = (tmp + 1);
            ad_body = (tmp + 2);
            ad_call_to_action = (tmp + 3);
            ad_choices_container_load = (tmp + 4);
            ad_headline = (tmp + 5);
            ad_media = (tmp + 6);
            ad_stars = (tmp + 7);
            banner_container = (tmp + 32);
            fl_adplaceholder = (tmp + 173);
            fl_shimemr = (tmp + 174);
            ic_ad = (tmp + 203);
            iv_close = (tmp + 262);
            loading_dialog_tv = (tmp + 295);
            native_ad_icon_load = (tmp + 357);
            native_ad_sponsored_label_load = (tmp + 358);
            native_ad_title = (tmp + 359);
            shimmer_container = (tmp + 462);
            spin_kit = (tmp + 478);
            tv_buy = (tmp + 584);
            tv_price = (tmp + 589);
        }
    }

    public static final class layout {
        public static final int activity_sub = 0x7f0d0022;

        public static final int custom_native = 0x7f0d002a;

        public static final int custom_native_new = 0x7f0d002b;

        public static final int custom_native_new2 = 0x7f0d002c;

        public static final int custom_native_new3 = 0x7f0d002d;

        public static final int custom_native_new4 = 0x7f0d002e;

        public static final int custom_native_old = 0x7f0d002f;

        public static final int custom_small_native = 0x7f0d0030;

        public static final int dialog_prepair_loading_ads = 0x7f0d0049;

        public static final int item_native = 0x7f0d0050;

        public static final int item_native2 = 0x7f0d0051;

        public static final int item_small_native = 0x7f0d0052;

        public static final int layout_banner_control = 0x7f0d0055;

        public static final int layout_native_control = 0x7f0d0057;

        public static final int layout_small_native_control = 0x7f0d005a;

        public static final int load_fb_banner = 0x7f0d0060;

        public static final int load_fb_native = 0x7f0d0061;

        public static final int load_fb_native2 = 0x7f0d0062;

        public static final int load_fb_small_native = 0x7f0d0063;

        public static final int native_admob_ad = 0x7f0d0092;

        public static final int small_native_admod_ad = 0x7f0d00ae;

        private layout() {}
    }

    public static final class string {
        public static final int _100_ad_free = 0x7f110000;

        public static final int buy_now = 0x7f110023;

        public static final int enjoy_an_ad_free_exprience = 0x7f110048;

        public static final int remove_ads = 0x7f1100d0;

        public static final int why_you_see_ads = 0x7f110138;

        private string() {}
    }

    public static final class style {
        public static final int AdsAppTheme = 0x7f120003;

        public static final int AppTheme;

        public static final int AppTheme_Ads = 0x7f12000d;

        private style() {}

        static {
            AppTheme = 0x7f12000c;
        }
    }

    public static final class xml {
        public static final int network_security_config = 0x7f140004;

        private xml() {}
    }
}
