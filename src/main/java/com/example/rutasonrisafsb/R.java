package com.example.rutasonrisafsb;

public final class R {
    private R() {}

    public static final class color {
        public static int black = 0x7f020002;
        public static int launcher_art_background = 0x7f020005;
        public static int purple_200 = 0x7f020008;
        public static int purple_500 = 0x7f020009;
        public static int purple_700 = 0x7f02000a;
        public static int teal_200 = 0x7f02000b;
        public static int teal_700 = 0x7f02000c;
        public static int white = 0x7f02000f;

        private color() {}
    }

    public static final class drawable {
        public static int brillit_bloqueado = 0x7f040001;
        public static int brillit_celebrando = 0x7f040002;
        public static int brillit_feliz = 0x7f040003;
        public static int brillit_normal = 0x7f040004;
        public static int cepillado_diario = 0x7f040005;
        public static int diploma_guardian_dorado = 0x7f040006;
        public static int ic_launcher_background = 0x7f04000d;
        public static int ic_launcher_foreground = 0x7f04000e;
        public static int launcher_art_foreground = 0x7f04000f;
        public static int mapa_general = 0x7f040010;
        public static int mapa_general_ballena_01 = 0x7f040011;
        public static int mapa_general_ballena_02 = 0x7f040012;
        public static int mapa_general_ballena_03 = 0x7f040013;
        public static int mapa_general_ballena_04 = 0x7f040014;
        public static int mapa_general_ballena_05 = 0x7f040015;
        public static int mapa_general_ballena_06 = 0x7f040016;
        public static int mapa_general_ballena_chorro_01 = 0x7f040017;
        public static int mapa_general_ballena_chorro_02 = 0x7f040018;
        public static int mapa_general_ballena_chorro_03 = 0x7f040019;
        public static int mapa_general_ballena_chorro_04 = 0x7f04001a;
        public static int mapa_general_ballena_onda_01 = 0x7f04001b;
        public static int mapa_general_ballena_onda_02 = 0x7f04001c;
        public static int mapa_general_ballena_onda_03 = 0x7f04001d;
        public static int mapa_general_ballena_salpicadura_01 = 0x7f04001e;
        public static int mapa_general_ballena_salpicadura_02 = 0x7f04001f;
        public static int mapa_general_ballena_salpicadura_03 = 0x7f040020;
        public static int mapa_general_cascada_m1_01 = 0x7f040021;
        public static int mapa_general_cascada_m1_02 = 0x7f040022;
        public static int mapa_general_cascada_m1_03 = 0x7f040023;
        public static int mapa_general_cascada_m1_04 = 0x7f040024;
        public static int mapa_general_cascada_m1_05 = 0x7f040025;
        public static int mapa_general_cascada_m1_06 = 0x7f040026;
        public static int mapa_general_cascada_m1_agua_01 = 0x7f040027;
        public static int mapa_general_cascada_m1_agua_02 = 0x7f040028;
        public static int mapa_general_cascada_m1_agua_03 = 0x7f040029;
        public static int mapa_general_cascada_m1_agua_04 = 0x7f04002a;
        public static int mapa_general_cascada_m1_agua_05 = 0x7f04002b;
        public static int mapa_general_cascada_m1_agua_06 = 0x7f04002c;
        public static int mapa_general_cascada_m1_espuma_01 = 0x7f04002d;
        public static int mapa_general_cascada_m1_espuma_02 = 0x7f04002e;
        public static int mapa_general_cascada_m1_espuma_03 = 0x7f04002f;
        public static int mapa_general_cascada_m1_espuma_04 = 0x7f040030;
        public static int mapa_general_cascada_m1_espuma_05 = 0x7f040031;
        public static int mapa_general_cascada_m1_espuma_06 = 0x7f040032;
        public static int mapa_general_cascada_m2_01 = 0x7f040033;
        public static int mapa_general_cascada_m2_02 = 0x7f040034;
        public static int mapa_general_cascada_m2_03 = 0x7f040035;
        public static int mapa_general_cascada_m2_04 = 0x7f040036;
        public static int mapa_general_cascada_m2_05 = 0x7f040037;
        public static int mapa_general_cascada_m2_06 = 0x7f040038;
        public static int mapa_general_cascada_m2_agua_01 = 0x7f040039;
        public static int mapa_general_cascada_m2_agua_02 = 0x7f04003a;
        public static int mapa_general_cascada_m2_agua_03 = 0x7f04003b;
        public static int mapa_general_cascada_m2_agua_04 = 0x7f04003c;
        public static int mapa_general_cascada_m2_agua_05 = 0x7f04003d;
        public static int mapa_general_cascada_m2_agua_06 = 0x7f04003e;
        public static int mapa_general_cascada_m2_espuma_01 = 0x7f04003f;
        public static int mapa_general_cascada_m2_espuma_02 = 0x7f040040;
        public static int mapa_general_cascada_m2_espuma_03 = 0x7f040041;
        public static int mapa_general_cascada_m2_espuma_04 = 0x7f040042;
        public static int mapa_general_cascada_m2_espuma_05 = 0x7f040043;
        public static int mapa_general_cascada_m2_espuma_06 = 0x7f040044;
        public static int mapa_general_cascada_m4_01 = 0x7f040045;
        public static int mapa_general_cascada_m4_02 = 0x7f040046;
        public static int mapa_general_cascada_m4_03 = 0x7f040047;
        public static int mapa_general_cascada_m4_04 = 0x7f040048;
        public static int mapa_general_cascada_m4_05 = 0x7f040049;
        public static int mapa_general_cascada_m4_06 = 0x7f04004a;
        public static int mapa_general_cascada_m4_agua_01 = 0x7f04004b;
        public static int mapa_general_cascada_m4_agua_02 = 0x7f04004c;
        public static int mapa_general_cascada_m4_agua_03 = 0x7f04004d;
        public static int mapa_general_cascada_m4_agua_04 = 0x7f04004e;
        public static int mapa_general_cascada_m4_agua_05 = 0x7f04004f;
        public static int mapa_general_cascada_m4_agua_06 = 0x7f040050;
        public static int mapa_general_cascada_m4_espuma_01 = 0x7f040051;
        public static int mapa_general_cascada_m4_espuma_02 = 0x7f040052;
        public static int mapa_general_cascada_m4_espuma_03 = 0x7f040053;
        public static int mapa_general_cascada_m4_espuma_04 = 0x7f040054;
        public static int mapa_general_cascada_m4_espuma_05 = 0x7f040055;
        public static int mapa_general_cascada_m4_espuma_06 = 0x7f040056;
        public static int mundo_1 = 0x7f040057;
        public static int mundo_2 = 0x7f040058;
        public static int mundo_3 = 0x7f040059;
        public static int mundo_4 = 0x7f04005a;

        private drawable() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f080000;
        public static int ic_launcher_round = 0x7f080001;

        private mipmap() {}
    }

    public static final class raw {
        public static int ambiente_mapa_general = 0x7f090000;
        public static int ambiente_mundo_1 = 0x7f090001;
        public static int ambiente_mundo_2 = 0x7f090002;
        public static int ambiente_mundo_3 = 0x7f090003;
        public static int ambiente_mundo_4 = 0x7f090004;
        public static int mapa_general_animado = 0x7f090005;
        public static int mundo_1_animado = 0x7f090006;
        public static int mundo_2_animado = 0x7f090007;
        public static int mundo_3_animado = 0x7f090008;
        public static int mundo_4_animado = 0x7f090009;
        public static int sfx_boton_dia = 0x7f09000a;
        public static int sfx_cambio_mundo = 0x7f09000b;
        public static int sfx_checkbox_cepillado = 0x7f09000c;

        private raw() {}
    }

    public static final class string {
        public static int app_name = 0x7f0a0001;

        private string() {}
    }

    public static final class style {
        public static int Theme_RutaSonrisaFSB = 0x7f0b000a;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 0x7f0d0000;
        public static int data_extraction_rules = 0x7f0d0001;

        private xml() {}
    }
}
