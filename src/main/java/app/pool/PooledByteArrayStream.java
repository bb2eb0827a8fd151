/*
 * Borrows its buffer from a Volley ByteArrayPool instead of allocating one. Each write grows the
 * buffer through ensureCapacity before it reaches the superclass. Nothing may be written after
 * close, since close sets buf to null.
 */
package app.pool;

import com.android.volley.toolbox.ByteArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**使用可重用缓冲池的{@link ByteArrayOutputStream}。缓冲区从池中获取，扩容或关闭时还给池。*/
public final class PooledByteArrayStream extends ByteArrayOutputStream {

	public final ByteArrayPool pool;

	public PooledByteArrayStream(ByteArrayPool pool, int desiredSize) {
		this.pool = pool;
		// Sizes below 256 are raised to 256, so a request for 10 still gets a buffer of at least
		// 256 bytes.
		this.buf = pool.getBuf(Math.max(desiredSize, 256));
	}

	/**
	 * 确保至少还有moreBytes字节的空间。 如果缓冲区的空间低于此值，则会获取一个较大的缓冲区来替换缓冲区
	 * （并将当前缓冲区还给缓冲池）并将现有字节数组的内容复制到新缓冲区中。新缓冲区为所需大小的两倍。*/
	public final void ensureCapacity(int moreBytes) {
		if (count + moreBytes <= buf.length)
			return;
		// Example: with count 200, moreBytes 100 and a 256-byte buffer, the request is (200+100)*2
		// = 600 bytes.
		final byte[] newbuf = pool.getBuf((count + moreBytes) * 2);
		System.arraycopy(buf, 0, newbuf, 0, count);
		pool.returnBuf(buf);
		buf = newbuf;
	}

	@Override
	public final synchronized void write(byte[] buffer, int offset, int len) {
		// Growing here first means the superclass never reallocates buf with an array outside the
		// pool.
		ensureCapacity(len);
		super.write(buffer, offset, len);
	}

	@Override
	public final synchronized void write(int oneByte) {
		ensureCapacity(1);
		super.write(oneByte);
	}

	@Override
	public final void close() throws IOException {
		pool.returnBuf(buf);
		buf = null;
		super.close();
	}

	@Override
	public final void finalize() {
		pool.returnBuf(buf);
	}

}
