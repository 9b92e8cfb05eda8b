package app.transcode;

import com.bumptech.glide.load.engine.Resource;

import image.options.Options;

/**
 * Turns a handle to a Z resource into a new handle holding an R.
 */
public interface ResourceTranscoder<Z, R> {

	/**
	 * Transcodes the given resource of type Z to a resource or type R.
	 *
	 * @param toTranscode The resource to transcode.
	 * @param options The options to use for transcoding.
	 * @return The transcoded resource.
	 */
	Resource<R> transcode(Resource<Z> toTranscode, Options options);
}
