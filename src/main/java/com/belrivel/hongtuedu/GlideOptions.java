package com.belrivel.hongtuedu;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options type of the generated Glide API (written by hand: the build runs no annotation processor).
 */
public final class GlideOptions extends RequestOptions {
}
