/*
 * Registers the app's Glide module and disables module lookup from the manifest.
 */
package com.belrivel.hongtuedu;

import com.bumptech.glide.module.AppGlideModule;

@com.bumptech.glide.annotation.GlideModule
public final class MyAppGlideModule extends AppGlideModule {
	@Override
	public boolean isManifestParsingEnabled() {
		return false;
	}
}
