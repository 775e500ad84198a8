package cn.dormevex;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int floortag_color_black=0x7f040003;
        public static final int floortag_color_red=0x7f040002;
        public static final int hometital_color_deepgray=0x7f040004;
        public static final int hometital_color_gray=0x7f040000;
        public static final int tab_color=0x7f040001;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int back=0x7f020000;
        public static final int back_btn_selector=0x7f020001;
        public static final int basetitle_bg=0x7f020002;
        public static final int bestproductletital_img=0x7f020003;
        public static final int bestproductrigtital_img=0x7f020004;
        public static final int cartbtn=0x7f020005;
        public static final int cartbtn_down=0x7f020006;
        public static final int cartbtn_s=0x7f020007;
        public static final int categorybtn=0x7f020008;
        public static final int categorybtn_down=0x7f020009;
        public static final int categorybtn_s=0x7f02000a;
        public static final int default_1080=0x7f02000b;
        public static final int default_480=0x7f02000c;
        public static final int default_540=0x7f02000d;
        public static final int default_720=0x7f02000e;
        public static final int default_900=0x7f02000f;
        public static final int globalbtn=0x7f020010;
        public static final int globalbtn_down=0x7f020011;
        public static final int golbalbtn_s=0x7f020012;
        public static final int homebottomlogo_img=0x7f020013;
        public static final int homebtn=0x7f020014;
        public static final int homebtn_down=0x7f020015;
        public static final int homebtn_s=0x7f020016;
        public static final int ic_launcher=0x7f020017;
        public static final int logo=0x7f020018;
        public static final int mybtn=0x7f020019;
        public static final int mybtn_down=0x7f02001a;
        public static final int mybtn_s=0x7f02001b;
        public static final int pageballfill=0x7f02001c;
        public static final int pageballnofill=0x7f02001d;
        public static final int search=0x7f02001e;
        public static final int search_btn_selector=0x7f02001f;
        public static final int totop=0x7f020020;
    }
    public static final class id {
        public static final int action_settings=0x7f090043;
        public static final int activity_home=0x7f090019;
        public static final int activity_home_header=0x7f09002e;
        public static final int back_layout=0x7f090002;
        public static final int banner_img=0x7f090027;
        public static final int bestproduct_list=0x7f090028;
        public static final int body_layout=0x7f090017;
        public static final int cart_img=0x7f090012;
        public static final int cart_img_l=0x7f090011;
        public static final int cart_text=0x7f090013;
        public static final int category_img=0x7f09000c;
        public static final int category_img_l=0x7f09000b;
        public static final int category_text=0x7f09000d;
        public static final int container=0x7f09002a;
        public static final int floor2tag_name=0x7f090029;
        public static final int floor3tag_name=0x7f09002c;
        public static final int foot_layout=0x7f090007;
        public static final int gallery=0x7f090030;
        public static final int golbal_img=0x7f09000f;
        public static final int golbal_img_l=0x7f09000e;
        public static final int golbal_text=0x7f090010;
        public static final int home_header_r=0x7f09002f;
        public static final int home_headernavigation1=0x7f09001b;
        public static final int home_headernavigation1_img=0x7f09001c;
        public static final int home_headernavigation1_txt=0x7f09001d;
        public static final int home_headernavigation2=0x7f09001e;
        public static final int home_headernavigation2_img=0x7f09001f;
        public static final int home_headernavigation2_txt=0x7f090020;
        public static final int home_headernavigation3=0x7f090021;
        public static final int home_headernavigation3_img=0x7f090022;
        public static final int home_headernavigation3_txt=0x7f090023;
        public static final int home_headernavigation4=0x7f090024;
        public static final int home_headernavigation4_img=0x7f090025;
        public static final int home_headernavigation4_txt=0x7f090026;
        public static final int home_img=0x7f090009;
        public static final int home_img_l=0x7f090008;
        public static final int home_slide_ll=0x7f090031;
        public static final int home_text=0x7f09000a;
        public static final int icon_layout=0x7f090003;
        public static final int image=0x7f090033;
        public static final int info_text=0x7f090034;
        public static final int layout2=0x7f09001a;
        public static final int logo_back_layout=0x7f090001;
        public static final int my_img=0x7f090015;
        public static final int my_img_l=0x7f090014;
        public static final int my_text=0x7f090016;
        public static final int price_text=0x7f090035;
        public static final int search_layout=0x7f090006;
        public static final int search_share_layout=0x7f090005;
        public static final int stimage=0x7f090036;
        public static final int stimage2=0x7f090037;
        public static final int stimage3=0x7f090038;
        public static final int stimage4=0x7f090039;
        public static final int stimaged1=0x7f09003e;
        public static final int stimaged2=0x7f09003f;
        public static final int stimaged3=0x7f090040;
        public static final int stimaged4=0x7f090041;
        public static final int stimageu1=0x7f09003a;
        public static final int stimageu2=0x7f09003b;
        public static final int stimageu3=0x7f09003c;
        public static final int stimageu4=0x7f09003d;
        public static final int title_home_text=0x7f090042;
        public static final int title_layout=0x7f090000;
        public static final int title_txt=0x7f090004;
        public static final int totopbut=0x7f090018;
        public static final int viewpager=0x7f09002b;
        public static final int viewpagerf3=0x7f09002d;
        public static final int webview=0x7f090032;
    }
    public static final class layout {
        public static final int activity_base=0x7f030000;
        public static final int activity_base2=0x7f030001;
        public static final int activity_home=0x7f030002;
        public static final int activity_home_2floor=0x7f030003;
        public static final int activity_home_3floor=0x7f030004;
        public static final int activity_home_header=0x7f030005;
        public static final int activity_main=0x7f030006;
        public static final int activity_webview=0x7f030007;
        public static final int ads_list_item=0x7f030008;
        public static final int cps_list_item=0x7f030009;
        public static final int sts_list_item=0x7f03000a;
        public static final int stsf3_list_item=0x7f03000b;
        public static final int title_of_home=0x7f03000c;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class string {
        public static final int action_settings=0x7f060002;
        public static final int app_name=0x7f060000;
        public static final int bestproducttital=0x7f060013;
        public static final int cancel_btn=0x7f060009;
        public static final int confirm_btn=0x7f060008;
        public static final int exit_message=0x7f06000c;
        public static final int exit_no=0x7f06000e;
        public static final int exit_title=0x7f06000b;
        public static final int exit_yes=0x7f06000d;
        public static final int hello_world=0x7f060001;
        public static final int homebottomstr=0x7f060014;
        public static final int loading_message=0x7f06000f;
        public static final int loading_message_error=0x7f060010;
        public static final int starproducttital=0x7f060011;
        public static final int tab_cart=0x7f060006;
        public static final int tab_category=0x7f060004;
        public static final int tab_global=0x7f060005;
        public static final int tab_home=0x7f060003;
        public static final int tab_my=0x7f060007;
        public static final int tbproducttital=0x7f060012;
        public static final int title_home=0x7f06000a;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int MGallery=0x7f070006;
        public static final int black_10sp=0x7f070004;
        public static final int red_10sp=0x7f070005;
        public static final int white_22sp=0x7f070003;
        public static final int white_22sp_bold=0x7f070002;
    }
}
