package com.talviren.quanlychitieu;

public final class R {
    public static final class array {
        public static final int functions=0x7f090001;
        public static final int khoan=0x7f090000;
    }
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int cameraBearing=0x7f010004;
        public static final int cameraTargetLat=0x7f010005;
        public static final int cameraTargetLng=0x7f010006;
        public static final int cameraTilt=0x7f010007;
        public static final int cameraZoom=0x7f010008;
        public static final int mapType=0x7f010003;
        public static final int uiCompass=0x7f010009;
        public static final int uiRotateGestures=0x7f01000a;
        public static final int uiScrollGestures=0x7f01000b;
        public static final int uiTiltGestures=0x7f01000c;
        public static final int uiZoomControls=0x7f01000d;
        public static final int uiZoomGestures=0x7f01000e;
        public static final int useViewLifecycle=0x7f01000f;
        public static final int zOrderOnTop=0x7f010010;
    }
    public static final class color {
        public static final int BLACK=0x7f04000a;
        public static final int BLUE=0x7f04000b;
        public static final int GREEN=0x7f04000e;
        public static final int RED=0x7f04000c;
        public static final int WHITE=0x7f04000f;
        public static final int YELLOW=0x7f04000d;
        public static final int common_action_bar_splitter=0x7f040009;
        public static final int common_signin_btn_dark_text_default=0x7f040000;
        public static final int common_signin_btn_dark_text_disabled=0x7f040002;
        public static final int common_signin_btn_dark_text_focused=0x7f040003;
        public static final int common_signin_btn_dark_text_pressed=0x7f040001;
        public static final int common_signin_btn_default_background=0x7f040008;
        public static final int common_signin_btn_light_text_default=0x7f040004;
        public static final int common_signin_btn_light_text_disabled=0x7f040006;
        public static final int common_signin_btn_light_text_focused=0x7f040007;
        public static final int common_signin_btn_light_text_pressed=0x7f040005;
        public static final int common_signin_btn_text_dark=0x7f040010;
        public static final int common_signin_btn_text_light=0x7f040011;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
    }
    public static final class drawable {
        public static final int account=0x7f020000;
        public static final int actived_background=0x7f020001;
        public static final int add=0x7f020002;
        public static final int add_chart=0x7f020003;
        public static final int atm=0x7f020004;
        public static final int bank=0x7f020005;
        public static final int bill=0x7f020006;
        public static final int buy=0x7f020007;
        public static final int cha_type=0x7f020008;
        public static final int chart=0x7f020009;
        public static final int chi=0x7f02000a;
        public static final int common_signin_btn_icon_dark=0x7f02000b;
        public static final int common_signin_btn_icon_disabled_dark=0x7f02000c;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f02000d;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f02000e;
        public static final int common_signin_btn_icon_disabled_light=0x7f02000f;
        public static final int common_signin_btn_icon_focus_dark=0x7f020010;
        public static final int common_signin_btn_icon_focus_light=0x7f020011;
        public static final int common_signin_btn_icon_light=0x7f020012;
        public static final int common_signin_btn_icon_normal_dark=0x7f020013;
        public static final int common_signin_btn_icon_normal_light=0x7f020014;
        public static final int common_signin_btn_icon_pressed_dark=0x7f020015;
        public static final int common_signin_btn_icon_pressed_light=0x7f020016;
        public static final int common_signin_btn_text_dark=0x7f020017;
        public static final int common_signin_btn_text_disabled_dark=0x7f020018;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f020019;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f02001a;
        public static final int common_signin_btn_text_disabled_light=0x7f02001b;
        public static final int common_signin_btn_text_focus_dark=0x7f02001c;
        public static final int common_signin_btn_text_focus_light=0x7f02001d;
        public static final int common_signin_btn_text_light=0x7f02001e;
        public static final int common_signin_btn_text_normal_dark=0x7f02001f;
        public static final int common_signin_btn_text_normal_light=0x7f020020;
        public static final int common_signin_btn_text_pressed_dark=0x7f020021;
        public static final int common_signin_btn_text_pressed_light=0x7f020022;
        public static final int data=0x7f020023;
        public static final int div_money=0x7f020024;
        public static final int event=0x7f020025;
        public static final int exchange=0x7f020026;
        public static final int exp_trend=0x7f020027;
        public static final int expense=0x7f020028;
        public static final int facebook=0x7f020029;
        public static final int funds=0x7f02002a;
        public static final int ic_drawer=0x7f02002b;
        public static final int ic_launcher=0x7f02002c;
        public static final int ic_launcher0=0x7f02002d;
        public static final int ic_plusone_medium_off_client=0x7f02002e;
        public static final int ic_plusone_small_off_client=0x7f02002f;
        public static final int ic_plusone_standard_off_client=0x7f020030;
        public static final int ic_plusone_tall_off_client=0x7f020031;
        public static final int language=0x7f020032;
        public static final int loan=0x7f020033;
        public static final int percentage=0x7f020034;
        public static final int periodic=0x7f020035;
        public static final int plan=0x7f020036;
        public static final int search=0x7f020037;
        public static final int sta_month=0x7f020038;
        public static final int statistics=0x7f020039;
        public static final int subsetting=0x7f02003a;
        public static final int thu=0x7f02003b;
        public static final int tools=0x7f02003c;
        public static final int transaction=0x7f02003d;
        public static final int type=0x7f02003e;
    }
    public static final class id {
        public static final int LSuaChiTieu=0x7f050017;
        public static final int action_settings=0x7f050028;
        public static final int add=0x7f05000c;
        public static final int chart_container=0x7f05000f;
        public static final int ctiethnay=0x7f050006;
        public static final int drawer_layout=0x7f050005;
        public static final int drawer_list=0x7f05000e;
        public static final int edtGhiChu=0x7f05001c;
        public static final int edtNgayThang=0x7f05001d;
        public static final int edtSoTien=0x7f05001b;
        public static final int edtTenKhoan=0x7f050019;
        public static final int hientai=0x7f050007;
        public static final int hybrid=0x7f050004;
        public static final int layoutAdView=0x7f05000d;
        public static final int lblSoTien=0x7f05001a;
        public static final int lblTenKhoan=0x7f050018;
        public static final int linear1=0x7f050010;
        public static final int linear2=0x7f050011;
        public static final int lstDSChi=0x7f050013;
        public static final int lstDSThu=0x7f050016;
        public static final int lstTKeNgay=0x7f050021;
        public static final int lstTKeThang=0x7f050025;
        public static final int maxchi=0x7f050009;
        public static final int maxthu=0x7f05000b;
        public static final int none=0x7f050000;
        public static final int normal=0x7f050001;
        public static final int quan_ly_chi=0x7f050014;
        public static final int quan_ly_thu=0x7f050015;
        public static final int satellite=0x7f050002;
        public static final int spnLoai1=0x7f05001e;
        public static final int terrain=0x7f050003;
        public static final int thong_ke_tung_ngay=0x7f05001f;
        public static final int thong_ke_tung_thang=0x7f050020;
        public static final int tongchi=0x7f050008;
        public static final int tongthu=0x7f05000a;
        public static final int txtNgayThang=0x7f050022;
        public static final int txtSoTienChi=0x7f050023;
        public static final int txtSoTienThu=0x7f050024;
        public static final int txtSotien=0x7f050027;
        public static final int txtTenKhoan=0x7f050026;
        public static final int xDuLieu=0x7f050012;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f070000;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int bieu_do=0x7f030001;
        public static final int cai_dat=0x7f030002;
        public static final int drawer_list_item=0x7f030003;
        public static final int du_lieu=0x7f030004;
        public static final int quan_ly_chi=0x7f030005;
        public static final int quan_ly_chi_2=0x7f030006;
        public static final int quan_ly_chi_tieu=0x7f030007;
        public static final int quan_ly_thu=0x7f030008;
        public static final int quan_ly_thu_2=0x7f030009;
        public static final int sua_chi_tieu=0x7f03000a;
        public static final int them_chi_tieu=0x7f03000b;
        public static final int thong_ke=0x7f03000c;
        public static final int thong_ke_chung=0x7f03000d;
        public static final int thong_ke_tung_ngay=0x7f03000e;
        public static final int thong_ke_tung_ngay_2=0x7f03000f;
        public static final int thong_ke_tung_thang=0x7f030010;
        public static final int thong_ke_tung_thang_2=0x7f030011;
        public static final int thong_tin_chi_tieu=0x7f030012;
    }
    public static final class menu {
        public static final int main=0x7f0b0000;
    }
    public static final class string {
        public static final int action_settings=0x7f06001e;
        public static final int app_name=0x7f06001b;
        public static final int auth_client_needs_enabling_title=0x7f060015;
        public static final int auth_client_needs_installation_title=0x7f060016;
        public static final int auth_client_needs_update_title=0x7f060017;
        public static final int auth_client_play_services_err_notification_msg=0x7f060018;
        public static final int auth_client_requested_by_msg=0x7f060019;
        public static final int auth_client_using_bad_version_title=0x7f060014;
        public static final int bieudo=0x7f06002c;
        public static final int bieudothuchi=0x7f06004e;
        public static final int caidat=0x7f06002b;
        public static final int cancel=0x7f060053;
        public static final int chi=0x7f06001f;
        public static final int chitiet=0x7f06005a;
        public static final int chon=0x7f06003f;
        public static final int chonngay=0x7f06006f;
        public static final int co=0x7f060063;
        public static final int common_google_play_services_enable_button=0x7f060006;
        public static final int common_google_play_services_enable_text=0x7f060005;
        public static final int common_google_play_services_enable_title=0x7f060004;
        public static final int common_google_play_services_install_button=0x7f060003;
        public static final int common_google_play_services_install_text_phone=0x7f060001;
        public static final int common_google_play_services_install_text_tablet=0x7f060002;
        public static final int common_google_play_services_install_title=0x7f060000;
        public static final int common_google_play_services_invalid_account_text=0x7f06000c;
        public static final int common_google_play_services_invalid_account_title=0x7f06000b;
        public static final int common_google_play_services_network_error_text=0x7f06000a;
        public static final int common_google_play_services_network_error_title=0x7f060009;
        public static final int common_google_play_services_unknown_issue=0x7f06000d;
        public static final int common_google_play_services_unsupported_date_text=0x7f060010;
        public static final int common_google_play_services_unsupported_text=0x7f06000f;
        public static final int common_google_play_services_unsupported_title=0x7f06000e;
        public static final int common_google_play_services_update_button=0x7f060011;
        public static final int common_google_play_services_update_text=0x7f060008;
        public static final int common_google_play_services_update_title=0x7f060007;
        public static final int common_signin_button_text=0x7f060012;
        public static final int common_signin_button_text_long=0x7f060013;
        public static final int congcu=0x7f060028;
        public static final int ctiethnay1=0x7f060031;
        public static final int ctiethnay2=0x7f060032;
        public static final int dangxuat=0x7f060057;
        public static final int danhmuc=0x7f060074;
        public static final int data=0x7f060049;
        public static final int daxoa=0x7f060065;
        public static final int daxoahet=0x7f060056;
        public static final int delall=0x7f060052;
        public static final int dong=0x7f06005c;
        public static final int drawer_close=0x7f060076;
        public static final int drawer_open=0x7f060075;
        public static final int export=0x7f06004f;
        public static final int ghichu=0x7f06003c;
        public static final int ghichu0=0x7f06003d;
        public static final int hientai=0x7f060043;
        public static final int import1=0x7f060050;
        public static final int import2=0x7f060051;
        public static final int kehoach=0x7f060023;
        public static final int khoanchi=0x7f060021;
        public static final int khoanthu=0x7f060022;
        public static final int khong=0x7f060033;
        public static final int khongthanhcong=0x7f060073;
        public static final int ko=0x7f060064;
        public static final int ko1=0x7f060062;
        public static final int koxoadc=0x7f060066;
        public static final int loai=0x7f060035;
        public static final int loaikhoan=0x7f060036;
        public static final int location_client_powered_by_google=0x7f06001a;
        public static final int luachonngonngu=0x7f060072;
        public static final int luulai=0x7f060040;
        public static final int maxchi=0x7f060045;
        public static final int maxthu=0x7f060047;
        public static final int money=0x7f060077;
        public static final int ngaythang=0x7f06004d;
        public static final int ngaythem=0x7f06005b;
        public static final int ngaythuchi=0x7f06003e;
        public static final int ngonngu=0x7f060034;
        public static final int nhapdlktc=0x7f060055;
        public static final int nhapdltc=0x7f060054;
        public static final int nhapthieusotien=0x7f06004c;
        public static final int nhapthieutenkhoan=0x7f06004b;
        public static final int nhapthieuthongtin=0x7f060078;
        public static final int qlychitieu=0x7f06002a;
        public static final int quaylai=0x7f06002d;
        public static final int sotien=0x7f060039;
        public static final int sotienchi=0x7f06003a;
        public static final int sotienthu=0x7f06003b;
        public static final int suaktc=0x7f06006c;
        public static final int suaktc2=0x7f06006e;
        public static final int sualai=0x7f06005e;
        public static final int suatc=0x7f06006b;
        public static final int suatc2=0x7f06006d;
        public static final int sumchi=0x7f060044;
        public static final int sumthu=0x7f060046;
        public static final int tenkhoanchi=0x7f060037;
        public static final int tenkhoanthu=0x7f060038;
        public static final int thanhcong=0x7f06004a;
        public static final int themctieu=0x7f060029;
        public static final int themktc=0x7f060068;
        public static final int themktc2=0x7f06006a;
        public static final int themtc=0x7f060067;
        public static final int themtc2=0x7f060069;
        public static final int thongke=0x7f060024;
        public static final int thu=0x7f060020;
        public static final int tienganh=0x7f060070;
        public static final int tiengviet=0x7f060071;
        public static final int title_activity_data=0x7f06001d;
        public static final int title_activity_input_data=0x7f06001c;
        public static final int tkchung=0x7f060025;
        public static final int tktngay=0x7f060026;
        public static final int tktthang=0x7f060027;
        public static final int tong=0x7f06002e;
        public static final int tongchi=0x7f06002f;
        public static final int tongchi2=0x7f060041;
        public static final int tongthu=0x7f060030;
        public static final int tongthu2=0x7f060042;
        public static final int tuychinh=0x7f06005d;
        public static final int type=0x7f060048;
        public static final int xoa=0x7f060060;
        public static final int xoa1=0x7f060061;
        public static final int xoadi=0x7f06005f;
        public static final int xuattb=0x7f060059;
        public static final int xuattc=0x7f060058;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a0000;
        public static final int AppTheme=0x7f0a0001;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /** Offset of {@link com.talviren.quanlychitieu.R.attr#adSize} in {@link #AdsAttrs}. */
        public static final int AdsAttrs_adSize = 0;
        /** Offset of {@link com.talviren.quanlychitieu.R.attr#adSizes} in {@link #AdsAttrs}. */
        public static final int AdsAttrs_adSizes = 1;
        /** Offset of {@link com.talviren.quanlychitieu.R.attr#adUnitId} in {@link #AdsAttrs}. */
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] MapAttrs = {
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
            0x7f01000f, 0x7f010010
        };
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
    };
}
