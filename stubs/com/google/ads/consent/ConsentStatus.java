// Stand-in for the ad consent SDK (an ad service, not rebuilt): the user's consent choice.
package com.google.ads.consent;

public enum ConsentStatus { UNKNOWN, PERSONALIZED, NON_PERSONALIZED }
