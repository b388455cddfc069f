package com.evnovia.model;

// How the calligraphy layer is drawn: its own colours, or binarized to black, white or a picked colour.
public enum CalliType {
    ORIGINAL, BLACK, WHITE, COLOR
}
