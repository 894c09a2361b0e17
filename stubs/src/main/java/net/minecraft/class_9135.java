package net.minecraft;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;

// Stand-in for PacketCodecs: STRING is UTF-8 bytes after their VarInt length, at most 32767
// characters, as in the game.
public interface class_9135 {

    class_9139<ByteBuf, String> field_48554 = new class_9139<>() {
        private static final int MAX_LENGTH = 32767;

        @Override
        public String decode(ByteBuf buf) {
            int length = readVarInt(buf);
            if (length > MAX_LENGTH * 3) {
                // Failures here throw IllegalStateException where the game's string codec throws
                // netty's DecoderException; the checks and their order otherwise follow it.
                throw new IllegalStateException("The received encoded string buffer length is longer than maximum allowed (" + length + " > " + MAX_LENGTH * 3 + ")");
            }
            if (length < 0) {
                throw new IllegalStateException("The received encoded string buffer length is less than zero! Weird string!");
            }
            if (length > buf.readableBytes()) {
                throw new IllegalStateException("Not enough bytes in buffer, expected " + length + ", but got " + buf.readableBytes());
            }
            String value = buf.toString(buf.readerIndex(), length, StandardCharsets.UTF_8);
            buf.skipBytes(length);
            if (value.length() > MAX_LENGTH) {
                throw new IllegalStateException("The received string length is longer than maximum allowed (" + value.length() + " > " + MAX_LENGTH + ")");
            }
            return value;
        }

        @Override
        public void encode(ByteBuf buf, String value) {
            if (value.length() > MAX_LENGTH) {
                // The game throws netty's EncoderException here instead.
                throw new IllegalStateException("String too big (was " + value.length() + " characters, max " + MAX_LENGTH + ")");
            }
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            writeVarInt(buf, bytes.length);
            buf.writeBytes(bytes);
        }

        private static int readVarInt(ByteBuf buf) {
            int value = 0;
            for (int shift = 0; shift < 35; shift += 7) {
                byte b = buf.readByte();
                value |= (b & 0x7F) << shift;
                if ((b & 0x80) == 0) {
                    return value;
                }
            }
            throw new IllegalStateException("VarInt too big");
        }

        private static void writeVarInt(ByteBuf buf, int value) {
            while ((value & ~0x7F) != 0) {
                buf.writeByte((value & 0x7F) | 0x80);
                value >>>= 7;
            }
            buf.writeByte(value);
        }
    };
}
