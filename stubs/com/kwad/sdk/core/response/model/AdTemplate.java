// Stand-in for the com.kwad ad SDK that ad.bridge uses (not rebuilt here): only the members the
// project's classes override.
package com.kwad.sdk.core.response.model;

public class AdTemplate {
}
