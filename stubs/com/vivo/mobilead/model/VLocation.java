// Stand-in for the vivo ad SDK's location (stubs/, not the real SDK).
package com.vivo.mobilead.model;

public class VLocation {
}
