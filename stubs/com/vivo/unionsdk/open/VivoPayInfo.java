// Stand-in for vivo's union SDK pay order (stubs/, not the real SDK): holds what the builder is given.
package com.vivo.unionsdk.open;

import java.util.Map;
import java.util.TreeMap;

public class VivoPayInfo {
    private final Map<String, String> values;

    private VivoPayInfo(Map<String, String> values) {
        this.values = values;
    }

    public String getVivoSignature() {
        return values.get("vivoSignature");
    }

    @Override
    public String toString() {
        return values.toString();
    }

    public static class Builder {
        private final Map<String, String> values = new TreeMap<>();

        private Builder set(String key, String value) {
            values.put(key, value);
            return this;
        }

        public Builder setAppId(String appId) {
            return set("appId", appId);
        }

        public Builder setCpOrderNo(String cpOrderNo) {
            return set("cpOrderNumber", cpOrderNo);
        }

        public Builder setExtInfo(String extInfo) {
            return set("extInfo", extInfo);
        }

        public Builder setNotifyUrl(String notifyUrl) {
            return set("notifyUrl", notifyUrl);
        }

        public Builder setOrderAmount(String orderAmount) {
            return set("orderAmount", orderAmount);
        }

        public Builder setProductDesc(String productDesc) {
            return set("productDesc", productDesc);
        }

        public Builder setProductName(String productName) {
            return set("productName", productName);
        }

        public Builder setBalance(String balance) {
            return set("balance", balance);
        }

        public Builder setVipLevel(String vipLevel) {
            return set("vipLevel", vipLevel);
        }

        public Builder setRoleLevel(String roleLevel) {
            return set("roleLevel", roleLevel);
        }

        public Builder setParty(String party) {
            return set("party", party);
        }

        public Builder setRoleId(String roleId) {
            return set("roleId", roleId);
        }

        public Builder setRoleName(String roleName) {
            return set("roleName", roleName);
        }

        public Builder setServerName(String serverName) {
            return set("serverName", serverName);
        }

        public Builder setExtUid(String extUid) {
            return set("extUid", extUid);
        }

        public Builder setVivoSignature(String vivoSignature) {
            return set("vivoSignature", vivoSignature);
        }

        public VivoPayInfo build() {
            return new VivoPayInfo(values);
        }
    }
}
