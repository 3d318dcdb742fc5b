/** Stand-in for the Umeng share SDK's web link media: nothing reads it here, as nothing can be shared. */
package com.umeng.socialize.media;

public class UMWeb {
	public UMWeb(String url) {
	}

	public void setTitle(String title) {
	}

	public void setDescription(String description) {
	}
}
