package com.almefen.changer.call.bogainc;

public final class R {
    public static final class anim {
        public static final int cycle=0x7f040000;
        public static final int scale=0x7f040001;
        public static final int shake=0x7f040002;
    }
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
    }
    public static final class drawable {
        public static final int baby_girl_icon=0x7f020000;
        public static final int barcod_reader=0x7f020001;
        public static final int bg=0x7f020002;
        public static final int circle_dashed_white_color=0x7f020003;
        public static final int circle_single_white_color=0x7f020004;
        public static final int delete_icon=0x7f020005;
        public static final int edittext_style_white_line_bold=0x7f020006;
        public static final int forward_white_icon=0x7f020007;
        public static final int hd_wall_paper_logo=0x7f020008;
        public static final int heart_icon_red_color=0x7f020009;
        public static final int heart_icon_white_color=0x7f02000a;
        public static final int high_pitch=0x7f02000b;
        public static final int history_icon_red_color=0x7f02000c;
        public static final int home_iconwhite=0x7f02000d;
        public static final int ic_launcher=0x7f02000e;
        public static final int layout_back_style_1=0x7f02000f;
        public static final int layout_back_style_10=0x7f020010;
        public static final int layout_back_style_2=0x7f020011;
        public static final int layout_back_style_3=0x7f020012;
        public static final int layout_back_style_4=0x7f020013;
        public static final int layout_back_style_5=0x7f020014;
        public static final int layout_back_style_6=0x7f020015;
        public static final int layout_back_style_7=0x7f020016;
        public static final int layout_back_style_8=0x7f020017;
        public static final int layout_back_style_9=0x7f020018;
        public static final int layout_style_blue_bg=0x7f020019;
        public static final int layout_style_white_bg=0x7f02001a;
        public static final int line_horizontal_gray_color=0x7f02001b;
        public static final int list=0x7f02001c;
        public static final int list_bg=0x7f02001d;
        public static final int list_icon3=0x7f02001e;
        public static final int logo=0x7f02001f;
        public static final int low_pitch_girl=0x7f020020;
        public static final int mockup=0x7f020021;
        public static final int more_app=0x7f020022;
        public static final int more_flat_icon=0x7f020023;
        public static final int more_flat_white_icon=0x7f020024;
        public static final int mustach_app=0x7f020025;
        public static final int mustach_apps=0x7f020026;
        public static final int notification_icon_white_color=0x7f020027;
        public static final int photo_editor_logo=0x7f020028;
        public static final int play_button=0x7f020029;
        public static final int prank_icon=0x7f02002a;
        public static final int recording_green=0x7f02002b;
        public static final int recording_red=0x7f02002c;
        public static final int refresh_circl_white_icon=0x7f02002d;
        public static final int savee=0x7f02002e;
        public static final int setting_iconwhite=0x7f02002f;
        public static final int share_white_icon=0x7f020030;
        public static final int sixteen_year_girl_icon=0x7f020031;
        public static final int splash=0x7f020032;
        public static final int splash_1=0x7f020033;
        public static final int splash_2=0x7f020034;
        public static final int star_icon_white=0x7f020035;
        public static final int stop_button=0x7f020036;
        public static final int ten_year_girl_icon=0x7f020037;
        public static final int thirty_five_year_girl_icon=0x7f020038;
        public static final int twenty_five_year_girl_icon=0x7f020039;
        public static final int write_whiteicon=0x7f02003a;
    }
    public static final class id {
        public static final int ImageView01=0x7f0a0008;
        public static final int ImageView02=0x7f0a000c;
        public static final int ImageView03=0x7f0a0014;
        public static final int ImageView04=0x7f0a0015;
        public static final int ImageView05=0x7f0a0016;
        public static final int ImageView06=0x7f0a0017;
        public static final int ImageView07=0x7f0a0018;
        public static final int RelativeLayout01=0x7f0a0009;
        public static final int TextView01=0x7f0a000d;
        public static final int TextView02=0x7f0a000f;
        public static final int action_settings=0x7f0a001e;
        public static final int adView=0x7f0a0001;
        public static final int adView2=0x7f0a000a;
        public static final int btnStart=0x7f0a0003;
        public static final int imageView1=0x7f0a0006;
        public static final int imageView2=0x7f0a0007;
        public static final int imageView3=0x7f0a0012;
        public static final int imageView4=0x7f0a0013;
        public static final int listView1=0x7f0a001a;
        public static final int rel1=0x7f0a000e;
        public static final int rel88=0x7f0a001c;
        public static final int relMainnnn22=0x7f0a001b;
        public static final int relativeLayout1=0x7f0a0002;
        public static final int relativeLayout2=0x7f0a0005;
        public static final int rellll=0x7f0a0011;
        public static final int rlllll=0x7f0a0000;
        public static final int rowTextView=0x7f0a001d;
        public static final int textView1=0x7f0a000b;
        public static final int textView2=0x7f0a0019;
        public static final int textView3=0x7f0a0004;
        public static final int text_time=0x7f0a0010;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f070000;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_splash=0x7f030001;
        public static final int adapter_load_order_list=0x7f030002;
        public static final int change_voice_new_screen=0x7f030003;
        public static final int saved_voice_list=0x7f030004;
        public static final int simplerow=0x7f030005;
        public static final int simplerow2=0x7f030006;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class string {
        public static final int admob_banner_id=0x7f050008;
        public static final int admob_interstitial_id=0x7f050009;
        public static final int app_id=0x7f05000a;
        public static final int common_google_play_services_unknown_issue=0x7f050000;
        public static final int s1=0x7f050001;
        public static final int s2=0x7f050002;
        public static final int s3=0x7f050003;
        public static final int s4=0x7f050004;
        public static final int s5=0x7f050005;
        public static final int s6=0x7f050006;
        public static final int s7=0x7f050007;
    }
    public static final class style {
        public static final int Theme_IAPTheme=0x7f080000;
    }
    public static final class styleable {
        public static final int[] AdsAttrs={
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int AdsAttrs_adSize=0;
        public static final int AdsAttrs_adSizes=1;
        public static final int AdsAttrs_adUnitId=2;
    }
}
