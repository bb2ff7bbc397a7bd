/*
 * Builds the signed VivoPayInfo for a purchase. createPayInfo copies an order and its role into
 * the builder and attaches a signature computed by getVivoSign over the app id and the six order
 * fields. The signature uses MD5 twice: first over APP_KEY, then over the sorted parameter string
 * with that hash appended.
 */
package com.unity3d.player.util;

import android.text.TextUtils;

import com.vivo.unionsdk.open.VivoPayInfo;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class VivoSign {
    private static final String APP_KEY = "YOUR_VIVO_APP_KEY";

    /**
     * orderBean and its RoleInfoBean must both be non-null, or this throws a NullPointerException.
     * uid and the role fields are sent but not signed.
     */
    public static VivoPayInfo createPayInfo(String uid, OrderBean orderBean) {
        // TreeMap keeps keys in ascending String order, which gives the sorted k=v order
        // getVivoSign needs no matter how the puts are ordered.
        Map<String, String> params = new TreeMap<>();
        params.put("appId", VivoUnionHelper.APP_ID);
        params.put("cpOrderNumber", orderBean.getCpOrderNumber());
        params.put("extInfo", orderBean.getExtInfo());
        params.put("notifyUrl", orderBean.getNotifyUrl());
        params.put("orderAmount", orderBean.getOrderAmount());
        params.put("productDesc", orderBean.getProductDesc());
        params.put("productName", orderBean.getProductName());
        RoleInfoBean roleInfoBean = orderBean.getRoleInfoBean();
        return new VivoPayInfo.Builder()
                .setAppId(VivoUnionHelper.APP_ID)
                .setCpOrderNo(orderBean.getCpOrderNumber())
                .setExtInfo(orderBean.getExtInfo())
                .setNotifyUrl(orderBean.getNotifyUrl())
                .setOrderAmount(orderBean.getOrderAmount())
                .setProductDesc(orderBean.getProductDesc())
                .setProductName(orderBean.getProductName())
                .setBalance(roleInfoBean.getBalance())
                .setVipLevel(roleInfoBean.getVip())
                .setRoleLevel(roleInfoBean.getRoleLevel())
                .setParty(roleInfoBean.getParty())
                .setRoleId(roleInfoBean.getRoleId())
                .setRoleName(roleInfoBean.getRoleName())
                .setServerName(roleInfoBean.getServerName())
                .setExtUid(uid)
                .setVivoSignature(getVivoSign(params))
                .build();
    }

    // 非空参数按名称排序拼成 k=v&k=v，再拼上 & 与 appKey 的 MD5，整体再取 MD5
    private static String getVivoSign(Map<String, String> params) {
        // Worked example: appId=A, cpOrderNumber=B, extInfo empty and the rest unset gives
        // "appId=A&cpOrderNumber=B&", so the trailing & stays before md5(APP_KEY) is appended.
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // TextUtils.isEmpty is true for both null and "", so either one leaves that key out of
            // the signed text.
            if (!TextUtils.isEmpty(entry.getValue())) {
                sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        // The StringBuilder is turned to text by concatenation; the result is the lowercase hex
        // MD5 of the whole string.
        return md5(sb + md5(APP_KEY));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // The signum 1 makes the digest a positive number. %032x pads it back to 32 hex digits
            // when it starts with zero bytes, which BigInteger would otherwise drop.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this path is treated as impossible and
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
