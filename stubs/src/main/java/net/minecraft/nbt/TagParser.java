// Stand-in of Minecraft (not the real game): reads NBT from its text form ({a:1,b:"x",c:[1b,2b]}).
package net.minecraft.nbt;

public class TagParser {
    private final String s;
    private int i;

    private TagParser(String s) { this.s = s; }

    /**
     * Malformed text throws IllegalArgumentException here, where Minecraft's parser throws
     * CommandSyntaxException.
     */
    public static CompoundTag m_129359_(String text) {
        TagParser p = new TagParser(text);
        if (!(p.value() instanceof CompoundTag c)) throw p.error("Expected compound");
        p.skip();
        if (p.i < p.s.length()) throw p.error("Trailing data");
        return c;
    }

    private IllegalArgumentException error(String msg) { return new IllegalArgumentException(msg + " at " + i + ": " + s); }
    private void skip() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }
    private boolean eat(char c) { skip(); if (i < s.length() && s.charAt(i) == c) { i++; return true; } return false; }
    private void expect(char c) { if (!eat(c)) throw error("Expected '" + c + "'"); }

    private Tag value() {
        if (eat('{')) {
            CompoundTag c = new CompoundTag();
            if (!eat('}')) { do { String k = string(); expect(':'); c.put(k, value()); } while (eat(',')); expect('}'); }
            return c;
        }
        // Typed arrays such as [I;1,2] are not read here and fail at the ';', unlike Minecraft.
        // Lists of mixed element types are accepted, which Minecraft rejects.
        if (eat('[')) {
            ListTag l = new ListTag();
            if (!eat(']')) { do l.add(value()); while (eat(',')); expect(']'); }
            return l;
        }
        skip();
        boolean quoted = i < s.length() && (s.charAt(i) == '"' || s.charAt(i) == '\'');
        String t = string();
        return quoted ? new StringTag(t) : scalar(t);
    }

    private String string() {
        skip();
        if (i >= s.length()) throw error("Expected value");
        char q = s.charAt(i);
        StringBuilder b = new StringBuilder();
        if (q == '"' || q == '\'') {
            for (i++; i < s.length() && s.charAt(i) != q; i++) b.append(s.charAt(i) == '\\' ? s.charAt(++i) : s.charAt(i));
            expect(q);
        } else {
            while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || "_-.+".indexOf(s.charAt(i)) >= 0)) b.append(s.charAt(i++));
            if (b.length() == 0) throw error("Expected value");
        }
        return b.toString();
    }

    private static Tag scalar(String t) {
        if (t.equals("true") || t.equals("false")) return new NumericTag(1, (byte) (t.equals("true") ? 1 : 0));
        try {
            char last = Character.toLowerCase(t.charAt(t.length() - 1));
            String n = t.substring(0, t.length() - 1);
            switch (last) {
                case 'b': return new NumericTag(1, Byte.parseByte(n));
                case 's': return new NumericTag(2, Short.parseShort(n));
                case 'l': return new NumericTag(4, Long.parseLong(n));
                case 'f': return new NumericTag(5, Float.parseFloat(n));
                case 'd': return new NumericTag(6, Double.parseDouble(n));
            }
            if (t.matches("[-+]?\\d+")) return new NumericTag(3, Integer.parseInt(t));
            return new NumericTag(6, Double.parseDouble(t));
        } catch (NumberFormatException e) {
            return new StringTag(t);
        }
    }
}
