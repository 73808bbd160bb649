// Stand-in for Create's kinetics config.
package com.simibubi.create.infrastructure.config;

public class CKinetics {
    public int maxRotationSpeed = 256;
}
