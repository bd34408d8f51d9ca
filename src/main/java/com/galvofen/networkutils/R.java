package com.galvofen.networkutils;

public final class R {
    private R() {
    }


    public static final class string {

        public static final int app_name = 2131820574;

        public static final int message_network_not_available = 2131820687;

        private string() {
        }

    }

}
