package com.helper.flutter32;

public final class R {
    private R() {
    }

    public static final class color {

        public static final int black = 0x7f050037;

        public static final int purple_200 = 0x7f0500e3;

        public static final int purple_500 = 0x7f0500e4;

        public static final int purple_700 = 0x7f0500e5;

        public static final int teal_200 = 0x7f0500fd;

        public static final int teal_700 = 0x7f0500fe;

        public static final int white = 0x7f050113;

        private color() {
        }
    }

    public static final class dimen {

        public static final int button_height = 0x7f060062;
        public static final int button_margin_left = 0x7f060063;
        public static final int button_padding = 0x7f060064;
        public static final int button_width = 0x7f060065;
        public static final int default_circular_width = 0x7f060072;
        public static final int default_radius = 0x7f060074;
        public static final int default_text_size = 0x7f060075;
        public static final int edge = 0x7f0600ad;
        public static final int icon_big = 0x7f0600b8;
        public static final int icon_middle = 0x7f0600b9;
        public static final int icon_small = 0x7f0600ba;
        public static final int icon_xbig = 0x7f0600bb;
        public static final int icon_xsmall = 0x7f0600bc;
        public static final int icon_xxbig = 0x7f0600bd;
        public static final int icon_xxxbig = 0x7f0600be;
        public static final int item_content_height = 0x7f0600bf;
        public static final int item_height = 0x7f0600c0;
        public static final int key_height = 0x7f0600c4;
        public static final int line_big = 0x7f0600c6;
        public static final int linearlayout_margin_left = 0x7f0600c7;
        public static final int linearlayout_margin_top = 0x7f0600c8;
        public static final int margin_10xbig = 0x7f0600ca;
        public static final int margin_12xbig = 0x7f0600cb;
        public static final int margin_15xbig = 0x7f0600cc;
        public static final int margin_160xbig = 0x7f0600cd;
        public static final int margin_200xbig = 0x7f0600ce;
        public static final int margin_26xbig = 0x7f0600cf;
        public static final int margin_2xbig = 0x7f0600d0;
        public static final int margin_35xbig = 0x7f0600d1;
        public static final int margin_3xbig = 0x7f0600d2;
        public static final int margin_4xbig = 0x7f0600d3;
        public static final int margin_5xbig = 0x7f0600d4;
        public static final int margin_6xbig = 0x7f0600d5;
        public static final int margin_7xbig = 0x7f0600d6;
        public static final int margin_8xbig = 0x7f0600d7;
        public static final int margin_9xbig = 0x7f0600d8;
        public static final int margin_big = 0x7f0600d9;
        public static final int margin_middle = 0x7f0600dc;
        public static final int margin_small = 0x7f0600dd;
        public static final int margin_xbig = 0x7f0600df;
        public static final int margin_xsmall = 0x7f0600e0;
        public static final int margin_xxbig = 0x7f0600e1;
        public static final int margin_xxsmall = 0x7f0600e2;
        public static final int margin_xxxbig = 0x7f0600e3;
        public static final int margin_xxxsmall = 0x7f0600e4;
        public static final int shape_radius = 0x7f0601e0;
        public static final int shape_radius_big = 0x7f0601e1;
        public static final int shape_radius_r = 0x7f0601e2;
        public static final int shape_stroke = 0x7f0601e3;
        public static final int space_height = 0x7f0601e5;
        public static final int text_big = 0x7f0601f4;
        public static final int text_middle = 0x7f0601f7;
        public static final int text_small = 0x7f0601f9;
        public static final int text_title = 0x7f0601fc;
        public static final int text_xbig = 0x7f0601fd;
        public static final int text_xsmall = 0x7f0601fe;
        public static final int text_xxbig = 0x7f0601ff;
        public static final int text_xxsmall = 0x7f060200;
        public static final int text_xxxbig = 0x7f060201;
        public static final int text_xxxsmall = 0x7f060202;
        public static final int title_height = 0x7f060203;
        public static final int top_height = 0x7f06020d;

        private dimen() {
        }
    }

    public static final class drawable {

        public static final int ic_launcher_background = 0x7f070078;

        public static final int ic_launcher_foreground = 0x7f070079;

        private drawable() {
        }
    }

    public static final class id {

        public static final int btn_parse_file = 0x7f08008e;

        public static final int btn_select_file = 0x7f08008f;

        public static final int tv_file_path = 0x7f0801f1;

        public static final int tv_log = 0x7f0801f5;

        public static final int tv_qq = 0x7f0801f8;

        public static final int tv_title = 0x7f0801f9;

        public static final int tv_warning = 0x7f0801fa;

        private id() {
        }
    }

    public static final class layout {

        public static final int activity_main = 0x7f0b0020;

        private layout() {
        }
    }

    public static final class mipmap {

        public static final int ic_launcher = 0x7f0d001c;

        public static final int ic_launcher_foreground = 0x7f0d001d;

        public static final int ic_launcher_round = 0x7f0d001e;

        private mipmap() {
        }
    }

    public static final class string {

        public static final int app_name = 0x7f0f001b;

        private string() {
        }
    }

    public static final class style {

        public static final int Theme_FlutterHelper = 0x7f1001a6;

        private style() {
        }
    }

    public static final class xml {

        public static final int backup_rules = 0x7f120000;

        public static final int data_extraction_rules = 0x7f120001;

        private xml() {
        }
    }
}
