/*
 * Converts a decoded bitmap resource into a byte-array resource by JPEG-compressing it at full
 * quality.
 */
package app.transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.engine.Resource;

import image.options.Options;

import java.io.ByteArrayOutputStream;

public final class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
	public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
	public final int quality = 100;

	@Override
	public Resource<byte[]> transcode(Resource<Bitmap> toTranscode, Options options) {
		Bitmap bitmap = toTranscode.get();
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		// Quality 100 is the highest JPEG setting; JPEG keeps no alpha channel.
		bitmap.compress(format, quality, os);
		// The bitmap resource is recycled once its bytes are captured, so the caller must not use
		// toTranscode afterwards.
		toTranscode.recycle();
		return new BytesResource(os.toByteArray());
	}
}
