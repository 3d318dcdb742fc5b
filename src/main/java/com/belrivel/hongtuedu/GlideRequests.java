/*
 * Subclasses the Glide request manager so that each builder it returns is typed as GlideRequest,
 * and so that its own chaining methods return GlideRequests. Callers can then chain the options
 * GlideRequest adds without casting. All requests are built in as(). The other overrides call the
 * superclass, which in Glide reaches as(), and then narrow the type of the result. Default options
 * are stored as GlideOptions, which keeps any request built from them consistent with those
 * options.
 */
package com.belrivel.hongtuedu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * A Glide Request Manager that includes all the options in the current integration library, generated Glide API, and application level
 * {@link com.bumptech.glide.module.AppGlideModule}s.
 *
 * @see Glide#with(android.app.Activity)
 */
public class GlideRequests extends RequestManager {


	public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode,
	                     @NonNull Context context) {
		super(glide, lifecycle, treeNode, context);
	}

	@NonNull
	@Override
	@CheckResult
	public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
		// Every cast in the asX, load and download overrides below holds because the superclass
		// builds its builders by calling this method.
		return new GlideRequest<>(glide, this, resourceClass, context);
	}

	@NonNull
	@Override
	public GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
		// The superclass returns this same manager, so the cast only gives back the subclass type
		// for chaining.
		return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
	}


	@NonNull
	@Override
	public GlideRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
		return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
	}

	@Override
	protected void setRequestOptions(@NonNull RequestOptions toSet) {
		// A GlideOptions instance is stored as it is. Any other RequestOptions is copied onto a
		// new GlideOptions through apply, so the stored defaults are always GlideOptions.
		if (toSet instanceof GlideOptions) {
			super.setRequestOptions(toSet);
		} else {
			super.setRequestOptions(new GlideOptions().apply(toSet));
		}
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<Bitmap> asBitmap() {
		return (GlideRequest<Bitmap>) super.asBitmap();
	}


	@NonNull
	@Override
	@CheckResult
	public GlideRequest<GifDrawable> asGif() {
		return (GlideRequest<GifDrawable>) super.asGif();
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<Drawable> asDrawable() {
		return (GlideRequest<Drawable>) super.asDrawable();
	}


	@NonNull
	@Override
	@CheckResult
	public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
		return (GlideRequest<Drawable>) super.load(bitmap);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
		return (GlideRequest<Drawable>) super.load(drawable);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<Drawable> load(@Nullable String string) {
		return (GlideRequest<Drawable>) super.load(string);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<Drawable> load(@Nullable Uri uri) {
		return (GlideRequest<Drawable>) super.load(uri);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<Drawable> load(@Nullable File file) {
		return (GlideRequest<Drawable>) super.load(file);
	}


	@NonNull
	@Override
	@CheckResult
	public GlideRequest<Drawable> load(@Nullable Integer resourceId) {
		return (GlideRequest<Drawable>) super.load(resourceId);
	}

	@Override
	@Deprecated
	@CheckResult
	public GlideRequest<Drawable> load(@Nullable URL url) {
		return (GlideRequest<Drawable>) super.load(url);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<Drawable> load(@Nullable byte[] model) {
		return (GlideRequest<Drawable>) super.load(model);
	}


	@NonNull
	@Override
	@CheckResult
	public GlideRequest<Drawable> load(@Nullable Object model) {
		// This is the catch-all overload for models with no specific overload. The runtime type of
		// the model decides which registered loader handles it.
		return (GlideRequest<Drawable>) super.load(model);
	}


	@NonNull
	@Override
	@CheckResult
	public GlideRequest<File> downloadOnly() {
		// The resulting request has Glide's download-only options, so its target receives the
		// source file in the cache instead of a decoded image.
		return (GlideRequest<File>) super.downloadOnly();
	}


	@NonNull
	@Override
	@CheckResult
	public GlideRequest<File> download(@Nullable Object model) {
		// This is the same as downloadOnly().load(model), and it takes the same cast.
		return (GlideRequest<File>) super.download(model);
	}


	@NonNull
	@Override
	@CheckResult
	public GlideRequest<File> asFile() {
		return (GlideRequest<File>) super.asFile();
	}
}
