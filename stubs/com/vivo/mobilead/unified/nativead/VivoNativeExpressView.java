// Stand-in for the vivo ad SDK that ad.bridge uses (not rebuilt here): only the members the
// project's classes override.
package com.vivo.mobilead.unified.nativead;

public class VivoNativeExpressView {
}
