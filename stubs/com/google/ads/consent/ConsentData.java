// Stand-in for the ad consent SDK (an ad service, not rebuilt): the fetched consent data.
package com.google.ads.consent;

import java.util.ArrayList;
import java.util.List;

public class ConsentData {
	/** The ad providers; only tests fill it. */
	public final List<String> providers = new ArrayList<>();

	public List<String> a() {
		return providers;
	}
}
