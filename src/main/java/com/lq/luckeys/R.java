package com.lq.luckeys;

public final class R {
    public static final class anim {
        public static final int refresh_loding=0x7f040000;
        public static final int search_slide_left=0x7f040001;
        public static final int search_slide_right=0x7f040002;
        public static final int slide_in=0x7f040003;
        public static final int slide_out=0x7f040004;
    }
    public static final class attr {
        public static final int behindOffset=0x7f010006;
        public static final int behindScrollScale=0x7f010008;
        public static final int behindWidth=0x7f010007;
        public static final int border_color=0x7f010002;
        public static final int border_width=0x7f010001;
        public static final int bottomMarginTop=0x7f010014;
        public static final int fadeDegree=0x7f01000e;
        public static final int fadeEnabled=0x7f01000d;
        public static final int mode=0x7f010003;
        public static final int prefixText=0x7f010011;
        public static final int ratio=0x7f010000;
        public static final int selectorDrawable=0x7f010010;
        public static final int selectorEnabled=0x7f01000f;
        public static final int shadowDrawable=0x7f01000b;
        public static final int shadowWidth=0x7f01000c;
        public static final int suffixText=0x7f010012;
        public static final int timeMilliSeconds=0x7f010013;
        public static final int touchModeAbove=0x7f010009;
        public static final int touchModeBehind=0x7f01000a;
        public static final int viewAbove=0x7f010004;
        public static final int viewBehind=0x7f010005;
        public static final int yOffsetStep=0x7f010015;
    }
    public static final class color {
        /**  背景颜色值 
         */
        public static final int bg_deep_gray_color=0x7f050010;
        public static final int bg_header_black=0x7f050012;
        public static final int bg_press=0x7f05001f;
        public static final int bg_red=0x7f050011;
        public static final int bg_red_normal=0x7f050000;
        public static final int bg_red_pressed=0x7f050001;
        public static final int black=0x7f050004;
        public static final int button_red=0x7f05001e;
        public static final int commen_bg_gray_color=0x7f05000f;
        public static final int half_transparent_black=0x7f050002;
        public static final int header_line_bg=0x7f050020;
        public static final int edittext_hint_gray=0x7f050013;
        public static final int line_deep_gray_bg=0x7f050017;
        public static final int line_gray_bg=0x7f050016;
        public static final int line_list_gray_bg=0x7f050018;
        public static final int line_white_bg=0x7f050019;
        public static final int line_white_less_bg=0x7f05001a;
        public static final int tab_line_bg=0x7f05001b;
        /**  文字颜色值 
         */
        public static final int tab_textcolor_checked=0x7f05001c;
        public static final int tab_textcolor_normal=0x7f05001d;
        public static final int text_black=0x7f050007;
        public static final int text_gray=0x7f05000c;
        public static final int text_large_blue=0x7f05000d;
        public static final int text_large_red=0x7f05000e;
        public static final int text_neme_blue=0x7f05000b;
        public static final int text_orange=0x7f050015;
        public static final int text_red=0x7f050006;
        public static final int text_red_header=0x7f05000a;
        public static final int text_soft_black=0x7f050008;
        public static final int text_soft_black2=0x7f050009;
        public static final int text_soft_yellow=0x7f050014;
        /**  透明度 
         */
        public static final int translucent_background=0x7f050021;
        /**  基本颜色值 
         */
        public static final int transparent=0x7f050005;
        public static final int white=0x7f050003;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
        public static final int bet_number_size=0x7f060007;
        public static final int shadow_width=0x7f060008;
        public static final int slidingmenu_offset=0x7f060009;
        public static final int commen_header_height=0x7f060002;
        /**  字体大小设置 
         */
        public static final int text_large=0x7f060003;
        public static final int text_big=0x7f060004;
        public static final int text_middle=0x7f060005;
        public static final int text_small=0x7f060006;
        public static final int common_content_height=0x7f06000b;
        public static final int list_height=0x7f06000a;
        public static final int line_height=0x7f06000c;
    }
    public static final class drawable {
        public static final int acount=0x7f020000;
        public static final int add_pic=0x7f020001;
        public static final int arrow_down=0x7f020002;
        public static final int arrow_up=0x7f020003;
        public static final int bar_dn=0x7f020004;
        /**  滑块背景 
         */
        public static final int bar_up=0x7f020005;
        public static final int bg_bet=0x7f020006;
        public static final int bg_btn_reload=0x7f020007;
        public static final int bg_gun=0x7f020008;
        public static final int bg_list_line=0x7f020009;
        public static final int bg_loading=0x7f02000a;
        public static final int bg_login=0x7f02000b;
        public static final int bg_login_into=0x7f02000c;
        public static final int bg_orderlist=0x7f02000d;
        public static final int bg_red_header=0x7f020117;
        public static final int bg_search=0x7f02000e;
        public static final int bg_seekbar_filled=0x7f02000f;
        public static final int bg_seekbar_unfilled=0x7f020010;
        public static final int bg_ticket=0x7f020011;
        public static final int bg_toolbar=0x7f020012;
        public static final int bg_white_header=0x7f020118;
        public static final int btn01=0x7f020013;
        public static final int btn01_pressed=0x7f020014;
        public static final int btn02=0x7f020015;
        public static final int btn02_pressed=0x7f020016;
        public static final int btn03=0x7f020017;
        public static final int btn03_pressed=0x7f020018;
        public static final int btn04=0x7f020019;
        public static final int btn04_pressed=0x7f02001a;
        public static final int btn05=0x7f02001b;
        public static final int btn05_pressed=0x7f02001c;
        public static final int btn06=0x7f02001d;
        public static final int btn06_pressed=0x7f02001e;
        public static final int btn_content=0x7f02001f;
        public static final int btn_helpful=0x7f020020;
        public static final int btn_helpful_on=0x7f020021;
        public static final int btn_login=0x7f020022;
        public static final int btn_login_disable=0x7f020023;
        public static final int btn_order=0x7f020024;
        public static final int card_movie=0x7f020025;
        public static final int cate_activity=0x7f020026;
        public static final int cate_book=0x7f020027;
        public static final int cate_food=0x7f020028;
        public static final int cate_movie=0x7f020029;
        public static final int cate_other=0x7f02002a;
        public static final int code=0x7f02002b;
        public static final int count_detail=0x7f02002c;
        public static final int default_ptr_flip_bottom=0x7f02002d;
        public static final int dir_choose=0x7f02002e;
        public static final int doubleseekbar_bg_drawable=0x7f02002f;
        public static final int doubleseekbar_bg_transparent=0x7f020030;
        public static final int doubleseekbar_thumb_transparent=0x7f020031;
        public static final int editext_bg_press=0x7f020032;
        public static final int edittext_bg_nor=0x7f020033;
        public static final int empty_photo=0x7f020034;
        public static final int ic_action_search=0x7f020035;
        public static final int ic_alipay=0x7f020036;
        public static final int ic_back=0x7f020037;
        public static final int ic_back1=0x7f020038;
        public static final int ic_back_pressed1=0x7f020039;
        public static final int ic_bank=0x7f02003a;
        public static final int ic_card=0x7f02003b;
        public static final int ic_check=0x7f02003c;
        public static final int ic_check_small_normal=0x7f02003d;
        public static final int ic_check_small_on=0x7f02003e;
        public static final int ic_chongzhi=0x7f02003f;
        public static final int ic_choose_left=0x7f020040;
        public static final int ic_choose_right=0x7f020041;
        public static final int ic_dingdan=0x7f020042;
        public static final int ic_edit=0x7f020043;
        public static final int ic_edit_pressed=0x7f020044;
        public static final int ic_fork=0x7f020045;
        public static final int ic_heart=0x7f020046;
        public static final int ic_heart_on=0x7f020047;
        public static final int ic_launcher=0x7f020048;
        public static final int ic_loading=0x7f020049;
        public static final int ic_loading_circle=0x7f02004a;
        public static final int ic_mail=0x7f02004b;
        public static final int ic_menu=0x7f02004c;
        public static final int ic_menu_arrow=0x7f02004d;
        public static final int ic_menu_atvit=0x7f02004e;
        public static final int ic_menu_book=0x7f02004f;
        public static final int ic_menu_food=0x7f020050;
        public static final int ic_menu_hot=0x7f020051;
        public static final int ic_menu_movie=0x7f020052;
        public static final int ic_menu_prize=0x7f020053;
        public static final int ic_menu_shop=0x7f020054;
        public static final int ic_menu_time=0x7f020055;
        public static final int ic_menu_up=0x7f020056;
        public static final int ic_more=0x7f020057;
        public static final int ic_new=0x7f020058;
        public static final int ic_num=0x7f020059;
        public static final int ic_out=0x7f02005a;
        public static final int ic_pay_manage=0x7f02005b;
        public static final int ic_phone=0x7f02005c;
        public static final int ic_place=0x7f02005d;
        public static final int ic_place_small=0x7f02005e;
        public static final int ic_pulltorefresh_arrow=0x7f02005f;
        public static final int ic_pulltorefresh_arrow_up=0x7f020060;
        public static final int ic_quan=0x7f020061;
        public static final int ic_right_normal=0x7f020062;
        public static final int ic_right_on=0x7f020063;
        public static final int ic_search=0x7f020064;
        public static final int ic_search_close=0x7f020065;
        public static final int ic_search_delete_pressed=0x7f020066;
        public static final int ic_share_add=0x7f020067;
        public static final int ic_share_add_pressed=0x7f020068;
        public static final int ic_share_heart_on=0x7f020069;
        public static final int ic_share_reply=0x7f02006a;
        public static final int ic_share_reply_pressed=0x7f02006b;
        public static final int ic_share_thumb=0x7f02006c;
        public static final int ic_share_thumb_pressed=0x7f02006d;
        public static final int ic_splash=0x7f02006e;
        public static final int ic_time=0x7f02006f;
        public static final int ic_time_small=0x7f020070;
        public static final int ic_title_share=0x7f020071;
        public static final int ic_title_share_pressed=0x7f020072;
        public static final int ic_tixian=0x7f020073;
        public static final int ic_wechat=0x7f020074;
        public static final int ic_wifi=0x7f020075;
        public static final int ic_winner=0x7f020076;
        public static final int img_userhead_default=0x7f020077;
        public static final int input_bg=0x7f020078;
        public static final int keyboard_del=0x7f020079;
        public static final int keyboard_del_press=0x7f02007a;
        public static final int keyboard_del_selector=0x7f02007b;
        public static final int keyboard_eight=0x7f02007c;
        public static final int keyboard_eight_press=0x7f02007d;
        public static final int keyboard_eight_selector=0x7f02007e;
        public static final int keyboard_five=0x7f02007f;
        public static final int keyboard_five_press=0x7f020080;
        public static final int keyboard_five_selector=0x7f020081;
        public static final int keyboard_four=0x7f020082;
        public static final int keyboard_four_press=0x7f020083;
        public static final int keyboard_four_selector=0x7f020084;
        public static final int keyboard_nine=0x7f020085;
        public static final int keyboard_nine_press=0x7f020086;
        public static final int keyboard_nine_selector=0x7f020087;
        public static final int keyboard_one=0x7f020088;
        public static final int keyboard_one_press=0x7f020089;
        public static final int keyboard_one_selector=0x7f02008a;
        public static final int keyboard_seven=0x7f02008b;
        public static final int keyboard_seven_press=0x7f02008c;
        public static final int keyboard_seven_selector=0x7f02008d;
        public static final int keyboard_sex=0x7f02008e;
        public static final int keyboard_sex_press=0x7f02008f;
        public static final int keyboard_sex_selector=0x7f020090;
        public static final int keyboard_space=0x7f020091;
        public static final int keyboard_space_press=0x7f020092;
        public static final int keyboard_three=0x7f020093;
        public static final int keyboard_three_press=0x7f020094;
        public static final int keyboard_three_selector=0x7f020095;
        public static final int keyboard_two=0x7f020096;
        public static final int keyboard_two_press=0x7f020097;
        public static final int keyboard_two_selector=0x7f020098;
        public static final int keyboard_zero=0x7f020099;
        public static final int keyboard_zero_press=0x7f02009a;
        public static final int keyboard_zero_selector=0x7f02009b;
        public static final int line=0x7f02009c;
        public static final int line_dpt=0x7f02009d;
        public static final int list_btn_add=0x7f02009e;
        public static final int list_btn_add_pressed=0x7f02009f;
        public static final int list_btn_bg=0x7f0200a0;
        public static final int list_btn_less=0x7f0200a1;
        public static final int list_btn_less_pressed=0x7f0200a2;
        public static final int ll=0x7f0200a3;
        public static final int ll_text_selector=0x7f0200a4;
        public static final int login_first_logo_bg=0x7f0200a5;
        public static final int logo=0x7f0200a6;
        public static final int logo2=0x7f0200a7;
        public static final int moren=0x7f0200a8;
        public static final int page_indicator_focused=0x7f0200a9;
        public static final int page_indicator_unfocused=0x7f0200aa;
        public static final int pay_button_nor=0x7f0200ab;
        public static final int pay_button_press=0x7f0200ac;
        public static final int pay_button_selector=0x7f0200ad;
        public static final int pic_dir=0x7f0200ae;
        public static final int picture_unselected=0x7f0200af;
        public static final int pictures_no=0x7f0200b0;
        public static final int pictures_selected=0x7f0200b1;
        /**  进度条背景 
         */
        public static final int progressbar_drawable=0x7f0200b2;
        public static final int radio_btn_checked=0x7f0200b3;
        public static final int radio_btn_unchecked=0x7f0200b4;
        public static final int radio_check_money_text_selector=0x7f0200b5;
        public static final int rect_corner_red_bg_normal=0x7f0200b6;
        public static final int rect_corner_red_bg_pressed=0x7f0200b7;
        public static final int rect_corner_white_bg=0x7f0200b8;
        public static final int rect_white_bg=0x7f0200b9;
        public static final int refresh_head_arrow=0x7f0200ba;
        public static final int refresh_loading01=0x7f0200bb;
        public static final int refresh_loading02=0x7f0200bc;
        public static final int refresh_loading03=0x7f0200bd;
        public static final int refresh_loading04=0x7f0200be;
        public static final int refresh_loading05=0x7f0200bf;
        public static final int refresh_loading06=0x7f0200c0;
        public static final int refresh_loading07=0x7f0200c1;
        public static final int refresh_loading08=0x7f0200c2;
        public static final int refresh_loading09=0x7f0200c3;
        public static final int refresh_loading10=0x7f0200c4;
        public static final int refresh_loading11=0x7f0200c5;
        public static final int refresh_loading12=0x7f0200c6;
        public static final int search_bg2=0x7f0200c7;
        /**  background 
         */
        public static final int selector_bg_gray=0x7f0200c8;
        public static final int selector_bg_white=0x7f0200c9;
        /**  selector 
         */
        public static final int selector_black_textcolor=0x7f0200ca;
        public static final int selector_btn01=0x7f0200cb;
        public static final int selector_btn02=0x7f0200cc;
        public static final int selector_btn03=0x7f0200cd;
        public static final int selector_btn04=0x7f0200ce;
        public static final int selector_btn05=0x7f0200cf;
        public static final int selector_btn06=0x7f0200d0;
        public static final int selector_btn_add=0x7f0200d1;
        public static final int selector_btn_clickable=0x7f0200d2;
        public static final int selector_btn_create=0x7f0200d3;
        public static final int selector_btn_helpful=0x7f0200d4;
        public static final int selector_btn_less=0x7f0200d5;
        public static final int selector_btn_login=0x7f0200d6;
        public static final int selector_btn_rect=0x7f0200d7;
        public static final int selector_btn_shape=0x7f0200d8;
        public static final int selector_check_sex_textcolor=0x7f0200d9;
        public static final int selector_create_textcolor=0x7f0200da;
        public static final int selector_edit_userinfo=0x7f0200db;
        public static final int selector_ic_back_normal=0x7f0200dc;
        public static final int selector_login_textcolor=0x7f0200dd;
        public static final int selector_love_togglebtn=0x7f0200de;
        public static final int selector_pay_radiobutton=0x7f0200df;
        public static final int selector_red_btn=0x7f0200e0;
        public static final int selector_select_togglebtn=0x7f0200e1;
        public static final int selector_send_btn_bg=0x7f0200e2;
        public static final int selector_share=0x7f0200e3;
        public static final int selector_share_add=0x7f0200e4;
        public static final int selector_share_header=0x7f0200e5;
        public static final int selector_share_header_textcolor=0x7f0200e6;
        public static final int selector_share_reply=0x7f0200e7;
        public static final int selector_share_thumb=0x7f0200e8;
        public static final int selector_tab_first=0x7f0200e9;
        public static final int selector_tab_fourth=0x7f0200ea;
        public static final int selector_tab_second=0x7f0200eb;
        public static final int selector_tab_textcolor=0x7f0200ec;
        public static final int selector_tab_third=0x7f0200ed;
        public static final int selector_textcolor_check_login=0x7f0200ee;
        public static final int selector_textcolor_helpful=0x7f0200ef;
        public static final int send_btn_pressed=0x7f0200f0;
        public static final int send_btn_unpressed=0x7f0200f1;
        public static final int sex_box_bg=0x7f0200f2;
        public static final int sex_boxline_bg=0x7f0200f3;
        public static final int shadow=0x7f0200f4;
        public static final int shadowright=0x7f0200f5;
        public static final int shape_black_border_bg=0x7f0200f6;
        public static final int shape_btn_oval_red=0x7f0200f7;
        public static final int shape_cal_details=0x7f0200f8;
        public static final int shape_red_border_bg=0x7f0200f9;
        public static final int shape_red_pressed_border_bg=0x7f0200fa;
        public static final int sign=0x7f0200fb;
        public static final int tab_first_checked=0x7f0200fc;
        public static final int tab_first_normal=0x7f0200fd;
        public static final int tab_fourth_checked=0x7f0200fe;
        public static final int tab_fourth_normal=0x7f0200ff;
        public static final int tab_second_checked=0x7f020100;
        public static final int tab_second_normal=0x7f020101;
        public static final int tab_third_checked=0x7f020102;
        public static final int tab_third_normal=0x7f020103;
        public static final int test_duihao=0x7f020104;
        public static final int test_ic_new=0x7f020105;
        public static final int test_ic_right=0x7f020106;
        public static final int test_idea_img=0x7f020107;
        public static final int test_img=0x7f020108;
        public static final int test_img_home=0x7f020109;
        public static final int test_img_ice=0x7f02010a;
        public static final int test_img_zhuoyaoji=0x7f02010b;
        public static final int test_order=0x7f02010c;
        public static final int test_share_bg=0x7f02010d;
        public static final int test_share_big=0x7f02010e;
        public static final int test_video=0x7f02010f;
        public static final int togglebutton_bg_selector=0x7f020110;
        /** history type.bet cate drawable 
         */
        public static final int type_book=0x7f020111;
        public static final int type_eat=0x7f020112;
        public static final int type_more=0x7f020113;
        public static final int type_movie=0x7f020114;
        public static final int type_play=0x7f020115;
        public static final int xlistview_arrow=0x7f020116;
        public static final int transparent=0x7f020119;
    }
    public static final class id {
        /**  用户中心 
         */
        public static final int account_balance=0x7f0700eb;
        public static final int action_settings=0x7f0701a0;
        /**  版本更新 
         */
        public static final int app_new=0x7f070008;
        public static final int app_update=0x7f070007;
        public static final int app_version=0x7f070006;
        /**  投注 
         */
        public static final int bet_code=0x7f070151;
        public static final int bet_name=0x7f070152;
        public static final int bet_time=0x7f070150;
        public static final int btn_bet=0x7f070045;
        public static final int btn_code=0x7f070088;
        public static final int btn_comment_send=0x7f070043;
        public static final int btn_commit=0x7f07000a;
        public static final int btn_continue_bet=0x7f0700b0;
        public static final int btn_login=0x7f07008d;
        public static final int btn_pay=0x7f0700ae;
        public static final int btn_register=0x7f070089;
        public static final int btn_reload=0x7f070147;
        public static final int edit_address=0x7f070083;
        public static final int edit_code=0x7f070087;
        public static final int edit_comment=0x7f07000e;
        public static final int edit_email=0x7f070082;
        public static final int edit_invitation_code=0x7f07008a;
        public static final int edit_nickname=0x7f070079;
        public static final int edit_password=0x7f07007c;
        public static final int edit_phone_num=0x7f07007b;
        public static final int edit_re_password=0x7f0700ca;
        public static final int edit_recharge_money=0x7f0700c8;
        public static final int edit_username=0x7f070086;
        public static final int et_comment=0x7f070044;
        public static final int et_search=0x7f0700cd;
        public static final int fullscreen=0x7f070003;
        public static final int grid_recharge=0x7f0700c9;
        public static final int gv_detail_bet=0x7f07006c;
        public static final int gv_hot_search=0x7f0700cf;
        public static final int history_content=0x7f070111;
        public static final int history_head_left_btn=0x7f07010f;
        public static final int history_head_radiogroup=0x7f07010e;
        public static final int history_head_right_btn=0x7f070110;
        public static final int id_bottom_ly=0x7f0700d6;
        public static final int id_choose_dir=0x7f0700d7;
        public static final int id_dir_item_count=0x7f07014f;
        public static final int id_dir_item_image=0x7f07014d;
        public static final int id_dir_item_name=0x7f07014e;
        public static final int id_gridView=0x7f0700d5;
        public static final int id_item_image=0x7f07012b;
        public static final int id_item_select=0x7f07012c;
        public static final int id_list_dir=0x7f07014c;
        public static final int id_total_count=0x7f0700d8;
        public static final int image=0x7f07013e;
        public static final int image_slide_panel=0x7f07001e;
        public static final int img_activity_pic=0x7f070175;
        public static final int img_activity_type=0x7f07017c;
        public static final int img_add=0x7f070010;
        public static final int img_back=0x7f070084;
        public static final int img_backimg=0x7f070132;
        public static final int img_delete=0x7f070085;
        public static final int img_header=0x7f070077;
        public static final int img_out=0x7f070125;
        public static final int img_praise=0x7f07017f;
        public static final int img_search=0x7f070117;
        public static final int img_share_add=0x7f07016e;
        public static final int img_share_add1=0x7f070194;
        public static final int img_share_header=0x7f070134;
        public static final int img_share_reply=0x7f07016d;
        public static final int img_share_reply1=0x7f070193;
        public static final int img_share_thumb=0x7f07016c;
        public static final int img_share_thumb1=0x7f070192;
        public static final int img_userbg=0x7f0700f4;
        public static final int img_userhead=0x7f070170;
        public static final int indicator=0x7f070141;
        public static final int iv_activity_bg=0x7f07015f;
        public static final int iv_activity_pic=0x7f070073;
        public static final int iv_activity_poster=0x7f070020;
        public static final int iv_activity_type=0x7f07015d;
        public static final int iv_alipay=0x7f0700ab;
        public static final int iv_avater=0x7f070158;
        public static final int iv_back=0x7f07000b;
        public static final int iv_bank=0x7f0700a3;
        public static final int iv_bet_add=0x7f070026;
        public static final int iv_bet_avater=0x7f07012d;
        public static final int iv_bet_reduce=0x7f070024;
        public static final int iv_bet_user_more=0x7f07006b;
        public static final int iv_code_bigger=0x7f07001d;
        public static final int iv_code_smaller=0x7f07001b;
        public static final int iv_collection=0x7f070049;
        public static final int iv_comment_avater=0x7f07015c;
        public static final int iv_heat=0x7f070034;
        public static final int iv_introduction_expand=0x7f070062;
        public static final int iv_lottery_avater=0x7f070059;
        public static final int iv_menu=0x7f0700fe;
        public static final int iv_menu_arrow=0x7f070156;
        public static final int iv_menu_logo=0x7f070153;
        public static final int iv_money=0x7f070038;
        public static final int iv_new=0x7f07011d;
        public static final int iv_phone=0x7f070069;
        public static final int iv_place=0x7f070118;
        public static final int iv_progress=0x7f070032;
        public static final int iv_search_close=0x7f070167;
        public static final int iv_search_delete=0x7f0700d1;
        public static final int iv_share=0x7f070142;
        public static final int iv_splash=0x7f0700e7;
        public static final int iv_time=0x7f070036;
        public static final int iv_userheader_bg=0x7f070119;
        public static final int iv_wechat=0x7f0700a7;
        public static final int iv_wifi=0x7f070144;
        public static final int keyboard=0x7f0700ba;
        public static final int left=0x7f070001;
        public static final int line=0x7f07009a;
        public static final int list_bet=0x7f070112;
        public static final int list_city=0x7f070040;
        public static final int list_collection=0x7f0700e9;
        public static final int list_lastfiftylist=0x7f07002c;
        public static final int list_praise_me=0x7f0700c7;
        public static final int list_share=0x7f07012a;
        public static final int list_trading_recode=0x7f0700fc;
        public static final int list_userinfo_win=0x7f0700fa;
        public static final int list_winning=0x7f070113;
        public static final int ll_arguement=0x7f0700cb;
        public static final int ll_blur=0x7f0700e4;
        public static final int ll_check_photo=0x7f070012;
        public static final int ll_clear_cache=0x7f0700da;
        public static final int ll_coments=0x7f070176;
        public static final int ll_comment_input=0x7f070042;
        public static final int ll_common_header=0x7f07001f;
        public static final int ll_home_title=0x7f070115;
        public static final int ll_img_brower=0x7f07016a;
        public static final int ll_introduction=0x7f070060;
        public static final int ll_item1=0x7f07016f;
        public static final int ll_item2=0x7f070168;
        public static final int ll_line=0x7f070177;
        public static final int ll_lottery=0x7f07005a;
        public static final int ll_lottery_user=0x7f070057;
        public static final int ll_main_radio=0x7f070092;
        public static final int ll_more=0x7f07002b;
        public static final int ll_pay_type=0x7f07009b;
        public static final int ll_paybox=0x7f0700b1;
        public static final int ll_place_distance=0x7f070067;
        public static final int ll_praise=0x7f07017d;
        public static final int ll_privacy_policy=0x7f0700cc;
        public static final int ll_range=0x7f07001a;
        public static final int ll_relative_activity=0x7f070071;
        public static final int ll_search=0x7f070116;
        public static final int ll_search_history=0x7f0700d0;
        public static final int ll_share_activity=0x7f070174;
        public static final int ll_share_web=0x7f070190;
        public static final int ll_shareimg=0x7f07000f;
        public static final int ll_shop=0x7f070063;
        public static final int ll_subactivity=0x7f07013c;
        public static final int ll_win_code=0x7f070055;
        public static final int ll_win_code1=0x7f07004f;
        public static final int loading=0x7f07013f;
        public static final int lv_category=0x7f07010c;
        public static final int lv_category_detail=0x7f070039;
        public static final int lv_category_sort=0x7f07010d;
        public static final int lv_comment=0x7f070041;
        public static final int lv_detail_comment=0x7f07006f;
        public static final int lv_home=0x7f070114;
        public static final int lv_order_detail=0x7f0700ea;
        public static final int lv_relative_activity=0x7f070072;
        public static final int lv_search_history=0x7f0700d2;
        public static final int lv_search_result=0x7f0700d3;
        public static final int lv_shop=0x7f0700e6;
        public static final int lv_testapi=0x7f070196;
        public static final int lv_ticket_list=0x7f070109;
        public static final int main_content=0x7f070091;
        public static final int main_pull_refresh_view=0x7f0700f2;
        public static final int main_radio=0x7f070093;
        public static final int margin=0x7f070004;
        public static final int menu_frame=0x7f070180;
        public static final int menu_frame_two=0x7f070181;
        public static final int none=0x7f070005;
        public static final int notification_large_icon=0x7f070182;
        public static final int notification_small_icon=0x7f070185;
        public static final int notification_text=0x7f070184;
        public static final int notification_title=0x7f070183;
        public static final int pager=0x7f070140;
        public static final int pay_box1=0x7f0700b2;
        public static final int pay_box2=0x7f0700b3;
        public static final int pay_box3=0x7f0700b4;
        public static final int pay_box4=0x7f0700b5;
        public static final int pay_box5=0x7f0700b6;
        public static final int pay_box6=0x7f0700b7;
        public static final int pay_cancel=0x7f0700b8;
        public static final int pay_keyboard_del=0x7f0700c6;
        public static final int pay_keyboard_eight=0x7f0700c2;
        public static final int pay_keyboard_five=0x7f0700bf;
        public static final int pay_keyboard_four=0x7f0700be;
        public static final int pay_keyboard_nine=0x7f0700c3;
        public static final int pay_keyboard_one=0x7f0700bb;
        public static final int pay_keyboard_seven=0x7f0700c1;
        public static final int pay_keyboard_sex=0x7f0700c0;
        public static final int pay_keyboard_space=0x7f0700c4;
        public static final int pay_keyboard_three=0x7f0700bd;
        public static final int pay_keyboard_two=0x7f0700bc;
        public static final int pay_keyboard_zero=0x7f0700c5;
        public static final int pay_sure=0x7f0700b9;
        public static final int pb_activity_bet=0x7f07004b;
        public static final int pull_to_load_image=0x7f070188;
        public static final int pull_to_load_progress=0x7f070187;
        public static final int pull_to_load_text=0x7f070189;
        public static final int pull_to_refresh_header=0x7f070186;
        public static final int pull_to_refresh_image=0x7f07018b;
        public static final int pull_to_refresh_progress=0x7f07018a;
        public static final int pull_to_refresh_text=0x7f07018c;
        public static final int pull_to_refresh_updated_at=0x7f07018d;
        public static final int rb_alipay=0x7f0700ad;
        public static final int rb_all=0x7f07012f;
        public static final int rb_bank=0x7f0700a5;
        public static final int rb_banlance_pay=0x7f0700a1;
        public static final int rb_done=0x7f070130;
        public static final int rb_first=0x7f070094;
        public static final int rb_fourth=0x7f070097;
        public static final int rb_heat=0x7f070033;
        public static final int rb_man=0x7f07007e;
        public static final int rb_money=0x7f070037;
        public static final int rb_others=0x7f070080;
        public static final int rb_progress=0x7f070031;
        public static final int rb_second=0x7f070095;
        public static final int rb_third=0x7f070096;
        public static final int rb_time=0x7f070035;
        public static final int rb_unfinish=0x7f070131;
        public static final int rb_wechat=0x7f0700a9;
        public static final int rb_woman=0x7f07007f;
        public static final int repsw=0x7f0700dc;
        public static final int rg_category=0x7f070030;
        public static final int rg_sex=0x7f07007d;
        public static final int right=0x7f070002;
        public static final int rl_alipay=0x7f0700aa;
        public static final int rl_bank=0x7f0700a2;
        public static final int rl_bank_card=0x7f0700ef;
        public static final int rl_banlance_pay=0x7f07009e;
        public static final int rl_benefit=0x7f07011b;
        public static final int rl_countdown=0x7f07004d;
        public static final int rl_exit=0x7f070124;
        public static final int rl_header=0x7f070017;
        public static final int rl_lucky_coupon=0x7f0700f0;
        public static final int rl_pay_manage=0x7f0700f1;
        public static final int rl_recharge=0x7f0700ed;
        public static final int rl_recode=0x7f0700ee;
        public static final int rl_reload=0x7f070143;
        public static final int rl_shop=0x7f070064;
        public static final int rl_wechat=0x7f0700a6;
        public static final int sb_custom=0x7f070104;
        public static final int sb_custom_test=0x7f0700e8;
        public static final int scroll=0x7f070099;
        public static final int scroll_userinfo=0x7f0700f3;
        public static final int seekBarBottom=0x7f07014b;
        public static final int seekBarTop=0x7f07014a;
        public static final int seek_money=0x7f070074;
        public static final int selected_view=0x7f070000;
        public static final int set_notification=0x7f0700d9;
        public static final int share_content=0x7f070129;
        public static final int share_head_left_btn=0x7f070127;
        public static final int share_head_radiogroup=0x7f070126;
        public static final int share_head_right_btn=0x7f070128;
        public static final int share_name=0x7f070169;
        public static final int share_time=0x7f07016b;
        public static final int share_time1=0x7f070191;
        public static final int slidingmenumain=0x7f070195;
        public static final int sv_detail=0x7f070046;
        public static final int sv_wait_lottery=0x7f0700fb;
        public static final int sy_swip_pagecontrol=0x7f070048;
        public static final int tb_select_code=0x7f070102;
        public static final int textLayout=0x7f070103;
        public static final int text_nickname=0x7f070171;
        public static final int text_share1=0x7f0700de;
        public static final int text_share2=0x7f0700df;
        public static final int text_share3=0x7f0700e0;
        public static final int text_share4=0x7f0700e1;
        public static final int text_share5=0x7f0700e2;
        public static final int text_share6=0x7f0700e3;
        public static final int text_share_location=0x7f070011;
        public static final int text_share_name=0x7f07018f;
        public static final int tip=0x7f07008b;
        public static final int toggle_love=0x7f07004a;
        public static final int toggle_money=0x7f070148;
        public static final int top=0x7f070098;
        public static final int tv_about=0x7f070122;
        public static final int tv_activity_address=0x7f07018e;
        public static final int tv_activity_info=0x7f070163;
        public static final int tv_activity_location=0x7f07005e;
        public static final int tv_activity_name=0x7f070021;
        public static final int tv_activity_no=0x7f07015e;
        public static final int tv_activity_num=0x7f070165;
        public static final int tv_activity_number=0x7f070136;
        public static final int tv_activity_price=0x7f070164;
        public static final int tv_activity_state=0x7f07004c;
        public static final int tv_activity_time=0x7f07005f;
        public static final int tv_address=0x7f0700f6;
        public static final int tv_agreement_lucky=0x7f07003c;
        public static final int tv_album=0x7f070014;
        public static final int tv_alipay=0x7f0700ac;
        public static final int tv_all_comment=0x7f07006e;
        public static final int tv_avtivity_name=0x7f070160;
        public static final int tv_balance=0x7f0700fd;
        public static final int tv_bank=0x7f0700a4;
        public static final int tv_benefit=0x7f07011c;
        public static final int tv_bet_num=0x7f070025;
        public static final int tv_bet_price=0x7f070027;
        public static final int tv_bet_price_desc=0x7f07009d;
        public static final int tv_bet_user_num=0x7f07006a;
        public static final int tv_bindnumber=0x7f0700f8;
        public static final int tv_cache_size=0x7f0700db;
        public static final int tv_cancel=0x7f070015;
        public static final int tv_check_network=0x7f070146;
        public static final int tv_cityname=0x7f070157;
        public static final int tv_code=0x7f070056;
        public static final int tv_code0=0x7f070050;
        public static final int tv_code1=0x7f070051;
        public static final int tv_code2=0x7f070052;
        public static final int tv_code3=0x7f070053;
        public static final int tv_code4=0x7f070054;
        public static final int tv_code_list=0x7f0700af;
        public static final int tv_collect=0x7f070120;
        public static final int tv_comment=0x7f070070;
        public static final int tv_comment_content=0x7f07015b;
        public static final int tv_comment_name=0x7f070159;
        public static final int tv_comment_num=0x7f07006d;
        public static final int tv_comment_time=0x7f07015a;
        public static final int tv_commit=0x7f07010a;
        public static final int tv_countdown=0x7f07004e;
        public static final int tv_distance=0x7f070178;
        public static final int tv_edit_birthday=0x7f070081;
        public static final int tv_exit=0x7f0700dd;
        public static final int tv_explain=0x7f070173;
        public static final int tv_findpassword=0x7f07008f;
        public static final int tv_finish=0x7f0700d4;
        public static final int tv_get_code=0x7f07003e;
        public static final int tv_header_center=0x7f07000c;
        public static final int tv_header_right=0x7f07008c;
        public static final int tv_help=0x7f070121;
        public static final int tv_hot_name=0x7f07012e;
        public static final int tv_introduction=0x7f070061;
        public static final int tv_lastfiftysum=0x7f070029;
        public static final int tv_loading=0x7f07010b;
        public static final int tv_loading_failure=0x7f070145;
        public static final int tv_loc_city=0x7f07003f;
        public static final int tv_lottery_comment=0x7f070076;
        public static final int tv_lottery_name=0x7f07005b;
        public static final int tv_lottery_person=0x7f070058;
        public static final int tv_lottery_praise=0x7f07005d;
        public static final int tv_lottery_share=0x7f070075;
        public static final int tv_lottery_time=0x7f07005c;
        public static final int tv_mail=0x7f070133;
        public static final int tv_menu_name=0x7f070154;
        public static final int tv_menu_size=0x7f070155;
        public static final int tv_money=0x7f070009;
        public static final int tv_more=0x7f07002a;
        public static final int tv_move=0x7f070105;
        public static final int tv_my_num=0x7f070135;
        public static final int tv_nickname=0x7f070078;
        public static final int tv_notify=0x7f07011e;
        public static final int tv_number=0x7f07003d;
        public static final int tv_opencode=0x7f07002d;
        public static final int tv_order=0x7f07011f;
        public static final int tv_password_unmatch=0x7f07008e;
        public static final int tv_pay_desc=0x7f07009c;
        public static final int tv_phone=0x7f07007a;
        public static final int tv_place_address=0x7f070066;
        public static final int tv_place_distance=0x7f070068;
        public static final int tv_place_name=0x7f070065;
        public static final int tv_praise_num=0x7f07017e;
        public static final int tv_random=0x7f070019;
        public static final int tv_range=0x7f07001c;
        public static final int tv_recode_money=0x7f07017b;
        public static final int tv_recode_time=0x7f07017a;
        public static final int tv_recode_type=0x7f070179;
        public static final int tv_registe_time=0x7f0700f7;
        public static final int tv_remain_bets=0x7f070023;
        public static final int tv_search=0x7f0700ce;
        public static final int tv_search_lottery=0x7f07002e;
        public static final int tv_search_name=0x7f070166;
        public static final int tv_setting=0x7f070123;
        public static final int tv_share=0x7f07000d;
        public static final int tv_share_code=0x7f07013d;
        public static final int tv_shopnums=0x7f0700e5;
        public static final int tv_show=0x7f07013a;
        public static final int tv_submmit=0x7f070028;
        public static final int tv_take_photo=0x7f070013;
        public static final int tv_tickets=0x7f070149;
        public static final int tv_title=0x7f070018;
        public static final int tv_total_bets=0x7f070022;
        public static final int tv_totle_num=0x7f070162;
        public static final int tv_totle_price=0x7f070161;
        public static final int tv_user_name=0x7f07003a;
        public static final int tv_user_number=0x7f07003b;
        public static final int tv_usernick=0x7f0700f5;
        public static final int tv_visitor=0x7f070090;
        public static final int tv_wallet=0x7f07011a;
        public static final int tv_wallet_banlance=0x7f0700a0;
        public static final int tv_wallet_banlance_name=0x7f07009f;
        public static final int tv_wechat=0x7f0700a8;
        public static final int tv_win_code=0x7f07002f;
        public static final int tv_win_info=0x7f070139;
        public static final int tv_win_num=0x7f070137;
        public static final int tv_win_state=0x7f070138;
        public static final int tv_win_tittle=0x7f070172;
        public static final int tv_wininfo=0x7f070101;
        public static final int tv_winning_times=0x7f0700f9;
        public static final int user_head=0x7f0700ec;
        public static final int userimg_cancel=0x7f070108;
        public static final int userimg_select_from_album=0x7f070107;
        public static final int userimg_takephoto=0x7f070106;
        public static final int view_line=0x7f07013b;
        public static final int viewpager=0x7f070047;
        public static final int web_arguement=0x7f070016;
        public static final int web_wininfo=0x7f070100;
        public static final int webview=0x7f0700ff;
        public static final int xlistview_footer_content=0x7f070197;
        public static final int xlistview_footer_hint_textview=0x7f070199;
        public static final int xlistview_footer_progressbar=0x7f070198;
        public static final int xlistview_header_arrow=0x7f07019e;
        public static final int xlistview_header_content=0x7f07019a;
        public static final int xlistview_header_hint_textview=0x7f07019c;
        public static final int xlistview_header_progressbar=0x7f07019f;
        public static final int xlistview_header_text=0x7f07019b;
        public static final int xlistview_header_time=0x7f07019d;
    }
    public static final class layout {
        public static final int activity_about=0x7f030000;
        public static final int activity_add_bank_card=0x7f030001;
        public static final int activity_add_share=0x7f030002;
        public static final int activity_arguement=0x7f030003;
        public static final int activity_bet=0x7f030004;
        public static final int activity_bet_list=0x7f030005;
        public static final int activity_calculate_details=0x7f030006;
        public static final int activity_category_detail=0x7f030007;
        public static final int activity_check_bank_card=0x7f030008;
        public static final int activity_check_message=0x7f030009;
        public static final int activity_city_list=0x7f03000a;
        public static final int activity_comment_detail=0x7f03000b;
        public static final int activity_detail=0x7f03000c;
        public static final int activity_detail_lottery=0x7f03000d;
        public static final int activity_edit_userinfo=0x7f03000e;
        public static final int activity_findpassword=0x7f03000f;
        public static final int activity_invitation=0x7f030010;
        public static final int activity_invite_code=0x7f030011;
        public static final int activity_login=0x7f030012;
        public static final int activity_login_first=0x7f030013;
        public static final int activity_main=0x7f030014;
        public static final int activity_order_detail=0x7f030015;
        public static final int activity_pay=0x7f030016;
        public static final int activity_pay_info=0x7f030017;
        public static final int activity_pay_manage=0x7f030018;
        public static final int activity_pay_password=0x7f030019;
        public static final int activity_praise_me=0x7f03001a;
        public static final int activity_recharge=0x7f03001b;
        public static final int activity_register=0x7f03001c;
        public static final int activity_search=0x7f03001d;
        public static final int activity_search_history=0x7f03001e;
        public static final int activity_select_photo=0x7f03001f;
        public static final int activity_setting=0x7f030020;
        public static final int activity_share=0x7f030021;
        public static final int activity_shop_detail=0x7f030022;
        public static final int activity_splash=0x7f030023;
        public static final int activity_test_seekbar=0x7f030024;
        public static final int activity_user_about=0x7f030025;
        public static final int activity_user_collection=0x7f030026;
        public static final int activity_user_coupon=0x7f030027;
        public static final int activity_user_help=0x7f030028;
        public static final int activity_user_notifition=0x7f030029;
        public static final int activity_user_order=0x7f03002a;
        public static final int activity_user_wallet=0x7f03002b;
        public static final int activity_userinfo=0x7f03002c;
        public static final int activity_wait_lottery=0x7f03002d;
        public static final int activity_wallet_trading_recode=0x7f03002e;
        public static final int activity_wallet_withdraw=0x7f03002f;
        public static final int activity_webview=0x7f030030;
        public static final int activity_wininfo=0x7f030031;
        public static final int activity_winninginfo=0x7f030032;
        public static final int activity_withdraw=0x7f030033;
        public static final int activity_wx_pay=0x7f030034;
        public static final int carditem_bet=0x7f030035;
        public static final int custom_progress_bar=0x7f030036;
        public static final int custom_text_move=0x7f030037;
        public static final int dialog_change_userimg=0x7f030038;
        public static final int dialog_display_ticket=0x7f030039;
        public static final int dialog_exit=0x7f03003a;
        public static final int dialog_loading=0x7f03003b;
        public static final int dialog_login=0x7f03003c;
        public static final int fragment_category=0x7f03003d;
        public static final int fragment_history=0x7f03003e;
        public static final int fragment_history_bet=0x7f03003f;
        public static final int fragment_history_winning=0x7f030040;
        public static final int fragment_home=0x7f030041;
        public static final int fragment_me=0x7f030042;
        public static final int fragment_share=0x7f030043;
        public static final int fragment_share_list=0x7f030044;
        public static final int grid_item=0x7f030045;
        public static final int griditem_bet=0x7f030046;
        public static final int griditem_hot_search=0x7f030047;
        public static final int header_list_order=0x7f030048;
        public static final int header_list_share=0x7f030049;
        public static final int history_bet_item=0x7f03004a;
        public static final int history_win_list_item=0x7f03004b;
        public static final int image_detail_fragment=0x7f03004c;
        public static final int image_detail_pager=0x7f03004d;
        public static final int include_commen_user_header=0x7f03004e;
        public static final int include_common_header=0x7f03004f;
        public static final int include_detail_header=0x7f030050;
        public static final int include_header_line=0x7f030051;
        public static final int include_layout_line=0x7f030052;
        public static final int include_load_failure=0x7f030053;
        public static final int item_rechareg=0x7f030054;
        public static final int item_user_ticket=0x7f030055;
        public static final int layout_double_seekbar=0x7f030056;
        public static final int list_dir=0x7f030057;
        public static final int list_dir_item=0x7f030058;
        public static final int listitem_calc_detail=0x7f030059;
        public static final int listitem_category=0x7f03005a;
        public static final int listitem_city=0x7f03005b;
        public static final int listitem_comment=0x7f03005c;
        public static final int listitem_comment_detail=0x7f03005d;
        public static final int listitem_home=0x7f03005e;
        public static final int listitem_order=0x7f03005f;
        public static final int listitem_preise_me=0x7f030060;
        public static final int listitem_relative_activity=0x7f030061;
        public static final int listitem_search_history=0x7f030062;
        public static final int listitem_share_photo=0x7f030063;
        public static final int listitem_share_web=0x7f030064;
        public static final int listitem_shop_detail=0x7f030065;
        public static final int listitem_trading_recode=0x7f030066;
        public static final int listitem_userinfo_winlist=0x7f030067;
        public static final int menu_frame=0x7f030068;
        public static final int menu_frame_two=0x7f030069;
        public static final int notification_view=0x7f03006a;
        public static final int refresh_footer=0x7f03006b;
        public static final int refresh_header=0x7f03006c;
        public static final int share_collection_item=0x7f03006d;
        public static final int share_list_item=0x7f03006e;
        public static final int slidingmenumain=0x7f03006f;
        public static final int test_activity_fresco=0x7f030070;
        public static final int test_activity_networkapi=0x7f030071;
        public static final int xlistview_footer=0x7f030072;
        public static final int xlistview_header=0x7f030073;
    }
    public static final class menu {
        public static final int main=0x7f0a0000;
    }
    public static final class string {
        public static final int action_settings=0x7f080008;
        public static final int activity_info=0x7f08003a;
        public static final int activity_name=0x7f080039;
        public static final int activity_num=0x7f08003c;
        public static final int activity_price=0x7f08003b;
        /**  home fragment 
         */
        public static final int all_category=0x7f08002b;
        public static final int app_name=0x7f080000;
        public static final int app_tip=0x7f08006e;
        public static final int bet_user_num=0x7f080036;
        public static final int category_default=0x7f08002e;
        /**  category fragment 
         */
        public static final int category_size=0x7f08002d;
        public static final int check_all=0x7f08004a;
        public static final int check_network=0x7f08005e;
        public static final int collect_fail=0x7f08006a;
        public static final int collect_success=0x7f080069;
        public static final int comment_content=0x7f080053;
        public static final int comment_helpful=0x7f080054;
        public static final int comment_name=0x7f080056;
        public static final int comment_num=0x7f08004b;
        public static final int comment_time=0x7f080055;
        public static final int commit=0x7f08004f;
        public static final int create_username=0x7f08000d;
        public static final int detail_title=0x7f080046;
        public static final int distance=0x7f08004d;
        public static final int forget_password=0x7f080012;
        public static final int heat=0x7f080045;
        public static final int hello_world=0x7f080007;
        public static final int hint_address=0x7f080066;
        /**  Login 
         */
        public static final int hint_code=0x7f080014;
        public static final int hint_email=0x7f080028;
        public static final int hint_enter_password=0x7f080016;
        public static final int hint_idea=0x7f08002f;
        public static final int hint_nick_name=0x7f080021;
        public static final int hint_password=0x7f080010;
        public static final int hint_password_again=0x7f080017;
        public static final int hint_phone=0x7f080023;
        public static final int hint_search=0x7f080029;
        public static final int hint_search_input=0x7f08002a;
        public static final int hint_username=0x7f08000f;
        public static final int hot_cate=0x7f08003e;
        public static final int hot_search=0x7f080038;
        public static final int hot_search_name=0x7f08003d;
        public static final int i_want_bet=0x7f080047;
        public static final int i_want_comment=0x7f080049;
        public static final int i_want_share=0x7f080052;
        public static final int input_comment=0x7f080071;
        public static final int invatation_decs=0x7f08005a;
        public static final int invatation_number=0x7f080059;
        public static final int invitation=0x7f080057;
        public static final int invitation_code=0x7f080058;
        public static final int load_failure=0x7f080067;
        public static final int load_no_data=0x7f080068;
        public static final int loading=0x7f08005c;
        public static final int loading_failure=0x7f08005d;
        public static final int login=0x7f08000e;
        public static final int money=0x7f080043;
        public static final int movie=0x7f08002c;
        public static final int my_closest=0x7f08004c;
        public static final int not_selected_code=0x7f08006c;
        public static final int password_unmatched=0x7f080011;
        public static final int pay_cancel=0x7f080076;
        public static final int pay_content=0x7f080077;
        public static final int pay_result_callback_msg=0x7f080070;
        public static final int pay_result_tip=0x7f08006f;
        public static final int pay_sure=0x7f080075;
        public static final int pay_title=0x7f080074;
        public static final int progress=0x7f080042;
        public static final int pull_to_refresh_footer_pull_label=0x7f080005;
        public static final int pull_to_refresh_footer_refreshing_label=0x7f080006;
        public static final int pull_to_refresh_footer_release_label=0x7f080004;
        public static final int pull_to_refresh_pull_label=0x7f080001;
        public static final int pull_to_refresh_refreshing_label=0x7f080003;
        public static final int pull_to_refresh_release_label=0x7f080002;
        public static final int random=0x7f08004e;
        public static final int re_gain=0x7f080063;
        public static final int register=0x7f080013;
        public static final int relative_activity=0x7f080048;
        public static final int reload=0x7f08005f;
        public static final int search=0x7f080037;
        public static final int search_history=0x7f080050;
        public static final int search_keywords_empty=0x7f080073;
        public static final int select_finish=0x7f08006d;
        public static final int send_comment=0x7f080072;
        public static final int sending=0x7f080062;
        public static final int string_order=0x7f080078;
        public static final int string_visitor=0x7f08007a;
        /**  Main bottom tab 
         */
        public static final int tab_first=0x7f080009;
        public static final int tab_fourth=0x7f08000c;
        public static final int tab_second=0x7f08000a;
        public static final int tab_third=0x7f08000b;
        public static final int text_about=0x7f08001d;
        public static final int text_address=0x7f080065;
        public static final int text_benefit=0x7f08001a;
        public static final int text_bet=0x7f080040;
        public static final int text_birthday=0x7f080025;
        public static final int text_code=0x7f080015;
        public static final int text_collection=0x7f080032;
        public static final int text_commit=0x7f080064;
        public static final int text_edit=0x7f080026;
        public static final int text_email=0x7f080027;
        public static final int text_exc=0x7f080035;
        public static final int text_exit=0x7f08001f;
        public static final int text_group=0x7f080031;
        public static final int text_header_pic=0x7f080020;
        public static final int text_help=0x7f08001c;
        public static final int text_nickname=0x7f080018;
        public static final int text_notifition=0x7f08005b;
        public static final int text_notify=0x7f08001b;
        public static final int text_password=0x7f080024;
        public static final int text_phone=0x7f080022;
        public static final int text_praise_me=0x7f080061;
        public static final int text_push=0x7f080034;
        public static final int text_setting=0x7f08001e;
        public static final int text_share=0x7f080030;
        public static final int text_userinfo=0x7f080033;
        public static final int text_wallet=0x7f080019;
        public static final int text_winning=0x7f08003f;
        public static final int time=0x7f080044;
        public static final int title=0x7f080041;
        public static final int tv_repassword=0x7f080079;
        public static final int unable_bet=0x7f08006b;
        public static final int viewpager_indicator=0x7f080060;
        public static final int world_of_window=0x7f080051;
        public static final int xlistview_footer_hint_normal=0x7f08007f;
        public static final int xlistview_footer_hint_ready=0x7f080080;
        public static final int xlistview_header_hint_loading=0x7f08007d;
        public static final int xlistview_header_hint_normal=0x7f08007b;
        public static final int xlistview_header_hint_ready=0x7f08007c;
        public static final int xlistview_header_last_time=0x7f08007e;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
        public static final int InputTextView=0x7f09000d;
        public static final int MyDialog=0x7f09000c;
        public static final int ToggleButton_style=0x7f090005;
        public static final int anim_popup_dir=0x7f090009;
        public static final int check_login_dialog=0x7f09000e;
        public static final int dialogActivityStyle=0x7f09000a;
        public static final int dialog_base_style=0x7f090006;
        public static final int dialog_fullscreen_style=0x7f090008;
        public static final int dialog_loading_style=0x7f090007;
        public static final int edit_style=0x7f090003;
        public static final int main_tab_bottom=0x7f090002;
        public static final int share_head_style=0x7f090004;
        public static final int user_header_dialog=0x7f09000b;
    }
    public static final class styleable {
        /** 
            Attributes that can be used with a CircleImageView.
            <p>Includes the following attributes:</p>
            <table>
            <colgroup align="left" />
            <colgroup align="left" />
            <tr><th>Attribute</th><th>Description</th></tr>
            <tr><td><code>{@link #CircleImageView_border_color com.lq.luckeys:border_color}</code></td><td></td></tr>
            <tr><td><code>{@link #CircleImageView_border_width com.lq.luckeys:border_width}</code></td><td></td></tr>
            </table>
            @see #CircleImageView_border_color
            @see #CircleImageView_border_width
         */
        public static final int[] CircleImageView={
                0x7f010001, 0x7f010002
        };
        public static final int CircleImageView_border_color=1;
        public static final int CircleImageView_border_width=0;
        /** 
            Attributes that can be used with a CountDownTimerView.
            <p>Includes the following attributes:</p>
            <table>
            <colgroup align="left" />
            <colgroup align="left" />
            <tr><th>Attribute</th><th>Description</th></tr>
            <tr><td><code>{@link #CountDownTimerView_prefixText com.lq.luckeys:prefixText}</code></td><td></td></tr>
            <tr><td><code>{@link #CountDownTimerView_suffixText com.lq.luckeys:suffixText}</code></td><td></td></tr>
            <tr><td><code>{@link #CountDownTimerView_timeMilliSeconds com.lq.luckeys:timeMilliSeconds}</code></td><td></td></tr>
            </table>
            @see #CountDownTimerView_prefixText
            @see #CountDownTimerView_suffixText
            @see #CountDownTimerView_timeMilliSeconds
         */
        public static final int[] CountDownTimerView={
                0x7f010011, 0x7f010012, 0x7f010013
        };
        public static final int CountDownTimerView_prefixText=0;
        public static final int CountDownTimerView_suffixText=1;
        public static final int CountDownTimerView_timeMilliSeconds=2;
        /** 
            Attributes that can be used with a DynamicSpecImage.
            <p>Includes the following attributes:</p>
            <table>
            <colgroup align="left" />
            <colgroup align="left" />
            <tr><th>Attribute</th><th>Description</th></tr>
            <tr><td><code>{@link #DynamicSpecImage_ratio com.lq.luckeys:ratio}</code></td><td></td></tr>
            </table>
            @see #DynamicSpecImage_ratio
         */
        public static final int[] DynamicSpecImage={
                0x7f010000
        };
        public static final int DynamicSpecImage_ratio=0;
        /** 
            Attributes that can be used with a SlidingMenu.
            <p>Includes the following attributes:</p>
            <table>
            <colgroup align="left" />
            <colgroup align="left" />
            <tr><th>Attribute</th><th>Description</th></tr>
            <tr><td><code>{@link #SlidingMenu_behindOffset com.lq.luckeys:behindOffset}</code></td><td></td></tr>
            <tr><td><code>{@link #SlidingMenu_behindScrollScale com.lq.luckeys:behindScrollScale}</code></td><td></td></tr>
            <tr><td><code>{@link #SlidingMenu_behindWidth com.lq.luckeys:behindWidth}</code></td><td></td></tr>
            <tr><td><code>{@link #SlidingMenu_fadeDegree com.lq.luckeys:fadeDegree}</code></td><td></td></tr>
            <tr><td><code>{@link #SlidingMenu_fadeEnabled com.lq.luckeys:fadeEnabled}</code></td><td></td></tr>
            <tr><td><code>{@link #SlidingMenu_mode com.lq.luckeys:mode}</code></td><td></td></tr>
            <tr><td><code>{@link #SlidingMenu_selectorDrawable com.lq.luckeys:selectorDrawable}</code></td><td></td></tr>
            <tr><td><code>{@link #SlidingMenu_selectorEnabled com.lq.luckeys:selectorEnabled}</code></td><td></td></tr>
            <tr><td><code>{@link #SlidingMenu_shadowDrawable com.lq.luckeys:shadowDrawable}</code></td><td></td></tr>
            <tr><td><code>{@link #SlidingMenu_shadowWidth com.lq.luckeys:shadowWidth}</code></td><td></td></tr>
            <tr><td><code>{@link #SlidingMenu_touchModeAbove com.lq.luckeys:touchModeAbove}</code></td><td></td></tr>
            <tr><td><code>{@link #SlidingMenu_touchModeBehind com.lq.luckeys:touchModeBehind}</code></td><td></td></tr>
            <tr><td><code>{@link #SlidingMenu_viewAbove com.lq.luckeys:viewAbove}</code></td><td></td></tr>
            <tr><td><code>{@link #SlidingMenu_viewBehind com.lq.luckeys:viewBehind}</code></td><td></td></tr>
            </table>
            @see #SlidingMenu_behindOffset
            @see #SlidingMenu_behindScrollScale
            @see #SlidingMenu_behindWidth
            @see #SlidingMenu_fadeDegree
            @see #SlidingMenu_fadeEnabled
            @see #SlidingMenu_mode
            @see #SlidingMenu_selectorDrawable
            @see #SlidingMenu_selectorEnabled
            @see #SlidingMenu_shadowDrawable
            @see #SlidingMenu_shadowWidth
            @see #SlidingMenu_touchModeAbove
            @see #SlidingMenu_touchModeBehind
            @see #SlidingMenu_viewAbove
            @see #SlidingMenu_viewBehind
         */
        public static final int[] SlidingMenu={
                0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
                0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
                0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
                0x7f01000f, 0x7f010010
        };
        public static final int SlidingMenu_behindOffset=3;
        public static final int SlidingMenu_behindScrollScale=5;
        public static final int SlidingMenu_behindWidth=4;
        public static final int SlidingMenu_fadeDegree=11;
        public static final int SlidingMenu_fadeEnabled=10;
        public static final int SlidingMenu_mode=0;
        public static final int SlidingMenu_selectorDrawable=13;
        public static final int SlidingMenu_selectorEnabled=12;
        public static final int SlidingMenu_shadowDrawable=8;
        public static final int SlidingMenu_shadowWidth=9;
        public static final int SlidingMenu_touchModeAbove=6;
        public static final int SlidingMenu_touchModeBehind=7;
        public static final int SlidingMenu_viewAbove=1;
        public static final int SlidingMenu_viewBehind=2;
        /** 
         Attributes that can be used with a card view.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #card_bottomMarginTop com.lq.luckeys:bottomMarginTop}</code></td><td></td></tr>
         <tr><td><code>{@link #card_yOffsetStep com.lq.luckeys:yOffsetStep}</code></td><td></td></tr>
         </table>
         @see #card_bottomMarginTop
         @see #card_yOffsetStep
         */
        public static final int[] card={
                0x7f010014, 0x7f010015
        };
        public static final int card_bottomMarginTop=0;
        public static final int card_yOffsetStep=1;
    }
}
