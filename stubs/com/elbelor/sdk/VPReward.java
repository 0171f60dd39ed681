package com.elbelor.sdk;

/**
 * Stand-in for the ElbeLor SDK's reward requested in an ad.
 */
public class VPReward {
    private final String name;
    private final int quantity;

    public VPReward(String name, int quantity) {
        this.name = name;
        this.quantity = quantity;
    }

    public String getName() {
        return name;
    }

    public int getQuantity() {
        return quantity;
    }
}
