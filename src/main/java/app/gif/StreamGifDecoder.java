/*
 * Decodes an InputStream as an animated GIF by reading all of it into memory and passing the
 * bytes, wrapped in a ByteBuffer, to a ByteBuffer-based decoder. The caller asks handles() first.
 * It returns false when the DISABLE_ANIMATION option is set, and otherwise reports whether the
 * parser list identifies the header as GIF, using the shared array pool. decode() returns null
 * when reading fails.
 */
package app.gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.gif.GifOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class StreamGifDecoder implements ResourceDecoder {

    public final List<ImageHeaderParser> parsers;
    public final ResourceDecoder byteBufferDecoder;
    public final ArrayPool arrayPool;

    public StreamGifDecoder(ArrayList arrayList, ResourceDecoder gifFrameDecoder, ArrayPool arrayPool) {
        this.parsers = arrayList;
        this.byteBufferDecoder = gifFrameDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public final boolean handles(Object source, Options options) throws IOException {
        InputStream inputStream = (InputStream) source;
        // The option check comes first, so no header bytes are read when animation is disabled.
        if (((Boolean) options.get(GifOptions.DISABLE_ANIMATION)).booleanValue()) {
            return false;
        }
        // Only the GIF image type is accepted; every other type reported by the parsers means
        // false.
        return ImageHeaderParserUtils.getType(this.parsers, inputStream, this.arrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public final Resource decode(Object source, int width, int height, Options options) throws IOException {
        InputStream inputStream = (InputStream) source;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        byte[] bytes;
        // Read the whole stream into memory, then hand it to the byte buffer decoder
        try {
            // The stream is read in chunks of at most 16384 bytes until read returns -1. A
            // 40000-byte stream might arrive as 16384, 16384 and 7232 bytes, giving a 40000-byte
            // array.
            byte[] buffer = new byte[16384];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            byteArrayOutputStream.flush();
            bytes = byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            // Level 5 is Android's WARN. A read error is logged rather than thrown, and it ends as
            // a null result below.
            if (Log.isLoggable("StreamGifDecoder", 5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            bytes = null;
        }
        if (bytes == null) {
            return null;
        }
        // The width, height and options are passed through unchanged, so the delegate does any
        // sizing.
        return this.byteBufferDecoder.decode(ByteBuffer.wrap(bytes), width, height, options);
    }
}
