// Stand-in for the vivo ad SDK's ad request parameters (stubs/, not the real SDK): the position id.
package com.vivo.mobilead.unified.base;

public class AdParams {
    final String positionId;

    private AdParams(String positionId) {
        this.positionId = positionId;
    }

    public static class Builder {
        private final String positionId;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public AdParams build() {
            return new AdParams(positionId);
        }
    }
}
