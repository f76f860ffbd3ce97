package com.garmevex.libs.centericonbutton;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int drawableTint = 2130969077;

        private attr() {
        }
    }

    public static final class dimen {
        public static final int omega_default_drawable_padding = 2131166833;

        private dimen() {
        }
    }

    public static final class string {
        public static final int app_name = 2132017200;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] OmegaCenterIconButton = {0x01010171, 0x7f0401f5};
        public static final int OmegaCenterIconButton_android_drawablePadding = 0;
        public static final int OmegaCenterIconButton_drawableTint = 1;

        private styleable() {
        }
    }
}
