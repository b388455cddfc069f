package com.evnovia.model;

// The photo layer's filter.
public enum PhotoType {
    ORIGINAL, VIVID, WARM, ROSEY, BW
}
