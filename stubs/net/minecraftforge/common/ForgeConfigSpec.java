// Stand-in.
package net.minecraftforge.common;

public class ForgeConfigSpec {
    public static class Builder {
        /**
         * The path is ignored here, and the value lives only in this object.
         */
        public BooleanValue define(String path, boolean value) { return new BooleanValue(value); }
        public ForgeConfigSpec build() { return new ForgeConfigSpec(); }
    }
    public static class BooleanValue {
        private Boolean value;
        BooleanValue(Boolean value) { this.value = value; }
        public Boolean get() { return value; }
        public void set(Boolean value) { this.value = value; }
    }
}
